/*
 * Looks up the buy button, progress bar and view pager of a VodShoppingItemFragment in the given
 * view and stores them in the fragment's fields. unbind clears those fields again.
 */
package cz.garrolix.android.screens.vod.shopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public class VodShoppingItemFragment_ViewBinding implements Unbinder {
  private VodShoppingItemFragment target;

  @UiThread
  public VodShoppingItemFragment_ViewBinding(VodShoppingItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view with that id is missing or of another type. The quoted field
    // name goes into that error message.
    target.mBuyButton = Utils.findRequiredViewAsType(source, R.id.buy_button, "field 'mBuyButton'", FloatingTextButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodShoppingItemFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyButton = null;
    target.mProgressBar = null;
    target.mViewPager = null;
  }
}
