/*
 * Connects AboutActivity's toolbar, version view and user view to its fields, and routes clicks on
 * the version view to onAboutVersionClicked. unbind undoes all of these links.
 */
package cz.garrolix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the activity's field has been
   * cleared.
   */
  private View view2131296263;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_about, "field 'mToolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler. If the view is missing, the call
    // throws with this description.
    view = Utils.findRequiredView(source, R.id.about_version, "field 'mAppVersion' and method 'onAboutVersionClicked'");
    target.mAppVersion = Utils.castView(view, R.id.about_version, "field 'mAppVersion'", TextView.class);
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutVersionClicked();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.about_user, "field 'mUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAppVersion = null;
    target.mUserName = null;

    view2131296263.setOnClickListener(null);
    view2131296263 = null;
  }
}
