/*
 * Lists VOD categories as rows, each holding its own horizontal list of that category's entries.
 * Categories live in the ArrayAdapter's list, while entries are kept per category id in a map
 * filled through setEntries. When getView draws a row whose entries are not in the map yet, it
 * shows a spinner and asks the display listener to fetch them. Once setEntries stores the list,
 * the adapter redraws and the row shows the entries. Clicks on a category's name or detail, and on
 * an entry, go to listeners; while a listener is null, its clicks are ignored.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesAdapter;
import cz.garrolix.android.vod.screens.OnEntryClickListener;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

@MyActivityScope
public class VodAllCategoriesEntriesAdapter extends ArrayAdapter<VodCategory> {

    @Inject
    LayoutInflater mInflater;

    @Inject
    Provider<VodEntriesAdapter> mVodCategoryEntriesAdapterProvider;

    private OnCategoryDetailClickListener mOnClickListener;
    private OnDisplayCategoryEntriesListener mOnDisplayListener;
    private OnEntryClickListener mOnEntryClickListener;

    /**
     * Entries per category id. A missing key and a null list both count as not loaded, which keeps
     * the spinner up and triggers a new load request on each redraw.
     */
    private Map<Long, List<VodEntry>> mIdToVodEntries = new HashMap<>();

    @Inject
    VodAllCategoriesEntriesAdapter(Context context) {
        // Resource id 0 is never used for inflating, because getView builds rows itself; the list
        // starts empty and is filled through the ArrayAdapter's add methods.
        super(context, 0, new ArrayList<>());
        Timber.d("VodAllCategoriesEntriesAdapter.construct");
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Timber.d("VodAllCategoriesEntriesAdapter.getView: position = " + position);

        VodCategory vodCategory = getItem(position);
        // A position past the end of the list makes getItem return null here, and that is raised
        // as an error instead of drawing an empty row.
        if (vodCategory == null) {
            throw new RuntimeException("Category on position " + String.valueOf(position) + " is not available");
        }
        final Long categoryId = vodCategory.getId();


        // A recycled row keeps its views, layout manager and nested adapter from the category it
        // last showed; only a null convertView is inflated anew.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.vod_category, parent, false);
        }


        TextView categoryNameTextView = convertView.findViewById(R.id.category_name);
        categoryNameTextView.setText(vodCategory.getName());

        TextView categoryDetailTextView = convertView.findViewById(R.id.category_detail);
        // The listener is rebuilt on every bind, so a recycled row reports its current category
        // id, not the one it first showed.
        View.OnClickListener onClickListener = (View v) -> {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(categoryId);
                    }
                };
        categoryNameTextView.setOnClickListener(onClickListener);
        categoryDetailTextView.setOnClickListener(onClickListener);

        RecyclerView recyclerView = convertView.findViewById(R.id.category_entries_list);
        recyclerView.setHasFixedSize(true);
        // The horizontal layout manager is set once per row view and then reused when the row is
        // recycled.
        if (recyclerView.getLayoutManager() == null) {
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getLayoutManager() == null");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getLayoutManager() EXISTS");
        }


        List<VodEntry> vodEntries = mIdToVodEntries.get(categoryId);
        VodEntriesAdapter vodEntriesAdapter = (VodEntriesAdapter)recyclerView.getAdapter();

        // A new row gets a fresh nested adapter from the provider, with fixed entry width. A
        // recycled row keeps its adapter; if this category's entries are not loaded, that adapter
        // is cleared so the previous category's entries do not show while loading.
        if (vodEntriesAdapter == null) {
            vodEntriesAdapter = mVodCategoryEntriesAdapterProvider.get();
            vodEntriesAdapter.setEntryWidth(VodEntriesAdapter.EntryWidth.FIXED);
            recyclerView.setAdapter(vodEntriesAdapter);
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getAdapter() == null");
        } else {
            if (vodEntries == null) {  // reset adapter
                vodEntriesAdapter.clear();
                vodEntriesAdapter.notifyDataSetChanged();
            }
            Timber.d("VodAllCategoriesEntriesAdapter.getView recyclerView.getAdapter() EXISTS");
        }

        // Set on every bind, like the category listener, so the nested adapter forwards entry
        // clicks to whichever listener is current.
        vodEntriesAdapter.setOnEntryClickListener((entryId) -> {
            if (mOnEntryClickListener != null) {
                mOnEntryClickListener.onClick(entryId);
            }
        });

        View progressBar = convertView.findViewById(R.id.progress_bar);
        // Example: the first draw of category 7 finds no entries, hides the list, shows the
        // spinner and calls onDisplayCategoryEntries(7). After setEntries(7, list), the redraw
        // finds the list and swaps the spinner for the filled list. The request repeats on any
        // redraw before then.
        if (vodEntries == null) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // we need to get entries
            if (mOnDisplayListener != null) {
                mOnDisplayListener.onDisplayCategoryEntries(categoryId);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            vodEntriesAdapter.setEntries(vodEntries);
            vodEntriesAdapter.notifyDataSetChanged();
        }


        return convertView;
    }

    public void setOnClickListener(OnCategoryDetailClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setOnDisplayListener(OnDisplayCategoryEntriesListener listener) {
        this.mOnDisplayListener = listener;
    }

    /**
     * Storing under an existing id replaces its list; notifyDataSetChanged then redraws all
     * visible rows, not just this category's.
     */
    public void setEntries(long categoryId, List<VodEntry> entries) {
        mIdToVodEntries.put(categoryId, entries);
        notifyDataSetChanged();
    }

    public void setOnEntryClickListener(OnEntryClickListener mOnEntryClickListener) {
        this.mOnEntryClickListener = mOnEntryClickListener;
    }

    public interface OnCategoryDetailClickListener {
        void onClick(long categoryId);
    }

    public interface OnDisplayCategoryEntriesListener {
        void onDisplayCategoryEntries(long categoryId);
    }
}
