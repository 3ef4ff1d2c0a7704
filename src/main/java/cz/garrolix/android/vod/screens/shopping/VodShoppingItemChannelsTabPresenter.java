/*
 * Presenter for a tab that lists the channels of one shopping package. It chooses whether the view
 * shows its content or an empty-state view, makes that choice again when the network comes back,
 * and turns a channel tap into a bus event. setChannelPackage must be called before initView. Bus
 * events arrive only between afterOnResume and beforeOnPause.
 */
package cz.garrolix.android.vod.screens.shopping;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.vod.event.VodShoppingItemChannelClickedEvent;
import cz.garrolix.androidapi.model.shopping.ShoppingItemChannel;
import cz.garrolix.androidapi.model.shopping.ShoppingItemChannelPackage;

import eu.moderntv.androidmvp.base.BasePresenter;

import javax.inject.Inject;

import timber.log.Timber;

public class VodShoppingItemChannelsTabPresenter extends BasePresenter<VodShoppingItemChannelsTabView> {

    private final MainThreadBus mBus;

    /**
     * Set from outside through setChannelPackage; initView reads its channels without a null
     * check.
     */
    private ShoppingItemChannelPackage mChannelPackage;

    @Inject
    VodShoppingItemChannelsTabPresenter(MainThreadBus bus) {
        mBus = bus;
    }

    public void setChannelPackage(ShoppingItemChannelPackage channelPackage) {
        mChannelPackage = channelPackage;
    }

    public void onShow() {

    }

    public void initView() {
        VodShoppingItemChannelsTabView view = getUpdatableView();

        // Both views are hidden first, so only one ends up visible whatever state an earlier call
        // left behind.
        view.hideContent();
        view.hideNoItemsView();

        if (mChannelPackage.getChannels().isEmpty()) {
            view.showNoItemsView();
        } else {
            view.showContent();
        }
    }


    public void beforeOnPause() {
        mBus.unregister(this);
    }

    /**
     * Registering here and unregistering in beforeOnPause means onNetworkChange runs only while
     * the screen is resumed.
     */
    public void afterOnResume() {
        mBus.register(this);
    }


    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        if (event.isConnected) {
            initView();
        }
    }

    public void onChannelClick(ShoppingItemChannel channel) {
        Timber.d("Channel clicked");
        // The presenter does not handle the tap itself; whichever subscriber listens for this
        // event on the bus does.
        mBus.post(new VodShoppingItemChannelClickedEvent(channel));
    }


}
