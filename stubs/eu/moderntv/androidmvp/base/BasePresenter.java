// Stands in for eu.moderntv.androidmvp's BasePresenter: updates the view bound to it, if any.
package eu.moderntv.androidmvp.base;

import eu.moderntv.androidmvp.UpdatableView;

public abstract class BasePresenter<V extends UpdatableView> {

    private V mView;

    public void bindView(V view) {
        mView = view;
    }

    public void unbindView() {
        mView = null;
    }

    protected boolean isViewBound() {
        return mView != null;
    }

    /** The bound view, or null between unbindView() and the next bindView(). */
    protected V getUpdatableView() {
        return mView;
    }
}
