/*
 * Supplies activity-level bindings for ActivitySubcomponent from the AppCompatActivity passed in
 * at construction. The activity is exposed as a binding of its own, and the LayoutInflater,
 * FragmentManager and MainActivityViewModel providers take it back as a parameter, so all of them
 * refer to that same activity. The VodEntryViewModel binding needs a support Fragment supplied
 * elsewhere in the graph.
 */
package cz.garrolix.android.dependencies.modules;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.dependencies.ViewModelFactory;
import cz.garrolix.android.vod.viewmodels.VodEntryViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ActivityModule {

	/**
	 * Held for the module's lifetime, which matches the subcomponent built around it.
	 */
	private final AppCompatActivity mActivity;

	public ActivityModule(AppCompatActivity activity) {
		mActivity = activity;
	}

	@Provides
	@MyActivityScope
	AppCompatActivity provideActivity() {
		return mActivity;
	}

	@Provides
	@MyActivityScope
	LayoutInflater provideLayoutInflater(AppCompatActivity activity) {
		return activity.getLayoutInflater();
	}

	@Provides
	@MyActivityScope
	@Named("activity")
	StyledResourceProvider provideActivityStyledResourceProvider() {
		return new StyledResourceProvider(mActivity);
	}

	@Provides
	@MyActivityScope
	FragmentManager provideFragmentManager(AppCompatActivity activity) {
		return activity.getSupportFragmentManager();
	}

	/**
	 * ViewModelProviders returns the view model kept in the activity's store, so the same
	 * MainActivityViewModel survives configuration changes, and the scope also caches it within
	 * one subcomponent.
	 */
	@Provides
	@MyActivityScope
	@Named("fromProvider")
	MainActivityViewModel provideMainActivityViewModel(AppCompatActivity activity, ViewModelFactory factory) {
		return ViewModelProviders.of(activity, factory).get(MainActivityViewModel.class);
	}

	/**
	 * Unscoped, so each injection asks ViewModelProviders again, yet it still gets the one
	 * instance held in that fragment's store.
	 */
	@Provides
	@Named("fromProvider")
	VodEntryViewModel provideVodEntryViewModel(Fragment fragment, ViewModelFactory factory) {
		return ViewModelProviders.of(fragment, factory).get(VodEntryViewModel.class);
	}

}
