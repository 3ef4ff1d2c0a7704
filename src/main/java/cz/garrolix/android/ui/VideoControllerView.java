/*
 * Drives an on-screen media controller overlay for a player reached through the MediaPlayerControl
 * interface: play/pause, replay, lock, aspect ratio, audio language, optional prev/next buttons
 * and a thumbnail-preview seek bar. The caller sets the layout inflater, then calls setAnchorView,
 * which inflates and wires the controls, then setMediaPlayer, because that method reads the seek
 * bar. show reveals the controls and starts a SHOW_PROGRESS loop on MessageHandler that refreshes
 * the bar and time labels about once per second while showing and playing; hide stops it. Bus
 * events supply the lock state and playback changes for the preview loader. The seek listener
 * decides on release whether to seek within the available range or request the live stream.
 */
package cz.garrolix.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.rubensousa.previewseekbar.base.PreviewView;
import com.squareup.otto.Subscribe;

import cz.garrolix.android.R;
import cz.garrolix.android.containers.MediaPlayerControlContainer;
import cz.garrolix.android.core.event.LockScreenEvent;
import cz.garrolix.android.core.event.PlayLiveVideoEvent;
import cz.garrolix.android.core.event.PlaybackChangedEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.event.FullscreenModeAllowedEvent;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.seekbarpreview.PreviewData;
import cz.garrolix.android.seekbarpreview.PreviewSeekBarStv;
import cz.garrolix.android.seekbarpreview.PreviewStvLoader;
import cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.PlaybackUtil;
import cz.garrolix.android.util.Util;
import cz.garrolix.android.util.ViewUtil;
import cz.garrolix.android.utils.ColorProvider;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.TimeShift;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Extends FrameLayout and holds the inflated controller layout as its only child; the fields below
 * are shared by the bus subscribers, the click and key handlers, the handler loop and the seek
 * listener.
 */
public class VideoControllerView extends FrameLayout {
    private static final String TAG = "VideoControllerView";

    /**
     * Filled by the application component's inject call in each constructor, so they are usable
     * from construction on.
     */
    @Inject AppPreferences mAppPreferences;
    @Inject DeviceTypeUtil  mDeviceTypeUtil;
    @Inject ColorProvider mColorProvider;
    @Inject MainThreadBus mBus;
    @Inject PreviewStvLoader loader;
    @Inject NetInfo mNetInfo;

    /**
     * Most handlers return early while this is null; it is set through setMediaPlayer and also
     * published to MediaPlayerControlContainer.
     */
    private MediaPlayerControl  mPlayer;
    private Context             mContext;
    private ViewGroup           mAnchor;
    private ProgressBar         mProgress;
    /**
     * Show clock times (HH:mm:ss) for live and timeshift playbacks, or elapsed time and duration
     * for others; setProgress picks which.
     */
    private TextView            mEndTime, mCurrentTime;
    /**
     * True from a successful show until hide; show only animates in when it is false, and the
     * progress loop only reschedules while it is true.
     */
    private boolean             mShowing;
    /**
     * True while the user drags the seek bar, so setProgress returns 0 without touching the bar
     * and the drag is not overwritten.
     */
    private boolean             mDragging;
    /**
     * Passed to show(int), which does not read its argument.
     */
    private static final int    sDefaultTimeout = 0;
    /**
     * Message codes read by MessageHandler.handleMessage.
     */
    private static final int    FADE_OUT = 1;
    private static final int    SHOW_PROGRESS = 2;
    /**
     * Used only by stringForTime: the formatter writes into this builder, which is emptied before
     * each use.
     */
    StringBuilder               mFormatBuilder;
    Formatter                   mFormatter;

    private ImageButton mPauseButton;
    private ImageButton mNextButton;
    private ImageButton mPrevButton;
    private ImageButton mRatioButton;
    private ImageButton mLockButton;
    private ImageButton mLanguageButton;
    private View        mRoot;
    private LinearLayout mLanguageContainer;
    private LayoutInflater mLayoutInflater;
    int mControlsHeight;
    int mShortAnimTime;
    private ImageView mPreviewImageView;
    private ProgressBar mPreviewProgressBar;
    private PreviewSeekLayout mPreviewSeekLayout;
    /**
     * Last playback seen by onPlaybackChanged, so the preview loader is only told about a
     * different playback.
     */
    private MediaPlayback previousMediaPlayback;
    /**
     * Set by setPrevNextListeners; while false, initNextButton and initPrevButton hide those
     * buttons.
     */
    private boolean mListenersSet;
    private StyledResourceProvider mStyledResourceProvider;
    private AppCompatImageButton mReplayButton;
    private OnResumeListener mOnResumeListener;
    private View.OnTouchListener mOnTouchListener;
    /**
     * Collects touch listeners for the seek bar: the internal one from getOnTouchListener and any
     * passed to setOnTouchListener.
     */
    private TouchListeners mSeekBarTouchListeners;

