/*
 * Renders each channel in a list as a row with a logo, a title, a progress bar and an availability
 * icon. getView fills a recycled or newly inflated row through a ViewHolder kept in the row's tag.
 * The channel at mPlayingChannelPosition gets the active logo and colors. Its title and progress
 * come from the shared program guide unless the channel is PIN-locked. The playing index can be
 * set directly, recomputed from a remembered channel by the setPlayingProgramPosition overloads,
 * or cleared. addAll and clearData change the backing list in place and do not notify observers.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.Collection;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {

	protected final Context mContext;

	/**
	 * This is the caller's list, assigned without a copy, so addAll and clearData also change the
	 * list the caller holds.
	 */
	protected final List<Channel> mList;

    /**
     * Null or -1 means no row is highlighted, because neither value matches a position passed to
     * getView.
     */
    protected Integer mPlayingChannelPosition;

    protected final StyledResourceProvider mStyledResourceProvider;

    /**
     * Remembered by setPlayingProgramPosition(Channel) so that the no-argument overload can find
     * the channel's index again later.
     */
    private Channel mCurrentChannel;

    /**
     * @param playingIndex -1 means nothing is playing
     */
	public ChannelAdapter(Context context, List<Channel> list,  Integer playingIndex) {
		mContext = context;
        mStyledResourceProvider = new StyledResourceProvider(context);
        mList = list;
        mPlayingChannelPosition = playingIndex;
    }

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id comes from the channel's hashCode, so it follows the channel rather than its
		// position in the list.
		return mList.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
				
		ViewHolder holder;
		View row = convertView;
				
		// Inflation, the view lookups and loading the font asset happen only for new rows;
		// recycled rows reuse the holder stored in their tag.
		if(row == null){
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.channel_row, parent, false);

			holder = new ViewHolder();
			holder.background = row.findViewById(R.id.channel_row_background);
			holder.logo = (ImageView) row.findViewById(R.id.channel_logo);
            holder.activeLogo = (ImageView) row.findViewById(R.id.channel_logo_active);
			holder.title = (TextView) row.findViewById(R.id.program_title);
			Typeface customTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
			holder.title.setTypeface(customTypeface);
			holder.progress = (ProgressBar) row.findViewById(R.id.program_progress);
			holder.leftLine = row.findViewById(R.id.left_line);
			holder.availability = (ImageView) row.findViewById(R.id.program_availability);

			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

        Channel channel = mList.get(position);

        // Both branches set logo visibility, background and text color because a recycled row may
        // still show the look of the channel it displayed before.
        if(mPlayingChannelPosition != null && mPlayingChannelPosition == position){
            // background
            holder.logo.setVisibility(View.GONE);
            holder.activeLogo.setVisibility(View.VISIBLE);
            holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_ChannelRow));
            // title
            holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_ChannelRow));
        } else {
           // background
            holder.logo.setVisibility(View.VISIBLE);
            holder.activeLogo.setVisibility(View.GONE);
            holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_ChannelRow));
            // title
            holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_ChannelRow));
        }

        // Only the playing row's title is selected; every other row is cleared explicitly, for the
        // same recycling reason.
        if(mPlayingChannelPosition!=null){
            holder.title.setSelected(mPlayingChannelPosition == position);
        } else {
            holder.title.setSelected(false);
        }

        // set program
        if(channel.locked == Channel.Locked.PIN){
            holder.title.setText(channel.title);
            holder.progress.setProgress(0);
        } else {
            Program currentProgram = ServerDataContainer.INSTANCE.getProgramGuide().getCurrentProgramOnChannel(channel);
            if (currentProgram != null) {
                holder.title.setText(currentProgram.title == null ? "" : currentProgram.title);

                long now = TimeUtil.INSTANCE.getNow().getMillis();
                long programStart = currentProgram.startTime.getMillis();

                // Elapsed time is cut to whole minutes, multiplied by 100 and divided by the
                // duration, which this arithmetic treats as minutes. For example, 30 minutes
                // elapsed (1,800,000 ms, giving 30) of a 60-minute program gives 3000 / 60 = 50. A
                // zero duration skips the division and leaves 0.
                int progressPercent = 0;
                if (currentProgram.duration != 0) {
                    progressPercent = (int) ((Math.abs(now - programStart) / (60 * 1000)) * 100 / currentProgram.duration);
                }
                holder.progress.setProgress(progressPercent);
            } else {
                holder.title.setText(channel.title);
                holder.progress.setProgress(0);
            }
        }

        // The white logo goes into the normal image and the regular logo into the active image.
        // Both are loaded on every bind, so whichever one is visible is ready, and each new
        // Picasso request replaces any earlier one on the same target.
        Picasso.with(mContext.getApplicationContext())
                .load(channel.whiteLogoUrl)
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo, R.dimen.list_channel_logo)
                .centerCrop()
                .into(holder.logo);

        Picasso.with(mContext.getApplicationContext())
                .load(channel.logoUrl)
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo, R.dimen.list_channel_logo)
                .centerCrop()
                .into(holder.activeLogo);

        // "vodafone" shows one icon and "cable" hides the icon. Any other value, including null,
        // shows the other icon.
        if("vodafone".equals(channel.availability)){
            holder.availability.setVisibility(View.VISIBLE);
            Picasso.with(mContext.getApplicationContext()).load(R.drawable.ic_voda).noFade().noPlaceholder().into(holder.availability);
        } else if ("cable".equals(channel.availability)){
            // The pending load is cancelled first, so a request started for this recycled view's
            // previous channel cannot set an image after the icon is hidden and cleared.
            Picasso.with(mContext.getApplicationContext()).cancelRequest(holder.availability);
            holder.availability.setVisibility(View.GONE);
            holder.availability.setImageDrawable(null);
        } else {
            holder.availability.setVisibility(View.VISIBLE);
            Picasso.with(mContext.getApplicationContext()).load(R.drawable.ic_go).noFade().noPlaceholder().into(holder.availability);
        }

		return row;		
	}
	
	protected static class ViewHolder {
    	View background;
		ImageView logo;
        ImageView activeLogo;
    	TextView title;
		ProgressBar progress;
		View leftLine;
		ImageView availability;
	}

    public void setPlayingProgramPosition(){
        // The index is restored from the remembered channel only when none is set. indexOf
        // compares with equals and gives -1 if the channel is no longer in the list.
        if(mCurrentChannel == null)
            return;
        if (mPlayingChannelPosition == null || mPlayingChannelPosition == -1)
            mPlayingChannelPosition = mList.indexOf(mCurrentChannel);
    }

    public void setPlayingProgramPosition(Channel currentChannel) {
        mCurrentChannel = currentChannel;
        // When the channel is absent, indexOf gives -1 and no row is highlighted, but the channel
        // is still remembered.
        mPlayingChannelPosition =  mList.indexOf(currentChannel);
    }
    public Integer getPlayingProgramPosition() {
        return mPlayingChannelPosition;
    }

    public void invalidateCurrentChannel() {
        mCurrentChannel = null;
        mPlayingChannelPosition = null;
    }

    /**
     * The contents are replaced in place and the playing index is left unchanged, so it may point
     * at a different channel until it is recomputed. notifyDataSetChanged is not called here.
     */
    public void addAll(Collection<? extends Channel> channelsList){
        mList.clear();
        mList.addAll(channelsList);
    }

    /**
     * Clears the list as well as the playing state; invalidateCurrentChannel resets only the
     * playing state.
     */
    public void clearData() {
        mList.clear();
        mCurrentChannel = null;
        mPlayingChannelPosition = null;
    }
}
