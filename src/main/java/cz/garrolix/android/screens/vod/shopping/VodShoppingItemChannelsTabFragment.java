/*
 * Shows the channels of one shopping item's channel package in an auto-fitting grid, with a
 * presenter deciding through the view methods whether the grid or the no-items text is visible.
 * The package comes in as a parcelable argument set by newInstance, is read in onCreate after
 * injection, and is handed to both the presenter and the adapter when the view is built. The
 * presenter is bound in onCreateView and unbound in onDestroyView, and pause, resume and un-hide
 * events are forwarded to it.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.vod.screens.entries.AutofitRecyclerView;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemChannelsTabPresenter;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemChannelsTabView;
import cz.garrolix.androidapi.model.shopping.ShoppingItemChannelPackage;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Channels tab of a shopping item: a grid of the package's channels, or the no-items view when the
 * package has none.
 */
public class VodShoppingItemChannelsTabFragment extends UpdatableViewFragment<VodShoppingItemChannelsTabPresenter> implements VodShoppingItemChannelsTabView {

    /**
     * Argument key under which newInstance stores the package and onCreate reads it back.
     */
    private static final String CHANNEL_PACKAGE = "channel_package";

    @Inject @Named("activity")
    StyledResourceProvider mStyledResourceProvider;
    @Inject
    Provider<VodShoppingItemChannelsTabPresenter> mPresenterProvider;
    @Inject
    VodShoppingItemChannelAdapter mAdapter;

    @BindView(R.id.channels_grid)
    AutofitRecyclerView mChannelsView;
    @BindView(R.id.no_items)
    View mNoItemsView;

    private ShoppingItemChannelPackage mChannelPackage;

    /**
     * Use this instead of the constructor. The package goes into the arguments bundle, so it is
     * still there when the platform recreates the fragment and onCreate reads it again.
     */
    public static VodShoppingItemChannelsTabFragment newInstance(ShoppingItemChannelPackage channelPackage) {
        VodShoppingItemChannelsTabFragment fragment = new VodShoppingItemChannelsTabFragment();
        Bundle args = new Bundle();
        args.putParcelable(CHANNEL_PACKAGE, channelPackage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so the injected fields are set before super.onCreate runs. Among
        // them is the presenter provider that createPresenter uses.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was made by newInstance; a fragment
        // built directly throws a NullPointerException here.
        mChannelPackage = getArguments().getParcelable(CHANNEL_PACKAGE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code: a grid and the no-items text stacked in one frame.
        Context context = inflater.getContext();
        FrameLayout rootView = new FrameLayout(context);
        AutofitRecyclerView grid = new AutofitRecyclerView(context);
        grid.setId(R.id.channels_grid);
        // Each grid column gets the big channel-logo dimension, in pixels, as its width.
        grid.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.list_channel_logo_big));
        rootView.addView(grid);
        TextView noItems = new TextView(context);
        noItems.setId(R.id.no_items);
        noItems.setText(R.string.no_items);
        rootView.addView(noItems);
        // Binding works only because the two views were given the ids that the @BindView fields
        // look up. Changing either id makes the bind fail.
        ButterKnife.bind(this, rootView);

        // Order matters: the presenter gets this view and the package before initView is called.
        VodShoppingItemChannelsTabPresenter presenter = getPresenter();
        presenter.bindView(this);
        presenter.setChannelPackage(mChannelPackage);
        presenter.initView();

        // The adapter gets a new list of the package's channel map values, in the map's iteration
        // order.
        mAdapter.setChannels(new ArrayList<>(mChannelPackage.getChannels().values()));
        // Taps on a channel go straight to the presenter's onChannelClick.
        mAdapter.setOnChannelClickListener(presenter::onChannelClick);
        mChannelsView.setAdapter(mAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released from this view before the view is torn down. onCreateView
        // binds it again if the view is rebuilt.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public VodShoppingItemChannelsTabPresenter createPresenter() {
        // The presenter comes from the injected provider, so onCreate's injection must have run
        // before this is called.
        return mPresenterProvider.get();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onShow is reported only when the tab becomes visible, not when it is hidden.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @Override
    public void onPause() {
        // The presenter hears of a pause before the base class pauses, and of a resume after it
        // resumes.
        getPresenter().beforeOnPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().afterOnResume();
    }

    /**
     * showContent and hideContent toggle only the grid. The no-items view has its own pair, so
     * both states must be set.
     */
    @Override
    public void showContent() {
        mChannelsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        mChannelsView.setVisibility(View.GONE);
    }

    @Override
    public void showNoItemsView() {
        mNoItemsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoItemsView() {
        mNoItemsView.setVisibility(View.GONE);
    }
}
