/*
 * Looks up the group row's background, title, duration text and expand arrow in the given view and
 * stores them on the holder. Each lookup fails if the view is absent or has the wrong type. unbind
 * clears the four fields and the target, so calling it a second time throws IllegalStateException.
 */
package cz.garrolix.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class EpisodesAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private EpisodesAdapter.GroupViewHolder target;

  @UiThread
  public EpisodesAdapter$GroupViewHolder_ViewBinding(EpisodesAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // The background is bound as a plain View, so no type check is needed.
    target.background = Utils.findRequiredView(source, R.id.episode_group, "field 'background'");
    target.title = Utils.findRequiredViewAsType(source, R.id.episode_group_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.episode_group_time, "field 'time'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.episode_group_indicator, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodesAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.title = null;
    target.time = null;
    target.arrow = null;
  }
}
