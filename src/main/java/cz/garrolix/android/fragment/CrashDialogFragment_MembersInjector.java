/*
 * Dagger MembersInjector for CrashDialogFragment holding two providers; each injectMembers call
 * asks both for a value, first the StyledResourceProvider and then the CollectorPreferences, and
 * assigns them through the static methods, which can also be called alone to set just one field.
 */
package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.preferences.CollectorPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the styledResourceProvider and collectorPreferences fields of CrashDialogFragment, so those
 * fields must be accessible from this package.
 */
public final class CrashDialogFragment_MembersInjector implements MembersInjector<CrashDialogFragment> {
  /**
   * Named like the value but holds a Provider of StyledResourceProvider; get() is called on it
   * during injection.
   */
  private final Provider<StyledResourceProvider> styledResourceProvider;

  private final Provider<CollectorPreferences> collectorPreferencesProvider;

  public CrashDialogFragment_MembersInjector(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<CollectorPreferences> collectorPreferencesProvider) {
    this.styledResourceProvider = styledResourceProvider;
    this.collectorPreferencesProvider = collectorPreferencesProvider;
  }

  public static MembersInjector<CrashDialogFragment> create(
      Provider<StyledResourceProvider> styledResourceProvider,
      Provider<CollectorPreferences> collectorPreferencesProvider) {
    // Arguments pass to the constructor in the same order, styled resources first.
    return new CrashDialogFragment_MembersInjector(styledResourceProvider, collectorPreferencesProvider);
  }

  @Override
  public void injectMembers(CrashDialogFragment instance) {
    injectStyledResourceProvider(instance, styledResourceProvider.get());
    injectCollectorPreferences(instance, collectorPreferencesProvider.get());
  }

  public static void injectStyledResourceProvider(
      CrashDialogFragment instance, StyledResourceProvider styledResourceProvider) {
    instance.styledResourceProvider = styledResourceProvider;
  }

  public static void injectCollectorPreferences(
      CrashDialogFragment instance, CollectorPreferences collectorPreferences) {
    // Stores whatever it receives, null included, without checks.
    instance.collectorPreferences = collectorPreferences;
  }
}
