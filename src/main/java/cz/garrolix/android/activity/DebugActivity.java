/*
 * Hosts a screen of debug controls that edit stored app preferences, delete cache directories,
 * change mobile-data behaviour and call registration endpoints of the API. Dependencies are
 * injected first in onCreate, then the layout is inflated and the views are bound. onResume fills
 * the start-count field and the four toggle button labels from AppPreferences. Each click handler
 * writes to preferences or an injected helper, then refreshes a label, recreates the activity so
 * onResume re-reads everything, or shows a toast or dialog. Network calls are held in a
 * CompositeSubscription that onDestroy clears.
 */
package cz.garrolix.android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.SimpleAlertDialog;
import cz.garrolix.android.util.SimpleRepeatedTimer;
import cz.garrolix.android.util.UiConstantsProvider;
import cz.garrolix.android.util.Util;
import cz.garrolix.android.utils.ToastFactory;
import cz.garrolix.android.utils.netinfo.NetInfoProvider;
import cz.garrolix.androidapi.ApiCalls;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DebugActivity extends AppCompatActivity {

    /**
     * Tags under which the result dialogs are added to the support fragment manager.
     */
    private static final String ERROR_DIALOG_TAG = "error_dialog";
    private static final String SUCCESS_DIALOG_TAG = "success";

    @Inject ApiCalls mApi;
    @Inject AppPreferences mAppPreferences;
    @Inject NetInfoProvider mNetInfoProvider;
    @Inject ToastFactory mToastFactory;

    @Inject @Named("cacheDir") File mCacheDir;
    @Inject @Named("httpCacheDir") File mHttpCacheDir;
    @Inject @Named("picassoCacheDir") File mPicassoCacheDir;

    @Inject UiConstantsProvider mUiConstantsProvider;
    /**
     * Its interval is changed at runtime by onSetShortMobileDataWarningIntervalClicked.
     */
    @Inject @Named("mobileDataTimer") SimpleRepeatedTimer mMobileDataTimer;

    @Inject RestartWrapper mRestartWrapper;

    /**
     * These bound views are null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.debug_start_count) EditText mStartCountEditText;
    @BindView(R.id.debug_resources_info_toggle) Button mDebugResourcesInfoToggleButton;
    @BindView(R.id.debug_memory_details_toggle) Button mDebugMemoryDetailsToggleButton;
    @BindView(R.id.debug_video_info_toggle) Button mDebugVideoInfoToggleButton;
    @BindView(R.id.debug_dont_display_rate_dialog_toggle) Button mDontDisplayRateToggleButton;

    /**
     * Collects every API call started from this screen so that onDestroy can drop them all at
     * once.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads the @Inject fields, because onResume runs
        // after onCreate and relies on mAppPreferences being assigned.
        ComponentUtil.getActivitySubcomponent(this).inject(this);

        setContentView(R.layout.activity_debug);
        // bind must follow setContentView, because the views it looks up live in activity_debug.
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and after every recreate, so the field shows the stored count and
        // any edited but unsaved text is replaced.
        mStartCountEditText.setText(String.valueOf(mAppPreferences.getStartCount()));

        updateDontDisplayRateDialogButton();
        updateDisplayResourcesInfoButton();
        updateDisplayMemoryDetailsButton();
        updateDisplayVideoInfoButton();
    }

    @SuppressLint("SetTextI18n")
    private void updateDisplayResourcesInfoButton() {
        // The label shows the stored flag, for example "Display resources info: true"; the three
        // other update methods follow the same pattern.
        mDebugResourcesInfoToggleButton.setText("Display resources info: " + mAppPreferences.isDisplayResourcesInfo());
    }

    @SuppressLint("SetTextI18n")
    private void updateDisplayMemoryDetailsButton() {
        mDebugMemoryDetailsToggleButton.setText("Display memory details: " + mAppPreferences.isDisplayMemoryDetails());
    }

    @SuppressLint("SetTextI18n")
    private void updateDisplayVideoInfoButton() {
        mDebugVideoInfoToggleButton.setText("Display video info: " + mAppPreferences.isDisplayVideoInfo());
    }

    @SuppressLint("SetTextI18n")
    private void updateDontDisplayRateDialogButton() {
        mDontDisplayRateToggleButton.setText("Don't display rate dialog: " + mAppPreferences.isNeverRate());
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes every pending call, so callbacks that reach this activity through
        // method references don't run after it is destroyed.
        mSubscriptions.clear();
        super.onDestroy();
    }

    @OnClick(R.id.debug_restart)
    public void onRestartClicked() {
        mRestartWrapper.restart();
    }

    @OnClick(R.id.debug_reset_start_count)
    public void onResetStartCountClicked() {
        // recreate comes after the write so that onResume shows the new value, here 0.
        mAppPreferences.setStartCount(0);
        recreate();
    }

    public void displayDoneToast() {
        mToastFactory.make("Done", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the API result through its toString, so object must not be null.
     */
    public void displaySuccessDialog(Object object) {
        SimpleAlertDialog dialog = new SimpleAlertDialog();
        dialog.setUp("Success", object.toString());
        dialog.show(getSupportFragmentManager(), SUCCESS_DIALOG_TAG);
    }

    public void displayErrorDialog(Throwable error) {
        // A Throwable without a message gives the text "null" before the stack trace, because
        // string concatenation turns a null reference into "null".
        String message = error.getMessage() + "\n\n" + Log.getStackTraceString(error);

        SimpleAlertDialog dialog = new SimpleAlertDialog();
        dialog.setUp("Error", message);
        dialog.show(getSupportFragmentManager(), ERROR_DIALOG_TAG);
    }

    @OnClick(R.id.debug_simulate_mobile_data)
    public void onSimulateMobileDataClicked() {
        mNetInfoProvider.setOnMobileData(true);
        displayDoneToast();
    }

    @OnClick(R.id.debug_short_mobile_data_warning_interval)
    public void onSetShortMobileDataWarningIntervalClicked() {
        mUiConstantsProvider.setShort(true);

        // 10000L milliseconds is 10 seconds, passed to setIntervalMillis.
        long interval = 10000L;
        mMobileDataTimer.setIntervalMillis(interval);

        displayDoneToast();
    }

    @OnClick(R.id.debug_save_start_count)
    public void onSaveStartCountClicked() {
        try {
            // Example: "42" saves 42 and recreates. "", "abc" or "3000000000" (beyond int range)
            // throw NumberFormatException and leave the stored count unchanged. "-5" parses and is
            // saved as it is.
            int newCount = Integer.parseInt(mStartCountEditText.getText().toString());
            mAppPreferences.setStartCount(newCount);
            recreate();
        }
        catch (NumberFormatException e) {
            mToastFactory.make("Invalid value", Toast.LENGTH_SHORT).show();
            Timber.e(e, "Invalid number format ");
        }
    }

    @OnClick(R.id.debug_show_rate_dialog_on_next_start)
    public void onShowRateDialogOnNextStartClicked() {
        // simply do not apply `never rate` flag
        mAppPreferences.setStartCount(10);
        // The count 10 is written together with clearing the never-rate flag, and recreate then
        // rebuilds the screen so the field and labels show both new values.
        mAppPreferences.setNeverRate(false);
        recreate();
    }

    @OnClick(R.id.debug_delete_cache)
    public void onDeleteCacheClicked() {
        // The toast is shown once deleteDirectoryTree returns, and its outcome is not checked; the
        // two handlers below work the same way on the other directories.
        Util.deleteDirectoryTree(mCacheDir);
        displayDoneToast();
    }

    @OnClick(R.id.debug_delete_http_cache)
    public void onDeleteHttpCacheClicked() {
        Util.deleteDirectoryTree(mHttpCacheDir);
        displayDoneToast();
    }

    @OnClick(R.id.debug_delete_picasso_cache)
    public void onDeletePicassoCacheClicked() {
        Util.deleteDirectoryTree(mPicassoCacheDir);
        displayDoneToast();
    }

    @OnClick(R.id.debug_register_to_drm)
    public void onRegisterToDrmClicked() {
        // The registration type comes from BuildConfig, so it is fixed for each build.
        String drmType = BuildConfig.DRM_TYPE;
        // On success the result's toString goes into a dialog; on failure the message and stack
        // trace do.
        Subscription subscription = mApi.registerForDrm(drmType)
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(this::displaySuccessDialog, this::displayErrorDialog);

        // Added so that onDestroy can cancel it; each click adds a separate subscription.
        mSubscriptions.add(subscription);
    }

    @OnClick(R.id.debug_unregister_from_drm)
    public void onUnregisterFromDrmClicked() {
        // The emitted value b is ignored, and any success just shows the Done toast.
        Subscription subscription = mApi.unregisterFromDrm()
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(b -> displayDoneToast(), this::displayErrorDialog);

        mSubscriptions.add(subscription);
    }

    @OnClick(R.id.debug_resources_info_toggle)
    public void onDebugResourcesInfoToggleClicked() {
        // Reads the flag, stores its negation and then relabels; the label must be updated after
        // the write because it re-reads preferences. Example: false becomes true and the button
        // reads "Display resources info: true".
        mAppPreferences.setDisplayResourcesInfo(!mAppPreferences.isDisplayResourcesInfo());
        updateDisplayResourcesInfoButton();
    }

    @OnClick(R.id.debug_video_info_toggle)
    public void onDebugVideoInfoToggleClicked() {
        mAppPreferences.setDisplayVideoInfo(!mAppPreferences.isDisplayVideoInfo());
        updateDisplayVideoInfoButton();
    }

    @OnClick(R.id.debug_memory_details_toggle)
    public void onDebugMemoryDetailsToggleClicked() {
        mAppPreferences.setDisplayMemoryDetails(!mAppPreferences.isDisplayMemoryDetails());
        updateDisplayMemoryDetailsButton();
    }

    @OnClick(R.id.debug_dont_display_rate_dialog_toggle)
    public void onDontDisplayRateDialogToggleClicked() {
        // This is the same toggle pattern, on the flag that onShowRateDialogOnNextStartClicked
        // clears.
        mAppPreferences.setNeverRate(!mAppPreferences.isNeverRate());
        updateDontDisplayRateDialogButton();
    }
}
