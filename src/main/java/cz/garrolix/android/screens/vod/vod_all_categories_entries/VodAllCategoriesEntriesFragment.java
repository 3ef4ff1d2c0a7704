/*
 * Shows every VOD category with its entries in one scrolling list, as a view driven by a
 * presenter. onCreateView inflates the layout, finds the progress bar and list, and binds this
 * view to the presenter. It then connects the adapter's three callbacks to the presenter: loading
 * a category's entries, opening a category detail and opening an entry. The presenter answers
 * through setCategories and setEntries and toggles the spinner and list with the show and hide
 * methods. Lifecycle events are forwarded to the presenter as they happen.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import cz.garrolix.android.R;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.vod.screens.all_categories_entries.VodAllCategoriesEntriesPresenter;
import cz.garrolix.android.vod.screens.all_categories_entries.VodAllCategoriesEntriesView;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class VodAllCategoriesEntriesFragment extends UpdatableViewFragment<VodAllCategoriesEntriesPresenter> implements VodAllCategoriesEntriesView {
    public static final String TAG = "VodAllCategoriesEntriesFragment";
    /**
     * The layout must contain the progress_bar and vod_all_categories_entries_list ids, which
     * onCreateView finds with findViewById.
     */
    private static final int LAYOUT = R.layout.fragment_vod_all_categories_entries;

    @Inject
    VodAllCategoriesEntriesAdapter mAdapter;

    @Inject
    Provider<VodAllCategoriesEntriesPresenter> mVodAllCategoriesEntriesPresenterProvider;

    private ListView mCategoriesListView;
    private ProgressBar mProgressBar;

    @Override
    public VodAllCategoriesEntriesPresenter createPresenter() {
        return mVodAllCategoriesEntriesPresenterProvider.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate, so createPresenter can already use the provider while
        // the base class's onCreate runs.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(LAYOUT, container, false);

        mProgressBar = rootView.findViewById(R.id.progress_bar);
        mCategoriesListView = rootView.findViewById(R.id.vod_all_categories_entries_list);

        VodAllCategoriesEntriesPresenter presenter = getPresenter();
        presenter.bindView(this);
        presenter.initView();

        // Listeners are attached before the adapter reaches the list, so the first rows drawn can
        // already request their entries.
        mAdapter.setOnDisplayListener(presenter::onDisplayCategoryEntries);
        mAdapter.setOnClickListener(presenter::onClickCategoryDetail);
        mAdapter.setOnEntryClickListener(presenter::onEntryClick);
        mCategoriesListView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbound before super, so the presenter is detached while the views still exist.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only becoming visible is reported to the presenter.
            getPresenter().onShow();
        }
    }

    @Override
    public void onPause() {
        getPresenter().beforeOnPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().afterOnResume();
    }


    @Override
    public void setCategories(List<VodCategory> vodCategories) {
        // Replaces the categories wholesale; entries already stored per category id in the adapter
        // remain, so a category kept across the update shows its entries without a new request.
        mAdapter.clear();
        mAdapter.addAll(vodCategories);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEntries(long categoryId, List<VodEntry> entries) {
        // The adapter stores the list and redraws, which replaces the spinner in that category's
        // row.
        mAdapter.setEntries(categoryId, entries);
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showVodCategoriesView() {
        mCategoriesListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideVodCategoriesView() {
        mCategoriesListView.setVisibility(View.GONE);
    }
}
