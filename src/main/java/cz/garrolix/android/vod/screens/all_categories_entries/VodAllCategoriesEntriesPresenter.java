/*
 * Presents the screen that lists all VOD categories with their entries: it loads the category
 * list, loads the entries for each category on request, and turns clicks into bus events. Every
 * RxJava request goes through Util.applySchedulers and is held in one CompositeSubscription, which
 * unbindView clears so that pending results stop reaching the view. Bus registration follows
 * afterOnResume and beforeOnPause, and while the presenter is registered, a connected
 * NetworkChangeEvent reloads everything through onShow.
 */
package cz.garrolix.android.vod.screens.all_categories_entries;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.vod.event.VodCategoryClickedEvent;
import cz.garrolix.android.vod.event.VodEntryClickedEvent;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.vod.VodEntry;

import eu.moderntv.androidmvp.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@MyActivityScope
public class VodAllCategoriesEntriesPresenter extends BasePresenter<VodAllCategoriesEntriesView> {

	/**
	 * Holds every request started here; clear() unsubscribes all of them but leaves the container
	 * usable for later requests.
	 */
	private final CompositeSubscription mSubscriptions = new CompositeSubscription();
	private final ApiCalls mApi;
	private final MainThreadBus mBus;

	/**
	 * Built by Dagger through the generated factory; MyActivityScope on the class ties the
	 * instance to that scope.
	 */
	@Inject
	VodAllCategoriesEntriesPresenter(ApiCalls api, MainThreadBus bus) {
		mApi = api;
		mBus = bus;
	}

	/**
	 * Puts the view into its loading state before the request starts; each callback fetches the
	 * view again because it may have been unbound in the meantime.
	 */
	public void initView() {
		VodAllCategoriesEntriesView view = getUpdatableView();
		if (view != null) {
			view.showProgressBar();
			view.hideVodCategoriesView();
		}

		// On failure a warning is logged and the progress bar is hidden; the categories stay
		// hidden.
		Subscription sub = mApi.getVodCategories()
				.compose(Util.applySchedulers())
				.subscribe(vodCategories -> {
						VodAllCategoriesEntriesView updatableView = getUpdatableView();
						if (updatableView != null) {
							updatableView.hideProgressBar();
							updatableView.showVodCategoriesView();
							updatableView.setCategories(vodCategories);
						}
					},
					throwable -> {
						Timber.w(throwable, "cannot download vod categories");
						VodAllCategoriesEntriesView updatableView = getUpdatableView();
						if (updatableView != null) {
							updatableView.hideProgressBar();
						}
					}
				);
		mSubscriptions.add(sub);
	}

	@Override
	public void unbindView() {
		// Subscriptions are cleared first, so no pending request delivers results after the view
		// is detached.
		mSubscriptions.clear();
		super.unbindView();
	}

	/**
	 * Favorites entries come from getFavoriteEntries and every other id from getVodEntries; for
	 * example, categoryId 5 calls getVodEntries(5). The result is passed to setEntries together
	 * with the same id, so the view can tell which category it belongs to.
	 */
	public void onDisplayCategoryEntries(final long categoryId) {
		// -41130857 is the id of the favorites category
		Observable<List<VodEntry>> vodEntriesObservable = (categoryId == -41130857L)
			? mApi.getFavoriteEntries()
			: mApi.getVodEntries(categoryId);

		Subscription sub = vodEntriesObservable
				.compose(Util.applySchedulers())
				.subscribe(vodEntries -> {
						VodAllCategoriesEntriesView updatableView = getUpdatableView();
						updatableView.setEntries(categoryId, vodEntries);
					},
					throwable -> Timber.w(throwable, "cannot download vod entries")
				);
		mSubscriptions.add(sub);
	}

	/**
	 * Tagged ALL_CATEGORIES so subscribers can tell these clicks apart from drawer clicks.
	 */
	public void onClickCategoryDetail(long categoryId) {
		mBus.post(new VodCategoryClickedEvent(categoryId, VodCategoryClickedEvent.Source.ALL_CATEGORIES));
	}

	public void onEntryClick(long entryId) {
		mBus.post(new VodEntryClickedEvent(entryId));
	}

	///////////////////////////////////////////////////////////////////////////
	// Lifecycle methods
	///////////////////////////////////////////////////////////////////////////

	public void onShow() {
		// Favorites entries are requested first, then initView shows the progress bar and requests
		// the category list.
		onDisplayCategoryEntries(-41130857L);
		initView();
	}

	public void beforeOnPause() {
		// Stops NetworkChangeEvent delivery while paused; it pairs with the register call in
		// afterOnResume.
		mBus.unregister(this);
	}

	public void afterOnResume() {
		mBus.register(this);
	}

	@Subscribe
	public void onNetworkChange(NetworkChangeEvent event) {
		// A reconnect reruns onShow, so both the favorites request and the category request are
		// issued again.
		if (event.isConnected) {
			onShow();
		}
	}
}
