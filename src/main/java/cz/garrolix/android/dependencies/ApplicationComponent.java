/*
 * Declares the root, singleton-scoped Dagger component, assembled from twelve application-wide
 * modules. It injects fields into the application object, the network receiver, the account
 * authenticator, some dialogs and fragments, repositories, media classes and a custom view. It
 * also acts as the parent of the two activity-scoped subcomponents, whose factory methods take the
 * module carrying the current activity. BaseApplication exposes the built instance through
 * getComponent, which ComponentUtil reads.
 */
package cz.garrolix.android.dependencies;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.NetworkChangeReceiver;
import cz.garrolix.android.auth.StvAccountAuthenticator;
import cz.garrolix.android.core.repository.ShoppingRepository;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule;
import cz.garrolix.android.dependencies.modules.AndroidModule;
import cz.garrolix.android.dependencies.modules.ApiModule;
import cz.garrolix.android.dependencies.modules.ApplicationModule;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule;
import cz.garrolix.android.dependencies.modules.ConfigModule;
import cz.garrolix.android.dependencies.modules.NetInfoModule;
import cz.garrolix.android.dependencies.modules.PlayerModule;
import cz.garrolix.android.dependencies.modules.PreferencesModule;
import cz.garrolix.android.dependencies.modules.RepositoryModule;
import cz.garrolix.android.dependencies.modules.ResourcesModule;
import cz.garrolix.android.dependencies.modules.UtilitiesModule;
import cz.garrolix.android.dependencies.modules.ViewModelModule;
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.fragment.NotAllowedDialogFragment;
import cz.garrolix.android.fragment.PinDialogFragment;
import cz.garrolix.android.fragment.SettingsFragment;
import cz.garrolix.android.media.ModernMediaController;
import cz.garrolix.android.media.player.ChromecastPlayer;
import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.ui.VideoControllerView;
import cz.garrolix.android.vod.repository.VodRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings are created once per component instance, so their lifetime is that of the
 * single instance held by BaseApplication.
 */
@Singleton
@Component(modules = {
		ApplicationModule.class,
		AndroidModule.class,
		ApiModule.class,
		ConfigModule.class,
		ConfigInfoModule.class,
		PlayerModule.class,
		PreferencesModule.class,
		RepositoryModule.class,
		ResourcesModule.class,
		UtilitiesModule.class,
		NetInfoModule.class,
		ViewModelModule.class
})
public interface ApplicationComponent {

    // BaseApplication injects itself through this method, so its own fields can use only bindings
    // from the listed modules and not activity-scoped ones.
    void inject(BaseApplication target);
    void inject(NetworkChangeReceiver target);
    void inject(StvAccountAuthenticator target);

    // Each call builds a new child subcomponent that shares this component's singletons but keeps
    // its own activity-scoped cache; the passed module supplies the activity for that child.
    ActivitySubcomponent newActivitySubcomponent(ActivityModule module);
    ActivityNativeSubcomponent newActivityNativeSubcomponent(ActivityNativeModule module);

	// dialog fragments
	void inject(NotAllowedDialogFragment target);
	// Dialogs listed here reach only application-level bindings, so they cannot ask for an
	// activity, LayoutInflater or FragmentManager from the activity modules.
	void inject(PinDialogFragment target);
	void inject(ConfirmUnpairDialogFragment target);

	// fragments
	void inject(SettingsFragment target);
	void inject(LoginFragment target);

	// repositories
	void inject(VodRepository target);
	// Listing repositories here lets an already-constructed repository fill its fields from the
	// application graph by passing itself in.
	void inject(ShoppingRepository target);
	void inject(LoginRepository target);

	// media
	void inject(ChromecastPlayer target);
	void inject(ModernMediaController target);

	// A View can reach this component only through its Context, for example via
	// ComponentUtil.getApplicationContext-based lookup, since it is not an activity or fragment.
	void inject(VideoControllerView target);

}
