/*
 * Builds AppInfoUtil for Dagger from three providers: Context, PackageManager and package name.
 * create() stores the providers in a new factory. get() resolves all three at call time and
 * constructs an AppInfoUtil. newAppInfoUtil takes values that are already resolved.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoUtil_Factory implements Factory<AppInfoUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<String> packageNameProvider;

  public AppInfoUtil_Factory(
      Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<String> packageNameProvider) {  
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public AppInfoUtil get() {  
    // The providers are queried on each get(), and a new AppInfoUtil is built each time; this
    // factory caches nothing.
    return provideInstance(contextProvider, packageManagerProvider, packageNameProvider);
  }

  public static AppInfoUtil provideInstance(
      Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<String> packageNameProvider) {  
    return new AppInfoUtil(contextProvider.get(), packageManagerProvider.get(), packageNameProvider.get());
  }

  public static AppInfoUtil_Factory create(
      Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<String> packageNameProvider) {  
    return new AppInfoUtil_Factory(contextProvider, packageManagerProvider, packageNameProvider);
  }

  public static AppInfoUtil newAppInfoUtil(
      Context context, PackageManager packageManager, String packageName) {  
    return new AppInfoUtil(context, packageManager, packageName);
  }
}
