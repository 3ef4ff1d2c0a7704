/*
 * Sets the inflater field of a VodCategoryTextListAdapter, calling the provider given at creation
 * once for each injectMembers call.
 */
package cz.garrolix.android.screens.vod.vod_all_categories_entries;

import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VodCategoryTextListAdapter_MembersInjector implements MembersInjector<VodCategoryTextListAdapter> {
  private final Provider<LayoutInflater> mInflaterProvider;

  public VodCategoryTextListAdapter_MembersInjector(
      Provider<LayoutInflater> mInflaterProvider) {
    this.mInflaterProvider = mInflaterProvider;
  }

  public static MembersInjector<VodCategoryTextListAdapter> create(
      Provider<LayoutInflater> mInflaterProvider) {
    return new VodCategoryTextListAdapter_MembersInjector(mInflaterProvider);
  }

  @Override
  public void injectMembers(VodCategoryTextListAdapter instance) {
    injectMInflater(instance, mInflaterProvider.get());
  }

  /**
   * Static setter, usable without an injector instance when an inflater is already at hand.
   */
  public static void injectMInflater(VodCategoryTextListAdapter instance, LayoutInflater mInflater) {
    instance.mInflater = mInflater;
  }
}
