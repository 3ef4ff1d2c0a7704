/*
 * Shows a dialog for one guide program: its title, its description, a play button, a reminder
 * button, and checkboxes to record the single event or a series rule. The program comes from the
 * fragment arguments in onCreate. onCreateView builds the views and starts a play-button check
 * that repeats itself, and init() sets the other controls from the shared Pvr data. Each checkbox
 * click calls the API, puts the box back on error, and on success starts Util.updatePvr. A
 * PvrParsedEvent received while resumed runs init() again. All network subscriptions go into one
 * composite that is cleared with the view.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.activity.MainActivity;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.event.CreateRuleMsgEvent;
import cz.garrolix.android.core.event.PlayTimeShiftEvent;
import cz.garrolix.android.core.event.PvrParsedEvent;
import cz.garrolix.android.core.event.RecordMsgEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.ui.TextViewEx;
import cz.garrolix.android.util.NotificationUtils;
import cz.garrolix.android.util.Util;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Program dialog fragment
 */
@MyActivityScope
public class ProgramDialogFragment extends DialogFragment {


    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String PROGRAM = "program";
    private static final String NEW_EPG_FRAGMENT = "new_epg_fragment";

    public static final String TAG = "ProgramDialogFragment";

    @Inject ApiCalls mApi;
    @Inject MainThreadBus mBus;
    @Inject @Named("activity") StyledResourceProvider mStyledResourceProvider;

    /**
     * Set from the arguments in onCreate and used without null checks in onCreateView, init and
     * the play-button runnable, so it must be present before the view is built.
     */
    Program mProgram;

