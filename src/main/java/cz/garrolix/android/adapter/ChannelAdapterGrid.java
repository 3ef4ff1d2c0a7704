/*
 * Shows channels as grid cells. It reuses the list adapter's backing list, playing index, styled
 * resource provider and ViewHolder, but inflates a grid layout. Each cell shows a large logo, an
 * availability icon and a background. The cell at the playing index swaps to the active logo and
 * the active background color, and availability is handled as in list rows.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.androidapi.model.Channel;

import java.util.List;

public class ChannelAdapterGrid extends ChannelAdapter {

	public ChannelAdapterGrid(Context context, List<Channel> list, Integer playingIndex) {
		super(context, list, playingIndex);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
				
		ViewHolder holder;
		View row = convertView;
				
		// Only four holder fields are filled for grid cells; title, progress and background stay
		// null, so code that touches them must not run on a grid holder.
		if(row == null){
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.channel_grid, parent, false);

			holder = new ViewHolder();
            holder.logo = (ImageView) row.findViewById(R.id.channel_logo);
            holder.activeLogo = (ImageView) row.findViewById(R.id.channel_logo_active);
			holder.availability = (ImageView) row.findViewById(R.id.program_availability);
            // leftLine holds the cell's background view here, and its color marks the playing
            // cell.
            holder.leftLine = row.findViewById(R.id.background);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

        Channel channel = mList.get(position);

        // Both branches set logo visibility and color because cells are recycled between channels.
        if(mPlayingChannelPosition!=null && mPlayingChannelPosition == position){
            holder.logo.setVisibility(View.GONE);
            holder.activeLogo.setVisibility(View.VISIBLE);
            holder.leftLine.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_ChannelGrid));
        }
        else {
            holder.logo.setVisibility(View.VISIBLE);
            holder.activeLogo.setVisibility(View.GONE);
            holder.leftLine.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_ChannelGrid));
        }

        // Logos use the larger grid dimension. The active logo below has an error image but no
        // placeholder, unlike this one.
        Picasso.with(mContext.getApplicationContext())
                .load(channel.whiteLogoUrl)
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo_big, R.dimen.list_channel_logo_big)
                .centerCrop()
                .into(holder.logo);

        Picasso.with(mContext.getApplicationContext())
                .load(channel.logoUrl)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo_big, R.dimen.list_channel_logo_big)
                .centerCrop()
                .into(holder.activeLogo);

        if("vodafone".equals(channel.availability)) {
            holder.availability.setVisibility(View.VISIBLE);
            Picasso.with(mContext.getApplicationContext()).load(R.drawable.ic_voda).noFade().noPlaceholder().into(holder.availability);
        } else if ("cable".equals(channel.availability)) {
            // The pending load is cancelled before hiding, so a request started for the cell's
            // previous channel cannot put an icon back.
            Picasso.with(mContext.getApplicationContext()).cancelRequest(holder.availability);
            holder.availability.setVisibility(View.GONE);
            holder.availability.setImageDrawable(null);
        } else{
            holder.availability.setVisibility(View.VISIBLE);
            Picasso.with(mContext.getApplicationContext()).load(R.drawable.ic_go).noFade().noPlaceholder().into(holder.availability);
        }

        return row;		
	}
}
