/*
 * Looks up the name, price and content text views of a VodShoppingItemViewHolder in one inflated
 * row and assigns them to its fields, then nulls the fields on unbind.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class VodShoppingItemsAdapter$VodShoppingItemViewHolder_ViewBinding implements Unbinder {
  private VodShoppingItemsAdapter.VodShoppingItemViewHolder target;

  @UiThread
  public VodShoppingItemsAdapter$VodShoppingItemViewHolder_ViewBinding(
      VodShoppingItemsAdapter.VodShoppingItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent, so vod_shopping_item_row must contain all three
    // ids as TextViews.
    target.vName = Utils.findRequiredViewAsType(source, R.id.subscription_name, "field 'vName'", TextView.class);
    target.vPrice = Utils.findRequiredViewAsType(source, R.id.subscription_price, "field 'vPrice'", TextView.class);
    target.vContent = Utils.findRequiredViewAsType(source, R.id.subscription_content, "field 'vContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodShoppingItemsAdapter.VodShoppingItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vName = null;
    target.vPrice = null;
    target.vContent = null;
  }
}
