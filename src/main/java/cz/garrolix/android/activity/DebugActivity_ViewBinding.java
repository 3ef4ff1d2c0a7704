/*
 * Connects DebugActivity to its layout. The constructor looks up each required view, stores five
 * of them in the activity's fields, and attaches a debouncing click listener to fifteen views that
 * forwards to the matching handler method. Every clickable view is also kept in a field of this
 * class so that unbind can later detach its listener. unbind nulls the activity's view fields,
 * clears the listeners and drops both the target and the stored views, and a second call throws
 * IllegalStateException. Both steps are marked for the UI thread.
 */
package cz.garrolix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class DebugActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private DebugActivity target;

  /**
   * Each view field of this class holds one clickable view found in the constructor and is kept
   * only so that unbind can remove its listener.
   */
  private View view2131296411;

  private View view2131296408;

  private View view2131296419;

  private View view2131296407;

  private View view2131296412;

  private View view2131296410;

  private View view2131296416;

  private View view2131296414;

  private View view2131296413;

  private View view2131296415;

  private View view2131296404;

  private View view2131296405;

  private View view2131296406;

  private View view2131296409;

  private View view2131296418;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing view or one of the wrong type makes Butterknife throw,
    // naming the field from the description string, instead of leaving a null field.
    target.mStartCountEditText = Utils.findRequiredViewAsType(source, R.id.debug_start_count, "field 'mStartCountEditText'", EditText.class);
    // Each toggle button is found once and used twice: it is cast into the activity field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.debug_resources_info_toggle, "field 'mDebugResourcesInfoToggleButton' and method 'onDebugResourcesInfoToggleClicked'");
    target.mDebugResourcesInfoToggleButton = Utils.castView(view, R.id.debug_resources_info_toggle, "field 'mDebugResourcesInfoToggleButton'", Button.class);
    // The view is stored before its listener is set, so that unbind can reach the same view.
    view2131296411 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another debounced click,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the activity stays reachable from the view
        // until unbind clears the listener.
        target.onDebugResourcesInfoToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_memory_details_toggle, "field 'mDebugMemoryDetailsToggleButton' and method 'onDebugMemoryDetailsToggleClicked'");
    target.mDebugMemoryDetailsToggleButton = Utils.castView(view, R.id.debug_memory_details_toggle, "field 'mDebugMemoryDetailsToggleButton'", Button.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebugMemoryDetailsToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_video_info_toggle, "field 'mDebugVideoInfoToggleButton' and method 'onDebugVideoInfoToggleClicked'");
    target.mDebugVideoInfoToggleButton = Utils.castView(view, R.id.debug_video_info_toggle, "field 'mDebugVideoInfoToggleButton'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebugVideoInfoToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_dont_display_rate_dialog_toggle, "field 'mDontDisplayRateToggleButton' and method 'onDontDisplayRateDialogToggleClicked'");
    target.mDontDisplayRateToggleButton = Utils.castView(view, R.id.debug_dont_display_rate_dialog_toggle, "field 'mDontDisplayRateToggleButton'", Button.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDontDisplayRateDialogToggleClicked();
      }
    });
    // From here on the views are only clickable: each gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.debug_restart, "method 'onRestartClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_reset_start_count, "method 'onResetStartCountClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetStartCountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_simulate_mobile_data, "method 'onSimulateMobileDataClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSimulateMobileDataClicked();
      }
    });
    // Each block repeats the same three steps: find the view, remember it, and attach a listener
    // that forwards to one handler.
    view = Utils.findRequiredView(source, R.id.debug_short_mobile_data_warning_interval, "method 'onSetShortMobileDataWarningIntervalClicked'");
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetShortMobileDataWarningIntervalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_save_start_count, "method 'onSaveStartCountClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveStartCountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_show_rate_dialog_on_next_start, "method 'onShowRateDialogOnNextStartClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRateDialogOnNextStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_delete_cache, "method 'onDeleteCacheClicked'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_delete_http_cache, "method 'onDeleteHttpCacheClicked'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteHttpCacheClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_delete_picasso_cache, "method 'onDeletePicassoCacheClicked'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeletePicassoCacheClicked();
      }
    });
    // The handler starts an API call, and debouncing keeps a quick double tap from starting two.
    view = Utils.findRequiredView(source, R.id.debug_register_to_drm, "method 'onRegisterToDrmClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterToDrmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.debug_unregister_from_drm, "method 'onUnregisterFromDrmClicked'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnregisterFromDrmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the five view fields that the constructor set, so the activity no longer holds these
    // views.
    target.mStartCountEditText = null;
    target.mDebugResourcesInfoToggleButton = null;
    target.mDebugMemoryDetailsToggleButton = null;
    target.mDebugVideoInfoToggleButton = null;
    target.mDontDisplayRateToggleButton = null;

    // Removing each listener breaks the link from the view to the activity through the captured
    // target, and then the stored view is dropped.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    // This is the last of the fifteen stored views, so after it no field of this binding refers to
    // the activity or its views.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
