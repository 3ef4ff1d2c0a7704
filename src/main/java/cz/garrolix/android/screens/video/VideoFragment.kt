/*
 * A fragment that holds the video player surface and its on-screen controller, and starts, pauses,
 * resumes and stops playback in answer to bus events. Dependencies are injected in onCreate before
 * the view model is fetched. Views are bound in onViewCreated, and then observeData links the view
 * model's LiveData fields to controller visibility and to bus posts. Fullscreen mode toggles when
 * the root view is tapped, and one shared scheduled task returns the screen to fullscreen after
 * five idle seconds; that task is cancelled on pause, on hiding and on entering PIP. Live radio,
 * live video and time-shift requests first pass a channel lock check, which either plays, asks for
 * a PIN or shows a notice.
 */
package cz.garrolix.android.screens.video

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.squareup.otto.Subscribe

import cz.garrolix.android.R
import cz.garrolix.android.core.containers.PlaylistContainer
import cz.garrolix.android.core.containers.ServerDataContainer
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.core.event.LockScreenEvent
import cz.garrolix.android.core.event.MusicNoisyEvent
import cz.garrolix.android.core.event.PausePlaybackEvent
import cz.garrolix.android.core.event.PauseVideoOnMobileDataActiveEvent
import cz.garrolix.android.core.event.PlayLiveRadioEvent
import cz.garrolix.android.core.event.PlayLiveVideoEvent
import cz.garrolix.android.core.event.PlayPVREvent
import cz.garrolix.android.core.event.PlayTimeShiftEvent
import cz.garrolix.android.core.event.PlaybackChangedEvent
import cz.garrolix.android.core.event.PlaybackCompletedEvent
import cz.garrolix.android.core.event.ResumePlaybackEvent
import cz.garrolix.android.core.event.SchedulePlaybackEvent
import cz.garrolix.android.core.event.ShowMessageEvent
import cz.garrolix.android.core.event.ShowMobileDataDialogEvent
import cz.garrolix.android.core.event.ShowPinDialogEvent
import cz.garrolix.android.core.event.StartPlaybackEvent
import cz.garrolix.android.core.event.StopPlaybackEvent
import cz.garrolix.android.core.event.StreamQualityChangeEvent
import cz.garrolix.android.core.event.UserLogoutEvent
import cz.garrolix.android.core.media.MediaPlayback
import cz.garrolix.android.core.util.DeviceType
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.event.FullscreenModeAllowedEvent
import cz.garrolix.android.event.FullscreenModeChangedEvent
import cz.garrolix.android.event.RightDrawerOpenableChangedEvent
import cz.garrolix.android.event.ToolbarIconsChangedEvent
import cz.garrolix.android.event.ToolbarTitleChangedEvent
import cz.garrolix.android.media.ModernMediaController
import cz.garrolix.android.media.player.PlayerType
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.ui.VideoControllerView
import cz.garrolix.android.util.DeviceTypeUtil
import cz.garrolix.android.util.VideoInfoFormatter
import cz.garrolix.android.utils.ScheduledTask
import cz.garrolix.android.utils.netinfo.NetInfo
import cz.garrolix.android.videoinfo.VideoInfo
import cz.garrolix.android.videoinfo.VideoInfoChangeListener
import cz.garrolix.android.vod.event.PlayVodEvent
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import timber.log.Timber

@MyActivityScope
class VideoFragment : Fragment() {

    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var bus: MainThreadBus

    // videoSurfaceContainer == root view
    @BindView(R.id.videoSurface)
    lateinit var videoView: ModernMediaController
    /**
     * The controller is later set as its own anchor view and handed to videoView as its media
     * controller.
     */
    @BindView(R.id.fullscreen_content_controls)
    lateinit var controllerView: VideoControllerView

    @BindView(R.id.videoSurfaceContainer)
    lateinit var rootView: FrameLayout

    @BindView(R.id.video_info_text_layout)
    lateinit var videoInfo: LinearLayout
    @BindView(R.id.video_info_text_custom)
    lateinit var videoInfoCustom: TextView
    @BindView(R.id.video_info_text_exo)
    lateinit var videoInfoExo: TextView
    @BindView(R.id.video_info_text_player_type)
    lateinit var videoInfoPlayerType: TextView

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VideoViewModel

