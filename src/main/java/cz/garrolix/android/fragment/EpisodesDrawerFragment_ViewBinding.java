/*
 * ButterKnife binding that looks up the right_drawer_episodes_list view, stores it in the
 * fragment's mListView and clears it again in unbind.
 */
package cz.garrolix.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.garrolix.android.R;

public class EpisodesDrawerFragment_ViewBinding implements Unbinder {
  private EpisodesDrawerFragment target;

  @UiThread
  public EpisodesDrawerFragment_ViewBinding(EpisodesDrawerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.right_drawer_episodes_list, "field 'mListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodesDrawerFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
