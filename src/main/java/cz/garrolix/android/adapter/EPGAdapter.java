/*
 * Lists one channel's programs as guide rows. Each row is an EPGItemView that is reset with its
 * program and the channel's PIN-lock flag. The even/odd flag is fixed for the adapter and picks
 * the background color of the whole line.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.ui.EPGItemView;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.List;

public class EPGAdapter extends BaseAdapter {

	private Context mContext;

    private StyledResourceProvider mStyledResourceProvider;

	private List<Program> mPrograms;

	private boolean mLocked;

    private boolean mIsEvenLine;
	
	public EPGAdapter(Context context, List<Program> programList, Channel channel, boolean isEven) {
		mContext = context;
        mStyledResourceProvider = new StyledResourceProvider(context);
		mPrograms = programList;
        // The lock state is read once here; later changes to the channel's locked value do not
        // reach this adapter.
        mLocked = channel.locked == Channel.Locked.PIN;
        mIsEvenLine = isEven;
	}

	@Override
	public int getCount() {
		return mPrograms.size();
	}

	@Override
	public Object getItem(int position) {
		return mPrograms.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

        Program program = mPrograms.get(position);

        if(convertView == null) {
            convertView = new EPGItemView(mContext);
            // The background is set only when the view is created. Recycled views already have the
            // right color because mIsEvenLine never changes for this adapter.
            convertView.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(mIsEvenLine ? R.style.Background_EPGEven : R.style.Background_EPGOdd));
        }

        // The cast holds because getViewTypeCount is 1 and every view created here is an
        // EPGItemView.
        EPGItemView epgItemView = (EPGItemView) convertView;
        epgItemView.reset(program, mLocked);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}
	
}
