/*
 * Presenter for a web view screen. initView puts the view into a loading state by showing the
 * progress bar and hiding the content, and the pause and resume hooks detach the presenter from
 * the main-thread bus and attach it again.
 */
package cz.garrolix.android.core.screens;

import cz.garrolix.android.core.util.MainThreadBus;

import eu.moderntv.androidmvp.base.BasePresenter;

import javax.inject.Inject;

public class WebViewPresenter extends BasePresenter<IWebView> {

    private MainThreadBus mBus;

    @Inject
    WebViewPresenter(MainThreadBus bus) {
        this.mBus = bus;
    }

    public void initView() {
        IWebView view = getUpdatableView();
        view.showProgressBar();
        view.hideContent();
    }

    public void onShow() {

    }

    public void beforeOnPause() {
        mBus.unregister(this);
    }

    public void afterOnResume() {
        mBus.register(this);
    }

}
