/*
 * Connects HomeContentFragment's view fields and click handlers to views found in an inflated
 * layout, and undoes both on unbind. The constructor looks up each required view by id, fills six
 * fields and wires three buttons to the fragment's click methods through debouncing listeners. It
 * keeps the three clicked views so unbind can remove their listeners. unbind nulls the fields and
 * listeners and may run only once.
 */
package cz.garrolix.android.screens.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  /**
   * Held only so unbind can detach this button's click listener.
   */
  private View view2131296372;

  private View view2131296693;

  private View view2131296692;

  @UiThread
  public HomeContentFragment_ViewBinding(final HomeContentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the layout, and the quoted description
    // names the field or method in that failure.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.main_webview, "field 'mWebView'", WebView.class);
    target.mPartnerFrame = Utils.findRequiredView(source, R.id.partner_frame, "field 'mPartnerFrame'");
    target.mPartnerLogo = Utils.findRequiredViewAsType(source, R.id.partner_logo, "field 'mPartnerLogo'", ImageView.class);
    target.mAppLogo = Utils.findRequiredView(source, R.id.app_logo_frame, "field 'mAppLogo'");
    // Looked up once as a plain View and cast separately, because the same view fills a field and
    // also takes a click listener.
    view = Utils.findRequiredView(source, R.id.close_rate_message_button, "field 'mCloseRateMessageButton' and method 'onCloseRateMsgButtonClick'");
    target.mCloseRateMessageButton = Utils.castView(view, R.id.close_rate_message_button, "field 'mCloseRateMessageButton'", ImageButton.class);
    view2131296372 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseRateMsgButtonClick();
      }
    });
    target.mRateAppView = Utils.findRequiredView(source, R.id.rate_app_msg, "field 'mRateAppView'");
    view = Utils.findRequiredView(source, R.id.rate_now_button, "method 'onRateNowButtonClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateNowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_never_button, "method 'onRateNeverButtonClick'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateNeverButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeContentFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so the bindings count as
    // released from this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPartnerFrame = null;
    target.mPartnerLogo = null;
    target.mAppLogo = null;
    target.mCloseRateMessageButton = null;
    target.mRateAppView = null;

    // Removing the listeners drops their references to the fragment, so these views no longer keep
    // it reachable.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
