/*
 * Describes the playback screen, which creates a VideoFragment and reads the playback held by that
 * fragment's view model to choose the toolbar title, the icons and whether the right drawer may
 * open. The generated factory supplies the screen manager, network info and main-thread bus.
 * Hiding the screen posts the current connectivity on the bus. Destroying it tells the left drawer
 * fragment to stop playback and then posts a HomeButtonEvent.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.*
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.core.event.HomeButtonEvent
import cz.garrolix.android.core.event.NetworkChangeEvent
import cz.garrolix.android.core.media.MediaPlayback.Type
import cz.garrolix.android.core.util.MainThreadBus
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.android.utils.netinfo.NetInfo
import javax.inject.Inject

@AutoFactory
@MyActivityScope
class VideoScreen @Inject constructor(
    @Provided private val screenManager: MainActivityScreenManager,
    @Provided private val netInfo: NetInfo,
    @Provided private val bus: MainThreadBus
): Screen<VideoFragment>() {

    override fun newFragmentInstance(): VideoFragment = VideoFragment()

    override fun getTag(): ScreenType = ScreenType.VIDEO

    override fun getToolbarTitle(): ToolbarTitle {
        // With no playback yet, the default title is used. A VOD title comes from vodInfo,
        // asserted non-null. A live title uses the channel alone when no program is known, and
        // otherwise the program title together with the channel title.
        val playback = retrieveFragmentInstance().viewModel.playback.value ?: return MainActivityViewModel.Default.toolbarTitle
        return when {
            playback.type === Type.VOD ->
                ToolbarTitle(playback.vodInfo!!.name)
            playback.program == null ->
                ToolbarTitle(playback.channel.title)
            else ->
                ToolbarTitle(playback.program!!.title, playback.channel.title)
        }
    }

    override fun getToolbarIcons(): Set<MainActivityViewModel.ToolbarIcon> {
        val playback = retrieveFragmentInstance().viewModel.playback.value
        // SHARE is offered here, unlike the other screens in this package. PROGRAMS is added only
        // for LIVE_VIDEO, LIVE_RADIO and TS, so a PVR or VOD playback keeps these seven icons.
        val set: MutableSet<MainActivityViewModel.ToolbarIcon> = mutableSetOf(HOME, EPG, ABOUT, DEBUG, SETTINGS, SHARE, SIGN_OUT)
        if (playback == null) return set
        return when (playback.type) {
            Type.LIVE_VIDEO, Type.LIVE_RADIO, Type.TS -> {
                set.apply { add(PROGRAMS) }
            }
            else -> set
        }
    }

    override fun isRightDrawerOpenable(): Boolean {
        val liveData = retrieveFragmentInstance().viewModel.playback
        if (liveData.value == null) return false
        // The when is returned, so it must cover all five types; adding a Type stops compilation
        // until it is listed here.
        return when (liveData.value!!.type) {
            Type.LIVE_VIDEO,
            Type.LIVE_RADIO,
            Type.TS -> true
            Type.PVR,
            Type.VOD -> false
        }
    }

    override fun isToolbarOverlapping(): Boolean = true

    override fun onHide() {
        bus.postToMain(NetworkChangeEvent(netInfo.isConnected))
    }

    override fun onDestroy() {
        screenManager.getLeftDrawerFragment().onStopPlayback()
        bus.postToMain(HomeButtonEvent())
    }

    override fun isUnique(): Boolean = true

}
