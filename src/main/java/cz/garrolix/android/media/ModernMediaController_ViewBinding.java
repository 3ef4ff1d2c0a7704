/*
 * Binds five child views of a ModernMediaController to its fields by resource id and clears those
 * fields again on unbind. The target is kept until unbind so it can be cleared exactly once.
 */
package cz.garrolix.android.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class ModernMediaController_ViewBinding implements Unbinder {
  private ModernMediaController target;

  @UiThread
  public ModernMediaController_ViewBinding(ModernMediaController target) {
    // Passing target as the source view requires ModernMediaController to be a View, so the
    // lookups search the controller's own hierarchy.
    this(target, target);
  }

  @UiThread
  public ModernMediaController_ViewBinding(ModernMediaController target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is absent from
    // source, so the layout must contain all five ids.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mProgressBar'", ProgressBar.class);
    // Bound without a type check, so mImageBackground is used only as a plain View.
    target.mImageBackground = Utils.findRequiredView(source, R.id.image_background, "field 'mImageBackground'");
    target.mRadioIcon = Utils.findRequiredViewAsType(source, R.id.video_overlay_radio_logo, "field 'mRadioIcon'", ImageView.class);
    target.mVodAudioPoster = Utils.findRequiredViewAsType(source, R.id.video_overlay_vod_audio_poster, "field 'mVodAudioPoster'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.video_overlay_error, "field 'mErrorView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModernMediaController target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mImageBackground = null;
    target.mRadioIcon = null;
    target.mVodAudioPoster = null;
    target.mErrorView = null;
  }
}
