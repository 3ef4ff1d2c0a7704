/*
 * Hosts video playback inside a FrameLayout, choosing among three players: an HLS/DASH player
 * (ExoPlayerStv or IjkPlayer, depending on the injected PlayerType), a progressive player built
 * around it, and a Chromecast player. It exposes whichever is active to a VideoControllerView
 * through MediaPlayerControl. The public entry points playLive, playTimeShift, playRecord and
 * playVod build a MediaPlayback; the last three do so after an API call. All of them funnel into
 * the private play, which picks the player, arms a start-error retry, starts playback and keeps
 * the playback in mPlayback. The player callbacks onPrepared, onCompletion and onError then update
 * the overlay, retry or chain to the next content. Otto bus events move the active player to or
 * from Chromecast and restart the current content at the last known position.
 */
package cz.garrolix.android.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.core.containers.CastingStatus;
import cz.garrolix.android.core.containers.DrmInfoContainer;
import cz.garrolix.android.core.containers.PlaybackInfoContainer;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.containers.TimeShiftContainer;
import cz.garrolix.android.core.event.ChangeFromChromecastPlayerEvent;
import cz.garrolix.android.core.event.ChangeToChromecastPlayerEvent;
import cz.garrolix.android.core.event.PlaybackChangedEvent;
import cz.garrolix.android.core.event.PlaybackCompletedEvent;
import cz.garrolix.android.core.event.TimeShiftMsgEvent;
import cz.garrolix.android.core.event.UiVisibilityChangeEvent;
import cz.garrolix.android.core.event.VideoPlayingEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StringUtil;
import cz.garrolix.android.core.util.drm.DrmUtil;
import cz.garrolix.android.entity.VisibilityController;
import cz.garrolix.android.media.player.ChromecastPlayer;
import cz.garrolix.android.media.player.ExoPlayerStv;
import cz.garrolix.android.media.player.IjkPlayer;
import cz.garrolix.android.media.player.ModernPlayer;
import cz.garrolix.android.media.player.PlayerType;
import cz.garrolix.android.media.player.ProgressivePlayer;
import cz.garrolix.android.media.player.StreamTypeInfo;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.ui.VideoControllerView;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.PlaybackUtil;
import cz.garrolix.android.utils.Preconditions;
import cz.garrolix.android.utils.ScheduledTask;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.android.videoinfo.VideoInfoChangeListener;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.vod.VodEvent;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ModernMediaController extends FrameLayout implements VideoControllerView.MediaPlayerControl, ModernPlayer.OnPreparedListener, ModernPlayer.OnCompletionListener, ModernPlayer.OnErrorListener{

    /**
     * Used both as the delay before the start-error check and as the interval of VOD
     * watched-position reports: 10 * 1000 = 10000 ms.
     */
    private static final long REPORT_POSITION_DELAY_MS = 10 * 1000;

    @Inject
    MainThreadBus mBus;

    @Inject
    ApiCalls mApi;

    @Inject
    DeviceTypeUtil mDeviceTypeUtil;

    @Inject
    PlayerType mPlayerType;

    @Inject
    ChromecastPlayer mChromecastPlayer;

    @Inject
    Picasso mPicasso;

    @Inject
    NetInfo mNetInfo;

    @Inject
    AppPreferences mAppPreferences;

    @Inject
    StreamTypeInfo mStreamTypeInfo;

    @Inject
    CapabilitiesInfoUtil mCapabilitiesInfoUtil;

    /**
     * Repeating timer for VOD position reports; play starts it for non-trailer VOD and cleanup
     * cancels it.
     */
    @Inject
    ScheduledTask mReportPositionTask;

    @Inject
    DrmUtil mDrmUtil;

    /**
     * Only created when the injected player type is EXO, otherwise it stays null, which is why
     * setVideoInfoChangeListener checks it before use.
     */
    private ExoPlayerStv mExoPlayerStv;

    /**
     * Duration captured when a VOD completes; getCurrentPosition returns it while mVodCompleted is
     * set, so the position stays at the end.
     */
    private int mCompletedDuration;

    /**
     * Created on the thread that constructs the view and used to post and cancel
     * mStartErrorRunnable.
     */
    private Handler mHandler = new Handler();

    private TextView mDebugTextView;

    @BindView(R.id.video_overlay_error) TextView mErrorView;

    @BindView(R.id.loading_progress) ProgressBar mProgressBar;

    @BindView(R.id.image_background) View mImageBackground;
    @BindView(R.id.video_overlay_radio_logo) ImageView mRadioIcon;
    @BindView(R.id.video_overlay_vod_audio_poster) ImageView mVodAudioPoster;

    /**
     * HLS/DASH-capable player chosen in init; mProgressivePlayer is constructed around this same
     * instance.
     */
    private ModernPlayer mHlsPlayer;
    private ModernPlayer mProgressivePlayer;

    /**
     * The active player; every MediaPlayerControl call delegates to it, and assurePlayer and the
     * two Chromecast event handlers reassign it.
     */
    @NonNull
    private ModernPlayer mPlayer;
    @Nullable
    private VideoControllerView mMediaController;
    private OnPreparedListener mOnPreparedListener;
    private OnStartListener mOnStartListener;
    private OnCleanupListener mOnCleanupListener;
    private OnErrorListener mOnErrorListener;

    /**
     * Last playback passed to play, or rebuilt by pause; null until the first play, and most
     * getters return 0, false or an empty list while it is null.
     */
    @Nullable
    private MediaPlayback mPlayback;
    /**
     * Set by setStreamQualityChanged and consumed by start, which then refetches the time-shift
     * stream for a non-VOD playback and resets the flag.
     */
    private boolean mStreamQualityChanged = false;

    @NonNull
    private Context mContext;
    @Nullable
    private View mDecorView;

    private VideoInfoChangeListener mVideoInfoChangeListener;
    /**
     * Id of the VOD event being watched; playVod sets it after calling play, a non-restart play
     * clears it, and vodPositionLastReport consumes it for one final position report.
     */
    private Long mVodEventId = null;
    /**
     * True from a VOD completion until the next play; while set, getCurrentPosition returns
     * mCompletedDuration.
     */
    private boolean mVodCompleted = false;

    /**
     * Last position seen while the Chromecast player was playing, in milliseconds;
     * changeFromChromecastPlayer resumes local playback from it.
     */
    private int mLastPosition;
    /**
     * Set by changeFromChromecastPlayer when local playback resumes at a stored position;
     * onPrepared then calls pauseAfterStopChromecast, which clears it again.
     */
    private boolean check = false;

    /**
     * Holds the pending API and DRM-registration subscriptions; cleanup clears it, and each play*
     * entry point calls stop (and so cleanup) before adding its own request, so an earlier
     * response cannot start playback afterwards.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    Provider<ExoPlayerStv> mExoPlayerStvProvider;

    public ModernMediaController(Context context) {
        super(context);
        init(context);
    }

    public ModernMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ModernMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ModernMediaController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The application context must be a BaseApplication; its component fills every @Inject
        // field, and mPlayerType, mChromecastPlayer and mBus are read right after.
        mContext = context.getApplicationContext();
        ((BaseApplication) mContext).getComponent().inject(this);

        if (mPlayerType.equals(PlayerType.EXO)) {
            // A fresh ExoPlayerStv comes from the provider and is initialised with this view
            // before any listener is attached.
            mExoPlayerStv = mExoPlayerStvProvider.get();
            mExoPlayerStv.init(this);

            mExoPlayerStv.setExoPlayerStvListener(new ExoPlayerStv.ExoPlayerStvListener() {
                @Override
                public void onAudioTrackSelected(int selectedTrackIndex, long lastPosition) {
                    // The switch is reported with the controller's own current position rather
                    // than the lastPosition argument.
                    int seconds = getCurrentPosition();
                    PlaybackUtil.sendSwitchAudioLanguage(selectedTrackIndex, seconds);
                }

                @Override
                public void onStalledState() {
                    // Stalls are reported against the playback that PlaybackInfoContainer last
                    // recorded, not against mPlayback.
                    PlaybackUtil.sendStalledStateToCollector(PlaybackInfoContainer.INSTANCE.getLastPlayback());

                }
            });

            if (mVideoInfoChangeListener != null) {
                Timber.d("set VideoInfoChangeListener");
                mExoPlayerStv.setVideoInfoChangeListener(mVideoInfoChangeListener, 1000, mDebugTextView);
            }

            mHlsPlayer = mExoPlayerStv;
        } else {
            mHlsPlayer = new IjkPlayer(mContext, this);
        }

        // The progressive player is built around mHlsPlayer; assurePlayer later selects between
        // the two by URL type.
        mProgressivePlayer = new ProgressivePlayer(mHlsPlayer);
        // If a cast session is already active when the view is created, the Chromecast player is
        // the initial active player.
        if (CastingStatus.INSTANCE.isCasting()) {
            mPlayer = mChromecastPlayer;
        } else {
            mPlayer = mHlsPlayer;
        }

        // Callbacks are registered on the initial player here; changeToChromecastPlayer and
        // changeFromChromecastPlayer register them again after swapping mPlayer.
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);

        // Needed for the @Subscribe Chromecast handlers below; OnDestroy unregisters.
        mBus.register(this);
        Timber.d("mBus register in init in ModernMedia");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The overlay views are bound only after inflation, so showProgress, setError and the
        // background helpers need it to have run.
        ButterKnife.bind(this);
    }

    /**
     * The previous controller is hidden before being replaced; passing null just detaches it.
     */
    public void setMediaController(@Nullable VideoControllerView mediaController) {
        if (mMediaController != null) {
            mMediaController.hide();
            Timber.d("mediaController hide chromecast");
        }
        mMediaController = mediaController;
        attachMediaController();
    }

    /**
     * The controller is enabled only while the player is playing, and the audio-track button
     * starts disabled until onPrepared finds more than one language.
     */
    private void attachMediaController() {
        if (mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            mMediaController.setEnabled(mPlayer.isPlaying());
            mMediaController.setAudioTracksEnabled(false);
            Timber.d("mediaController " + mPlayer.isPlaying() + " chromecast");
        }
    }

    /**
     * Both arguments are required; the listener is applied at once with a 1000 interval when an
     * ExoPlayerStv exists, otherwise it is only stored.
     */
    public void setVideoInfoChangeListener(@NonNull VideoInfoChangeListener videoInfoChangeListener, @NonNull TextView debugTextView) {
        mVideoInfoChangeListener = Preconditions.checkNotNull(videoInfoChangeListener);
        mDebugTextView = Preconditions.checkNotNull(debugTextView);

        if (mExoPlayerStv != null) {
            Timber.d("set VideoInfoChangeListener");
            mExoPlayerStv.setVideoInfoChangeListener(videoInfoChangeListener, 1000, debugTextView);
        }
    }

    /**
     * isRestart is true only from replay, which keeps mVodEventId so the final position report of
     * a replayed VOD still reaches the same event.
     */
    private void play(final MediaPlayback playback, final boolean isRestart){
        Timber.d("play " + playback);
        Timber.d("isReplay: " + isRestart);

        // Clears any previous error overlay and shows the spinner until onPrepared, onCompletion
        // or an error hides it.
        setError(false);

        showProgress(true);

        Timber.d("showProgress true");

        final Channel channel;

        if (!isRestart) {
            mVodEventId = null;
        }
        mVodCompleted = false;

        boolean vod = (playback.getType() == MediaPlayback.Type.VOD);

        boolean drm =  false;
        // Background images are reset on every start; radio channels and audio-only VOD show them
        // again below.
        hideImageBackground();
        if (!vod) {
            channel = playback.getChannel();
            if (channel.type == Channel.ChannelType.RADIO) {
                showRadio(channel);
            }

            if (channel.isEncrypted()) {
                // An encrypted channel on an unregistered device registers first and re-enters
                // play with the same arguments from the callback; returning here means no player
                // starts and mPlayback stays unchanged until then.
                if (!mDrmUtil.isDrmRegistered()) {
                    mSubscriptions.add(mDrmUtil.registerForDrm(() -> play(playback, isRestart)));
                    return;
                }

                drm = true;
            }

        } else {

            // Audio-only VOD shows its poster when it is non-blank, otherwise the music-note icon.
            if (playback.getVodEventStream().getEvent().getType().equals(VodEvent.Type.AUDIO)) {
                Timber.d("VOD poster ");
                String poster = playback.getVodInfo().getPoster();

                if (!StringUtil.isEmptyOrBlank(poster)) {
                    showBackground(poster, R.dimen.streamview_vod_audio_poster, mVodAudioPoster);
                } else {
                    showVodAudioIcon();
                }
            }

            channel = null;
        }

        // Must run before mPlayer.play so the URL type decides between HLS/DASH and progressive;
        // while casting the Chromecast player is kept.
        assurePlayer(playback);

        // Drops any retry armed by an earlier start and arms a new one for 10 s; onPrepared
        // cancels it, and if the player reports an error when it fires, mPlayback is played again.
        mHandler.removeCallbacks(mStartErrorRunnable);
        mHandler.postDelayed(mStartErrorRunnable, REPORT_POSITION_DELAY_MS);


        String whiteLogo = null;

        if (playback.getChannel() != null) {
            whiteLogo = playback.getChannel().getWhiteLogoUrl();
        }
        Timber.d("whiteLogo " + whiteLogo);

        // While casting, the local view shows artwork instead of video: the VOD poster, else the
        // channel's white logo, else its regular logo.
        if (CastingStatus.INSTANCE.isCasting()) {
            if (playback.getType() == MediaPlayback.Type.VOD) {
                showBackground(playback.getVodInfo().getPoster(), R.dimen.streamview_radio_logo, mRadioIcon);
            } else if (whiteLogo != null) {
                showBackground(whiteLogo, R.dimen.streamview_radio_logo, mRadioIcon);
            } else {
                showBackground(playback.getChannel().getLogoUrl(), R.dimen.streamview_radio_logo, mRadioIcon);
            }
        }

        Timber.d("radio mPlayer is " + mPlayer);

        // The start position is converted from seconds to milliseconds (95 becomes 95000). The
        // fourth argument is true for any VOD, for the first play, after a VOD, or on a different
        // channel; it is false only for live, TS or PVR content on the same channel as before.
        // mPlayback still holds the previous playback at this point.
        mPlayer.play(Uri.parse(playback.getPlaybackUrl(mDeviceTypeUtil.getActiveDeviceType())),
                drm,
                playback.getStartPosition() * 1000,
                vod || mPlayback == null || mPlayback.getType() == MediaPlayback.Type.VOD || !mPlayback.getChannel().equals(channel),
                playback
                );

        // Assigned only after mPlayer.play so the comparison above sees the previous playback.
        mPlayback = playback;
        setKeepScreenOn(true);

        if (mMediaController != null) {
            attachMediaController();
            mMediaController.hideReplayButton();
        }

        // Position reports run only for non-trailer VOD: first after 10 s, then every 10 s, and
        // each run is skipped while the player is not playing.
        if (vod) {
            if (!playback.isTrailer()) {
                mReportPositionTask.runDelayedRepeating(REPORT_POSITION_DELAY_MS, REPORT_POSITION_DELAY_MS, () -> {
                    if (mPlayer.isPlaying()) {
                        reportPosition(playback.getVodEventStream().getEvent().getId());
                    }
                });
            }
        }


        Timber.d("duration of program " + getDuration() );

        // Sent on every start, including error retries and restarts after completion.
        PlaybackUtil.sendSwitchToCollector(playback, mPlayer.getSelectedAudioTrack());
        mBus.post(new PlaybackChangedEvent(playback));
    }

    private void play(MediaPlayback playback) {
        Timber.d("play playback");

        play(playback, false);
    }

    /**
     * Converts the millisecond position to whole seconds, e.g. 95400 ms is reported as 95;
     * failures are only logged.
     */
    private void reportPosition(long eventId) {
        final int position = getCurrentPosition() / 1000;
        Timber.d("reportPosition - eventId: " + eventId + ", position: " + position);

        mApi.setWatched(eventId, position)
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(b -> {
                }, e -> Timber.w(e, "cannot report position"));
    }

    /**
     * The controller is shown and the spinner hidden first; a paused Chromecast player only
     * refreshes the pause button and returns before the rest.
     */
    @Override
    public void onPrepared(ModernPlayer player) {
        Timber.d("onPrepared");
        boolean isChromecast = mPlayer == mChromecastPlayer;
        Timber.d("onPrepared playback " + mPlayback);
        if (mMediaController != null) {
            mMediaController.show(0);
        }
        showProgress(false);
        if (mPlayer.isPaused() && isChromecast) {
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }
            return;
        }

        // Preparation succeeded, so the pending start-error retry from play is cancelled.
        mHandler.removeCallbacks(mStartErrorRunnable);

        if (mMediaController != null) {
            attachMediaController();
            mMediaController.updatePausePlay();
            mMediaController.setEnabled(true);
            // listAudioTracks returns the channel's languages, so the track button is enabled only
            // for a channel with two or more languages; VOD has no channel and keeps it disabled.
            List<Locale> languages = listAudioTracks();
            if (languages != null && languages.size() > 1) {
                mMediaController.setAudioTracksEnabled(true);
            }
        }

        // check is set by changeFromChromecastPlayer; the freshly prepared local player is paused
        // at once.
        if (check) {
            pauseAfterStopChromecast();
        }
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }

        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared();
        }
    }

    /**
     * Live playbacks are restarted; a VOD freezes its position at the full duration and offers
     * replay; a PVR recording moves to the live channel when the channel has a stream; a
     * time-shifted program moves to the next program in the guide, or to live if there is none.
     */
    @Override
    public void onCompletion(ModernPlayer player) {
        Timber.d("onCompletion " + getDuration());
        setKeepScreenOn(false);

        showProgress(false);

        if (mMediaController != null) {
            mMediaController.show(0);
            mMediaController.setEnabled(false);
        }

        // Kept in a local because playLive, play and playTimeShift replace mPlayback, while the
        // completion event must carry the finished playback.
        MediaPlayback playback = mPlayback;

        if (playback != null) {
            MediaPlayback.Type type = playback.getType();

            if (isLive(type)) {
                play(playback);
            } else {
                if (type == MediaPlayback.Type.VOD) {
                    mVodCompleted = true;
                    mCompletedDuration = getDuration();
                    if (mMediaController != null)  {
                        mMediaController.displayReplayButton();
                    }
                }

                Channel channel = playback.getChannel();
                if (type == MediaPlayback.Type.PVR && channel.stream != null) {
                    playLive(channel);
                }

                if (type == MediaPlayback.Type.TS) {
                    Program nextProgram = ServerDataContainer.INSTANCE.getProgramGuide().getNextProgram(channel, playback.getProgram());
                    if (nextProgram != null) {
                        // The next program starts at timeshiftBeforeEvent + timeshiftAfterEvent
                        // seconds of the channel, e.g. 300 + 600 = 900.
                        playTimeShift(nextProgram, channel.timeshiftBeforeEvent + channel.timeshiftAfterEvent);
                    } else {
                        playLive(channel);
                    }
                }

            }

        }

        // Posted on every completion, with a null playback if nothing had been played.
        mBus.post(new PlaybackCompletedEvent(playback));
    }

    /**
     * True only when the details object is an Integer equal to the code; null and non-Integer
     * details give false.
     */
    private boolean errorDetailsObjEqCode(Object errorDetailsObj, int errorCode) {
        if (errorDetailsObj == null) return false;
        if (!(errorDetailsObj instanceof Integer)) return false;
        return ((Integer) errorDetailsObj).intValue() == errorCode;
    }

    /**
     * Replays mPlayback only if the player is still in error when this runs; otherwise nothing
     * happens.
     */
    private Runnable mStartErrorRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPlayer.isError()) {
                play(mPlayback);
            }
        }
    };

    @Override
    public void onError(ModernPlayer player, int errorCode, Object errorDetailsObj) {
        setKeepScreenOn(false);

        Timber.d("onError, errorCode: " + errorCode + ", errorDetailsObj: " + errorDetailsObj);

        // Time-shift and recording playbacks store the current position in seconds so the retry
        // resumes there rather than at the old start.
        if (mPlayback != null &&
                (mPlayback.getType() == MediaPlayback.Type.TS || mPlayback.getType() == MediaPlayback.Type.PVR)) {
            mPlayback.setStartPosition(getCurrentPosition()/ 1000);
        }

        // The runnable may be queued either on the view (posted below) or on mHandler (posted in
        // play), so both queues are cleared.
        removeCallbacks(mStartErrorRunnable);
        mHandler.removeCallbacks(mStartErrorRunnable);

        // errorCode -10000 and the two DRM detail codes are final: the error overlay stays and no
        // retry is scheduled. Any other error schedules mStartErrorRunnable after 1 s, which
        // replays only if the player still reports an error.
        if (errorCode == -10000) {
            Timber.e("Discon connection refused by host");
            setError(true);
        } else if (errorDetailsObjEqCode(errorDetailsObj, ErrorConstants.ERROR_DRM_CANNOT_BE_PLAYED)) {
            Timber.w("Discon Protected content cannot be played");
            setError(true);
        } else if (errorDetailsObjEqCode(errorDetailsObj, ErrorConstants.ERROR_DRM_NOT_SUPPORTED_BY_PLAYER)) {
            Timber.w("Discon Player doesn't support DRM");
            setError(true);
        } else {
            postDelayed(mStartErrorRunnable, 1000);
        }



        if (mOnErrorListener != null) {
            // An Integer detail takes priority over errorCode, e.g. errorCode 1 with details 42 is
            // reported as 42.
            int code = (errorDetailsObj instanceof Integer) ? ((Integer) errorDetailsObj) : errorCode;
            mOnErrorListener.onError(code);
        }

        if (mMediaController != null) {
            mMediaController.show(0);
            mMediaController.setEnabled(false);
        }
    }

    /**
     * Stops the current playback, then plays the channel as LIVE_VIDEO if it is a TV channel,
     * otherwise as LIVE_RADIO, with the guide's current program.
     */
    public void playLive(Channel channel) {
        if (mPlayer == mChromecastPlayer) {
            showProgress(true);
            Timber.d("showProgress true");
        }

        Timber.d("playLive" + channel);

        stop();
        play(new MediaPlayback.Builder()
                .type(channel.type == Channel.ChannelType.TV ? MediaPlayback.Type.LIVE_VIDEO : MediaPlayback.Type.LIVE_RADIO)
                .channel(channel)
                .program(ServerDataContainer.INSTANCE.getProgramGuide().getCurrentProgramOnChannel(channel))
                .build());
    }

    /**
     * Last requested seek target; changeToChromecastPlayer sets it from the outgoing player's
     * position and passes lastSeekTo / 1000 on as seconds.
     */
    private int lastSeekTo;

    /**
     * startPosition is in seconds, and a null program is ignored. stop runs before the request, so
     * the subscription added at the end is the only pending one. The fetched stream is cached in
     * TimeShiftContainer under the program and played as a TS playback.
     */
    public void playTimeShift(final Program program, final int startPosition) {
        if (program == null) {
            return;
        }

        lastSeekTo = startPosition * 1000;
        Timber.d("lastSeekTo in playTimeShift" + lastSeekTo);

        Timber.d("playTimeShift " + program + " " + startPosition);
        Timber.d("Seeks in the beggining of playTimeShift: " + startPosition + "  " + getCurrentPosition());

        stop();

        Timber.d("Seeks C:" + startPosition + "  " + getCurrentPosition());

        showProgress(true);

        Timber.d("showProgress true");

        String eventId = program.getEventId();

        Timber.d("quality of stream " + getStreamQuality());

        // The program decides whether the start-over or the non-linear stream type is requested.
        final boolean isStartOver = cz.garrolix.android.util.Util.isTimeShiftStreamTypeStartOver(program);

        String streamTypeStartover = mStreamTypeInfo.getStreamTypeStartover();
        String streamTypeNonLinear = mStreamTypeInfo.getStreamTypeNonLinear();

        Subscription subscription = mApi.getTimeShift(
                eventId,
                isStartOver ? streamTypeStartover : streamTypeNonLinear,
                BuildConfig.DRM_FORMAT,
                BuildConfig.DRM_TYPE,
                mCapabilitiesInfoUtil.getDeviceCapabilities(mDeviceTypeUtil.getActiveDeviceType()),
                getStreamQuality(),
                CastingStatus.INSTANCE.isCasting())
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(
                timeShift -> {
                    TimeShiftContainer.INSTANCE.getTimeShifts().put(program, timeShift);

                    Timber.d("channel in timeshift " + PlaylistContainer.INSTANCE.getChannel(program));
                    Timber.d("eventEpg in timeshift " + timeShift.getEventEpg());
                    MediaPlayback playback = new MediaPlayback.Builder()
                            .type(MediaPlayback.Type.TS)
                            .channel(PlaylistContainer.INSTANCE.getChannel(program))
                            .program(timeShift.getEventEpg())
                            .timeShift(timeShift)
                            .startPosition(startPosition)
                            .build();

                    Timber.d("Seeks before play startPosition " + playback.getStartPosition() + " current position " + getCurrentPosition());
                    play(playback);
                    Timber.d("Seeks after play startPosition " + playback.getStartPosition() + " current position " + getCurrentPosition());

                    Timber.d("new Playback " + playback);
                }, e -> {
                    setError(true);
                    if (e instanceof ErrorResponseException){
                        mBus.post(new TimeShiftMsgEvent(e.getMessage()));
                    }
                });

        mSubscriptions.add(subscription);
     }

    public void playRecord(final Record record, final int startPosition) {
        Timber.d("playRecord " + record + " " + startPosition);

        // The record id is saved so getCurrentRecord can find this recording again when switching
        // to or from Chromecast.
        mAppPreferences.setIdRecord(record.recordId);

        stop();

        showProgress(true);

        Timber.d("showProgress true");

        Timber.d("quality of stream " + getStreamQuality());
        Timber.d("isCast is " + CastingStatus.INSTANCE.isCasting());

        boolean isStreamStartOver = cz.garrolix.android.util.Util.isTimeShiftStreamTypeStartOver(record);

        Subscription subscription = mApi.getRecordTimeShift(
                record.getRecordId(),
                isStreamStartOver,
                BuildConfig.DRM_FORMAT,
                BuildConfig.DRM_TYPE,
                mCapabilitiesInfoUtil.getDeviceCapabilities(mDeviceTypeUtil.getActiveDeviceType()),
                getStreamQuality(),
                CastingStatus.INSTANCE.isCasting())
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(
                timeShift -> {
                    Timber.d("timeshift.getEventEpg " + timeShift.getEventEpg());
                    Timber.d("channel from data " + PlaylistContainer.INSTANCE.getChannelById(record.getEventProgram().getChannelId()));
                    TimeShiftContainer.INSTANCE.getRecordTimeShifts().put(record, timeShift);
                    // The channel is looked up by the channel id of the record's event program,
                    // and the stream is cached under the record first.
                    play(new MediaPlayback.Builder()
                            .type(MediaPlayback.Type.PVR)
                            .channel(PlaylistContainer.INSTANCE.getChannelById(record.getEventProgram().getChannelId()))
                            .program(timeShift.getEventEpg())
                            .timeShift(timeShift)
                            .startPosition(startPosition)
                            .build());
                },
                e -> {
                    setError(true);
                    if (e instanceof ErrorResponseException){
                        mBus.post(new TimeShiftMsgEvent(e.getMessage()));
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * providerId ends up in the VodInfo as its id, which changeFromChromecastPlayer passes back
     * here.
     */
    public void playVod(int providerId, long vodEventId, final boolean series, final int startPosition, final String poster, boolean trailer, String name) {
        Timber.d("ModernMediaController.playVod(): vodEntryId = [" + providerId + "], vodEventId = [" + vodEventId + "], isSeries = [" + series + "], startSecond = [" + startPosition + "], poster = [" + poster + "], trailer = [" + trailer + "]");

        stop();

        showProgress(true);

        Timber.d("quality of stream " + getStreamQuality());

        VodEvent event = new VodEvent();
        event.setId((int) vodEventId);

        Subscription subscription = mApi.getEventStream(event, null, getStreamQuality(), CastingStatus.INSTANCE.isCasting())
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(vodEventStream -> {
                    play(new MediaPlayback.Builder()
                            .type(MediaPlayback.Type.VOD)
                            .vodEvent(vodEventStream)
                            .vodInfo(new MediaPlayback.VodInfo(series, poster, name, providerId))
                            .startPosition(startPosition)
                            .trailer(trailer)
                            .build());

                    // Set after play, because a non-restart play clears mVodEventId.
                    mVodEventId = vodEventId;
                },
                e -> {
                    Timber.w(e, "cannot get vod event stream");
                    setError(true);
                });

        mSubscriptions.add(subscription);
    }

    /**
     * stopPlayback stops the player and sends the final VOD report; pause then runs cleanup and
     * posts VideoPlayingEvent(false) again.
     */
    public void stop() {
        stopPlayback();
        pause();
    }

    @Override
    public void switchRatio() {
        mPlayer.toggleAspectRatio();
    }

    @Override
    public void start() {
        Timber.d("start");
        // Resumes only with a playback present and the player paused or idle. A non-VOD playback
        // without a fetched time shift, or after a quality change, is refetched through
        // playTimeShift unless the active device is Chromecast and pausing is not allowed.
        // Everything else replays mPlayback directly.
        if (mPlayback != null && mPlayer.isPaused() || mPlayer.isIdle() && mPlayback != null) {

            if (mOnStartListener != null) {
                mOnStartListener.onStart();
            }

            setKeepScreenOn(true);

            if (mPlayback.getType() != MediaPlayback.Type.VOD
                    && (mPlayback.getTimeShift() == null || mStreamQualityChanged)
                    && (!mDeviceTypeUtil.getActiveDeviceType().equals(DeviceType.CHROMECAST) || canPause())) {
                Timber.d("start startover");
                playTimeShift(mPlayback.getProgram(), mPlayback.getStartPosition());
                if (mStreamQualityChanged) {
                    mStreamQualityChanged = false;
                }
            } else {
                Timber.d("start timeshift/vod");
                play(mPlayback);
            }

            attachMediaController();

            mBus.post(new VideoPlayingEvent(true));
        }
    }

    /**
     * The cleanup listener runs first; then the start-error retry, the VOD report timer and all
     * pending API subscriptions are cancelled.
     */
    private void cleanup() {
        if (mOnCleanupListener != null) {
            mOnCleanupListener.onCleanup();
        }

        mHandler.removeCallbacks(mStartErrorRunnable);

        setKeepScreenOn(false);

        mReportPositionTask.cancel();
        cancelSubscriptions();
    }

    @Override
    public void pause() {
        Timber.d("pause");
        // Only a playing player with a playback is paused, but cleanup and the event below run in
        // every case.
        if (mPlayer.isPlaying() && mPlayback != null) {
            // A pausable live playback becomes a TS playback without a fetched time shift,
            // starting at the current seconds plus timeshiftBeforeEvent, e.g. 125000 ms with 300
            // gives 425. start then fetches it through playTimeShift.
            if (isLive(mPlayback.getType()) && canPause()) {
                mPlayback = new MediaPlayback.Builder()
                        .type(MediaPlayback.Type.TS)
                        .channel(mPlayback.getChannel())
                        .program(mPlayback.getProgram())
                        .startPosition(getCurrentPosition()/1000 + mPlayback.getChannel().timeshiftBeforeEvent)
                        .build();
            } else {
                mPlayback.setStartPosition(getCurrentPosition()/1000);
                lastSeekTo = getCurrentPosition() / 1000;
                Timber.d("lastSeekTo in pause " + lastSeekTo);
            }
            mPlayer.pause();
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }

            // The final VOD position is reported after pausing, once per event id.
            vodPositionLastReport();
        }

        cleanup();


        mBus.post(new VideoPlayingEvent(false));
    }

    private void vodPositionLastReport() {
        // Reports once per event id because the id is cleared afterwards; trailers are never
        // reported.
        if (mVodEventId != null && (mPlayback == null || !mPlayback.isTrailer())) {
            reportPosition(mVodEventId);
            mVodEventId = null;
        }
    }

    @Override
    public int getDuration() {
        // A VOD prefers its metadata duration when positive and otherwise asks the player; other
        // types use the playback's duration, and without a playback the result is 0.
        if (mPlayback != null) {
            if (mPlayback.getType() == MediaPlayback.Type.VOD) {
                Integer duration = mPlayback.getDuration();
                return duration > 0 ? duration : mPlayer.getDuration();
            }
            return mPlayback.getDuration();
        }
        return 0;
    }


    @Override
    public void seekTo(int position) {
        Timber.d("seekTo " + position);

        // position is in milliseconds, and nothing happens unless a playback exists and the player
        // is playing.
        lastSeekTo = position;

        if (mPlayback != null && mPlayer.isPlaying()) {
            // A live playback cannot seek in place; it switches to the time-shift stream at
            // position / 1000 seconds, and the collector gets the offset from the program's live
            // progress.
            if (isLive(mPlayback.getType())) {
                mMediaController.hide();
                playTimeShift(mPlayback.getProgram(), position/1000);
                PlaybackUtil.sendSeekToCollector(mPlayback, position, position - cz.garrolix.android.util.Util.getLiveProgress(mPlayback.getProgram()));
            } else {
                // Other types reselect the local player by URL before seeking; Chromecast shows
                // the spinner until onPrepared.
                assurePlayer(mPlayback);
                PlaybackUtil.sendSeekToCollector(mPlayback, position);
                if (mPlayer == mChromecastPlayer) {
                    showProgress(true);
                    Timber.d("showProgress true");
                }
                mPlayer.seekTo(position);
            }
        }
    }

    @Override
    public void replay() {
        // Restarts from 0 with isRestart true, so a VOD keeps its event id for the final report.
        if (mPlayback != null) {
            mPlayback.setStartPosition(0);
            play(mPlayback, true);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    /**
     * True only for a program whose availability is anything other than NONE.
     */
    private boolean isProgramAvailable() {
        if (mPlayback != null) {
            Program program = mPlayback.getProgram();
            return (program != null && program.availability != Program.Availability.NONE);
        }
        return false;
    }

    private boolean isVod() {
        return (mPlayback != null && mPlayback.getType() == MediaPlayback.Type.VOD);
    }

    @Override
    public boolean canPause() {
        Timber.d("canPause " + ((mPlayback != null) ? mPlayback.getProgram() : "neni playback"));

        // Pausing, and both seek directions below, are allowed for an available program or for any
        // VOD.
        boolean canPause = isProgramAvailable() || isVod();

        Timber.d("canPause " + canPause);

        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canPause();
    }

    @Override
    public boolean canSeekForward() {
        return canPause();
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public boolean hasTimeShift() {
        return mPlayback != null &&  mPlayback.getTimeShift() != null;
    }

    @Override
    public MediaPlayback getCurrentPlayback() {
        return mPlayback;
    }

    @Override
    public int getCurrentPosition() {
        // Result is in milliseconds. A completed VOD returns its stored duration, a playing player
        // is mapped through the playback, and otherwise the start position is scaled, e.g. 95 s
        // gives 95000.
        if (mPlayback != null) {
            if (mVodCompleted) {
                Timber.d("pozice current vod" + mCompletedDuration);
                return mCompletedDuration ;
            }

            if (mPlayer.isPlaying()) {
                if (mPlayer == mChromecastPlayer) {
                    // While casting, the latest position is remembered for
                    // changeFromChromecastPlayer.
                    mLastPosition =  mPlayback.getCurrentPosition(mPlayer.getPosition());
                }
                return mPlayback.getCurrentPosition(mPlayer.getPosition());
            } else {
                return mPlayback.getStartPosition() * 1000;
            }
        }
        Timber.d("pozice current fail");
        return 0;
    }

    @Override
    public int getSecondaryPosition() {
        if (mPlayback != null) {
            // For VOD the secondary position is the full duration; other types delegate to the
            // playback.
            if (mPlayback.getType().equals(MediaPlayback.Type.VOD)) {
                return getDuration();
            }
            return mPlayback.getSecondaryPosition();
        }
        return 0;
    }

    @Override
    public void selectAudioTrack(int index) {
        mPlayer.selectAudioTrack(index);
        // Live playbacks are restarted after the track changes; other types continue on the
        // player's new selection.
        if (mPlayback != null && isLive(mPlayback.getType())) {
            play(mPlayback);
        }
    }

    @Override
    public int getSelectedAudioTrack() {
        return mPlayer.getSelectedAudioTrack();
    }

    @Override
    public List<Locale> listAudioTracks() {
        // The languages of the playback's channel, or an empty list without a channel (VOD).
        if (mPlayback != null && mPlayback.getChannel() != null) {
            return mPlayback.getChannel().languages;
        } else {
            return Collections.emptyList();
        }
    }

    private boolean isLive(MediaPlayback.Type type) {
        return type == MediaPlayback.Type.LIVE_VIDEO || type == MediaPlayback.Type.LIVE_RADIO;
    }

    public void toggleMediaControlsVisibility() {
        Timber.d("toggleMediaControlsVisibility");

        // Acts only with a decor view, a playing or paused player, and a hidden UI. SDK levels
        // below 16 or from 24 up also post a UiVisibilityChangeEvent before the immersive
        // fullscreen flags are applied.
        if (mDecorView != null && isInPlaybackState() && !VisibilityController.getInstance().isUiVisible()) {
            if (Build.VERSION.SDK_INT < 16 || Build.VERSION.SDK_INT >= 24) {
                mBus.post(new UiVisibilityChangeEvent());
            }

            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void setDefaultVisibility() {
        if (mDecorView != null) {
            // Zero clears every system UI flag set by toggleMediaControlsVisibility.
            mDecorView.setSystemUiVisibility(0);
        }
    }

    public boolean isInPlaybackState() {
        return mPlayer.isPlaying() || mPlayer.isPaused();
    }

    public void setDecorView(View mDecorView) {
        this.mDecorView = mDecorView;
    }

    public boolean isPaused() {
        return mPlayer.isPaused();
    }

    public boolean isError() {
        return mPlayer.isError();
    }

    public void release(boolean clear) {
        mPlayer.release(clear);
    }

    public void stopPlayback() {
        Timber.d( "stop playback");

        // The final VOD report runs before the player stops, while the position can still be read.
        vodPositionLastReport();

        mPlayer.stop();

        cleanup();

        mBus.post(new VideoPlayingEvent(false));
    }

    public void schedulePlayback(MediaPlayback playback) {
        // A TS playback without a fetched time shift must be fetched first; every other playback
        // starts directly.
        if (playback.getType() == MediaPlayback.Type.TS && playback.getTimeShift() == null) {
            playTimeShift(playback.getProgram(), playback.getStartPosition());
        } else {
            play(playback);
        }
    }

    private void showProgress(boolean show) {
        Timber.d("showProgress " + show);

        mProgressBar.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * size is a dimension resource id used for both width and height; the other background image
     * is hidden so only targetView shows.
     */
    private void showBackground(String url, int size, ImageView targetView) {
        Timber.d("background showBackground url " + url + " size " + size + " targetView " + targetView);

        mImageBackground.setVisibility(VISIBLE);

        hideBackgroundViews();
        targetView.setVisibility(VISIBLE);

        mPicasso
                .load(url)
                .resizeDimen(size, size)
                .centerInside()
                .into(targetView)
        ;
    }

    private void hideBackgroundViews() {
        mRadioIcon.setVisibility(GONE);
        mVodAudioPoster.setVisibility(GONE);
    }

    private void showRadio(Channel channel) {
        showBackground(channel.logoUrl, R.dimen.streamview_radio_logo, mRadioIcon);
    }

    private void hideImageBackground() {
        mImageBackground.setVisibility(GONE);
        hideBackgroundViews();

        // Pending Picasso loads are cancelled so a late image cannot reappear on a hidden view.
        mPicasso.cancelRequest(mRadioIcon);
        mPicasso.cancelRequest(mVodAudioPoster);
    }

    /**
     * Reuses mRadioIcon with a bundled drawable instead of loading a URL.
     */
    private void showVodAudioIcon()
    {
        mImageBackground.setVisibility(VISIBLE);
        mRadioIcon.setVisibility(VISIBLE);
        mRadioIcon.setImageResource(R.drawable.ic_music_note_transparent);
    }

    private void setError(boolean hasError) {
        // An error also hides the spinner and any background artwork.
        if (hasError) {
            showProgress(false);
            Timber.d("showProgress false");

            hideImageBackground();

            mErrorView.setVisibility(VISIBLE);
        } else {
            mErrorView.setVisibility(GONE);
        }
    }

    private void assurePlayer(final MediaPlayback playback) {
        Timber.d( "assurePlayer");

        // A null playback or an active cast session leaves mPlayer unchanged; otherwise an
        // HLS/DASH URL selects mHlsPlayer and anything else the progressive player.
        if (playback == null) {
            return;
        }

        if (CastingStatus.INSTANCE.isCasting()) {
            Timber.d( "chromecast was load there");
            return;
        }

        if (Util.isHlsOrDash(playback.getPlaybackUrl(mDeviceTypeUtil.getActiveDeviceType()))) {
            Timber.d( "assurePlayer - HLS / Dash");
            mPlayer = mHlsPlayer;
        } else {
            Timber.d( "assurePlayer - progressive");
            mPlayer = mProgressivePlayer;
        }

        Timber.d("currentPlayer " + mPlayer);
    }

    private int getStreamQuality() {
        // Chromecast uses its own quality setting; otherwise the mobile-data or Wi-Fi setting is
        // chosen by the current network.
        if (mDeviceTypeUtil.getActiveDeviceType() == DeviceType.CHROMECAST) {
            return mAppPreferences.getChromecastStreamQuality();
        }

        if (mNetInfo.isOnMobileData()) {
            return mAppPreferences.getMobileDataStreamQuality();
        } else {
            return mAppPreferences.getWifiStreamQuality();
        }
    }

    public void setErrorTextView(TextView view) {
    }

    public void setStreamQualityChanged() {
        this.mStreamQualityChanged = true;
    }

    public void cancelSubscriptions() {
        // clear() unsubscribes every held subscription but keeps the composite usable for later
        // requests.
        mSubscriptions.clear();
    }

    /**
     * Called at the end of onPrepared, after the controller is updated.
     */
    public static interface OnPreparedListener {
        void onPrepared();
    }

    /**
     * Called by start before a paused or idle playback is resumed.
     */
    public static interface OnStartListener {
        void onStart();
    }

    /**
     * Called first in cleanup, before timers and subscriptions are cancelled.
     */
    public static interface OnCleanupListener {
        void onCleanup();
    }

    /**
     * Receives the Integer detail when onError gets one, otherwise the player's error code.
     */
    public static interface OnErrorListener {
        void onError(int errorCode);
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    public void setOnStartListener(OnStartListener onStartListener) {
        mOnStartListener = onStartListener;
    }

    public void setOnCleanupListener(OnCleanupListener onCleanupListener) {
        mOnCleanupListener = onCleanupListener;
    }

    public void OnDestroy() {
        // Pairs with the registration in init; without it the bus keeps delivering Chromecast
        // events to this view.
        mBus.unregister(this);
        Timber.d("mBus unregister in ModernMedia");
    }

    @Subscribe
    public void changeToChromecastPlayer(ChangeToChromecastPlayerEvent changeToChromecastPlayerEvent) {
        Timber.d("ModernMediaController.changeToChromecasPlayer(): changeToChromecastPlayerEvent = [" + changeToChromecastPlayerEvent + "]");
        // The local player is paused and its position captured before stop, so the cast session
        // can resume from the same point.
        mPlayer.pause();
        showProgress(true);
        Timber.d("showProgress true");
        lastSeekTo = mPlayer.getPosition();

        Timber.d("synchronization seek position from  exo to chromecast" + lastSeekTo);

        mPlayer.stop();
        // After the swap, callbacks are registered on the Chromecast player.
        mPlayer = mChromecastPlayer;
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(this);
        mChromecastPlayer.mMediaInfo = null;

        String whiteLogo = null;

        if (mPlayback != null) {

            if (mPlayback.getChannel() != null) {
                whiteLogo = mPlayback.getChannel().getWhiteLogoUrl();
            }

            Timber.d("whiteLogo " + whiteLogo);

            if (CastingStatus.INSTANCE.isCasting()) {

                if (mPlayback.getType() == MediaPlayback.Type.VOD) {
                    showBackground(mPlayback.getVodInfo().getPoster(), R.dimen.streamview_radio_logo, mRadioIcon);
                } else if (whiteLogo != null) {
                    showBackground(whiteLogo, R.dimen.streamview_radio_logo, mRadioIcon);
                } else {
                    showBackground(mPlayback.getChannel().getLogoUrl(), R.dimen.streamview_radio_logo, mRadioIcon);
                }
            }

            if (mMediaController != null) {
                mMediaController.hide();
            }
            // TS resumes from lastSeekTo / 1000 seconds, PVR through the stored record, and
            // LIVE_VIDEO through playLive. Any other type, VOD or LIVE_RADIO, is handed to the
            // Chromecast player directly with a null URI and the captured position.
            switch (mPlayback.getType()) {
                case TS:
                    Timber.d("playTimeshift and lastSeekTo " + lastSeekTo);
                    playTimeShift(mPlayback.getProgram(), lastSeekTo / 1000);
                    break;
                case PVR:
                    final Record record = getCurrentRecord();
                    Timber.d("Record in changeToChromecast "  + record);
                    if (record != null) {
                        playRecord(record, lastSeekTo / 1000);
                    }
                    break;
                case LIVE_VIDEO:
                    Timber.d("playLive and lastSeekTo " + lastSeekTo);
                    playLive(mPlayback.getChannel());
                    break;
                default:
                    mPlayer.play(null, false, lastSeekTo, true, mPlayback);
                    break;
            }

        }
    }

    @Subscribe
    public void changeFromChromecastPlayer(ChangeFromChromecastPlayerEvent changeFromChromecastPlayerEvent) {
        Timber.d("ModernMediaController.changeFromChromecasPlayer(): changeFromChromecastPlayerEvent = [" + changeFromChromecastPlayerEvent + "]");

        // assurePlayer picks the local player by URL only once CastingStatus no longer reports
        // casting; callbacks are then registered on whichever player is active.
        assurePlayer(mPlayback);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(this);

        if (mPlayback != null) {

            Timber.d("play after disconnect " + mPlayback.getProgram());

            // Content resumes at mLastPosition / 1000 seconds. check is set whenever a time-shift,
            // record or VOD stream is started, so onPrepared pauses it. Plain live restarts with
            // check cleared.
            switch (mPlayback.getType()) {

                case TS:
                case LIVE_VIDEO:
                case LIVE_RADIO:
                    Timber.d("Play TS program " + mPlayback + " mLastPosition " + mLastPosition);
                    if (mPlayback.getProgram() != null && canPause()) {
                        playTimeShift(mPlayback.getProgram(), mLastPosition / 1000);
                        check = true;
                    } else {
                        playLive(mPlayback.getChannel());
                        check = false;
                    }
                    break;
                case PVR:
                    final Record record = getCurrentRecord();
                    Timber.d("Record in changeToChromecast "  + record);
                    if (record != null) {
                        playRecord(record, mLastPosition / 1000);
                    }

                    check = true;

                    break;
                case VOD:
                    MediaPlayback.VodInfo vodInfo = mPlayback.getVodInfo();
                    playVod(vodInfo.getId(), mPlayback.getVodEventStream().getEvent().getId(), vodInfo.isSeries(), mLastPosition / 1000, vodInfo.getPoster(), mPlayback.isTrailer(), vodInfo.getName());
                    check = true;
                    break;
            }

        }

    }

    public void pauseAfterStopChromecast() {
        Timber.d("ModernMediaController.pauseAfterStopChromecast(): " );

        // pause stores the position and runs cleanup; clearing check stops onPrepared from pausing
        // again.
        pause();

        check = false;
        mMediaController.updatePausePlay();
    }

    private Record getCurrentRecord() {
        Timber.d("RecordId v mAppPreferences " + mAppPreferences.getIdRecord());
        Timber.d("getPvr from Data " + ServerDataContainer.INSTANCE.getPvr());

        // Uses the id saved by playRecord and returns null when no PVR data is loaded.
        if (ServerDataContainer.INSTANCE.getPvr() != null) {
            return ServerDataContainer.INSTANCE.getPvr().getRecordById(mAppPreferences.getIdRecord());
        } else {
            return null;
        }
    }

    public void unregisterDrm() {
        // On logout the server forgets this device's DRM registration and so does the app, so the
        // next user's encrypted channel registers again (DrmUtil.isDrmRegistered).
        mApi.unregisterFromDrm()
                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                .subscribe(b -> { }, e -> Timber.w(e, "cannot unregister from DRM"));
        // The local key and secret are cleared straight away, not in the subscribe callback, so
        // they are gone even if the server call fails.
        DrmInfoContainer.INSTANCE.setClientKey(null);
        DrmInfoContainer.INSTANCE.setDrmSecret(null);
    }
}
