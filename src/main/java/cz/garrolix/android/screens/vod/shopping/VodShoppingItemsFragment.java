/*
 * Shows the shopping items offered for one VOD entry, as a view driven by a presenter. onCreate
 * injects dependencies and reads the entry id from the arguments. onCreateView binds the layout's
 * views, hands this view and the id to the presenter, and sends the grid adapter's item clicks
 * back to it. The presenter then pushes data through setItems and setEntry, and uses the show and
 * hide methods to switch the progress bar, content and empty views. Pause, resume, becoming
 * visible again and view destruction are forwarded to the presenter, which is unbound when the
 * view goes away.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.vod.screens.entries.AutofitRecyclerView;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItem;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemsPresenter;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemsView;
import cz.garrolix.androidapi.model.vod.VodEntryFull;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import timber.log.Timber;

public class VodShoppingItemsFragment extends UpdatableViewFragment<VodShoppingItemsPresenter> implements VodShoppingItemsView {

    public static final String TAG = "VodShoppingItemsFragment";
    public static final String ENTRY_ID = "entry_id";
    /**
     * Id of the entry whose items are shown, read once in onCreate; Bundle.getLong yields 0 when
     * the ENTRY_ID key is absent.
     */
    private long mEntryId;

    @Inject @Named("activity")
    StyledResourceProvider mStyledResourceProvider;
    @Inject
    Provider<VodShoppingItemsPresenter> mVodShoppingItemsPresenterProvider;
    @Inject
    VodShoppingItemsAdapter mAdapter;

    @BindView(R.id.no_items)
    TextView mNoItemsView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.content)
    View mContentView;
    @BindView(R.id.items_list) AutofitRecyclerView mRecyclerView;
    @BindView(R.id.entry_name) TextView mEntryNameView;

    /**
     * The bundle should carry the entry id under ENTRY_ID, since onCreate reads it back from the
     * arguments with getLong.
     */
    public static VodShoppingItemsFragment newInstance(Bundle bundle) {
        VodShoppingItemsFragment fragment = new VodShoppingItemsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("#vod onCreate");
        // Injection runs before super.onCreate, so the presenter provider used by createPresenter
        // and the adapter are already set while the base class's onCreate runs.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);

        mEntryId = getArguments().getLong(ENTRY_ID);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vod_shopping_items, container, false);
        // Views are bound before the presenter gets this view, so the show, hide and set methods
        // the presenter can call find their fields already set.
        ButterKnife.bind(this, rootView);
        VodShoppingItemsPresenter presenter = getPresenter();
        presenter.bindView(this);
        // The id is handed over before initView so it is in place when initView runs.
        presenter.setEntryId(mEntryId);
        presenter.initView();


        mAdapter.setOnEntryClickListener(presenter::onItemClick);
        mRecyclerView.setAdapter(mAdapter);

        Timber.d("#vod onCreateView");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound first, while the views still exist.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public void setItems(List<VodShoppingItem> items) {
        Timber.d("Applying items: %s", items.size());
        // Replaces the adapter's list and redraws every row; an empty list leaves an empty grid,
        // and showing the no-items text is left to showNoItemsView.
        mAdapter.setEntries(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setEntry(VodEntryFull entry) {
        // Builds "<movie label> <entry name> <package label>:" and bolds only the entry name.
        // Example: with a five-character movie label and the name "Up", the span starts after the
        // label and its space at index 6 and ends at 6 + 2 = 8, covering indexes 6 and 7.
        final String movieTitle = String.format("%s %s %s:", getString(R.string.vod_shopping_items_movie), entry.getVodEntry().getName(), getString(R.string.vod_shopping_items_part_of_package));
        SpannableStringBuilder builder = new SpannableStringBuilder(movieTitle);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name out of the bold
        // style.
        builder.setSpan(new StyleSpan(Typeface.BOLD),
                getString(R.string.vod_shopping_items_movie).length() + 1, // this stands for space character
                getString(R.string.vod_shopping_items_movie).length() + 1 + entry.getVodEntry().getName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEntryNameView.setText(builder);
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
    public void showContent() {
        mContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsView() {
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsView() {
        mNoItemsView.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change from hidden to shown reaches the presenter; hiding is not reported.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @Override
    public VodShoppingItemsPresenter createPresenter() {
        // The presenter comes from the injected provider rather than from a field, so it is
        // created when the base class asks for it.
        return mVodShoppingItemsPresenterProvider.get();
    }

    @Override
    public void onPause() {
        // The presenter is told before the fragment pauses and, in onResume, after it has resumed,
        // so it works while the fragment is still or already active.
        getPresenter().beforeOnPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().afterOnResume();
    }
}
