/*
 * Dagger Factory that builds MessageHandler from Android Resources and a ToastFactory. create only
 * stores the two Providers. get and provideInstance resolve both at call time and construct a new
 * MessageHandler on every call, passing the resources first and the toast factory second.
 * newMessageHandler does the same from ready instances without any provider.
 */
package cz.garrolix.android.util;

import android.content.res.Resources;

import cz.garrolix.android.utils.ToastFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageHandler_Factory implements Factory<MessageHandler> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ToastFactory> toastFactoryProvider;

  public MessageHandler_Factory(
      Provider<Resources> resourcesProvider, Provider<ToastFactory> toastFactoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.toastFactoryProvider = toastFactoryProvider;
  }

  @Override
  public MessageHandler get() {
    return provideInstance(resourcesProvider, toastFactoryProvider);
  }

  public static MessageHandler provideInstance(
      Provider<Resources> resourcesProvider, Provider<ToastFactory> toastFactoryProvider) {
    // Each get pulls fresh values from both providers, so any scoping the providers carry decides
    // whether handlers share dependencies.
    return new MessageHandler(resourcesProvider.get(), toastFactoryProvider.get());
  }

  public static MessageHandler_Factory create(
      Provider<Resources> resourcesProvider, Provider<ToastFactory> toastFactoryProvider) {
    return new MessageHandler_Factory(resourcesProvider, toastFactoryProvider);
  }

  public static MessageHandler newMessageHandler(Resources resources, ToastFactory toastFactory) {
    return new MessageHandler(resources, toastFactory);
  }
}
