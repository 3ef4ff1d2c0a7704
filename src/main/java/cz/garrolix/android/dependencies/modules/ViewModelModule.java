/*
 * Fills the map that ViewModelFactory searches. Each of the five @IntoMap bindings adds a view
 * model keyed by its own class, and the last binding makes ViewModelFactory the
 * ViewModelProvider.Factory every injectee receives. A new view model needs an entry here, or
 * ViewModelFactory.create() throws IllegalArgumentException.
 */
package cz.garrolix.android.dependencies.modules;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import cz.garrolix.android.activity.MainActivityViewModel;
import cz.garrolix.android.dependencies.ViewModelFactory;
import cz.garrolix.android.dependencies.ViewModelKey;
import cz.garrolix.android.screens.video.VideoViewModel;
import cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel;
import cz.garrolix.android.vod.viewmodels.VodEntriesViewModel;
import cz.garrolix.android.vod.viewmodels.VodEntryViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

	/**
	 * The key must equal the parameter type, because ViewModelFactory casts the provider's result
	 * to the requested class. Dagger rejects two entries with the same key.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(MainActivityViewModel.class)
	abstract ViewModel bindMainActivityViewModel(MainActivityViewModel viewModel);

	@Binds
	@IntoMap
	@ViewModelKey(VodEntryViewModel.class)
	abstract ViewModel bindVodEntryViewModel(VodEntryViewModel viewModel);

	@Binds
	@IntoMap
	@ViewModelKey(VodEntriesViewModel.class)
	abstract ViewModel bindVodEntriesViewModel(VodEntriesViewModel viewModel);

	@Binds
	@IntoMap
	@ViewModelKey(VideoViewModel.class)
	abstract ViewModel bindVideoViewModel(VideoViewModel viewModel);

	@Binds
	@IntoMap
	@ViewModelKey(OrderCompleteViewModel.class)
	abstract ViewModel bindOrderCompleteViewModel(OrderCompleteViewModel viewModel);

	/**
	 * Requests for ViewModelProvider.Factory resolve to the singleton ViewModelFactory.
	 */
	@Binds
	abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
}
