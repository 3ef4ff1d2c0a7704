/*
 * Binds the layout's views to the fields of VodShoppingItemsFragment and clears them again. The
 * constructor looks up each view by id in the inflated root. Utils.findRequiredView and
 * findRequiredViewAsType throw if an id is missing or a view has the wrong type, so a layout
 * change fails at binding time. unbind nulls every field.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;
import cz.garrolix.android.vod.screens.entries.AutofitRecyclerView;

public class VodShoppingItemsFragment_ViewBinding implements Unbinder {
  private VodShoppingItemsFragment target;

  @UiThread
  public VodShoppingItemsFragment_ViewBinding(VodShoppingItemsFragment target, View source) {
    this.target = target;

    target.mNoItemsView = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'mNoItemsView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The content view is kept as a plain View, so no type check is made for it.
    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.items_list, "field 'mRecyclerView'", AutofitRecyclerView.class);
    target.mEntryNameView = Utils.findRequiredViewAsType(source, R.id.entry_name, "field 'mEntryNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodShoppingItemsFragment target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoItemsView = null;
    target.mProgressBar = null;
    target.mContentView = null;
    target.mRecyclerView = null;
    target.mEntryNameView = null;
  }
}
