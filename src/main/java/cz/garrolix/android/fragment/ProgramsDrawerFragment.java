/*
 * Shows one channel's program guide for a single day in an expandable list, driven by playback
 * events from the main-thread bus. A playback change sets the shared channel, current program and
 * displayed date. `changeDay` then either fills the list from the cached guide or fetches that
 * day's EPG first. `addDayPrograms` fills the adapter from the cache and re-posts itself every
 * minute to keep the current-program position fresh. The back and next buttons step the displayed
 * date by one day and reuse the same path.
 */
package cz.garrolix.android.fragment;

import android.app.Fragment;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.adapter.ProgramAdapter;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.event.PlaybackChangedEvent;
import cz.garrolix.android.core.event.PvrParsedEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.util.Util;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.joda.time.DateTime;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ProgramsDrawerFragment extends Fragment {

    /**
     * Filled by the injector in `onCreate`, so none of these fields is usable before that call.
     */
    @Inject ApiCalls mApi;
    @Inject ProgramAdapter mAdapter;
    @Inject MainThreadBus mBus;
    @Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;

    /**
     * Holds pending day-EPG requests so `onDestroyView` can cancel them together.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    //UI
    private ExpandableListView mListView;
    private View mEmptyView;
    private TextView mHeaderView;
    private TextView mDayTitle;
    private ImageButton mDayBack;
    private ImageButton mDayNext;

    //data
    private DateTime mDisplayedDate;
    private Program mCurrentProgram;
    private Channel mCurrentChannel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before `super.onCreate`, so the fields are set before any restored state
        // is handled.
        ComponentUtil.getActivityNativeSubcomponent(this)
                .inject(this);
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_right_drawer_programs, container, false);

        mListView = (ExpandableListView) fragmentView.findViewById(R.id.right_drawer_programs_list);
        mEmptyView = fragmentView.findViewById(android.R.id.empty);
        mHeaderView = (TextView) fragmentView.findViewById(R.id.right_drawer_programs_header);
        // Hidden by default; `addDayPrograms` shows it only when the day has no programs.
        mHeaderView.setVisibility(View.GONE);
        mListView.setAdapter(mAdapter);

        mDayTitle = (TextView) fragmentView.findViewById(R.id.day_title);

        mDayBack = (ImageButton) fragmentView.findViewById(R.id.day_back);
        mDayBack.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_DaySwitchIcon), PorterDuff.Mode.SRC_ATOP);
        mDayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No day has been chosen yet, so there is nothing to step from.
                if (mDisplayedDate == null) return;
                changeDay(mDisplayedDate.minusDays(1), mCurrentProgram);
                Timber.i("set previous day");
            }
        });

        mDayNext = (ImageButton) fragmentView.findViewById(R.id.day_next);
        mDayNext.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_DaySwitchIcon), PorterDuff.Mode.SRC_ATOP);
        mDayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDisplayedDate == null) return;
                changeDay(mDisplayedDate.plusDays(1), mCurrentProgram);
                Timber.i("set next day");
            }
        });
        
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so playback events that arrive while paused are not
        // delivered here.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancels in-flight EPG requests so their callbacks do not update views that are being
        // torn down.
        mSubscriptions.clear();
        if (mAdapter != null) mAdapter.cancelSubscriptions();
        super.onDestroyView();
    }

    private void setDayTitle(DateTime date) {
        mDayTitle.setText(Util.getDayTitle(getActivity(), date));
    }

    /**
     * Reads only the cached guide, so the day's EPG must already be stored, either by a prior
     * check or by `Util.saveEpg`.
     */
    private void addDayPrograms(final DateTime date, Program currentProgram) {
        Timber.d("addDayPrograms");
        List<Program> programs = ServerDataContainer.INSTANCE.getProgramGuide().getDayProgramsOnChannel(mCurrentChannel, date);

        // The loading indicator shown by `changeDay` is hidden whether or not programs were found.
        mEmptyView.setVisibility(View.GONE);

        if(programs == null || programs.isEmpty()) {
            mAdapter.clear();
            mHeaderView.setVisibility(View.VISIBLE);
        } else {
            mAdapter.clear();
            mAdapter.addItems(programs);
            mHeaderView.setVisibility(View.GONE);
        }

        mCurrentProgram = currentProgram;
        mAdapter.setCurrentProgram(currentProgram);
        mAdapter.setChannel(mCurrentChannel);
        mAdapter.notifyDataSetChanged();

        // Scrolls so the adapter's current program is visible, using the program and channel set
        // just above.
        mListView.setSelection(mAdapter.getCurrentProgramPosition());

        // set auto refresh of current position
        mListView.removeCallbacks(mRefreshList);
        // The refresh runs 60 000 ms later and calls this method again, so it repeats every minute
        // while the list is filled.
        mListView.postDelayed(mRefreshList, 60*1000);
    }

    // listview refresher
    private Runnable mRefreshList = new Runnable() {
        @Override
        public void run() {
            mAdapter.clear();
            // Reuses the stored date and program, so the refresh follows any day change made since
            // it was posted.
            addDayPrograms(mDisplayedDate, mCurrentProgram);
        }
    };

    private void changeDay(final DateTime date, final Program currentProgram) {
        Timber.d("changeDay");
        setDayTitle(date);
        mDisplayedDate = date;

        mAdapter.clear();
        mAdapter.notifyDataSetChanged();;
        // Stays visible until `addDayPrograms` hides it, either now or after the fetch completes.
        mEmptyView.setVisibility(View.VISIBLE);
        if (ServerDataContainer.INSTANCE.getProgramGuide().hasWholeDayProgramsOnChannel(mCurrentChannel, date)) {
            Timber.d("hasWholeDayProgramsOnChannel");
            addDayPrograms(date, currentProgram);
        }
        else {
            Timber.d("!hasWholeDayProgramsOnChannel");

            // Kept so the callbacks can check `isAdded()` on this fragment before touching its
            // views.
            final ProgramsDrawerFragment fragment = this;
            Subscription subscription = mApi.getChannelDayEpg(mCurrentChannel, date)
                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                    .subscribe(epgMap -> {
                Util.saveEpg(epgMap);
                Timber.d("getChannelDayEpg");
                if (fragment.isAdded()) {
                    // Uses the date displayed when the response arrives, not the requested one. If
                    // the user switched days meanwhile, the list shows the newer day.
                    fragment.addDayPrograms(fragment.mDisplayedDate, fragment.mCurrentProgram);
                }
            }, e -> {
                Timber.w(e, "cannot get day epg");
                if (fragment.isAdded()) {
                    // On failure the view falls back to today with no current program.
                    fragment.setEmptyDay();
                }
            });
            mSubscriptions.add(subscription);
        }
    }

    private void setEmptyDay() {
        Timber.d("setEmptyDay");
        // Stops the minute refresh before `addDayPrograms` schedules a new one.
        mListView.removeCallbacks(mRefreshList);
        DateTime date = TimeUtil.INSTANCE.getNow();
        mDisplayedDate = date;
        setDayTitle(date);
        // A null current program means no row is marked as playing.
        addDayPrograms(date, null);
    }

    // event handlers
    @Subscribe public void onPlaybackChanged(final PlaybackChangedEvent event) {
        mCurrentChannel = event.getPlayback().getChannel();
        mCurrentProgram = event.getPlayback().getProgram();
        Timber.i("onPlaybackChanged to argument: channel: %s", event.getPlayback().getChannelId());

        // A missing channel or program, or PVR playback, has no guide day to show, so today's view
        // is reset. Otherwise the day containing the program's start time is shown.
        if(mCurrentChannel == null || mCurrentProgram == null || event.getPlayback().getType() == MediaPlayback.Type.PVR) {
            setEmptyDay();
        } else {
            changeDay(event.getPlayback().getProgram().startTime, mCurrentProgram);
        }
    }

    @Subscribe public void onPvrParsed(final PvrParsedEvent event) {
        Timber.d("onPvrParsed");
        // Only redraws existing rows; the program list itself is not reloaded.
        mAdapter.notifyDataSetChanged();
    }
}