    /**
     * Positions and durations are treated as milliseconds; getSecondaryPosition is used as the
     * furthest point the user may seek to, and getDuration sets the seek bar's maximum.
     */
    public interface MediaPlayerControl {
        void    start();
        void    pause();
        void    replay();
        int     getDuration();
        int     getCurrentPosition();
        int     getSecondaryPosition();
        void    seekTo(int pos);
        boolean isPlaying();
        int     getBufferPercentage();
        boolean canPause();
        boolean canSeekBackward();
        boolean canSeekForward();

        boolean hasTimeShift();

        int getAudioSessionId();
        MediaPlayback getCurrentPlayback();

        List<Locale> listAudioTracks();
        void selectAudioTrack(int index);
        int getSelectedAudioTrack();

        void switchRatio();
    }

    public interface OnMobileDataListener{
        void onMobileData(MediaPlayerControl player);
    }

    /**
     * Asked by doPauseResume before a paused player is resumed by toggle; returning false keeps it
     * paused, and a null listener allows resuming.
     */
    public interface OnResumeListener{
        boolean allowResume();
    }

    /**
     * Used for XML inflation; mRoot stays null so onFinishInflate builds nothing and the controls
     * come later from setAnchorView.
     */
    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = null;
        mContext = context;
        mStyledResourceProvider = new StyledResourceProvider(context);
        ComponentUtil.getApplicationComponent(context).inject(this);
        Timber.d(TAG);
}

    /**
     * Used when the view is created in code; dependencies are injected here the same way as in the
     * XML constructor.
     */
    public VideoControllerView(Context context) {
        super(context);
        mContext = context;
        mStyledResourceProvider = new StyledResourceProvider(context);
        ComponentUtil.getApplicationComponent(context).inject(this);
        Timber.d(TAG);
    }

    /**
     * Must be called before setAnchorView, since makeControllerView inflates the layout with this
     * inflater.
     */
    public void setLayoutInflater(LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
    }

    public void setOnResumeListener(OnResumeListener onResumeListener) {
        mOnResumeListener = onResumeListener;
    }

    /**
     * Builds the controls only if a root already exists; from either constructor it is null, so
     * this normally just forwards to the superclass.
     */
    @Override
    public void onFinishInflate() {
        if (mRoot != null) {
            initControllerView(mRoot);
        }
        super.onFinishInflate();
    }

    /**
     * Subscribes to the bus only while attached, so onLockScreen and onPlaybackChanged receive
     * events only in that span.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow so a detached view stops receiving bus
        // events.
        super.onDetachedFromWindow();
        mBus.unregister(this);
    }

    /**
     * While true, show leaves the controls hidden; set from LockScreenEvent, which the lock button
     * itself posts.
     */
    private boolean mLocked = false;

    @Subscribe
    public void onLockScreen(LockScreenEvent event){
        mLocked = event.doLock;
    }

    /**
     * Compares with the previous playback by equals; posting the same playback twice notifies the
     * loader only once. The event's playback must be non-null since equals is called on it.
     */
    @Subscribe
    public void onPlaybackChanged(PlaybackChangedEvent event){
        MediaPlayback playback = event.getPlayback();

        final boolean changed = !playback.equals(previousMediaPlayback);
        previousMediaPlayback = playback;

        if(changed){
            loader.onPlaybackChanged(toPreviewData(playback));
        }
    }

    /**
     * Besides building PreviewData, turns thumbnails on only for playbacks that are neither VOD
     * nor LIVE_RADIO and whose timeshift has a timedata URL. Needs mPreviewSeekLayout, so controls
     * must already be built.
     */
    private PreviewData toPreviewData(MediaPlayback playback) {
        TimeShift timeShift = playback.getTimeShift();
        Program program = playback.getProgram();

        String eventId = program != null ? program.eventId : null;
        String timedataUrl = timeShift != null ? timeShift.getTimedataUrl() : null;
        mPreviewSeekLayout.setShowPreview(playback.getType() != MediaPlayback.Type.VOD && playback.getType() != MediaPlayback.Type.LIVE_RADIO && timedataUrl != null);

        return new PreviewData(eventId, timeShift != null, timedataUrl);
    }

    /**
     * The seek bar's maximum becomes the player's duration, so bar values are player milliseconds;
     * mProgress must exist, so call this after setAnchorView.
     */
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        MediaPlayerControlContainer.INSTANCE.setPlayer(mPlayer);
        updatePausePlay();
        mProgress.setMax(mPlayer.getDuration());
    }

    /**
     * Set the view that acts as the anchor for the control view.
     * This can for example be a VideoView, or your Activity's main view.
     * @param view The view to which to anchor the controller when it is visible.
     */
    public void setAnchorView(ViewGroup view) {
        mAnchor = view;
        // Clears the anchor's children; the controller layout is added to this view, not to the
        // anchor, and a non-null anchor is what show and hide check.
        mAnchor.removeAllViews();

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Dropping old children first keeps repeated calls from stacking controller layouts.
        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }

    /**
     * Create the view that holds the mediacontroller_widget.
     * @return The controller view.
     */
    protected View makeControllerView() {
        // Inflated without a parent; setAnchorView supplies match-parent layout params when adding
        // it.
        mRoot = mLayoutInflater.inflate(R.layout.media_controller, null);
        initControllerView(mRoot);
        return mRoot;
    }

    /**
     * The layout must contain the lock, replay, aspect ratio and language buttons, since their
     * init methods use them without null checks. Prev/next listeners are installed last, after
     * those buttons are found.
     */
    @SuppressLint("WrongViewCast")
    private void initControllerView(View v) {
        initLockButton(v);
        initPauseButton(v);
        initReplayButton(v);
        initNextButton(v);
        initPrevButton(v);
        initRadioButton(v);

        mLanguageContainer = v.findViewById(R.id.language_container);
        initLanguageButton(v);

        mProgress = v.findViewById(R.id.mediacontroller_progress);
        // Created before the mProgress null check below, then given the internal touch listener
        // first.
        mSeekBarTouchListeners = new TouchListeners(mProgress);

        OnTouchListener onTouchListener = getOnTouchListener ();

        mSeekBarTouchListeners.addListener(onTouchListener);

        if (mProgress != null) {
            // The layout's progress view must be a PreviewSeekBarStv, which is why WrongViewCast
            // is suppressed.
            PreviewSeekBarStv seeker = (PreviewSeekBarStv) mProgress;
            Timber.d("mSeekListener setup");
            seeker.addOnPreviewChangeListener(mSeekListener);
            mPreviewImageView = v.findViewById(R.id.previewImage);
            mPreviewProgressBar = v.findViewById(R.id.seekbarProgressbar);
            mPreviewSeekLayout = v.findViewById(R.id.previewSeekBarLayout);
            // Gives the loader the thumbnail image, its spinner and the layout it renders into;
            // the same loader is then set on the layout.
            loader.setSeekbarViews(mPreviewImageView, mPreviewProgressBar, mPreviewSeekLayout);
            ((PreviewSeekLayout) v.findViewById(R.id.previewSeekBarLayout)).setPreviewLoader(loader);
            // The bar starts invisible and is shown by setEnabled(true).
            seeker.setVisibility(View.INVISIBLE);
            mPreviewSeekLayout.setAndroidTV(false);
        }

        mEndTime = v.findViewById(R.id.time);
        mCurrentTime = v.findViewById(R.id.time_current);

        // A fresh builder and formatter on the default locale, used by stringForTime.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Unless setPrevNextListeners ran earlier, both listeners are still null here, so prev and
        // next end up disabled.
        installPrevNextListeners();
    }

    /**
     * Posts LockScreenEvent(true), which onLockScreen turns into mLocked; once set, show(0) and
     * later shows only refresh pause/play and progress and no longer reveal the controls.
     */
    private void initLockButton(View v) {
        mLockButton = v.findViewById(R.id.lock);
        mLockButton.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_MediaControllerButton_Lock), PorterDuff.Mode.SRC_ATOP);
        mLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBus.post(new LockScreenEvent(true));
                show(0);
            }
        });
    }

    /**
     * Starts invisible; setEnabled makes it visible and enabled only while the player is playing.
     */
    private void initPauseButton(View v) {
        mPauseButton = v.findViewById(R.id.pause);
        setImageViewColorFilter(mPauseButton, R.style.Color_MediaControllerButton_Pause);
        if (mPauseButton != null) {
            mPauseButton.setVisibility(INVISIBLE);
            mPauseButton.setOnClickListener(mPauseListener);
        }
    }

    /**
     * Asks the player to replay and then hides itself; without a player the click does nothing.
     * displayReplayButton brings it back.
     */
    private void initReplayButton(View v) {
        mReplayButton = v.findViewById(R.id.replay);
        setImageViewColorFilter(mReplayButton, R.style.Color_MediaControllerButton_Replay);
        mReplayButton.setOnClickListener(button -> {
            if (mPlayer != null) {
                mPlayer.replay();
                button.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Stays hidden until setPrevNextListeners; if listeners were set before the layout was built,
     * it is left visible.
     */
    private void initNextButton(View v) {
        mNextButton = v.findViewById(R.id.ffwd);
        setImageViewColorFilter(mNextButton, R.style.Color_MediaControllerButton_Ffwd);
        if (mNextButton != null && !mListenersSet) {
            mNextButton.setVisibility(View.GONE);
        }
    }

    private void initPrevButton(View v) {
        mPrevButton = v.findViewById(R.id.rew);
        setImageViewColorFilter(mPrevButton, R.style.Color_MediaControllerButton_Rewind);
        if (mPrevButton != null && !mListenersSet) {
            mPrevButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the controls before asking the player to switch the aspect ratio, which is skipped
     * without a player.
     */
    private void initRadioButton(View v) {
        mRatioButton = v.findViewById(R.id.aspect_ratio);
        setImageViewColorFilter(mRatioButton, R.style.Color_MediaControllerButton_AspectRatio);
        mRatioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(0);
                if (mPlayer != null) {
                    mPlayer.switchRatio();
                }
            }
        });
    }

    /**
     * Rebuilds the track list from the player on every click, then toggles its container.
     */
    private void initLanguageButton(View v) {
        mLanguageButton = v.findViewById(R.id.language);
        setImageViewColorFilter(mLanguageButton, R.style.Color_MediaControllerButton_Language);
        mLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(0);
                if (mPlayer != null) {
                    addLanguageViews(mPlayer.listAudioTracks());
                    toggleLanguageVisibility();
                }
            }
        });
    }

    /**
     * Tints with the color resolved from the given style; SRC_ATOP keeps the icon's shape and
     * replaces its color.
     */
    private void setImageViewColorFilter(ImageView imageView, int style) {
        imageView.setColorFilter(mStyledResourceProvider.getGenericColorResource(style), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * On ACTION_DOWN, feeds the player's current position to the seeker's onProgressChanged twice
     * as a user change. It returns false for every event, so the seek bar still handles the touch
     * itself.
     */
    @NonNull
    private OnTouchListener getOnTouchListener() {
        return new OnTouchListener () {
            public boolean onTouch (View v, MotionEvent event) {
                if (mProgress == null) {
                    return false;
                }
                if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
                    Timber.d("progressonTouch");
                    int currentProgressValue = mProgress.getProgress();
                    PreviewSeekBarStv seeker = (PreviewSeekBarStv) mProgress;

                    for (int i = 0; i < 2; i++) {
                        seeker.onProgressChanged((SeekBar) v.findViewById(R.id.mediacontroller_progress), mPlayer.getCurrentPosition(), true);
                    }
                }

                return false;
            }
        };
    }

    /**
     * Clears the container and adds nothing for a null list or one with fewer than two tracks.
     * Example: tracks [cs, en] with selected index 1 give a clickable view that selects track 0
     * and a view marked selected with no click handler.
     */
    private void addLanguageViews(List<Locale> nameLanguages) {
        mLanguageContainer.removeAllViews();
        if (nameLanguages == null || nameLanguages.size() <= 1) {
            return;
        }
        Timber.d("locales " + nameLanguages.toString());
        int positionSelected = mPlayer.getSelectedAudioTrack();
        int i = 0;
        for (Locale language : nameLanguages) {
            final TextView textView = new TextView(mContext);
            textView.setText(language.getDisplayLanguage());
            int padding = getResources().getDimensionPixelSize(R.dimen.language_padding);
            textView.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_MediaControllerLanguage));
            textView.setBackgroundResource(R.drawable.language_selector);
            textView.setFocusable(true);
            textView.setPadding(padding, padding, padding, padding);
            if (positionSelected == i) {
                textView.setSelected(true);
            } else {
                final int finalI = i;
                textView.setOnClickListener(v -> {
                            if (mPlayer != null) {
                                mPlayer.selectAudioTrack(finalI);
                            }
                            toggleLanguageVisibility();
                        }
                );
            }
            mLanguageContainer.addView(textView);
            i++;
        }

    }

    /**
     * Does nothing while the player is paused, so the list neither opens nor closes then.
     */
    private void toggleLanguageVisibility() {
        if (!mPlayer.isPlaying()) {
            return;
        }
        if (mLanguageContainer.getVisibility() == View.VISIBLE) {
            mLanguageContainer.setVisibility(GONE);
        } else {
            mLanguageContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Disabling also empties and hides the track list so stale entries are not shown later.
     */
    public void setAudioTracksEnabled(boolean isEnabled) {
        mLanguageButton.setVisibility(isEnabled ? VISIBLE : GONE);
        if (!isEnabled) {
            mLanguageContainer.removeAllViews();
            mLanguageContainer.setVisibility(GONE);
        }
    }

    /**
     * Show the controller on screen.
     */
    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Disable the pause button if the stream cannot be paused.
     */
    private void disableUnsupportedButtons() {
        // Only disables, and only on the MAIN device type; setEnabled resets the pause button from
        // isPlaying before calling this.
        if (mPlayer == null) {
            return;
        }
        try {
            if (mPauseButton != null && !mPlayer.canPause() &&
                    mDeviceTypeUtil.getActiveDeviceType().equals(DeviceType.MAIN)) {
                Timber.d("pause not supported");
                mPauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            Timber.w(Log.getStackTraceString(ex));
        }
    }

    /**
     * Animates the inflated root in or out, not this view itself.
     */
    private void updateVisibility(boolean visibility){
        ViewUtil.animateChange(mRoot, visibility, false);
    }

    /**
     * Show the controller on screen.
     * @param timeout The timeout in milliseconds; currently not used.
     */
    public void show(int timeout) {
        // The stored external listener is called with a null event, so it must accept null.
        if (mOnTouchListener != null) {
            mOnTouchListener.onTouch(VideoControllerView.this, null);
        }

        // Progress is refreshed before the animation so the first visible frame has current
        // values; the pause/play refresh and progress loop below run even when already showing or
        // locked.
        if (!mShowing && mAnchor != null && !mLocked) {
            setProgress();
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            disableUnsupportedButtons();

            updateVisibility(true);

            mShowing = true;
        }
        updatePausePlay();

        // cause the progress bar to be updated even if mShowing
        // was already true. This happens, for example, if we're
        // paused with the progress bar showing the user hits play.
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Removing pending SHOW_PROGRESS messages ends the refresh loop; mShowing is cleared even when
     * the exception is caught. Also closes the language list.
     */
    public void hide() {
        Timber.d("hide");
        if (mAnchor == null) {
            Timber.d("hide - anchor null");
            return;
        }

        try {
            Timber.d("hide - hiding");
            updateVisibility(false);
            mLanguageContainer.setVisibility(GONE);
            mHandler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        mShowing = false;
    }

    /**
     * Example: 3725000 ms is 3725 s, giving 1 h, 2 min, 5 s and "1:02:05"; 65000 ms has no hours
     * and gives "01:05". The shared builder is emptied first so results do not accumulate.
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Returns the current position, which MessageHandler uses to time the next refresh; returns 0
     * without a player or while dragging.
     */
    private int setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        int secondaryPosition = 0;
        if (mProgress != null) {
            // A duration of zero or less leaves the bar at 0 instead of showing a position against
            // no range.
            if (duration > 0) {
                mProgress.setProgress(position);
                secondaryPosition = mPlayer.getSecondaryPosition();
                mProgress.setSecondaryProgress(secondaryPosition);
            } else {
                mProgress.setProgress(0);
                mProgress.setSecondaryProgress(0);
            }
        }

        MediaPlayback currentPlayback = mPlayer.getCurrentPlayback();
        if (currentPlayback != null) {
            Program program = currentPlayback.getProgram();
            TimeShift timeShift = currentPlayback.getTimeShift();

            boolean isProgramNotNullAndHasBeginAndEndTime = program != null &&
                    program.endTime != null &&
                    program.startTime != null;

            // Live playbacks with program start and end show clock times within the program.
            if ((currentPlayback.getType() == MediaPlayback.Type.LIVE_VIDEO || currentPlayback.getType() == MediaPlayback.Type.LIVE_RADIO) && isProgramNotNullAndHasBeginAndEndTime) {

                setPositionFromProgram(program);
            } else if (currentPlayback.getType() == MediaPlayback.Type.TS && timeShift != null) {
                if (mEndTime != null) {
                    mEndTime.setText(timeShift.getEndTime().toString("HH:mm:ss"));
                }
                if (mCurrentTime != null) {
                    mCurrentTime.setText(timeShift.getStartTime().
                            plusMillis(mPlayer.getCurrentPosition()).
                            toString("HH:mm:ss"));
                }
            } else if (currentPlayback.getType() == MediaPlayback.Type.TS && isProgramNotNullAndHasBeginAndEndTime){
                setPositionFromProgram(program);
            } else {
                if (mEndTime != null) {
                    mEndTime.setText(stringForTime(duration));
                }
                if (mCurrentTime != null) {
                    mCurrentTime.setText(stringForTime(position));
                }
            }
        }
        return position;
    }

    /**
     * End label is the program's end clock time. For TS, position zero maps to the program start
     * minus the channel's timeshiftBeforeEvent seconds; example: start 20:00:00, 300 s and
     * position 60000 ms show 19:56:00. TS playbacks need a non-null channel here.
     */
    private void setPositionFromProgram(Program program) {
        if (mEndTime != null) {
            mEndTime.setText(program.endTime.toString("HH:mm:ss"));
        }
        if (mCurrentTime != null) {
            MediaPlayback pb = mPlayer.getCurrentPlayback();
            DateTime startTime = program.startTime;

            if(pb != null){
                MediaPlayback.Type type = pb.getType();
                boolean isTSPlayback = type.equals(MediaPlayback.Type.TS);

                if(isTSPlayback){
                    startTime = startTime.minusSeconds(pb.getChannel().timeshiftBeforeEvent);
                }
            }

            mCurrentTime.setText(startTime.
                    plusMillis(mPlayer.getCurrentPosition()).
                    toString("HH:mm:ss"));
        }
    }

    /**
     * Any touch on the background reveals the controls and is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.d("onTouchEvent");
        show(sDefaultTimeout);
        return true;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Kept so show can call it; it is added to the seek bar group only when non-null, and
        // passing null clears it on the buttons below. The buttons must already exist.
        mOnTouchListener = l;

        if(l != null){
            mSeekBarTouchListeners.addListener(l);
        }
        mPauseButton.setOnTouchListener(l);
        mNextButton.setOnTouchListener(l);
        mPrevButton.setOnTouchListener(l);
        mLockButton.setOnTouchListener(l);
        mRatioButton.setOnTouchListener(l);

        super.setOnTouchListener(l);
    }

    /**
     * Shows the controls but returns false so the trackball event is not consumed.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // do not pass events if we don't have player
        if (mPlayer == null) {
            return true;
        }

        int keyCode = event.getKeyCode();
        // Actions run only on the first key-down, so a held key or its ACTION_UP does not toggle
        // again, though those events are still consumed.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        // Headset hook, play/pause and space toggle playback.
        if (keyCode ==  KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode ==  KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume(false);
                show(sDefaultTimeout);
                if (mPauseButton != null) {
                    mPauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !mPlayer.isPlaying()) {
                mPlayer.start();
                updatePausePlay();
                show(sDefaultTimeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && mPlayer.isPlaying()) {
                mPlayer.pause();
                updatePausePlay();
                show(sDefaultTimeout);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // don't show the controls for volume adjustment
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide();
            }
            return true;
        }

        // Any other key (for example D-pad navigation) reveals the controls and is then dispatched
        // normally.
        show(sDefaultTimeout);
        return super.dispatchKeyEvent(event);
    }
    /**
     * Toggles playback and keeps the controls shown.
     */
    private View.OnClickListener mPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doPauseResume(false);
            show(sDefaultTimeout);
        }
    };

    private View.OnClickListener mFullscreenListener = new View.OnClickListener() {
        public void onClick(View v) {
            show(sDefaultTimeout);
        }
    };

    /**
     * The cover_layout button is visible while paused and gone while playing; it must exist in the
     * layout once the root and pause button are set.
     */
    public void updatePausePlay() {
        Button button = findViewById(R.id.cover_layout);
        Timber.d(" update play/pause " + (mPlayer != null && mPlayer.isPlaying()));
        if (mRoot == null || mPauseButton == null || mPlayer == null) {
            return;
        }

        if (mPlayer.isPlaying()) {
            mPauseButton.setImageResource(R.drawable.ic_pause_white_36dp);
            button.setVisibility(GONE);

        } else {
            mPauseButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
            button.setVisibility(VISIBLE);
        }
    }

    /**
     * Swaps the pause button for replay; the pause button returns through setEnabled.
     */
    public void displayReplayButton() {
        mReplayButton.setVisibility(VISIBLE);
        mPauseButton.setVisibility(GONE);
    }

    public void hideReplayButton() {
        mReplayButton.setVisibility(GONE);
    }

    /**
     * resume=true forces a resume; false toggles. A pause is reported to the collector with the
     * position; resuming from pause by toggle needs the OnResumeListener's approval. Without a
     * current playback only the icon is refreshed.
     */
    public void doPauseResume(boolean resume) {
        Timber.d("doPauseResume()");

        if (mPlayer == null) {
            return;
        }

        MediaPlayback currentPlayback = mPlayer.getCurrentPlayback();

        Timber.d("doPauseResume() - current playback null " + (currentPlayback == null));

        if (currentPlayback != null) {

            if (resume) {
                doResume();
            } else if (mPlayer.isPlaying()) {
                mPlayer.pause();

                PlaybackUtil.sendPauseToCollector(
                        mPlayer.getCurrentPlayback(),
                        mPlayer.getCurrentPosition()
                );
            } else {
                boolean allowedToResume = mOnResumeListener == null || mOnResumeListener.allowResume();

                if(allowedToResume){
                    doResume();
                } else {
                    Timber.d("resuming interrupted");
                }
            }
        }
        updatePausePlay();
    }

    /**
     * Called only after doPauseResume found a current playback; the play report uses the position
     * read after start.
     */
    private void doResume() {
        Timber.d("resuming");
        mPlayer.start();

        Timber.i("resume playback by user  argument: programId: %s," +
                "position: %s",mPlayer.getCurrentPlayback().getProgramId(), mPlayer.getCurrentPosition());

        PlaybackUtil.sendPlayToCollector(
                mPlayer.getCurrentPlayback(),
                mPlayer.getCurrentPosition()
        );
    }

    /**
     * The pause button and seek-bar touch follow isPlaying, not the argument; the argument sets
     * seek-bar visibility, and prev/next also need their listener. Example: enabled=true while
     * paused shows the bar but disables it and hides pause.
     */
    @Override
    public void setEnabled(boolean enabled) {
        boolean isPlaying = (mPlayer != null) && mPlayer.isPlaying();
        Timber.d("setEnabled, isPlaying " + isPlaying);
        if (mPauseButton != null) {
            mPauseButton.setEnabled(isPlaying);
            mPauseButton.setVisibility(isPlaying ? VISIBLE : INVISIBLE);
        }
        if (mNextButton != null) {
            mNextButton.setEnabled(enabled && mNextListener != null);
        }
        if (mPrevButton != null) {
            mPrevButton.setEnabled(enabled && mPrevListener != null);
        }
        if (mProgress != null) {
            Timber.d("changing progressbar visibility");
            mProgress.setEnabled(isPlaying);
            mProgress.setVisibility(enabled ? VISIBLE : INVISIBLE);
        }

        updatePausePlay();
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    private View.OnClickListener mRewListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (mPlayer == null) {
                return;
            }

            int pos = mPlayer.getCurrentPosition();
            pos -= 5000; // milliseconds
            mPlayer.seekTo(pos);
            setProgress();

            show(sDefaultTimeout);
        }
    };

    private View.OnClickListener mFfwdListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (mPlayer == null) {
                return;
            }

            int pos = mPlayer.getCurrentPosition();
            pos += 15000; // milliseconds
            mPlayer.seekTo(pos);
            setProgress();

            show(sDefaultTimeout);
        }
    };

    /**
     * Each button is enabled only when its listener is non-null.
     */
    private void installPrevNextListeners() {
        if (mNextButton != null) {
            mNextButton.setOnClickListener(mNextListener);
            mNextButton.setEnabled(mNextListener != null);
        }

        if (mPrevButton != null) {
            mPrevButton.setOnClickListener(mPrevListener);
            mPrevButton.setEnabled(mPrevListener != null);
        }
    }

    /**
     * If the layout exists, installs and reveals the buttons now; otherwise initControllerView
     * installs them and mListenersSet keeps them visible.
     */
    public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev) {
        mNextListener = next;
        mPrevListener = prev;
        mListenersSet = true;

        if (mRoot != null) {
            installPrevNextListeners();

            if (mNextButton != null) {
                mNextButton.setVisibility(View.VISIBLE);
            }
            if (mPrevButton != null) {
                mPrevButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Declared here but read by setEnabled and installPrevNextListeners above.
     */
    private View.OnClickListener mNextListener, mPrevListener;
    /**
     * Holds the view weakly so queued messages do not keep it alive, and drops messages when it is
     * gone or has no player.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<VideoControllerView> mView;

        MessageHandler(VideoControllerView view) {
            mView = new WeakReference<VideoControllerView>(view);
        }
        @Override
        public void handleMessage(Message msg) {
            VideoControllerView view = mView.get();
            if (view == null || view.mPlayer == null) {
                return;
            }

            int pos;
            switch (msg.what) {
                case FADE_OUT:
                    view.hide();
                    break;
                case SHOW_PROGRESS:
                    pos = view.setProgress();
                    if (!view.mDragging && view.mShowing && view.mPlayer.isPlaying()) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // Waits until the position's next whole second; example: pos 12340 gives a
                        // 660 ms delay, firing near 13000. The loop stops when dragging, hidden or
                        // paused until show or onStopPreview posts again.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }
    /**
     * Handler bound to the Looper of the thread that constructs this view.
     */
    private Handler mHandler = new MessageHandler(this);

    // event listeners
    private PreviewView.OnPreviewChangeListener mSeekListener = new PreviewView.OnPreviewChangeListener() {
        // Last accepted seek target in milliseconds, written by onPreview and dontMovePosition and
        // read in onStopPreview.
        private int progress;

        // Shows the thumbnail, marks dragging so setProgress stops moving the bar, refreshes the
        // maximum to the current duration and blocks fullscreen mode during the drag.
        @Override
        public void onStartPreview(PreviewView previewView) {
            Timber.d("loadPreview mSeekListener onStartTrackingTouch");
            mPreviewImageView.setVisibility(View.VISIBLE);

            show(3600000);

            mDragging = true;
            mProgress.setMax(mPlayer.getDuration());
            mBus.post(new FullscreenModeAllowedEvent(false));
            // By removing these pending progress messages we make sure
            // that a) we won't update the progress while the user adjusts
            // the seekbar and b) once the user is done dragging the thumb
            // we will post one of these messages to the queue again and
            // this ensures that there will be exactly one message queued up.
            mHandler.removeMessages(SHOW_PROGRESS);
        }

        // Seeks when the target is more than 10 s behind the secondary position, or equals both it
        // and the duration, and the player can timeshift or pause. Example: secondary 600000,
        // target 550000 seeks; target 595000 is within 10000, so a non-live playback whose channel
        // has a stream requests live playback instead.
        @Override
        public void onStopPreview(PreviewView previewView) {
            Timber.d("mSeekListener onStopTrackingTouch");

            Timber.d("mPlayer.getDuration() " + mPlayer.getDuration());
            Timber.d("progress " + progress);
            long duration = mPlayer.getDuration();
            long newPosition = (long) progress;

            // Clamp to the duration
            if (newPosition > duration) {
                newPosition = duration;
            }

            Timber.d("newPosition " + newPosition);
            int secondaryPosition = mPlayer.getSecondaryPosition();
            Timber.d("secondaryPosition " + secondaryPosition);

            if ((newPosition + 10000 < secondaryPosition ||
                    (secondaryPosition == newPosition && secondaryPosition == duration)) &&
                    (mPlayer.hasTimeShift() || mPlayer.canPause())) {
                Timber.d("seekuju");
                mPlayer.seekTo((int)newPosition);
            } else {
                // if the position is near the end of the available stream, play the live stream
                if (Math.abs((long)secondaryPosition - newPosition) < 10000) {
                    MediaPlayback playback = mPlayer.getCurrentPlayback();
                    if (playback != null && playback.getType() != MediaPlayback.Type.LIVE_VIDEO && playback.getType() != MediaPlayback.Type.LIVE_RADIO) {
                        Channel channel = playback.getChannel();
                        if (channel != null && channel.stream != null) {
                            PlayLiveVideoEvent event = new PlayLiveVideoEvent(channel);
                            mBus.post(new RequestPlaybackEvent(event));

                            // Report the seek to the live position
                            if (mPlayer != null && mPlayer.isPlaying()) {
                                PlaybackUtil.sendSeekToCollector(
                                        mPlayer.getCurrentPlayback(),
                                        Util.getLiveProgress(mPlayer.getCurrentPlayback().getProgram())
                                );

                                Timber.i("seek playback by user argument:" +
                                                " program: %s",
                                        mPlayer.getCurrentPlayback().getProgramId());
                            }
                        }
                    }
                }
            }

            // Dragging must be cleared before setProgress, which otherwise returns without
            // updating.
            mDragging = false;
            setProgress();
            updatePausePlay();
            show(5000);
            mBus.post(new FullscreenModeAllowedEvent(true));

            // Ensure that progress is properly updated in the future,
            // the call to show() does not guarantee this because it is a
            // no-op if we are already showing.
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
            // Hides the thumbnail only after the seek decision and state reset.
            mPreviewImageView.setVisibility(View.GONE);
        }

        // Ignores non-user and paused changes. Only targets below the secondary position are kept;
        // others snap back to it. The label shows elapsed time for PVR and VOD, timeshift start
        // plus target for TS, and program start plus target otherwise.
        @Override
        public void onPreview(PreviewView previewView, int progress, boolean fromUser) {
            if (mPlayer == null) {
                return;
            }
            // Have to check if it is user's action here because
            // progressbar also calls this method when it making progress on the background.
            if (!fromUser) {
                return;
            }

            if (!mPlayer.isPlaying()) {
                return;
            }

            Timber.d("mSeekListener onProgressChanged " + progress + " fromuser " + fromUser + " duration " + mPlayer.getDuration());
            // update video time stamp
            Timber.d("#Request onPreview ");
            long duration = mPlayer.getDuration();
            long newPosition = (long) progress;
            // Clamp to the duration
            if (newPosition > duration) {
                newPosition = duration;
            }
            int secondaryPosition = mPlayer.getSecondaryPosition();
            // Without timeshift or pause support, a playback lacking a program resets bar and
            // target to 0, and any other snaps back to the secondary position.
            if ((mPlayer.hasTimeShift() || mPlayer.canPause())) {
                if(newPosition < secondaryPosition) {
                    this.progress = progress;
                    if (mCurrentTime != null) {
                        MediaPlayback mediaPlayback = mPlayer.getCurrentPlayback();

                        if (mediaPlayback == null) {
                            dontMovePosition(duration, secondaryPosition);
                            return;
                        }

                        MediaPlayback.Type type = mediaPlayback.getType() ;

                        if (type == MediaPlayback.Type.PVR || type == MediaPlayback.Type.VOD) {
                            mCurrentTime.setText(stringForTime((int) newPosition));
                        } else if (type == MediaPlayback.Type.TS) {
                            TimeShift timeShift = mediaPlayback.getTimeShift();

                            if (timeShift != null) {
                                mCurrentTime.setText(timeShift.getStartTime().
                                        plusMillis((int) newPosition).
                                        toString("HH:mm:ss"));
                            } else {
                                dontMovePosition(duration, secondaryPosition);
                            }
                        } else {
                            Program program = mediaPlayback.getProgram();

                            if (program != null && program.startTime != null) {
                                mCurrentTime.setText(program.startTime.
                                        plusMillis((int) newPosition).
                                        toString("HH:mm:ss"));
                            } else {
                                dontMovePosition(duration, secondaryPosition);
                            }
                        }
                    }
                } else {
                    Timber.d("onProgressChanged - nepustim ho dal");
                    dontMovePosition(duration, secondaryPosition);
                }
            } else{
                Timber.d("onProgressChanged - nemam TS");
                MediaPlayback mediaPlayback = mPlayer.getCurrentPlayback();

                if (mediaPlayback == null || mediaPlayback.getProgram() == null) {
                    this.progress = 0;
                    mProgress.setProgress(0);
                    mProgress.setSecondaryProgress(0);
                } else {
                    dontMovePosition(duration, secondaryPosition);
                }
            }
        }

        // Pins the stored target and the bar to the secondary position; duration is not used.
        private void dontMovePosition(long duration, int secondaryPosition) {
            this.progress = secondaryPosition;
            mProgress.setProgress(secondaryPosition);
        }
    };
}
