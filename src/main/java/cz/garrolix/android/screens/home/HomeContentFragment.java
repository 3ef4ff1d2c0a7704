/*
 * Hosts the home screen content: a web view, a partner logo frame and an app logo frame, plus a
 * rate-the-app message. Fields are injected in onCreate before the base class runs, and views are
 * bound and the presenter attached in onCreateView. The start, resume and pause callbacks are
 * forwarded to the presenter so it can replay pending user info and listen to the bus only while
 * resumed. The presenter decides what to show and calls back through the HomeContentView methods,
 * while button clicks flow the other way. onDestroyView detaches the presenter before it tears
 * down the web view and the bindings.
 */
package cz.garrolix.android.screens.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.flavor.FlavorCustomizations;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.androidapi.model.response.UserInfoResponse;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import timber.log.Timber;

@MyActivityScope
public class HomeContentFragment extends UpdatableViewFragment<HomeContentPresenter> implements HomeContentView {

    public static final String TAG = "HomeContentFragment";
    private static final int LAYOUT = R.layout.fragment_home_content;

    @Inject Provider<HomeContentPresenter> mHomeContentPresenterProvider;
    @Inject Picasso mPicasso;
    @Inject FlavorCustomizations mFlavorCustomizations;
    @Inject ToastFactory mToastFactory;

    @BindView(R.id.main_webview) WebView mWebView;
    @BindView(R.id.partner_frame) View mPartnerFrame;
    @BindView(R.id.partner_logo) ImageView mPartnerLogo;
    @BindView(R.id.app_logo_frame) View mAppLogo;
    @BindView(R.id.close_rate_message_button) ImageButton mCloseRateMessageButton;
    @BindView(R.id.rate_app_msg) View mRateAppView;

    @Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;

    private Unbinder mUnbinder;

    @Override
    public HomeContentPresenter createPresenter() {
        // Relies on onCreate having already injected the provider field.
        return mHomeContentPresenterProvider.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the provider and other injected fields are set
        // before any base-class setup.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("#HCF onCreateView");
        View view = inflater.inflate(LAYOUT, container, false);
        // Binding has to come before the web view setup and bindView below, because both use the
        // bound fields; mUnbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        // settings for webview
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient()); // to avoid spawning external browser

        // bindView can call showRateAppView right away on a session's first check, so the views
        // must already be bound here.
        getPresenter().bindView(this);

        mCloseRateMessageButton.setColorFilter(mStyledResourceProvider
                .getGenericColorResource(R.style.Color_RateAppDialogCloseIcon), PorterDuff.Mode.SRC_ATOP);

        // Flavor customization
        mFlavorCustomizations.onHomeContentFragmentCreateView(this, view);

        Timber.i("create home screen");

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().afterOnStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().afterOnResume();
    }

    @Override
    public void onPause() {
        // Unregistering from the bus before pausing stops network events from reaching a paused
        // screen.
        getPresenter().beforeOnPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is unbound first so no callback touches views being torn down; the web
        // view is destroyed while its field is still bound, since unbind then nulls all bound
        // fields.
        getPresenter().unbindView();
        mWebView.destroy();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The presenter may be absent, so a null check guards the call; when no view is bound, the
     * presenter keeps the data until afterOnStart.
     */
    public void onUserInfoLoaded(UserInfoResponse data) {
        Timber.i("UserInfo was loaded");
        HomeContentPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onUserInfoLoaded(data);
        }
    }

    // region: view handling
    private void setViewVisible(View view) {
        // Hiding all three before showing one leaves exactly one of them visible: showPartnerFrame
        // after showWebView leaves only the partner frame shown.
        setViewsGone();
        view.setVisibility(View.VISIBLE);
    }

    private void setViewsGone() {
        mWebView.setVisibility(View.GONE);
        mPartnerFrame.setVisibility(View.GONE);
        mAppLogo.setVisibility(View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void showWebView() {
        setViewVisible(mWebView);
    }

    @Override
    public void showPartnerFrame() {
        setViewVisible(mPartnerFrame);
    }

    @Override
    public void showAppLogo() {
        setViewVisible(mAppLogo);
    }

    // endregion

    @Override
    public void loadPartnerLogo(String partnerLogoUrl) {
        // The image is scaled to fit inside a square of the partner_logo dimension, and the app's
        // own logo drawable replaces it if loading fails.
        mPicasso.load(partnerLogoUrl)
                .resizeDimen(R.dimen.partner_logo, R.dimen.partner_logo)
                .centerInside()
                .error(R.drawable.logo)
                .into(mPartnerLogo);
    }

    // region: button events
    @OnClick(R.id.rate_now_button)
    public void onRateNowButtonClick() {
        getPresenter().onRateNowButtonClick();
    }

    @OnClick(R.id.rate_never_button)
    public void onRateNeverButtonClick() {
        getPresenter().onRateNeverButtonClick();
    }

    @OnClick(R.id.close_rate_message_button)
    public void onCloseRateMsgButtonClick() {
        getPresenter().onCloseRateMsgButtonClick();
    }

    @Override
    public void showRateAppView() {
        mRateAppView.setVisibility(View.VISIBLE);
    }
    // endregion

    @Override
    public void hideRateAppView() {
        mRateAppView.setVisibility(View.GONE);
    }

    @Override
    public void showThankYouToast() {
        mToastFactory.make(R.string.thank_you, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStorePage(String packageName) {
        try {
            // The store app's URI is tried first; if no activity handles it, the https store page
            // opens instead. The second startActivity is not guarded.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
