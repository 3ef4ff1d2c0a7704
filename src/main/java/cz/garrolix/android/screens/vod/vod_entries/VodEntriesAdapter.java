/*
 * Supplies a RecyclerView with VOD entries. setEntries copies a map's values or a list into the
 * adapter's own list and refreshes. onCreateViewHolder inflates a fixed-width or auto-width row,
 * chosen by setEntryWidth. onBindViewHolder fills in the title and year, loads the poster through
 * Picasso with an audio or a generic placeholder, and wires a click that passes the entry ID to
 * the listener. The adapter's list object is shared with every view holder.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.vod.screens.OnEntryClickListener;
import cz.garrolix.android.vod.util.Validator;
import cz.garrolix.androidapi.model.vod.VodEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class VodEntriesAdapter extends RecyclerView.Adapter<VodEntriesAdapter.VodEntryViewHolder> {
    /**
     * setEntries and clear change this list in place and never replace the reference, so holders
     * that keep it see the current contents.
     */
    private ArrayList<VodEntry> mEntriesList = new ArrayList<>();

    private int mItemLayoutFixed = R.layout.vod_entry_fixed_width;
    private int mItemLayoutAuto = R.layout.vod_entry_auto_width;
    /**
     * AUTO until setEntryWidth is called.
     */
    private EntryWidth mEntryWidth = EntryWidth.AUTO;

    private final LayoutInflater mLayoutInflater;
    private final Validator mValidator;
    private final Picasso mPicasso;
    
    private OnEntryClickListener mOnEntryClickListener;

    @Inject
    VodEntriesAdapter(LayoutInflater layoutInflater, Validator validator, Picasso picasso) {
        mLayoutInflater = layoutInflater;
        mValidator = validator;
        mPicasso = picasso;
    }

    /**
     * Set entries to be displayed
     * @param entries data
     */
    public void setEntries(final Map<Integer,VodEntry> entries) {
        // Order follows the map's values() iteration. A HashMap gives no fixed order, while a
        // TreeMap keyed by Integer lists entries by ascending key.
        mEntriesList.clear();
        mEntriesList.addAll(entries.values());

        notifyDataSetChanged();
    }

    /**
     * Set entries to be displayed
     * @param entries data
     */
    public void setEntries(final List<VodEntry> entries) {
        mEntriesList.clear();
        mEntriesList.addAll(entries);
        notifyDataSetChanged();
    }

    public void clear() {
        // Does not notify observers, so the RecyclerView learns of the change only at the next
        // notify call, such as the one in setEntries.
        mEntriesList.clear();
    }

    public void setEntryWidth(final EntryWidth entryWidth) {
        // Only rows inflated after this call use the new width; existing view holders keep the
        // layout they were created with.
        mEntryWidth = entryWidth;
    }

    @Override
    public int getItemCount() {
        return mEntriesList.size();
    }

    private int getLayout() {
        // A null width throws NullPointerException at the switch, before the default branch is
        // reached.
        switch (mEntryWidth) {
            case AUTO: return mItemLayoutAuto;
            case FIXED: return mItemLayoutFixed;
            default: throw new RuntimeException("Invalid entry width: " + mEntryWidth);
        }
    }

    @Override
    public VodEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Timber.d("VodEntryAdapter.onCreateViewHolder");

        View itemView = mLayoutInflater.inflate(getLayout(), parent, false);

        return new VodEntryViewHolder(itemView, mEntriesList);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(VodEntryViewHolder holder, int position) {
        Timber.d("VodEntryAdapter.onBindViewHolder");
        Timber.d("VodEntryAdapter.onBindViewHolder entries count = " + mEntriesList.size());

        final VodEntry entry = mEntriesList.get(position);

        holder.setEntriesList(mEntriesList);

        // setup layout
        holder.vTitle.setText(entry.getName());

        final Integer year = entry.getYear();
        // When the year is not valid, the field is set to empty text, which clears any year left
        // from a recycled row.
        if (mValidator.isValidYear(year)) {
            holder.vYear.setText(year.toString());
        } else {
            holder.vYear.setText("");
        }

        int placeholder;
        // getType must not be null, because equals is called on its result.
        if (entry.getType().equals(VodEntry.Type.AUDIO)) {
            placeholder = R.drawable.entry_audio_poster_placeholder;
        } else {
            placeholder = R.drawable.entry_poster_placeholder;
        }
        // The placeholder shows while the poster loads and is reused on error, so a failed load
        // still replaces the image the recycled row showed before.
        mPicasso.load(entry.getPoster())
                .placeholder(placeholder)
                .error(placeholder)
                .into(holder.vPoster);

        // The lambda captures this entry, not its position. It is set on every bind and replaces
        // the listener the holder set in its constructor.
        holder.itemView.setOnClickListener(v -> {
            if (mOnEntryClickListener != null) {
                mOnEntryClickListener.onClick(entry.getId());
            }
        });
    }

    public void setOnEntryClickListener(final OnEntryClickListener listener) {
        mOnEntryClickListener = listener;
    }

    /**
     * Finds the poster, title and year views once for each inflated row and keeps them for later
     * binds.
     */
    static class VodEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ArrayList<VodEntry> mEntriesList;

        ImageView vPoster;
        TextView vTitle;
        TextView vYear;

        VodEntryViewHolder(View itemView, ArrayList<VodEntry> entriesList) {
            super(itemView);

            itemView.setOnClickListener(this);

            mEntriesList = entriesList;

            vPoster = ((ImageView) itemView.findViewById(R.id.entry_poster));
            vTitle = ((TextView) itemView.findViewById(R.id.entry_title));
            vYear = ((TextView) itemView.findViewById(R.id.entry_year));
        }

        /**
         * Set list of entries to this holder
         * @param entriesList new list
         */
        void setEntriesList(final ArrayList<VodEntry> entriesList) {
            mEntriesList = entriesList;
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    public enum EntryWidth {
        FIXED, AUTO
    }
}
