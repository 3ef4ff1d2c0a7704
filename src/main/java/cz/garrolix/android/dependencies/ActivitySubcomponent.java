/*
 * Declares the activity-scoped Dagger subcomponent for screens hosted in an AppCompatActivity. Its
 * bindings come from ActivityModule, which carries the activity, and from ScreenModule, on top of
 * every singleton binding in ApplicationComponent. Callers obtain an instance through
 * ApplicationComponent.newActivitySubcomponent, usually via ComponentUtil.getActivitySubcomponent.
 * They then call the inject overload that matches their own type to fill their fields.
 */
package cz.garrolix.android.dependencies;

import cz.garrolix.android.activity.AboutActivity;
import cz.garrolix.android.activity.ApiUrlActivity;
import cz.garrolix.android.activity.DebugActivity;
import cz.garrolix.android.activity.EntryActivity;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.activity.OAuthLinkingActivity;
import cz.garrolix.android.activity.SettingsActivity;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.ScreenModule;
import cz.garrolix.android.fragment.CrashDialogFragment;
import cz.garrolix.android.fragment.EpisodesDrawerFragment;
import cz.garrolix.android.fragment.NewEpgFragment;
import cz.garrolix.android.fragment.ProgramDialogFragment;
import cz.garrolix.android.screens.home.HomeContentFragment;
import cz.garrolix.android.screens.video.VideoFragment;
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment;
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment;
import cz.garrolix.android.screens.webView.WebViewDialogFragment;

import dagger.Subcomponent;

/**
 * MyActivityScope ties cached bindings, such as the LayoutInflater and FragmentManager, to one
 * subcomponent instance rather than to the activity itself; a new subcomponent yields new scoped
 * objects.
 */
@MyActivityScope
@Subcomponent(modules = {
		ActivityModule.class,
		ScreenModule.class
})
public interface ActivitySubcomponent {

	// Each inject overload is chosen by the static type of the argument, so a subclass passed as
	// its parent type gets only the parent's fields filled.
	void inject(ApiUrlActivity target);
	void inject(MainActivity target);
	void inject(EntryActivity target);
	void inject(OAuthLinkingActivity target);
	void inject(AboutActivity target);
	void inject(DebugActivity target);
	void inject(SettingsActivity target);

	// fragments
	void inject(EpisodesDrawerFragment target);
	void inject(NewEpgFragment target);
	void inject(VideoFragment target);
	void inject(ProgramDialogFragment target);
	void inject(CrashDialogFragment target);
	void inject(VodAllCategoriesEntriesFragment target);
	void inject(VodEntriesFragment target);
	// VodEntryFragment and the other VOD screens can draw on ActivityModule's view model bindings,
	// which are exposed under the name fromProvider.
	void inject(VodEntryFragment target);
	void inject(VodShoppingItemFragment target);
	void inject(VodShoppingItemChannelsTabFragment target);
	void inject(VodShoppingItemsFragment target);
	void inject(OrderStatusFragment target);
	void inject(WebViewDialogFragment target);

	// screen fragments
	void inject(HomeContentFragment target);

}
