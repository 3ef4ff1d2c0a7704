/*
 * Looks up the channels grid and the empty-state view of a VodShoppingItemChannelsTabFragment in
 * an inflated layout and assigns them to its fields, then nulls both fields on unbind.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;
import cz.garrolix.android.vod.screens.entries.AutofitRecyclerView;

public class VodShoppingItemChannelsTabFragment_ViewBinding implements Unbinder {
  private VodShoppingItemChannelsTabFragment target;

  @UiThread
  public VodShoppingItemChannelsTabFragment_ViewBinding(VodShoppingItemChannelsTabFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, so the layout must contain channels_grid as
    // an AutofitRecyclerView and also contain no_items.
    target.mChannelsView = Utils.findRequiredViewAsType(source, R.id.channels_grid, "field 'mChannelsView'", AutofitRecyclerView.class);
    target.mNoItemsView = Utils.findRequiredView(source, R.id.no_items, "field 'mNoItemsView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VodShoppingItemChannelsTabFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChannelsView = null;
    target.mNoItemsView = null;
  }
}
