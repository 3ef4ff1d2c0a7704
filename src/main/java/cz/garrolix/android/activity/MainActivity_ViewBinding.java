/*
 * Butter Knife binding for MainActivity. The constructor looks up eight views by id under a root
 * view and writes them into the activity's fields. unbind() sets the same fields back to null so
 * the activity no longer holds the views. A binding can be unbound only once; a second call
 * throws.
 */
package cz.garrolix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;
import cz.garrolix.android.ui.FrameLockLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window's decor view. Each lookup below throws if an
    // id is missing or the view has another type, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mMainFrame'", FrameLockLayout.class);
    // Kept as a plain View, so only its presence is checked, not its type.
    target.mContainer = Utils.findRequiredView(source, R.id.content_fragment_container, "field 'mContainer'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDisconnectedOverlay = Utils.findRequiredViewAsType(source, R.id.disconnected_overlay, "field 'mDisconnectedOverlay'", FrameLayout.class);
    target.mResourcesInfo = Utils.findRequiredViewAsType(source, R.id.resources_info_text, "field 'mResourcesInfo'", TextView.class);
    target.mRightDrawerProgramsWrapper = Utils.findRequiredViewAsType(source, R.id.right_drawer_programs_wrapper, "field 'mRightDrawerProgramsWrapper'", FrameLayout.class);
    target.mRightDrawerEpisodesWrapper = Utils.findRequiredViewAsType(source, R.id.right_drawer_episodes_wrapper, "field 'mRightDrawerEpisodesWrapper'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before nulling the fields is what makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainFrame = null;
    target.mContainer = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mDisconnectedOverlay = null;
    target.mResourcesInfo = null;
    target.mRightDrawerProgramsWrapper = null;
    target.mRightDrawerEpisodesWrapper = null;
  }
}
