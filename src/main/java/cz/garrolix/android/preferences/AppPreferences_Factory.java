/*
 * Builds AppPreferences instances from seven injection providers. The constructor only stores the
 * providers. get() delegates to provideInstance, which pulls one value from each provider and
 * calls the package-private AppPreferences constructor, reachable because both classes share this
 * package. create() wraps a set of providers in a new factory, and newAppPreferences skips
 * providers and takes values that are already resolved. Nothing is cached, so each get() yields a
 * fresh object.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import cz.garrolix.android.media.player.PlayerTypeIdConverter;
import cz.garrolix.android.util.PlayerBuildConfigUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {

    /**
     * Four of these are Provider<String>, so the compiler cannot catch two of them being swapped;
     * their order in every call below must match the constructor's parameter order.
     */
    private final Provider<Context> contextProvider;
    private final Provider<PlayerBuildConfigUtil> playerBuildConfigUtilProvider;
    private final Provider<PlayerTypeIdConverter> playerTypeIdConverterProvider;
    private final Provider<String> playerTypeKeyProvider;
    private final Provider<String> mobileDataWarningsKeyStrProvider;
    private final Provider<String> h265EnabledKeyStrProvider;
    private final Provider<String> screenOrientationKeyStrProvider;

    public AppPreferences_Factory(Provider<Context> contextProvider,
                                  Provider<PlayerBuildConfigUtil> playerBuildConfigUtilProvider,
                                  Provider<PlayerTypeIdConverter> playerTypeIdConverterProvider,
                                  Provider<String> playerTypeKeyProvider,
                                  Provider<String> mobileDataWarningsKeyStrProvider,
                                  Provider<String> h265EnabledKeyStrProvider,
                                  Provider<String> screenOrientationKeyStrProvider) {
        this.contextProvider = contextProvider;
        this.playerBuildConfigUtilProvider = playerBuildConfigUtilProvider;
        this.playerTypeIdConverterProvider = playerTypeIdConverterProvider;
        this.playerTypeKeyProvider = playerTypeKeyProvider;
        this.mobileDataWarningsKeyStrProvider = mobileDataWarningsKeyStrProvider;
        this.h265EnabledKeyStrProvider = h265EnabledKeyStrProvider;
        this.screenOrientationKeyStrProvider = screenOrientationKeyStrProvider;
    }

    /**
     * Each call resolves every provider again and builds a new instance; sharing a single
     * AppPreferences depends on whatever holds this factory.
     */
    @Override
    public AppPreferences get() {
        return provideInstance(contextProvider, playerBuildConfigUtilProvider, playerTypeIdConverterProvider, playerTypeKeyProvider,
            mobileDataWarningsKeyStrProvider, h265EnabledKeyStrProvider, screenOrientationKeyStrProvider);
    }

    /**
     * Calls get() on every provider in constructor order; a provider that throws stops
     * construction before any AppPreferences exists.
     */
    public static AppPreferences provideInstance(Provider<Context> contextProvider,
                                                 Provider<PlayerBuildConfigUtil>  playerBuildConfigUtilProvider,
                                                 Provider<PlayerTypeIdConverter>  playerTypeIdConverterProvider,
                                                 Provider<String> playerTypeKeyProvider,
                                                 Provider<String> mobileDataWarningsKeyStrProvider,
                                                 Provider<String> h265EnabledKeyStrProvider,
                                                 Provider<String> screenOrientationKeyStrProvider) {
        return new AppPreferences(contextProvider.get(), playerBuildConfigUtilProvider.get(), playerTypeIdConverterProvider.get(), playerTypeKeyProvider.get(),
                mobileDataWarningsKeyStrProvider.get(), h265EnabledKeyStrProvider.get(), screenOrientationKeyStrProvider.get());
    }

    /**
     * Static way to create the factory; it does the same as calling the public constructor with
     * these providers.
     */
    public static AppPreferences_Factory create(Provider<Context> contextProvider,
                                                Provider<PlayerBuildConfigUtil> playerBuildConfigUtilProvider,
                                                Provider<PlayerTypeIdConverter> playerTypeIdConverterProvider,
                                                Provider<String> playerTypeKeyProvider,
                                                Provider<String> mobileDataWarningsKeyStrProvider,
                                                Provider<String> h265EnabledKeyStrProvider,
                                                Provider<String> screenOrientationKeyStrProvider) {
        return new AppPreferences_Factory(contextProvider, playerBuildConfigUtilProvider, playerTypeIdConverterProvider, playerTypeKeyProvider,
                                            mobileDataWarningsKeyStrProvider, h265EnabledKeyStrProvider, screenOrientationKeyStrProvider);
    }

    /**
     * Direct construction for callers that already hold the seven values; the argument order
     * follows the constructor, with the orientation key last.
     */
    public static AppPreferences newAppPreferences(Context context,
                                                   PlayerBuildConfigUtil playerBuildConfigUtil,
                                                   PlayerTypeIdConverter playerTypeIdConverter,
                                                   String playerTypeKey,
                                                   String mobileDataWarningsKeyStr,
                                                   String h265EnabledKeyStr,
                                                   String screenOrientationKeystr) {
        return new AppPreferences(context, playerBuildConfigUtil, playerTypeIdConverter, playerTypeKey, mobileDataWarningsKeyStr, h265EnabledKeyStr, screenOrientationKeystr);
    }
}
