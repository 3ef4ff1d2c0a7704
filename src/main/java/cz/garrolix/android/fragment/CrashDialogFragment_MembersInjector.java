package cz.garrolix.android.fragment;

import cz.garrolix.android.core.util.StyledResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the styledResourceProvider field of CrashDialogFragment, so that field must be accessible
 * from this package.
 */
public final class CrashDialogFragment_MembersInjector implements MembersInjector<CrashDialogFragment> {
  private final Provider<StyledResourceProvider> styledResourceProvider;

  public CrashDialogFragment_MembersInjector(
      Provider<StyledResourceProvider> styledResourceProvider) {
    this.styledResourceProvider = styledResourceProvider;
  }

  public static MembersInjector<CrashDialogFragment> create(
      Provider<StyledResourceProvider> styledResourceProvider) {
    return new CrashDialogFragment_MembersInjector(styledResourceProvider);
  }

  @Override
  public void injectMembers(CrashDialogFragment instance) {
    // The provider field has the same name as the target field, but the value assigned is the
    // result of get(), not the provider.
    injectStyledResourceProvider(instance, styledResourceProvider.get());
  }

  public static void injectStyledResourceProvider(
      CrashDialogFragment instance, StyledResourceProvider styledResourceProvider) {
    instance.styledResourceProvider = styledResourceProvider;
  }
}