    /**
     * Collects the checkbox API calls and the PVR refreshes they start. clear() in onDestroyView
     * unsubscribes them but leaves the composite usable, which matters because the retained
     * instance can build its view again.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    private boolean mNewEpgFragment;

    private ImageButton playButton;
    private ImageButton scheduleButton;
    private TextViewEx description;
    private Toolbar toolbar;

    CheckBox recordCheckBox;
    CheckBox recordSerialCheckBox;

    public ProgramDialogFragment() {
    }

    /**
     * The values go into the arguments bundle, not fields, so they survive when the framework
     * recreates the fragment through the empty constructor.
     */
    public static ProgramDialogFragment newInstance(Program program, boolean newEpgFragment) {
        ProgramDialogFragment fragment = new ProgramDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(PROGRAM, program);
        args.putBoolean(NEW_EPG_FRAGMENT, newEpgFragment);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as the two-argument form with the flag set to false.
     */
    public static ProgramDialogFragment newInstance(Program program) {
        return newInstance(program, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so mApi, mBus and the style provider are set before any later
        // lifecycle step reads them.
        ComponentUtil.getActivitySubcomponent(this).inject(this);
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mProgram = arguments.getParcelable(PROGRAM);
            mNewEpgFragment = arguments.getBoolean(NEW_EPG_FRAGMENT);
        }

        setCancelable(true);
        // The retained instance keeps mProgram and mSubscriptions across configuration changes,
        // while onCreateView builds fresh views each time.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so onPvrParsed runs only between onResume and onPause.
        mBus.register(this);
    }

    @Override
    public void onPause() {
        mBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops pending API callbacks and the play-button runnable, which otherwise reposts itself
        // every minute and would touch views that are gone.
        mSubscriptions.clear();
        playButton.removeCallbacks(refreshPlayButtonRunnable);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_program, container);

        toolbar = (Toolbar) v.findViewById(R.id.program_toolbar);
        description = (TextViewEx) v.findViewById(R.id.program_description);
        playButton = (ImageButton) v.findViewById(R.id.button_play);
        playButton.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_DialogEPGIcon), PorterDuff.Mode.SRC_ATOP);
        recordCheckBox = (CheckBox) v.findViewById(R.id.record);
        recordSerialCheckBox = (CheckBox) v.findViewById(R.id.record_serial);
        scheduleButton = (ImageButton) v.findViewById(R.id.button_schedule);
        scheduleButton.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_DialogEPGIcon), PorterDuff.Mode.SRC_ATOP);

        // Toggles a local reminder: if none is scheduled, it schedules one and shows a toast with
        // the title; otherwise it cancels the alarm. Either way the icon is then updated to match.
        scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProgram != null) {
                    if (!NotificationUtils.isNotificationScheduled(getActivity(), mProgram)) {
                        NotificationUtils.createScheduledNotification(getActivity(), mProgram);
                        Toast.makeText(getActivity().getApplicationContext(), getActivity().getString(R.string.notification_planned) + mProgram.title, Toast.LENGTH_LONG).show();
                    } else {
                        NotificationUtils.cancelScheduledAlarm(getActivity(), mProgram);
                    }
                    setScheduleButtonState(mProgram);
                }
            }
        });

        // post delays the first check until the button is attached; from then on the runnable
        // reschedules itself.
        playButton.post(refreshPlayButtonRunnable);

        final Dialog dialog = getDialog();

        toolbar.setTitle(mProgram.title);
        toolbar.setTitleTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_DialogEPGTitle));
        toolbar.inflateMenu(R.menu.program_detail);
        // Only the cancel item is handled here; returning false leaves other items unconsumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_cancel) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        description.setText(mProgram.description, true);
        // If no Pvr data is loaded yet, init returns without changes, and onPvrParsed calls it
        // again later.
        init();

        return v;
    }

    /**
     * Shows the set-alarm icon when a reminder exists for this program and the add-alarm icon when
     * none does.
     */
    private void setScheduleButtonState(Program mProgram) {
        if (NotificationUtils.isNotificationScheduled(getActivity(), mProgram)) {
            scheduleButton.setImageResource(R.drawable.ic_alarm_grey600_24dp);
        } else {
            scheduleButton.setImageResource(R.drawable.ic_alarm_add_grey600_24dp);
        }
    }


    /**
     * Because it runs on every PvrParsedEvent, it must tolerate repeats: it resets visibility and
     * checked state each time, and setOnClickListener replaces the earlier listeners instead of
     * stacking them.
     */
    private void init() {
        Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

        if (pvr == null) {
            return;
        }

        setScheduleButtonState(mProgram);

        // When isRecordingAvailable() is false, both checkboxes hide and the reminder shows. When
        // only the program has availability NONE, the reminder hides too.
        if (mProgram.availability == Program.Availability.NONE || !Data.getInstance().isRecordingAvailable()) { // unavailable
            recordCheckBox.setVisibility(View.GONE);
            recordSerialCheckBox.setVisibility(View.GONE);
            if (!Data.getInstance().isRecordingAvailable()) {
                scheduleButton.setVisibility(View.VISIBLE);
            } else {
                scheduleButton.setVisibility(View.GONE);
            }
            return;
        }

        // A reminder is offered only for programs that have not started; for one that began five
        // minutes ago, the button is hidden.
        if (mProgram.startTime.isAfter(TimeUtil.INSTANCE.getNow())) {
            scheduleButton.setVisibility(View.VISIBLE);
        } else {
            scheduleButton.setVisibility(View.GONE);
        }
        recordCheckBox.setVisibility(View.VISIBLE);
        recordSerialCheckBox.setVisibility(View.VISIBLE);

        // Both boxes start from the cached server state, not from anything the user clicked
        // earlier.
        recordCheckBox.setChecked(pvr.isRecorded(mProgram));
        recordSerialCheckBox.setChecked(pvr.isRuleEnabled(mProgram));

        recordCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.i("change checkbox of record in ProgramDialog");
                // A CheckBox toggles before its click listener runs, so checked here means the
                // user has just asked to record.
                if (recordCheckBox.isChecked()) {
                    Subscription subscription =
                        mApi.recordEvent(mProgram.eventId)
                        .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                        .subscribe(
                            next -> {
                                // Success does not change the box; it starts a PVR refresh, kept
                                // in the same composite so it is cancelled with the view.
                                mSubscriptions.add(Util.updatePvr(mApi, mBus));
                            },
                            err -> {
                                Timber.w(err, "cannot record event");
                                // Puts the box back to unchecked. Only ErrorResponseException
                                // messages reach the bus for display; other errors are only
                                // logged.
                                recordCheckBox.setChecked(false);
                                if (err instanceof ErrorResponseException) {
                                    mBus.post(new RecordMsgEvent(err.getMessage()));
                                }
                            }
                        );
                    mSubscriptions.add(subscription);
                } else {
                    // Deleting needs the server's record id. When the cached Pvr has none, no call
                    // is made and the box simply stays unchecked.
                    String recordId = pvr.getRecordId(mProgram);
                    if (recordId != null) {
                        Subscription subscription = mApi.deleteRecord(recordId)
                            .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                            .subscribe(
                                next -> {
                                    mSubscriptions.add(Util.updatePvr(mApi, mBus));
                                },
                                err -> {
                                    Timber.w(err, "cannot delete record");
                                    // Puts the box back to checked because the record still
                                    // exists.
                                    recordCheckBox.setChecked(true);
                                }
                        );
                        mSubscriptions.add(subscription);
                    }
                }
            }
        });
        // The series box appears only when the program carries a rule, overriding the VISIBLE set
        // just above.
        if (mProgram.rule == null) {
            recordSerialCheckBox.setVisibility(View.GONE);
        } else {
            recordSerialCheckBox.setVisibility(View.VISIBLE);
            recordSerialCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.i("change checkbox of recordSeries in ProgramDialog");
                    // Works the same way as the record box, but creates or deletes a rule for the
                    // series.
                    if (recordSerialCheckBox.isChecked()) {
                        Subscription subscription =
                            mApi.createRule(mProgram.eventId)
                            .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                            .subscribe(
                                next -> {
                                    mSubscriptions.add(Util.updatePvr(mApi, mBus));
                                },
                                err -> {
                                    Timber.w(err, "cannot create rule");
                                    recordSerialCheckBox.setChecked(false);
                                    if (err instanceof ErrorResponseException) {
                                        mBus.post(new CreateRuleMsgEvent(err.getMessage()));
                                    }
                                }
                            );
                        mSubscriptions.add(subscription);
                    } else {
                        // No rule id in the cached Pvr means no delete call, and the box stays
                        // unchecked.
                        String ruleId = pvr.getRuleId(mProgram);
                        if (ruleId != null) {
                            Subscription subscription = mApi.deleteRule(ruleId)
                                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                .subscribe(
                                    next -> {
                                        mSubscriptions.add(Util.updatePvr(mApi, mBus));
                                    },
                                    err -> {
                                        Timber.w(err, "cannot delete rule");
                                        recordSerialCheckBox.setChecked(true);
                                    }
                                );
                            mSubscriptions.add(subscription);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs init() again so the checkboxes and buttons match the newly parsed Pvr data.
     */
    @Subscribe
    public void onPvrParsed(PvrParsedEvent e) {
        Timber.d("onPvrParsed init");
        init();
    }

    /**
     * Shows play once the program has started and is not NONE, and hides it otherwise. Rechecking
     * every 60 * 1000 ms means a dialog opened two minutes before the start shows play within a
     * minute of the start.
     */
    private Runnable refreshPlayButtonRunnable = new Runnable() {
        @Override
        public void run() {
            if (mProgram.startTime.isBefore(TimeUtil.INSTANCE.getNow())
                    && mProgram.availability != Program.Availability.NONE) {
                playButton.setVisibility(View.VISIBLE);
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Timber.i("press play button in ProgramDialog");
                        // The dialog closes first; then a playback request wrapping a time-shift
                        // event for this program is posted on the bus for its handler.
                        getDialog().dismiss();
                        FragmentActivity activity = getActivity();
                        MainActivity mainActivity;
                        if (activity instanceof MainActivity) {
                            mainActivity = (MainActivity) activity;
                        }
                        PlaylistContainer.INSTANCE.getChannel(mProgram);
                        mBus.post(new RequestPlaybackEvent(new PlayTimeShiftEvent(mProgram)));
                    }
                });
            } else {
                playButton.setVisibility(View.GONE);
            }
            // Reschedules itself with no end; only removeCallbacks in onDestroyView stops the
            // cycle.
            playButton.postDelayed(this, 60 * 1000);
        }
    };
}
