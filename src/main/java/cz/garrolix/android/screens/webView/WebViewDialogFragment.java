/*
 * Shows a web page inside a fragment. It loads the URL passed in its arguments into a
 * JavaScript-enabled WebView, swaps between a progress bar and the page as loading starts and
 * ends, and lets page script report order status changes, which it forwards as
 * OrderStatusChangedEvent on the MainThreadBus. Dependencies are injected in onCreate; views are
 * bound and the presenter attached in onCreateView, and all of these are released in
 * onDestroyView. The bus subscription lasts only from onResume to onPause, and canGoBack and
 * goBack let an owner route back presses into the page history.
 */
package cz.garrolix.android.screens.webView;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cz.garrolix.android.R;
import cz.garrolix.android.core.screens.IWebView;
import cz.garrolix.android.core.screens.WebViewPresenter;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.event.OrderStatusChangedEvent;
import cz.garrolix.android.utils.ScheduledTask;

import eu.moderntv.androidmvp.base.UpdatableViewFragment;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public class WebViewDialogFragment extends UpdatableViewFragment<WebViewPresenter> implements IWebView {
    public static final String TAG = "WebViewDialogFragment";
    public static final String URL = "URL";

    private String mUrl = "http://www.example.com";
    // The page shown now, set on the main thread and read by the JavaScript bridge's thread.
    private volatile String mPageUrl;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @Inject
    Provider<WebViewPresenter> mPresenterProvider;
    @Inject
    MainThreadBus mBus;
    @Inject
    ScheduledTask mChangeProgressTask;

    private Unbinder mUnbinder;

    /**
     * The bundle must hold a string under URL, because onCreate reads the arguments without
     * checking them.
     */
    public static WebViewDialogFragment newInstance(Bundle args) {
        WebViewDialogFragment fragment =  new WebViewDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields, including the presenter
        // provider used by createPresenter, are already set whatever the base class does in its
        // onCreate.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);
        mUrl = getArguments().getString(URL);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dialog_web_view, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes this fragment's @JavascriptInterface methods to page script as the global object
        // Android; here that is only orderStatusChanged.
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links inside this view
                // instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Both callbacks call cancel() on the shared task before runDelayed(500, ...), so
                // the views switch only after the delay, and only the switch from the later
                // callback is left pending.
                mPageUrl = url;
                mChangeProgressTask.cancel();
                mChangeProgressTask.runDelayed(500, () -> {
                    showProgressBar();
                    hideContent();
                });
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mChangeProgressTask.cancel();
                mChangeProgressTask.runDelayed(500, () -> {
                    hideProgressBar();
                    showContent();
                });
            }
        });

        openUrl(mUrl);

        getPresenter().bindView(this);
        getPresenter().initView();

        return view;
    }

    /**
     * Page script calls this on a WebView background thread, not the main thread. That is why the
     * method reads mPageUrl once into a local and posts the event through postToMain.
     */
    @JavascriptInterface
    public void orderStatusChanged(String url) {
        // Links lead to other sites in this same view; only a page on the host that the dialog
        // opened may report an order status.
        String page = mPageUrl;
        // Hosts are compared as whole strings, so a subdomain of the opened host counts as a
        // different host and its reports are dropped. Nothing is posted before the first page
        // starts loading.
        if (page != null && TextUtils.equals(Uri.parse(page).getHost(), Uri.parse(mUrl).getHost())) {
            mBus.postToMain(new OrderStatusChangedEvent(url));
        }
    }

    @Override
    public void onDestroyView() {
        getPresenter().unbindView();
        // The task is cancelled before the views are unbound, because its pending actions use
        // mProgressBar and mWebView, and unbind sets both to null.
        mChangeProgressTask.cancel();
        mWebView.destroy();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            getPresenter().onShow();
        }
    }

    @Override
    public void onPause() {
        getPresenter().beforeOnPause();
        // This mirrors the register call in onResume, so bus events reach this fragment only while
        // it is resumed.
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBus.register(this);
        getPresenter().afterOnResume();
    }

    @Override
    public WebViewPresenter createPresenter() {
        return mPresenterProvider.get();
    }

    @Override
    public void openUrl(@NotNull String providedUrl) {
        mWebView.loadUrl(providedUrl);
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        mWebView.setVisibility(View.GONE);
    }

    /**
     * mWebView is null before onCreateView binds it and after onDestroyView unbinds it, so both
     * back helpers check for null and then report no history or do nothing.
     */
    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }
}
