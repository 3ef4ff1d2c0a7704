/*
 * Shows one VOD shopping item: a pager with a movies tab and/or a channels tab, a progress bar,
 * and a buy button labelled with the item's price. The item comes in the fragment arguments under
 * VOD_SHOPPING_ITEM, is read in onCreate, and is given to a presenter from an injected Provider.
 * The presenter drives the screen through the show/hide methods and receives the item, the buy
 * clicks and the lifecycle callbacks for show, pause and resume. The inner pager adapter decides
 * which tabs exist from which parts of the item's content are non-null.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment;
import cz.garrolix.android.util.VodStringUtil;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItem;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemPresenter;
import cz.garrolix.android.vod.screens.shopping.VodShoppingItemView;
import cz.garrolix.android.vod.viewmodels.VodEntriesViewModel;
import cz.garrolix.androidapi.model.shopping.ShoppingItem;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public class VodShoppingItemFragment extends UpdatableViewFragment<VodShoppingItemPresenter> implements VodShoppingItemView {

    public static final String TAG = "VodShoppingItemFragment";

    /**
     * Callers must put a parcelable VodShoppingItem in the arguments under this key, because
     * onCreate reads getArguments() directly.
     */
    public static final String VOD_SHOPPING_ITEM = "vod_shopping_item";

    @BindView(R.id.buy_button)
    FloatingTextButton mBuyButton;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.pager)
    ViewPager mViewPager;

    @Inject
    VodStringUtil mVodStringUtil;
    @Inject
    Provider<VodShoppingItemPresenter> mVodShoppingItemPresenterProvider;
    @Inject
    @Named("activity")
    StyledResourceProvider mStyledResourceProvider;

    private VodShoppingItemPagerAdapter mPagerAdapter;

    /**
     * Set in onCreate and read later by onCreateView and the pager adapter, which all assume it is
     * non-null.
     */
    private VodShoppingItem mVodShoppingItem;

    public static VodShoppingItemFragment newInstance(Bundle args) {
        VodShoppingItemFragment fragment = new VodShoppingItemFragment();
        // The bundle becomes the fragment arguments, which the framework keeps and restores when
        // the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set for
        // anything the base class does there.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mVodShoppingItem = args.getParcelable(VOD_SHOPPING_ITEM);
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
        mViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vod_shopping_item, container, false);
        ButterKnife.bind(this, view);

        VodShoppingItemPresenter presenter = getPresenter();
        // bindView and setItem run before initView, so when the presenter initializes it already
        // has both a view to call and the item.
        presenter.bindView(this);
        presenter.setItem(mVodShoppingItem);

        presenter.initView();

        // The child fragment manager ties the tab fragments to this fragment instead of to the
        // activity.
        mPagerAdapter = new VodShoppingItemPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // The title is the order_for string, then a space, then the subscription price text that
        // VodStringUtil builds from the item.
        mBuyButton.setTitle(
                new StringBuilder(getString(R.string.order_for))
                    .append(" ")
                    .append(mVodStringUtil.createSubscriptionPriceString(mVodShoppingItem)).toString()
        );
        mBuyButton.setOnClickListener((clickedView) -> {
            // The click passes the item that was read in onCreate.
            presenter.onBuyButtonClicked(mVodShoppingItem);
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears the view down, so it stops holding
        // this fragment's views.
        getPresenter().unbindView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible is forwarded; hiding is not reported to the presenter.
        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @Override
    public void
    onPause() {
        // beforeOnPause runs before super.onPause, and afterOnResume runs after super.onResume, so
        // the presenter's calls lie within the resumed period.
        getPresenter().beforeOnPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().afterOnResume();
    }

    @Override
    public VodShoppingItemPresenter createPresenter() {
        // Each call asks the provider again, so the number of presenters depends on how often the
        // base class calls this.
        return mVodShoppingItemPresenterProvider.get();
    }

    /**
     * svod adds a movies tab in first place, and channelPackage adds a channels tab after it;
     * getCount, getItem and getPageTitle must keep this same order.
     */
    public class VodShoppingItemPagerAdapter extends FragmentStatePagerAdapter {

        VodShoppingItemPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // For example, with svod and channelPackage both present, the count is 2, position 0
            // is the entries list and position 1 is channels; with only channelPackage, the count
            // is 1 and channels is at position 0.
            ShoppingItem.ShoppingItemData.ShoppingItemDataContent content = mVodShoppingItem.getShoppingItem().getData().getContent();
            switch (position) {
                case 0:
                    if (content.getSvod() != null) {
                        Bundle args = new Bundle();
                        args.putSerializable("TYPE_KEY", VodEntriesViewModel.Type.SHOPPING_PACKAGE);
                        // The entries fragment gets the SHOPPING_PACKAGE type and the
                        // subscription's price list item as its package key.
                        args.putLong("SHOPPING_PACKAGE_KEY", mVodShoppingItem.getVodOrder().getSubscription().getPriceListItem());
                        return VodEntriesFragment.newInstance(args);
                    } else if (content.getChannelPackage() != null) {
                        return VodShoppingItemChannelsTabFragment.newInstance(content.getChannelPackage());
                    } else {
                        return null;
                    }
                case 1:
                    if (content.getSvod() != null && content.getChannelPackage() != null) {
                        return VodShoppingItemChannelsTabFragment.newInstance(content.getChannelPackage());
                    } else {
                        return null;
                    }
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            int count = 0;
            ShoppingItem.ShoppingItemData.ShoppingItemDataContent content = mVodShoppingItem.getShoppingItem().getData().getContent();

            if (content.getChannelPackage() != null) {
                count += 1;
            }
            if (content.getSvod() != null) {
                count += 1;
            }

            return count;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            ShoppingItem.ShoppingItemData.ShoppingItemDataContent content = mVodShoppingItem.getShoppingItem().getData().getContent();

            switch (position) {
                case 0:
                    if (content.getSvod() != null) {
                        return getString(R.string.vod_shopping_item_pager_movies);
                    } else if (content.getChannelPackage() != null) {
                        return getString(R.string.vod_shopping_item_pager_channels);
                    } else {
                        // break leaves the switch and goes to the fallback title below; it does
                        // not fall into case 1.
                        break;
                    }
                case 1:
                    if (content.getSvod() != null && content.getChannelPackage() != null) {
                        return getString(R.string.vod_shopping_item_pager_channels);
                    } else {
                        break;
                    }
                default:
                    break;
            }
            // Reached only when no tab matches, and the inherited PagerAdapter default returns
            // null.
            return super.getPageTitle(position);
        }
    }
}
