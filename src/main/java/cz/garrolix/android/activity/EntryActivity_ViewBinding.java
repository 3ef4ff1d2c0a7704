/*
 * Connects EntryActivity's layout to its fields and click handler. The constructor looks up the
 * progress bar, the offline view and the retry button, and unbind undoes this once.
 */
package cz.garrolix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class EntryActivity_ViewBinding implements Unbinder {
  private EntryActivity target;

  private View view2131296701;

  @UiThread
  public EntryActivity_ViewBinding(EntryActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryActivity_ViewBinding(final EntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, if the id is missing from the layout.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.entry_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mConnectToInternetView = Utils.findRequiredView(source, R.id.connect_to_internet_view, "field 'mConnectToInternetView'");
    view = Utils.findRequiredView(source, R.id.retry_connection, "method 'onRetryConnectionClicked'");
    view2131296701 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so refresh
    // isn't stacked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryConnectionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mConnectToInternetView = null;

    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