    @Inject
    lateinit var playerType: PlayerType
    @Inject
    lateinit var netInfo: NetInfo
    @Inject
    lateinit var deviceTypeUtil: DeviceTypeUtil
    /**
     * One task shared by the fullscreen observer, the PIP observer, onPause and onHiddenChanged;
     * the fullscreen observer cancels it before scheduling the delayed revert again.
     */
    @Inject
    lateinit var fullscreenModeInactiveTask: ScheduledTask

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentUtil.getActivitySubcomponent(this).inject(this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before any use of the @BindView fields; every statement below in this
        // method touches them.
        ButterKnife.bind(this, view)

        controllerView.setLayoutInflater(layoutInflater)
        controllerView.setAnchorView(controllerView)

        videoView.setMediaController(controllerView)

        // Called after binding because the observers change controllerView and videoInfo.
        observeData()

        // The !! requires isInFullscreenMode to hold a value already, otherwise a tap throws
        // NullPointerException; postValue applies the toggled value on a later main-thread pass.
        rootView.setOnClickListener (
                { viewModel.isInFullscreenMode.postValue(!viewModel.isInFullscreenMode.value!!) })

        videoInfoPlayerType.text = playerType.toString()
        val videoInfoFormatter = VideoInfoFormatter()

        // Video info goes to two places: text formatted by VideoInfoFormatter through the
        // listener, and the videoInfoExo TextView passed in as well.
        videoView.setVideoInfoChangeListener(
                VideoInfoChangeListener { info: VideoInfo ->
                    videoInfoCustom.text = videoInfoFormatter.formatVideoInfo(info)
                },
                videoInfoExo )
    }

    private fun observeData() {
        // The observers are owned by the fragment, not by its view, so they outlive a destroyed
        // view; clearing them first stops a recreated view from stacking duplicate observers.
        viewModel.playback.removeObservers(this@VideoFragment)
        viewModel.isInFullscreenMode.removeObservers(this@VideoFragment)
        viewModel.isInPipMode.removeObservers(this@VideoFragment)
        viewModel.isVideoInfoDisplayed.removeObservers(this@VideoFragment)
        viewModel.isFullscreenModeAllowed.removeObservers(this@VideoFragment)
        // Each playback change, including null from completion, asks the activity to refresh the
        // right drawer, the toolbar title and the toolbar icons.
        viewModel.playback.observe(this@VideoFragment, Observer {
            bus.post(RightDrawerOpenableChangedEvent())
            bus.post(ToolbarTitleChangedEvent())
            bus.post(ToolbarIconsChangedEvent())
        })

        // isInPipMode must already hold a value, because the !! below throws on null.
        viewModel.isInFullscreenMode.observe(this, Observer {
            // nezobrazovat controller v PIP
            if (viewModel.isInPipMode.value!!) {
                return@Observer
            }

            // True hides the controls; false shows them and schedules a revert. Example: a tap at
            // 0 s shows the controls, and with no further tap the task posts true at 5 s and they
            // hide again.
            if (it!!) {
                controllerView.visibility = View.GONE
                bus.post(FullscreenModeChangedEvent(true))
            } else {
                controllerView.visibility = View.VISIBLE
                fullscreenModeInactiveTask.cancel()
                // after a period of inactivity switch back to fullscreen
                fullscreenModeInactiveTask.runDelayed(DELAY_WHILE_FULLSCREEN_INACTIVE_MS,
                        Runnable { viewModel.isInFullscreenMode.postValue(true) })
                bus.post(FullscreenModeChangedEvent(false))
            }
        })
        // Entering PIP cancels any pending revert and hides the controls; leaving it posts false,
        // which makes the fullscreen observer show the controls and restart the 5 s timer.
        viewModel.isInPipMode.observe(this@VideoFragment, Observer {
            if (it!!) {
                fullscreenModeInactiveTask.cancel()
                controllerView.visibility = View.GONE
            } else {
                controllerView.visibility = View.VISIBLE
                viewModel.isInFullscreenMode.postValue(false)
            }
        })
        viewModel.isVideoInfoDisplayed.observe(this@VideoFragment, Observer {
            videoInfo.visibility = if (it!!) View.VISIBLE else View.GONE
        })
        // Only a true value acts here: it posts false, so the controls appear and the idle timer
        // starts; false changes nothing in this observer.
        viewModel.isFullscreenModeAllowed.observe(this@VideoFragment, Observer {
            if (it!!) { viewModel.isInFullscreenMode.postValue(false) }
        })
    }

