/*
 * Decides what the home content shows and drives the rate-the-app prompt. User info from
 * onUserInfoLoaded is applied at once or, without a bound view, stored until afterOnStart.
 * Applying it records web-view and partner-logo availability in SessionData, loads the URL or
 * logo, and shows one of web view, partner frame or app logo in that priority. Network events,
 * received between afterOnResume and beforeOnPause, and afterOnStart redisplay that choice only
 * when connected and user info has arrived. bindView counts app starts and shows the rating prompt
 * on qualifying ones.
 */
package cz.garrolix.android.screens.home;

import android.support.annotation.Nullable;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.core.entity.SessionData;
import cz.garrolix.android.core.event.NetworkChangeEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StringUtil;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.AppInfoUtil;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.model.Partner;
import cz.garrolix.androidapi.model.Services;
import cz.garrolix.androidapi.model.response.UserInfoResponse;

import eu.moderntv.androidmvp.base.BasePresenter;

import javax.inject.Inject;

import timber.log.Timber;

class HomeContentPresenter extends BasePresenter<HomeContentView> {

    private final NetInfo mNetInfo;
    private final SessionData mSessionData;
    private final MainThreadBus mBus;
    private final AppPreferences mAppPreferences;
    private final AppInfoUtil mAppInfoUtil;

    private boolean mIsWebViewAvailable = false;
    private boolean mIsPartnerLogoAvailable = false;

    @Nullable
    private UserInfoResponse mPendingUserInfoData = null;

    private boolean mUserInfoLoaded = false;

    @Inject
    HomeContentPresenter(NetInfo netInfo, SessionData sessionData, MainThreadBus bus,
                         AppPreferences appPreferences, AppInfoUtil appInfoUtil) {
        mNetInfo = netInfo;
        mSessionData = sessionData;
        mBus = bus;
        mAppPreferences = appPreferences;
        mAppInfoUtil = appInfoUtil;
    }

    @Override
    public void bindView(HomeContentView view) {
        super.bindView(view);

        // Only the first bind in a session counts a start, so rebinding after the view is
        // recreated neither adds to the count nor shows the prompt again.
        if (!mSessionData.isFirstCheck()) {
            return;
        }
        mSessionData.setFirstCheck(false);

        int startCount = mAppPreferences.getStartCount();

        // Shows the prompt when the stored count is a positive multiple of ten and the user never
        // declined: counts 10 and 20 show it, 0 and 11 do not. The count is raised afterwards
        // either way.
        if (!mAppPreferences.isNeverRate() && ((startCount > 0) && (startCount % 10 == 0))) {
            view.showRateAppView();
        }
        mAppPreferences.setStartCount(startCount + 1);
    }

    void afterOnStart() {
        // A synthetic event from the current connection state redisplays the content on start,
        // because no bus events arrive while unregistered.
        onNetworkChange(new NetworkChangeEvent(mNetInfo.isConnected()));
        processPendingUserInfoData();
    }

    void afterOnResume() {
        mBus.register(this);
    }

    void beforeOnPause() {
        mBus.unregister(this);
    }

    @Subscribe
    public void onNetworkChange(NetworkChangeEvent event) {
        Timber.d("onNetworkChange");
        // mUserInfoLoaded is also set for data still pending, so afterOnStart can show the app
        // logo first and then replace it once the pending data is applied.
        if (event.isConnected && mUserInfoLoaded) {
            showContentView();
        }
    }

    private void showContentView() {
        HomeContentView view = getUpdatableView();
        if (mIsWebViewAvailable) {
            view.showWebView();
        } else if (mIsPartnerLogoAvailable) {
            view.showPartnerFrame();
        } else {
            view.showAppLogo();
        }
    }

    private boolean isPartnerLogoAvailable(Partner partner) {
        return (partner != null) && !StringUtil.isEmptyOrBlank(partner.getLogoUrl());
    }

    private void processUserInfoData(UserInfoResponse data) {
        Services services = data.getServices();

        // The web view counts as available only when services, its provider and the URL are all
        // non-null; SessionData is updated even when no view is bound.
        mSessionData.setWebViewAvailable(services != null && services.getWebViewProvider() != null &&
                services.getWebViewProvider().getUrl() != null);

        Partner partner = data.getPartner();
        mSessionData.setPartnerLogoAvailable(isPartnerLogoAvailable(partner));

        // Without a view, only SessionData changes; the local flags stay as they were.
        if (!isViewBound()) {
            return;
        }

        mIsWebViewAvailable = mSessionData.isWebViewAvailable();
        mIsPartnerLogoAvailable = mSessionData.isPartnerLogoAvailable();

        HomeContentView view = getUpdatableView();

        if (mIsWebViewAvailable) {
            // The flag was just derived from this data, so services and its provider are non-null
            // here.
            view.loadUrl(services.getWebViewProvider().getUrl());
        } else if (mIsPartnerLogoAvailable) {
            view.loadPartnerLogo(partner.getLogoUrl());
        }

        showContentView();
    }

    private void processPendingUserInfoData() {
        if (mPendingUserInfoData != null) {
            processUserInfoData(mPendingUserInfoData);
            // Cleared after use so pending data is applied only once.
            mPendingUserInfoData = null;
        }
    }

    void onUserInfoLoaded(UserInfoResponse data) {
        if (isViewBound()) {
            processUserInfoData(data);
        } else {
            mPendingUserInfoData = data;
        }
        mUserInfoLoaded = true;
    }

    void onRateNowButtonClick() {
        HomeContentView view = getUpdatableView();
        // Rate-now and never both set the never-rate preference, which stops the prompt for good;
        // closing only hides it, so a later tenth start shows it again.
        mAppPreferences.setNeverRate(true);
        view.hideRateAppView();
        view.showThankYouToast();
        view.showStorePage(mAppInfoUtil.getPackageName());
    }

    void onRateNeverButtonClick() {
        mAppPreferences.setNeverRate(true);
        getUpdatableView().hideRateAppView();
    }

    void onCloseRateMsgButtonClick() {
        getUpdatableView().hideRateAppView();
    }
}
