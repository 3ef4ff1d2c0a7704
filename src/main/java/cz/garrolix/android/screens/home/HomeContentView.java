package cz.garrolix.android.screens.home;

import eu.moderntv.androidmvp.UpdatableView;

/**
 * View driven by HomeContentPresenter. Web view, partner frame and app logo are alternatives; the
 * rate-app message is shown on top of whichever is visible.
 */
public interface HomeContentView extends UpdatableView {

    void loadUrl(String url);

    void showWebView();

    void showPartnerFrame();

    void showAppLogo();

    void loadPartnerLogo(String partnerLogoUrl);

    void showRateAppView();

    void hideRateAppView();

    void showThankYouToast();

    void showStorePage(String packageName);
}
