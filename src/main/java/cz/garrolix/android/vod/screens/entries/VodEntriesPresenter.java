/*
 * Presents a list of VOD entries for either one category or one search string. A caller must first
 * choose the mode with setCategoryId or setSearchStr; initView switches on that mode, and a null
 * mode makes it throw. initView loads the entries and shows them or a no-items view, and it also
 * supplies the screen title, either by loading the category name or by posting the search string
 * directly. All requests share one CompositeSubscription that unbindView clears, and while the
 * presenter is registered on the bus, a reconnect reruns initView.
 */
package cz.garrolix.android.vod.screens.entries;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.Util;
import cz.garrolix.android.vod.event.VodCategoryNameLoadedEvent;
import cz.garrolix.android.vod.event.VodEntryClickedEvent;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFilter;

import eu.moderntv.androidmvp.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@MyActivityScope
public class VodEntriesPresenter extends BasePresenter<VodEntriesView> {

	/**
	 * Decides which request getEntriesObservable builds and how initView supplies the title.
	 */
	private enum Type {
		CATEGORY,
		SEARCH_RESULT,
	}

	/**
	 * Set by whichever setter was called last; it stays null until one is called.
	 */
	private Type mType;
	/**
	 * Boxed so that null means no category was ever set; onShow relies on this.
	 */
	private Long mCategoryId = null;
	private String mCategoryName;
	private String mSearchStr;

	private final CompositeSubscription mSubscriptions = new CompositeSubscription();
	private final ApiCalls mApi;
	private final MainThreadBus mBus;

	@Inject
	VodEntriesPresenter(ApiCalls api, MainThreadBus bus) {
		mApi = api;
		mBus = bus;
	}

	///////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////

	public Long getCategoryId() {
		return mCategoryId;
	}

	/**
	 * Switches to category mode; a search string set earlier is kept but is no longer used.
	 */
	public void setCategoryId(long categoryId) {
		mType = Type.CATEGORY;
		mCategoryId = categoryId;
	}

	/**
	 * Switches to search mode without clearing mCategoryId, so an earlier favorites id still makes
	 * onShow call initView.
	 */
	public void setSearchStr(String searchStr) {
		mType = Type.SEARCH_RESULT;
		mSearchStr = searchStr;
	}

	/**
	 * Returns {@link Observable} to download Vod Entries depending on {@link #mType}
	 * NOTE: {@link #mType} HASN'T TO BE <code>null</code>
	 * @throws IllegalArgumentException case {@link #mType} is not valid
	 */
	private Observable<List<VodEntry>> getEntriesObservable() {
		// A null mType makes this switch throw NullPointerException before the default branch is
		// reached.
		switch (mType) {
			case CATEGORY:
				// -41130857 is the id of the favorites category
				boolean favoritesCategory = mCategoryId == -41130857L;
				return (favoritesCategory)
					? mApi.getFavoriteEntries()
					:  mApi.getVodEntries(mCategoryId);

			case SEARCH_RESULT:
				// The filter carries only the name, so searchStr "news" sends a filter whose name
				// is "news" through the filter overload of getVodEntries.
				VodEntryFilter filter = new VodEntryFilter();
				filter.setName(mSearchStr);
				return mApi.getVodEntries(filter);

			default:
				throw new IllegalArgumentException("Invalid type: " + mType);
		}
	}

	public void initView() {
		VodEntriesView view = getUpdatableView();
		if (view != null) {
			view.showProgressBar();
			view.hideNoItemsView();
			view.hideVodEntriesView();
		}

		// A null or empty list shows the no-items view, and so does a failure after it is logged;
		// only a non-empty list fills and shows the entries view.
		Subscription sub = getEntriesObservable()
				.compose(Util.applySchedulers())
				.subscribe(vodEntries -> {
						VodEntriesView updatableView = getUpdatableView();
						if (updatableView != null) {
							updatableView.hideProgressBar();

							if ((vodEntries == null) || (vodEntries.isEmpty())) {
								updatableView.showNoItemsView();
								updatableView.hideVodEntriesView();
							} else {
								updatableView.setCategoryEntries(vodEntries);
								updatableView.showVodEntriesView();
								updatableView.hideNoItemsView();
							}
						}
					},
					throwable -> {
						Timber.w(throwable, "cannot download vod entries");
						VodEntriesView updatableView = getUpdatableView();
						if (updatableView != null) {
							updatableView.hideProgressBar();
							updatableView.showNoItemsView();
							updatableView.hideVodEntriesView();
						}
					}
				);
		mSubscriptions.add(sub);

		// load category name or post loaded search_str to the title
		switch (mType) {
			case CATEGORY:
				loadCategoryName();
				break;

			case SEARCH_RESULT:
				// Search mode needs no request: the search string becomes the title at once,
				// possibly before any entries arrive.
				mBus.post(new VodCategoryNameLoadedEvent(mSearchStr));
				break;

			default:
				throw new IllegalArgumentException("Invalid type: " + mType);
		}
	}

	/**
	 * Uses the same favorites check as getEntriesObservable but fetches the category object; its
	 * name is cached in mCategoryName and posted as the title, while a null category posts nothing
	 * and a failure is only logged.
	 */
	private void loadCategoryName() {
		boolean favoritesCategory = mCategoryId == -41130857L;
		Observable<VodCategory> vodCategoryObservable = (favoritesCategory)
			? mApi.getFavoriteCategory()
			: mApi.getVodCategory(mCategoryId);

		Subscription categorySub = vodCategoryObservable
				.compose(Util.applySchedulers())
				.subscribe(vodCategory -> {
						if (vodCategory != null) {
							mCategoryName = vodCategory.getName();

							mBus.post(new VodCategoryNameLoadedEvent(mCategoryName));
						}
					},
					throwable -> Timber.w(throwable, "cannot download vod category info"));
		mSubscriptions.add(categorySub);
	}

	@Override
	public void unbindView() {
		// Cancels both the entries request and the category-name request, so neither reaches a
		// detached view or posts a stale title.
		mSubscriptions.clear();
		super.unbindView();
	}

	public void onEntryClick(long entryId) {
		mBus.post(new VodEntryClickedEvent(entryId));
	}

	///////////////////////////////////////////////////////////////////////////
	// Lifecycle methods
	///////////////////////////////////////////////////////////////////////////

	public void onShow() {
		// Reloads only for the favorites id; equals compares against a boxed long, so an id of 5
		// or a null id skips initView.
		if ((mCategoryId != null) && mCategoryId.equals(-41130857L)) {
			initView();
		}
	}

	public void beforeOnPause() {
		// Stops bus delivery while paused; it pairs with the register call in afterOnResume.
		mBus.unregister(this);
	}

	public void afterOnResume() {
		mBus.register(this);
	}

	@Subscribe
	public void onNetworkChange(NetworkChangeEvent event) {
		// Any reconnect reruns initView in the current mode, which also posts the title again.
		if(event.isConnected) {
			initView();
		}
	}
}
