/*
 * Binds the progress bar, the entry list and the empty-state view of VodEntriesFragment from an
 * inflated layout, and sets them back to null on unbind. The constructor throws if a required view
 * is missing or has the wrong type.
 */
package cz.garrolix.android.screens.vod.vod_entries;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public final class VodEntriesFragment_ViewBinding implements Unbinder {
  private VodEntriesFragment target;

  @UiThread
  public VodEntriesFragment_ViewBinding(VodEntriesFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.vod_category_entries_list, "field 'content'", RecyclerView.class);
    // Kept as a plain View, so no type check is made.
    target.emptyContent = Utils.findRequiredView(source, R.id.vod_category_entries_no_items, "field 'emptyContent'");
  }

  @Override
  public void unbind() {
    VodEntriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes a second unbind fail at the null check above.
    this.target = null;

    target.progressBar = null;
    target.content = null;
    target.emptyContent = null;
  }
}
