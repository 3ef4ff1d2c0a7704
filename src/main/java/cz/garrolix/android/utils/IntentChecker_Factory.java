/*
 * Builds IntentChecker for Dagger from a PackageManager provider. create() wraps the provider,
 * get() resolves it and constructs a new IntentChecker on each call, and newIntentChecker accepts
 * a PackageManager directly.
 */
package cz.garrolix.android.utils;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentChecker_Factory implements Factory<IntentChecker> {
  private final Provider<PackageManager> packageManagerProvider;

  public IntentChecker_Factory(Provider<PackageManager> packageManagerProvider) {  
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public IntentChecker get() {  
    return provideInstance(packageManagerProvider);
  }

  public static IntentChecker provideInstance(Provider<PackageManager> packageManagerProvider) {  
    // The PackageManager is obtained from the provider at call time, so each instance gets
    // whatever the provider returns at that moment.
    return new IntentChecker(packageManagerProvider.get());
  }

  public static IntentChecker_Factory create(Provider<PackageManager> packageManagerProvider) {  
    return new IntentChecker_Factory(packageManagerProvider);
  }

  public static IntentChecker newIntentChecker(PackageManager packageManager) {  
    return new IntentChecker(packageManager);
  }
}
