/*
 * Puts the Application given at construction and the process-wide MainThreadBus into the graph,
 * each as a singleton.
 */
package cz.garrolix.android.dependencies.modules;

import android.app.Application;

import cz.garrolix.android.core.util.BusProvider;
import cz.garrolix.android.core.util.MainThreadBus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

	private final Application mApplication;

	public ApplicationModule(Application application) {
		mApplication = application;
	}

	@Provides
	@Singleton
	Application providesApplication() {
		// The module must be built with the Application before the component is created. The same
		// object is returned on every call.
		return mApplication;
	}

	/**
	 * The same bus as BusProvider.getInstance(), so injected and static posters share subscribers.
	 */
	@Provides
	@Singleton
	MainThreadBus provideMainThreadBus() {
		return BusProvider.getInstance();
	}
}
