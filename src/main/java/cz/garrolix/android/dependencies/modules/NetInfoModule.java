/*
 * Exposes the NetInfo taken from NetInfoProvider. Being a singleton, all injectees share the first
 * result.
 */
package cz.garrolix.android.dependencies.modules;

import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetInfoModule {

	@Provides
	@Singleton
	NetInfo provideNetInfo(NetInfoProvider netInfoProvider) {
		return netInfoProvider.getNetInfo();
	}
}
