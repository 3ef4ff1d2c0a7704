/*
 * Lists VOD shopping items in a RecyclerView, one row each showing the name, price and content
 * text, and reports row taps to an optional listener. The name comes from the item's data, and the
 * price and content strings come from VodStringUtil. setEntries only swaps the list reference and
 * sends no change notification, so the caller refreshes the view through the adapter's notify
 * methods.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.garrolix.android.R;
import cz.garrolix.android.util.VodStringUtil;
import cz.garrolix.android.vod.screens.shopping.OnVodShoppingItemClickListener;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VodShoppingItemsAdapter extends RecyclerView.Adapter<VodShoppingItemsAdapter.VodShoppingItemViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final VodStringUtil mVodStringUtil;

    /**
     * Starts empty, so getItemCount is 0 before setEntries. The list passed in is kept by
     * reference, and passing null would make getItemCount throw.
     */
    private List<VodShoppingItem> mShoppingItems = new ArrayList<>();
    private OnVodShoppingItemClickListener mOnItemClickListener;

    @Inject
    VodShoppingItemsAdapter(LayoutInflater layoutInflater, VodStringUtil vodStringUtil) {
        mLayoutInflater = layoutInflater;
        mVodStringUtil = vodStringUtil;
    }

    public void setEntries(List<VodShoppingItem> shoppingItems) {
        mShoppingItems = shoppingItems;
    }

    @Override
    public int getItemCount() {
        return mShoppingItems.size();
    }

    @NonNull
    @Override
    public VodShoppingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.vod_shopping_item_row, parent, false);
        return new VodShoppingItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VodShoppingItemViewHolder holder, int position) {
        // position must be within the list that getItemCount reported, since get throws outside
        // it.
        VodShoppingItem item = mShoppingItems.get(position);

        holder.vName.setText(item.getShoppingItem().getData().getName());
        holder.vPrice.setText(mVodStringUtil.createSubscriptionPriceString(item));
        holder.vContent.setText(mVodStringUtil.createShoppingItemContentString(item));
        // The listener field is read at tap time, not bind time, so a listener set later also
        // works for rows already shown; when there is no listener, a tap does nothing.
        holder.itemView.setOnClickListener((clickedView) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(item);
            }
        });
    }

    public void setOnEntryClickListener(OnVodShoppingItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The constructor binds the three TextViews, so every holder that onCreateViewHolder returns
     * has them set.
     */
    static class VodShoppingItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subscription_name)
        TextView vName;
        @BindView(R.id.subscription_price)
        TextView vPrice;
        @BindView(R.id.subscription_content)
        TextView vContent;

        VodShoppingItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
