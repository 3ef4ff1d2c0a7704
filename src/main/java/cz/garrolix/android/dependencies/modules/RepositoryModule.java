/*
 * Binds TimedDataRepository to its implementation and builds LoginRepository from the Context,
 * both as singletons.
 */
package cz.garrolix.android.dependencies.modules;

import android.content.Context;

import cz.garrolix.android.repository.LoginRepository;
import cz.garrolix.android.seekbarpreview.TimedDataRepository;
import cz.garrolix.android.seekbarpreview.TimedDataRepositoryImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

	@Provides
	@Singleton
	TimedDataRepository provideTimedDataRepository(TimedDataRepositoryImpl timedDataRepository) {
		// The graph constructs the implementation; this method only exposes it under the interface
		// type.
		return timedDataRepository;
	}

	@Provides
	@Singleton
	LoginRepository providesLoginRepository(Context context) {
		return new LoginRepository(context);
	}
}
