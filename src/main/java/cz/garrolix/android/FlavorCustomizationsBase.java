/*
 * Per-flavor hooks for the left drawer tabs and for screen setup, which subclasses override as
 * needed. The is...Active methods default to false and the view hooks default to doing nothing.
 * The getLeftDrawer...Active getters throw unless overridden.
 */
package cz.garrolix.android;

import android.view.View;

import cz.garrolix.android.activity.OAuthLinkingActivity;
import cz.garrolix.android.fragment.LoginFragment;
import cz.garrolix.android.screens.home.HomeContentFragment;

public abstract class FlavorCustomizationsBase {

    /**
     * The base version throws UnsupportedOperationException, so a flavor must override this before
     * anything asks for the value.
     */
    public int getLeftDrawerTvTabActive() {
        throw new UnsupportedOperationException("must be overriden");
    }

    public int getLeftDrawerRadioTabActive() {
        throw new UnsupportedOperationException("must be overriden");
    }

    public int getLeftDrawerVodTabActive() {
        throw new UnsupportedOperationException("must be overriden");
    }

    public int getLeftDrawerPvrTabActive() {
        throw new UnsupportedOperationException("must be overriden");
    }

    public boolean isLeftDrawerPvrTabActive() {
        return false;
    }
    public boolean isLeftDrawerRadioTabActive() {
        return false;
    }
    public boolean isLeftDrawerTvTabActive() {
        return false;
    }
    public boolean isLeftDrawerVodTabActive() {
        return false;
    }

    /**
     * Empty defaults let a flavor hook into view creation without being forced to override.
     */
    public void onOAuthLinkingCreateView(OAuthLinkingActivity oAuthLinkingActivity) {
    }

    public void onLoginFragmentCreateView(LoginFragment loginFragment, View view) {
    }

    public void onHomeContentFragmentCreateView(HomeContentFragment homeContentFragment, View rootView) {
    }

    public void onLoginFragmentShowProgress(View loginProgressView, boolean animate, boolean show) {
    }
}
