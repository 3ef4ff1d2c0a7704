/*
 * Presenter for the list of purchasable offers of one VOD entry. initView loads the entry detail
 * for the id given through setEntryId and hands it to the view. It keeps only orders with a
 * subscription that has a price-list item and fetches shopping details for each. Each order is
 * paired with its details to form a VodShoppingItem. The items are collected into a local list and
 * shown, or the empty-state view is shown, once the stream ends. A reconnect reloads the list
 * while the screen is resumed, and a tap posts the chosen item to the bus.
 */
package cz.garrolix.android.vod.screens.shopping;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.event.ShowMessageEvent;
import cz.garrolix.android.core.repository.ShoppingRepository;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.vod.event.VodShoppingItemClickedEvent;
import cz.garrolix.android.vod.repository.VodRepository;

import eu.moderntv.androidmvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class VodShoppingItemsPresenter extends BasePresenter<VodShoppingItemsView> {

    private final VodRepository mVodRepository;
    private final ShoppingRepository mShoppingRepository;
    private final MainThreadBus mBus;

    /**
     * Id of the entry whose orders are listed; it must be set before initView runs.
     */
    private long mEntryId;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();


    @Inject
    VodShoppingItemsPresenter(VodRepository vodRepository, ShoppingRepository shoppingRepository, MainThreadBus bus) {
        mVodRepository = vodRepository;
        mShoppingRepository = shoppingRepository;
        mBus = bus;
    }

    public long getEntryId() {
        return mEntryId;
    }

    public void setEntryId(long entryId) {
        mEntryId = entryId;
    }

    public void initView() {
        VodShoppingItemsView view = getUpdatableView();

        if (view != null) {
            view.showProgressBar();
            view.hideContent();
            view.hideNoItemsView();
        }

        // Each call starts a new list, so a reload after a reconnect does not keep items from the
        // earlier load. subscribe's onNext fills it, and doOnTerminate reads it.
        List<VodShoppingItem> items = new ArrayList<>();

        // load shopping details for every purchasable order of the entry
        mSubscriptions.add(mVodRepository.getEntryDetail(mEntryId)
                .observeOn(AndroidSchedulers.mainThread())
                .concatMapIterable(details -> {
                    // The entry detail is passed to the view as a side effect before its orders
                    // are flattened, on the main thread; the details below load on io.
                    getUpdatableView().setEntry(details);
                    return details.getVodEntry().getOrders();
                })
                .filter(vodOrder -> vodOrder.getSubscription() != null && vodOrder.getSubscription().getPriceListItem() != null)
                .concatMap(Observable::just)
                .flatMap(vodOrder -> mShoppingRepository.getShoppingItemDetails(vodOrder.getSubscription().getPriceListItem()).subscribeOn(Schedulers.io()),
                        VodShoppingItem::new)
                .compose(Util.applySchedulers())
                .doOnTerminate(() -> {
                    VodShoppingItemsView v = getUpdatableView();

                    v.hideProgressBar();

                    // With no items, the empty-state view is shown together with the content area
                    // rather than a list.
                    if (items.size() == 0) {
                        v.showNoItemsView();
                        v.showContent();
                    } else {
                        v.setItems(items);
                        v.hideNoItemsView();
                        v.showContent();
                    }
                })
                .subscribe(items::add, e -> mBus.post(new ShowMessageEvent(e))));
    }

    @Override
    public void unbindView() {
        // Drops a load still in progress so its callbacks do not reach the unbound view, while
        // keeping the container reusable.
        mSubscriptions.clear();

        super.unbindView();
    }

    public void onShow() {

    }

    public void beforeOnPause() {
        mBus.unregister(this);
    }

    public void afterOnResume() {
        // Paired with beforeOnPause: network events reach onNetworkChange only while the screen is
        // resumed.
        mBus.register(this);
    }

    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        if (event.isConnected) {
            initView();
        }
    }

    public void onItemClick(VodShoppingItem item) {

        mBus.post(new VodShoppingItemClickedEvent(item));
    }


}
