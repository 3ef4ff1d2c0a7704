/*
 * Binds HomeScreen to the activity scope by calling HomeScreenFactory.create(). Dagger reuses that
 * one instance within each @MyActivityScope component.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.screenmanager.screens.HomeScreen;
import cz.garrolix.android.screenmanager.screens.HomeScreenFactory;

import dagger.Provides;

@dagger.Module
public class ScreenModule {

    @Provides
    @MyActivityScope
    HomeScreen provideHomeScreen(HomeScreenFactory factory) {
        return factory.create();
    }
}
