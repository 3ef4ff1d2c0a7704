/*
 * Shows VOD categories as a text list with one highlighted row, and puts a synthetic "all
 * categories" item in front of whatever list it is given. updateCategories rebuilds the backing
 * list and refreshes. getView inflates or reuses a row, writes the name and picks the selected or
 * the normal colors. Selection is tracked in two ways. An ID set through setSelected wins while it
 * is set; otherwise a clicked position applies, and a click records it only when the listener
 * returns true. setNoVodCategorySelected clears both.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.androidapi.model.vod.VodCategory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@MyActivityScope
public class VodCategoryTextListAdapter extends BaseAdapter {

    /**
     * Sentinel meaning nothing is selected. It is also stored in the long ID field, where it
     * widens to the same negative value.
     */
    private static final int NOT_SELECTED = -89107751;
    /**
     * ID given to the synthetic first row, so listeners can tell it apart from real categories.
     */
    public static final long ALL_CATEGORIES_ID = -9253660L;

    private List<VodCategory> mVodCategories = new ArrayList<>();
    private OnCategoryClickListener mListener;

    /**
     * Position chosen by a click. It is checked only while mSelectedCategoryId holds the sentinel.
     */
    private int mSelectedPosition = NOT_SELECTED;
    /**
     * Selection by category ID from setSelected. When it is not the sentinel, it overrides
     * mSelectedPosition.
     */
    private long mSelectedCategoryId = NOT_SELECTED;

    @Inject
    LayoutInflater mInflater;

    /**
     * Styled resource provider
     */
    private StyledResourceProvider mStyledResourceProvider;

    private final String mAllCategoriesStr;
    private final int mBgColor;
    private final int mSelectedBgColor;
    private final int mTextColor;
    private final int mSelectedTextColor;

    @Inject
    VodCategoryTextListAdapter(LayoutInflater l, @Named("activity") @NonNull StyledResourceProvider styledResourceProvider, @Named("allCategoriesStr") final String allCategoriesStr) {
        mInflater = l;
        mStyledResourceProvider = styledResourceProvider;
        mAllCategoriesStr = allCategoriesStr;
        // The four colors are resolved from styles once and kept in final fields, so rows never
        // read the styles again.
        mBgColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_VODDrawerCategories);
        mSelectedBgColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_VODDrawerCategories);
        mTextColor = mStyledResourceProvider.getTextColorResource(R.style.Text_Main_VODDrawerCategory);
        mSelectedTextColor = mStyledResourceProvider.getTextColorResource(R.style.Text_Active_VODDrawerCategory);
    }

    /**
     * Get the amount of categories
     *
     * @return the amount.
     */
    @Override
    public int getCount() {
        return mVodCategories.size();
    }

    /**
     * Get a category on a specific position
     *
     * @param position the position. 0 is an 'All categories' item
     * @return the category
     */
    @Override
    public Object getItem(final int position) {
        return mVodCategories.get(position);
    }

    /**
     * Get the ID of a category in a specific position
     *
     * @param position category position. 0 is an 'All categories' item
     * @return category ID
     */
    @Override
    public long getItemId(final int position) {
        return mVodCategories.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.vod_category_row, parent, false);
        }
        // The listener is attached again on every bind because a recycled view may have shown
        // another position; the lambda captures this call's position.
        convertView.setOnClickListener(view -> {
            // Clearing the ID makes the clicked position control highlighting from now on, even
            // when the listener rejects the click.
            mSelectedCategoryId = NOT_SELECTED;
            final long categoryId = getItemId(position);
            if (mListener != null && mListener.onClick(categoryId)) {
                mSelectedPosition = position;
                // this needs to be set only if selection is permitted
                view.setBackgroundColor(mSelectedBgColor);
                // Redraws the list so the row that was highlighted before goes back to the normal
                // colors.
                notifyDataSetChanged();
            }
        });
        TextView title = (TextView) convertView.findViewById(R.id.pvr_category_title);
        VodCategory category = mVodCategories.get(position);
        title.setText(category.getName());
        // Example: after setSelected(42), the row whose category ID is 42 is highlighted wherever
        // it sits. After a click on position 3 with no ID set, row 3 is highlighted.
        boolean selected = (mSelectedCategoryId != NOT_SELECTED ?
                category.getId() == mSelectedCategoryId : position == mSelectedPosition);
        if (selected) {
            convertView.setBackgroundColor(mSelectedBgColor);
            title.setTextColor(mSelectedTextColor);
        } else {
            convertView.setBackgroundColor(mBgColor);
            title.setTextColor(mTextColor);
        }

        return convertView;
    }

    /**
     * The synthetic item is always at index 0, because updateCategories adds it straight after
     * clearing the list.
     */
    private void addAllCategoriesItem() {
        VodCategory allCategories = new VodCategory();
        allCategories.setId(ALL_CATEGORIES_ID);
        allCategories.setName(mAllCategoriesStr);
        mVodCategories.add(allCategories);
    }

    /**
     * Empty input still leaves one row, the all-categories item. The given list's elements are
     * copied in, so later changes to that list appear only after the next call.
     */
    public void updateCategories(final List<VodCategory> categories) {
        mVodCategories.clear();

        addAllCategoriesItem();
        mVodCategories.addAll(categories);

        notifyDataSetChanged();
    }

    public void setListener(final OnCategoryClickListener listener) {
        mListener = listener;
    }

    /**
     * The clicked position is not reset here; it is ignored while an ID is set.
     */
    public void setSelected(final long catId) {
        mSelectedCategoryId = catId;
        notifyDataSetChanged();
    }

    public void setNoVodCategorySelected() {
        mSelectedCategoryId = NOT_SELECTED;
        mSelectedPosition = NOT_SELECTED;
        notifyDataSetChanged();
    }

    public interface OnCategoryClickListener {
        /**
         * Method called when a category is selected.
         *
         * @param categoryId the category ID
         * @return {@code true} to permit selection,
         * {@code false} to prevent selection.
         */
        boolean onClick(final long categoryId);
    }
}
