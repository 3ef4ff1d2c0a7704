/*
 * Presenter for a single shopping item screen that runs the purchase flow. After a buy click it
 * adds the order's price-list item, fetches the order status, and exchanges the status's pay link
 * for a web login. It then posts the resulting URL so a web page can be opened. The progress bar
 * replaces the content while the requests run. Errors go to the bus as message events, and pending
 * requests are dropped when the view unbinds.
 */
package cz.garrolix.android.vod.screens.shopping;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.event.OpenWebPageEvent;
import cz.garrolix.android.core.event.ShowMessageEvent;
import cz.garrolix.android.core.repository.ShoppingRepository;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.Util;

import eu.moderntv.androidmvp.base.BasePresenter;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class VodShoppingItemPresenter extends BasePresenter<VodShoppingItemView> {

    private MainThreadBus mBus;
    private ShoppingRepository mShoppingRepository;

    private VodShoppingItem mItem;
    /**
     * Holds the purchase chain while it runs; unbindView empties it.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    VodShoppingItemPresenter(MainThreadBus bus, ShoppingRepository shoppingRepository) {
        mBus = bus;
        mShoppingRepository = shoppingRepository;
    }

    public void onShow() {

    }

    public VodShoppingItem getItem() {
        return mItem;
    }

    public void setItem(VodShoppingItem item) {
        mItem = item;
    }

    public void initView() {
        VodShoppingItemView view = getUpdatableView();

        view.hideProgressBar();
        view.showContent();
    }

    private void buyItem(VodShoppingItem item) {
        // Only an order whose subscription carries a price-list item can be bought. In any other
        // case the click does nothing and the view stays as it was.
        if(item.getVodOrder().getSubscription() != null && item.getVodOrder().getSubscription().getPriceListItem() != null) {
            VodShoppingItemView view = getUpdatableView();
            view.hideContent();
            view.showProgressBar();

            // add the item to the order, then open the payment page via a web login token
            mSubscriptions.add(mShoppingRepository.addShoppingOrderItem(item.getVodOrder().getSubscription().getPriceListItem())
                    .concatMap(addShoppingOrderItemResponse -> mShoppingRepository.getShoppingOrderStatus())
                    .concatMap(shoppingOrderStatusResponse -> mShoppingRepository.webLoginUsingToken(shoppingOrderStatusResponse.getPayLink()))
                    .compose(Util.applySchedulers())
                    .doOnTerminate(() -> {
                        // doOnTerminate runs on both success and error, so the content comes back
                        // either way once the chain ends.
                        view.hideProgressBar();
                        view.showContent();
                    })
                    .subscribe(response ->
                            mBus.post(new OpenWebPageEvent(OpenWebPageEvent.Type.SHOPPING_FINISH_ORDER, response.getUrl())), e -> {
                        mBus.post(new ShowMessageEvent(e));
                    }));



        }

    }

    @Override
    public void unbindView() {
        // clear() unsubscribes any pending purchase so its callbacks do not reach the unbound
        // view. Unlike unsubscribe(), it leaves the container usable after a later bind.
        mSubscriptions.clear();

        super.unbindView();
    }

    public void beforeOnPause() {

    }

    public void afterOnResume() {

    }


    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        // A disconnect is ignored; only a reconnect resets the progress and content state.
        if (event.isConnected) {
            initView();
        }
    }

    public void onBuyButtonClicked(VodShoppingItem item) {
        buyItem(item);
    }

}
