/*
 * Declares an activity-scoped Dagger subcomponent built from ActivityNativeModule. It fills the
 * injected fields of a login activity and several drawer and dialog fragments with bindings based
 * on a plain android.app.Activity.
 */
package cz.garrolix.android.dependencies;

import cz.garrolix.android.activity.LoginActivity;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule;
import cz.garrolix.android.fragment.ApiDialogFragment;
import cz.garrolix.android.fragment.ChannelsDrawerFragment;
import cz.garrolix.android.fragment.MobileDataDialogFragment;
import cz.garrolix.android.fragment.ProgramsDrawerFragment;

import dagger.Subcomponent;

/**
 * Scoped bindings are cached once per subcomponent instance, so two subcomponents built for one
 * activity hold separate copies.
 */
@MyActivityScope
@Subcomponent(modules = {
		ActivityNativeModule.class
})
public interface ActivityNativeSubcomponent {

	void inject(LoginActivity target);

	// fragments
	void inject(ChannelsDrawerFragment target);
	void inject(ProgramsDrawerFragment target);
	void inject(ApiDialogFragment target);
	void inject(MobileDataDialogFragment target);

}
