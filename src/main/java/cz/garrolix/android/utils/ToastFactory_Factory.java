/*
 * Builds ToastFactory for Dagger from a Context provider. create() wraps the provider, get()
 * resolves it and constructs a new ToastFactory on each call, and newToastFactory takes a ready
 * Context.
 */
package cz.garrolix.android.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastFactory_Factory implements Factory<ToastFactory> {
  private final Provider<Context> contextProvider;

  public ToastFactory_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public ToastFactory get() {  
    // Nothing is cached here: two get() calls give two distinct ToastFactory objects.
    return provideInstance(contextProvider);
  }

  public static ToastFactory provideInstance(Provider<Context> contextProvider) {  
    return new ToastFactory(contextProvider.get());
  }

  public static ToastFactory_Factory create(Provider<Context> contextProvider) {  
    return new ToastFactory_Factory(contextProvider);
  }

  public static ToastFactory newToastFactory(Context context) {  
    return new ToastFactory(context);
  }
}
