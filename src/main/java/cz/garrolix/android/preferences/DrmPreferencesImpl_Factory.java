/*
 * Constructs DrmPreferencesImpl from a Context provider. get() goes through provideInstance, which
 * fetches the Context and calls the package-private constructor, so this factory must stay in the
 * same package.
 */
package cz.garrolix.android.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrmPreferencesImpl_Factory implements Factory<DrmPreferencesImpl> {

    private final Provider<Context> contextProvider;

    public DrmPreferencesImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DrmPreferencesImpl get() {
        return provideInstance(contextProvider);
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public static DrmPreferencesImpl provideInstance(Provider<Context> contextProvider) {
        return new DrmPreferencesImpl(contextProvider.get());
    }

    public static DrmPreferencesImpl_Factory create(Provider<Context> contextProvider) {
        return new DrmPreferencesImpl_Factory(contextProvider);
    }

    public static DrmPreferencesImpl newDrmPreferencesImpl(Context context) {
        return new DrmPreferencesImpl(context);
    }
}
