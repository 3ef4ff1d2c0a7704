/*
 * Creates view models for the lifecycle library by looking up the requested class in an injected
 * map of providers and returning whatever that provider yields. An unbound class fails at once
 * instead of returning null.
 */
package cz.garrolix.android.dependencies;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Builds every view model from the providers bound in ViewModelModule.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

	private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mCreators;

	@Inject
	public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
		mCreators = creators;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		// Lookup uses the exact class, so a subclass of a bound view model finds no entry.
		Provider<ViewModel> creator = mCreators.get(modelClass);
		if (creator == null) {
			throw new IllegalArgumentException("unknown model class " + modelClass);
		}
		// The unchecked cast holds for the bindings in ViewModelModule, where each key is the
		// class that binding supplies.
		return (T) creator.get();
	}
}
