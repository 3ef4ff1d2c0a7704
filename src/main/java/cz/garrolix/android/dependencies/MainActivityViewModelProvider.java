/*
 * Hands out MainActivityViewModel built through the injected factory, so the view model's
 * dependencies come from the dependency graph.
 */
package cz.garrolix.android.dependencies;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import cz.garrolix.android.activity.MainActivityViewModel;

import javax.inject.Inject;

public class MainActivityViewModelProvider {

	private final ViewModelProvider.Factory mViewModelFactory;

	@Inject
	public MainActivityViewModelProvider(ViewModelProvider.Factory viewModelFactory) {
		mViewModelFactory = viewModelFactory;
	}

	public MainActivityViewModel get(FragmentActivity activity) {
		// The activity's ViewModelStore keeps the instance, so later calls for the same activity
		// return it again and only the first call reaches the factory.
		return ViewModelProviders.of(activity, mViewModelFactory).get(MainActivityViewModel.class);
	}
}
