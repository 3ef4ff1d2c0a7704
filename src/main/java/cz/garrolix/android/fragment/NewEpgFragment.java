/*
 * Shows a two-dimensional programme guide grid for one day at a time and lets the user step to the
 * previous or next day. The grid lives in an EPGAdapter built in onCreateView from the channel
 * list in PlaylistContainer. Every later change, whether from the one-minute refresh task, a bus
 * event or a day change, goes through updateEpgAdapter, which redraws from the current channel
 * list. A day change first checks the cached program guide; if the day is not cached, it loads
 * that day from ApiCalls, saves it and posts EpgParsedEvent before moving mDay. Injection happens
 * in onCreate, before onCreateView uses the injected objects, and bus events arrive only between
 * onResume and onPause.
 */
package cz.garrolix.android.fragment;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.event.EpgParsedEvent;
import cz.garrolix.android.core.event.HomeButtonEvent;
import cz.garrolix.android.core.event.PinLockEvent;
import cz.garrolix.android.core.event.PlaybackChangedEvent;
import cz.garrolix.android.core.event.ShowProgramDialogEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.ui.twodadapter.EPGAdapter;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;
import cz.garrolix.android.util.Util;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.androidapi.ApiCalls;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class NewEpgFragment extends Fragment {

    public static final String TAG = "NewEpgFragment";

    /**
     * One minute, used both as the first delay and as the period of the refresh task.
     */
    private static final int REFRESH_INTERVAL_MS = 60000;

    @Inject
    ApiCalls mApi;
    @Inject
    MainThreadBus mBus;
    @Inject
    @Named("activity")
    StyledResourceProvider mStyledResourceProvider;
    /**
     * Runs the periodic redraw. It is started whenever a view is created or the fragment is shown
     * again, and cancelled when the fragment is hidden or its view is destroyed.
     */
    @Inject
    ScheduledTask mRefreshTask;

    private TextView mDayText;
    private ImageButton mPrevDay;
    private ImageButton mNextDay;
    private ImageButton mCloseButton;
    private EPGAdapter mEpgAdapter;
    private ContentLoadingProgressBar mProgressBar;

    /**
     * The day shown in the grid, always at the start of that day. It changes only in updateDay,
     * after the data for the new day is available.
     */
    private DateTime mDay;

    /**
     * Holds the day loads still in flight. onDestroyView uses clear(), which unsubscribes them but
     * leaves the composite usable, so a recreated view can add new loads to the same object.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads mStyledResourceProvider and starts
        // mRefreshTask.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Data.getInstance();
        // Any time today, such as half past two in the afternoon, becomes midnight at the start of
        // today.
        mDay = TimeUtil.INSTANCE.getNow().withTimeAtStartOfDay();

        View view = inflater.inflate(R.layout.fragment_epg_new, container, false);

        FrameLayout twoDContent = (FrameLayout) view.findViewById(R.id.twoDContent);
        TwoDScrollView scrollView = (TwoDScrollView) view.findViewById(R.id.twoDScrollView);

        mPrevDay = (ImageButton) view.findViewById(R.id.day_back);
        mPrevDay.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        mNextDay = (ImageButton) view.findViewById(R.id.day_next);
        mNextDay.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);

        mProgressBar = (ContentLoadingProgressBar) view.findViewById(R.id.epg_progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGProgressBar), PorterDuff.Mode.SRC_ATOP);

        // if there are no channels parsed yet, show progressbar
        List channels = PlaylistContainer.INSTANCE.getTvChannels();
        // Only null counts as not yet parsed; an empty list hides the bar. When the bar is shown
        // here, onEpgParsed hides it later.
        if (channels == null) {
            mProgressBar.show();
        } else {
            mProgressBar.hide();
        }

        mDayText = (TextView) view.findViewById(R.id.day_title);
        mDayText.setText(Util.getDayTitle(getActivity(), mDay));
        setDayListeners();

        mCloseButton = (ImageButton) view.findViewById(R.id.epg_new_close);
        mCloseButton.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_EPGActionBarIcon), PorterDuff.Mode.SRC_ATOP);
        mCloseButton.setOnClickListener(v -> {
            Timber.i("close new epg fragment");
            ((MainActivity) getActivity()).toggleNewEpgFragmentVisibility();
        });

        // The adapter gets the channel list as it is now, which may be null, together with the
        // last playback. Later redraws pass it a freshly read list.
        mEpgAdapter = new EPGAdapter(scrollView, twoDContent, getActivity(),
                TimeUtil.INSTANCE.getNow().withTimeAtStartOfDay(), channels, PlaybackInfoContainer.INSTANCE.getLastPlayback());

        // The timer starts each time a view is created. The first periodic redraw comes after one
        // full interval, not at once.
        startRefreshing();

        return view;
    }

    private void startRefreshing() {
        mRefreshTask.runDelayedRepeating(REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS, () -> {
            updateEpgAdapter();
        });
    }

    private void stopRefreshing() {
        mRefreshTask.cancel();
    }

    private void setDayListeners() {
        // Both day buttons stay disabled until updateDay, or the error handler on failure,
        // re-enables them, so repeated clicks cannot start overlapping loads.
        mPrevDay.setOnClickListener(view -> {
            mPrevDay.setEnabled(false);
            mNextDay.setEnabled(false);
            mProgressBar.show();

            // One day back from mDay, set to the start of that day so it matches the form mDay is
            // kept in.
            final DateTime dayOfNewEpg = mDay.minusDays(1).withTimeAtStartOfDay();
            // first check, if we have epgs
            if (ServerDataContainer.INSTANCE.getProgramGuide().hasWholeDayProgramsForChannels(dayOfNewEpg)) {
                // Cached data needs no request, so the day switches at once and updateDay
                // re-enables the buttons.
                updateDay(dayOfNewEpg);
            } else {
                // get new epg
                Subscription subscription = mApi.getDayEpgObject(dayOfNewEpg)
                        .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                        .subscribe(result -> {
                            Util.saveEpg(result);
                            mBus.post(new EpgParsedEvent(dayOfNewEpg));
                            updateDay(dayOfNewEpg);
                            Timber.d("set day of new epg to previous day");
                        }, e -> {
                            Timber.w(e, "cannot get day epg");
                            mProgressBar.hide();
                            mPrevDay.setEnabled(true);
                            mNextDay.setEnabled(true);
                        });
                // Tracked so that onDestroyView can unsubscribe a load that is still running when
                // the view goes away.
                mSubscriptions.add(subscription);
            }
        });

        // Same steps as the previous-day button, with one day added instead of subtracted. For
        // example, from midnight of one day it targets midnight of the next.
        mNextDay.setOnClickListener(view -> {
            mPrevDay.setEnabled(false);
            mNextDay.setEnabled(false);
            mProgressBar.show();

            Timber.d("set day of new epg to next day");

            final DateTime dayOfNewEpg = mDay.plusDays(1).withTimeAtStartOfDay();

            // first check, if we have epgs
            if (ServerDataContainer.INSTANCE.getProgramGuide().hasWholeDayProgramsForChannels(dayOfNewEpg)) {
                updateDay(dayOfNewEpg);
            } else {
                // get new epg
                Subscription subscription = mApi.getDayEpgObject(dayOfNewEpg)
                        .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                        .subscribe(result -> {
                            Util.saveEpg(result);
                            mBus.post(new EpgParsedEvent(dayOfNewEpg));
                            updateDay(dayOfNewEpg);
                        }, e -> {
                            Timber.w(e, "cannot get day epg");
                            mProgressBar.hide();
                            mPrevDay.setEnabled(true);
                            mNextDay.setEnabled(true);
                        });
                mSubscriptions.add(subscription);
            }
        });
    }

    /**
     * Public, so an outside caller can also jump to a day. newDay should already be at the start
     * of a day, as both button handlers make it.
     */
    public void updateDay(DateTime newDay) {
        Timber.i("updateDay in epg to argument: day: %s", newDay);

        mDay = newDay;
        mDayText.setText(Util.getDayTitle(getActivity(), newDay));

        mProgressBar.hide();
        mPrevDay.setEnabled(true);
        mNextDay.setEnabled(true);

        // The adapter must get the new day start before updateEpgAdapter runs; otherwise the
        // redraw would still show the old day.
        mEpgAdapter.setDayStart(mDay);
        updateEpgAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed, so this fragment receives no bus events while paused,
        // EpgParsedEvent included.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped and the loads are cleared before the view goes, so no callback
        // updates the views of a destroyed layout.
        stopRefreshing();
        mSubscriptions.clear();
        super.onDestroyView();
    }


    @Subscribe
    public void onEpgParsed(EpgParsedEvent event) {
        // Also hides the bar that onCreateView showed when channels were not parsed yet. The event
        // posted after a day load reaches this handler too while the fragment is resumed.
        mProgressBar.hide();
        updateEpgAdapter();
    }

    private void updateEpgAdapter() {
        Timber.d("updateEpgAdapter");
        // The vertical line is removed before the channels are reloaded. The list is read from
        // PlaylistContainer each time, so channels parsed after the view was built still show up.
        mEpgAdapter.removeVerticalLine();
        mEpgAdapter.updateChannels(PlaylistContainer.INSTANCE.getTvChannels());
    }

    @Subscribe
    public void onShowProgramDialog(ShowProgramDialogEvent event) {
        Timber.i("onShowProgramDialog in new epg");
        Timber.d("event: " + event);
        // Events meant for the other guide have newEpg set to false and are ignored here.
        if (!event.newEpg) return;

        ProgramDialogFragment dialog = ProgramDialogFragment.newInstance(event.program, true);
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The dialog goes through the child fragment manager, so it belongs to this fragment
        // rather than to the activity.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        dialog.show(fragmentTransaction, "program_dialog");
    }

    @Subscribe
    public void onPlaybackChanged(PlaybackChangedEvent event) {
        Timber.i("onPlaybackChanged in new epg");
        mEpgAdapter.setLastPlayback(event.getPlayback());
        // The last playback is always updated, but a live radio playback skips the redraw.
        if (event.getPlayback().getType() != MediaPlayback.Type.LIVE_RADIO) {
            updateEpgAdapter();
        }
    }

    @Subscribe
    public void onHomeButtonPressed(HomeButtonEvent event) {
        Timber.d("onHomeButtonPressed");
        // The last playback is cleared before the redraw, so the adapter draws with no current
        // playback.
        mEpgAdapter.setLastPlayback(null);
        updateEpgAdapter();
    }

    @Subscribe
    public void onPinLockEvent(PinLockEvent event) {
        Timber.d("onPinLockEvent");
        updateEpgAdapter();
    }

    public void refresh() {
        updateEpgAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change, such as a rotation, the adapter is told to refresh on its
        // next layout.
        mEpgAdapter.refreshOnNextLayout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d("onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);
        // While hidden, the timer is stopped. When shown again, the grid is redrawn at once and
        // refreshed on the next layout. The timer then restarts, so the next periodic redraw comes
        // one minute later.
        if (hidden) {
            stopRefreshing();
        } else {
            updateEpgAdapter();
            mEpgAdapter.refreshOnNextLayout();
            startRefreshing();
        }
    }

}
