/*
 * Binds seven views of a VideoFragment's layout to its fields with ButterKnife and clears them
 * again on unbind. The constructor looks up each view by id in the given source view and casts it
 * to the field's type. unbind nulls the same fields, so the fragment no longer holds the views.
 */
package cz.garrolix.android.screens.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;
import cz.garrolix.android.media.ModernMediaController;
import cz.garrolix.android.ui.VideoControllerView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it uses
    // the quoted field name in the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoSurface, "field 'videoView'", ModernMediaController.class);
    target.controllerView = Utils.findRequiredViewAsType(source, R.id.fullscreen_content_controls, "field 'controllerView'", VideoControllerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.videoSurfaceContainer, "field 'rootView'", FrameLayout.class);
    target.videoInfo = Utils.findRequiredViewAsType(source, R.id.video_info_text_layout, "field 'videoInfo'", LinearLayout.class);
    target.videoInfoCustom = Utils.findRequiredViewAsType(source, R.id.video_info_text_custom, "field 'videoInfoCustom'", TextView.class);
    target.videoInfoExo = Utils.findRequiredViewAsType(source, R.id.video_info_text_exo, "field 'videoInfoExo'", TextView.class);
    target.videoInfoPlayerType = Utils.findRequiredViewAsType(source, R.id.video_info_text_player_type, "field 'videoInfoPlayerType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding also lets go of the target itself.
    this.target = null;

    target.videoView = null;
    target.controllerView = null;
    target.rootView = null;
    target.videoInfo = null;
    target.videoInfoCustom = null;
    target.videoInfoExo = null;
    target.videoInfoPlayerType = null;
  }
}
