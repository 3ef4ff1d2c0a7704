/*
 * Forwards Glide's configuration hooks to one CustomGlideModule. applyOptions, registerComponents
 * and isManifestParsingEnabled pass their arguments straight to the wrapped instance and return
 * its answer. No module classes are excluded. Every call for a request-manager factory returns a
 * new GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import cz.garrolix.android.seekbarpreview.CustomGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide through reflection: wraps the app's CustomGlideModule and makes Glide build
 * GlideRequests as its request managers.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Created once in the constructor and shared by every forwarding method, so any state the module
   * keeps lasts for the lifetime of this wrapper.
   */
  private final CustomGlideModule appGlideModule;

  GeneratedAppGlideModuleImpl() {
    appGlideModule = new CustomGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is filtered out.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // The factory holds no state, so a new one per call behaves the same as a shared one.
    return new GeneratedRequestManagerFactory();
  }
}
