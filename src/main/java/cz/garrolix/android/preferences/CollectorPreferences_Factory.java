/*
 * Creates CollectorPreferences objects from a Context provider. get() and provideInstance fetch
 * the Context on each call and build a new instance, create() wraps a provider, and
 * newCollectorPreferences takes the Context directly.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorPreferences_Factory implements Factory<CollectorPreferences> {

    private final Provider<Context> contextProvider;

    public CollectorPreferences_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CollectorPreferences get() {
        return provideInstance(contextProvider);
    }

    /**
     * No caching here; every call constructs a fresh object.
     */
    public static CollectorPreferences provideInstance(Provider<Context> contextProvider) {
        return new CollectorPreferences(contextProvider.get());
    }

    public static CollectorPreferences_Factory create(Provider<Context> contextProvider) {
        return new CollectorPreferences_Factory(contextProvider);
    }

    public static CollectorPreferences newCollectorPreferences(Context context) {
        return new CollectorPreferences(context);
    }
}
