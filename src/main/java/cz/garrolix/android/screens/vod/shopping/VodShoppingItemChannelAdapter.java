/*
 * Shows one item per ShoppingItemChannel in a RecyclerView, each with the channel name as content
 * description and its icon loaded by Picasso. The list and the click listener are set from outside
 * and are read only when items are counted, bound or clicked.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.vod.screens.shopping.OnVodShoppingItemChannelClickListener;
import cz.garrolix.androidapi.model.shopping.ShoppingItemChannel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Grid of the channel logos of a shopping item's channel package. A click is passed to the
 * listener only if one is set.
 */
public class VodShoppingItemChannelAdapter extends RecyclerView.Adapter<VodShoppingItemChannelAdapter.ChannelViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final Picasso mPicasso;

    /**
     * Starts empty, so the adapter shows nothing until setChannels is called.
     */
    private List<ShoppingItemChannel> mChannels = new ArrayList<>();
    private OnVodShoppingItemChannelClickListener mOnChannelClickListener;

    @Inject
    VodShoppingItemChannelAdapter(LayoutInflater layoutInflater, Picasso picasso) {
        mLayoutInflater = layoutInflater;
        mPicasso = picasso;
    }

    public void setChannels(List<ShoppingItemChannel> channels) {
        // Keeps the caller's list itself and does not notify the adapter, so the caller must call
        // a notify method afterwards. Passing null makes getItemCount throw.
        mChannels = channels;
    }

    public void setOnChannelClickListener(OnVodShoppingItemChannelClickListener listener) {
        mOnChannelClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mChannels.size();
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChannelViewHolder(mLayoutInflater.inflate(R.layout.channel_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        ShoppingItemChannel channel = mChannels.get(position);
        holder.itemView.setContentDescription(channel.getName());
        // The placeholder shows while loading and the no-logo drawable shows if loading fails. The
        // image is scaled to fit inside a square of list_channel_logo_big on each side.
        mPicasso.load(channel.getIcon())
                .placeholder(R.drawable.ic_channel_logo_placeholder)
                .error(R.drawable.ic_channel_no_logo)
                .resizeDimen(R.dimen.list_channel_logo_big, R.dimen.list_channel_logo_big)
                .centerInside()
                .into(holder.vLogo);
        // The listener is looked up at click time, so a listener set after binding still gets the
        // click. The channel passed is the one captured when this row was last bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnChannelClickListener != null) {
                mOnChannelClickListener.onClick(channel);
            }
        });
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {

        final ImageView vLogo;

        ChannelViewHolder(View itemView) {
            super(itemView);
            vLogo = itemView.findViewById(R.id.channel_logo);
        }
    }
}