    /**
     * Check lock and post relevant event
     * @param channel
     * @param onIfUnlocked callback to call if channel is unlocked
     */
    private fun checkChannelLock(playbackType: MediaPlayback.Type,
                                 channel: Channel,
                                 onIfUnlocked: () -> Unit) {
        // Fills in the program by asking the program guide for whatever is currently on the
        // channel.
        checkChannelLock(playbackType, channel,
                ServerDataContainer.programGuide.getCurrentProgramOnChannel(channel), onIfUnlocked)
    }

    /**
     * Check lock and post relevant event
     * @param program
     * @param channel
     * @param onIfUnlocked callback to call if channel is unlocked
     */
    private fun checkChannelLock(playbackType: MediaPlayback.Type,
                                 channel: Channel,
                                 program: Program,
                                 onIfUnlocked: () -> Unit) {
        // channel.locked must not be null. Only NONE calls onIfUnlocked; PIN posts a dialog event
        // carrying the intended playback and does not start playing, and the other two cases show
        // a notice.
        when (channel.locked!!) {
            Channel.Locked.NONE -> {
                onIfUnlocked()
            }
            Channel.Locked.PIN -> {
                val playback = MediaPlayback.Builder()
                        .type(playbackType)
                        .channel(channel)
                        .program(program)
                        .build()
                bus.post(ShowPinDialogEvent(playback))
            }
            Channel.Locked.NO_ACCESS -> {
                val text = getString(R.string.error_no_access)
                bus.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE, text))
            }
            Channel.Locked.NETWORK_NOT_ALLOWED -> {
                val text = getString(R.string.error_network_not_allowed)
                bus.post(ShowMessageEvent(ShowMessageEvent.Type.NOTICE, text))
            }
        }
    }

    /**
     * True only when PIP is enabled in preferences, a playback is set, the player is playing and
     * the channel is either absent or not lockable; a VOD playback with no channel qualifies while
     * it plays.
     */
    fun canEnterPipMode(): Boolean {
        if (appPreferences.isPipEnabled &&
                viewModel.playback.value != null &&
                videoView.isPlaying) {
            val channel = viewModel.playback.value?.channel

            return channel == null || !channel.isLockable
        } else {
            return false
        }
    }

    /**
     * The pending revert is cancelled first so it cannot fire while the fragment is paused; after
     * unregistering, bus events are missed until onResume.
     */
    override fun onPause() {
        fullscreenModeInactiveTask.cancel()
        bus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    /**
     * A playing video is paused only on the MAIN device type and keeps playing on the others; a
     * player that is not playing but is in error is released.
     */
    override fun onStop() {
        if (videoView.isPlaying) {
            if (deviceTypeUtil.activeDeviceType == DeviceType.MAIN) {
                videoView.pause()
            }
        } else if (videoView.isError) {
            videoView.release(true)
        }

        super.onStop()
    }

    /**
     * Hiding tells subscribers that fullscreen is neither allowed nor active, so a later
     * FullscreenModeAllowedEvent(true) is needed before the allowed observer shows the controls
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            bus.post(FullscreenModeAllowedEvent(false))
            bus.post(FullscreenModeChangedEvent(false))

            // zrusit obsolete task
            fullscreenModeInactiveTask.cancel()

            videoView.setDefaultVisibility()
            // zneviditelnit controller
            controllerView.visibility = View.GONE
        } else {
            controllerView.visibility = View.VISIBLE
        }
    }

    /**
     * The player is stopped and torn down after super.onDestroyView, so a recreated view gets a
     * new player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoView.stop()
        videoView.cancelSubscriptions()
        videoView.OnDestroy()
    }

    @Subscribe
    fun onStreamQualityChange(event: StreamQualityChangeEvent) {
        Timber.d("Stream quality has changed.")
        videoView.setStreamQualityChanged()
    }

    /**
     * Dispatches on the concrete request type. Time-shift looks up the program's channel in
     * PlaylistContainer (the !! throws if none is found) and starts at position 0; PVR, VOD and
     * scheduled playback skip the lock check.
     */
    @Subscribe
    fun startPlaybackEvent(event: StartPlaybackEvent) {
        val ev = event.playbackEvent
        if (ev is PlayLiveRadioEvent) {
            checkChannelLock(MediaPlayback.Type.LIVE_RADIO, ev.channel, { videoView.playLive(ev.channel) })
        } else if (ev is PlayLiveVideoEvent) {
            checkChannelLock(MediaPlayback.Type.LIVE_VIDEO, ev.channel, { videoView.playLive(ev.channel) })
        } else if (ev is PlayTimeShiftEvent) {
            checkChannelLock(MediaPlayback.Type.TS, PlaylistContainer.getChannel(ev.program)!!, ev.program, { videoView.playTimeShift(ev.program, 0) })
        } else if (ev is PlayPVREvent) {
            videoView.playRecord(ev.record, 0)
        } else if (ev is PlayVodEvent) {
            videoView.playVod(ev.vodEntryId.toInt(), ev.vodEventId, ev.isSeries, ev.startPosition, ev.vodEntryFull.vodEntry.poster, ev.isTrailer, ev.vodEntryFull.vodEntry.name)
        } else if (ev is SchedulePlaybackEvent) {
            videoView.schedulePlayback(ev.playback)
        }

    }

    /**
     * This handler and onPlaybackChanged are both subscribed to PlaybackChangedEvent and post the
     * same playback.
     */
    @Subscribe
    fun onPlaybackChangedEvent(event: PlaybackChangedEvent) {
        viewModel.playback.postValue(event.playback)
    }

    /**
     * Pauses only when the device is connected, uses mobile data, has mobile data warnings turned
     * on and is playing; the dialog gets one callback that pauses and one that resumes through the
     * controller.
     */
    @Subscribe
    fun onPauseVideoOnMobileDataActiveEvent(event: PauseVideoOnMobileDataActiveEvent) {
        if (netInfo.isConnected()
                && netInfo.isOnMobileData
                && appPreferences.isMobileDataWarnings
                && videoView.isPlaying) {
            videoView.pause()

            bus.post(ShowMobileDataDialogEvent({videoView.pause()}, {controllerView.doPauseResume(true)}))
        }
    }

    @Subscribe
    fun onPausePlayback(event: PausePlaybackEvent) {
        videoView.pause()
    }

    /**
     * Resuming goes through controllerView.doPauseResume(true), not straight to the player, and
     * happens only if the player reports that it is paused.
     */
    @Subscribe
    fun onResumePlayback(event: ResumePlaybackEvent) {
        if (videoView.isPaused) {
            controllerView.doPauseResume(true)
        }
    }

    @Subscribe
    fun onStopPlayback(event: StopPlaybackEvent) {
        videoView.stop()
    }

    @Subscribe
    fun onPlaybackChanged(event: PlaybackChangedEvent) {
        viewModel.playback.postValue(event.playback)
    }

    /**
     * Clearing playback fires the playback observer and makes canEnterPipMode return false.
     */
    @Subscribe
    fun onPlaybackCompleted(event: PlaybackCompletedEvent) {
        viewModel.playback.postValue(null)
    }

    @Subscribe
    fun onMusicNoisy(event: MusicNoisyEvent) {
        videoView.pause()
    }

    /**
     * Sets fullscreen mode straight to doLock, with no toggle.
     */
    @Subscribe
    fun onLockScreen(event: LockScreenEvent) {
        viewModel.isInFullscreenMode.postValue(event.doLock)
    }

    @Subscribe
    fun onFullscreenModeAllowed(event: FullscreenModeAllowedEvent) {
        viewModel.isFullscreenModeAllowed.postValue(event.isAllowed)
    }

    /**
     * Stops playback and unregisters DRM so that nothing keeps playing after logout.
     */
    @Subscribe
    fun onUserLogout(event: UserLogoutEvent) {
        Timber.i("User logout")

        videoView.stopPlayback()
        videoView.unregisterDrm()
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): VideoFragment {
            val myFragment = VideoFragment()
            myFragment.arguments = bundle
            return myFragment
        }

        @JvmStatic
        var TAG: String = VideoFragment::class.simpleName!!

        /**
         * 5_000L ms, so the controls return to fullscreen after 5 seconds without another tap.
         */
        private val DELAY_WHILE_FULLSCREEN_INACTIVE_MS = 5_000L
    }
}
