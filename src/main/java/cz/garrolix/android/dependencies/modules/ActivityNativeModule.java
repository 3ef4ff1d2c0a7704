/*
 * Supplies activity-level bindings for ActivityNativeSubcomponent from a plain
 * android.app.Activity. The activity binding is passed back into the LayoutInflater provider, and
 * the same activity backs a StyledResourceProvider named activity.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Activity;
import android.view.LayoutInflater;

import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.util.StyledResourceProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ActivityNativeModule {

	private final Activity mActivity;

	public ActivityNativeModule(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Scoping these to MyActivityScope keeps one instance per subcomponent, which ComponentUtil
	 * builds anew on each call.
	 */
	@Provides
	@MyActivityScope
	Activity provideActivity() {
		return mActivity;
	}

	@Provides
	@MyActivityScope
	LayoutInflater provideLayoutInflater(Activity activity) {
		return activity.getLayoutInflater();
	}

	@Provides
	@MyActivityScope
	@Named("activity")
	StyledResourceProvider provideActivityStyledResourceProvider() {
		return new StyledResourceProvider(mActivity);
	}

}
