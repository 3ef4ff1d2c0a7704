/*
 * Rebuilds the activity's toolbar menu from the view model's current icon set. It hides every item
 * except the cast route button, reveals and tints the requested ones, and wires the cast button
 * when the video screen is on top. The share item gets a plain-text send intent whose URL comes
 * from the video fragment's current playback, looked up through the screen manager.
 */
package cz.garrolix.android.screenmanager

import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.support.annotation.IdRes
import android.support.v4.view.MenuItemCompat
import android.support.v7.widget.ShareActionProvider
import android.view.Menu
import android.view.MenuItem

import com.facebook.FacebookSdk
import com.google.android.gms.cast.framework.CastButtonFactory

import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.core.media.MediaPlayback
import cz.garrolix.android.core.util.StyledResourceProvider
import cz.garrolix.android.preferences.AppPreferences
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.util.Util

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

@MyActivityScope
class MainActivityMenuManager @Inject constructor(
    @Named("fromProvider") private val mainActivityViewModel: MainActivityViewModel,
    @Named("activity") private val styledResourceProvider: StyledResourceProvider,
    private val appPreferences: AppPreferences,
    private val screenManager: MainActivityScreenManager,
    private val resources: Resources
) {

    /**
     * Each call starts by hiding items, so icons dropped from the view model's set disappear, and
     * a null icon set leaves all of them hidden.
     */
    fun updateMenu(menu: Menu) {
        val toolbarIcons = mainActivityViewModel.getToolbarIcons().value

        //hide all except of media_route_menu_item
        for (i in 0 until menu.size()) {
            // The route item is skipped so this loop does not override the state set up by
            // CastButtonFactory below.
            if (menu.getItem(i).itemId != R.id.media_route_menu_item) {
                menu.getItem(i).isVisible = false
            }
        }

        //show just needed icons by mainActivityViewModel object
        toolbarIcons?.forEach { toolbarIcon ->
            val id = this.iconToResourceId(toolbarIcon)
            when (toolbarIcon) {
                // Debug is shown only when debug mode is enabled in preferences, even if the view
                // model lists it. Share becomes visible inside createShareMenu, which also builds
                // its intent.
                MainActivityViewModel.ToolbarIcon.DEBUG -> menu.findItem(id).isVisible = this.appPreferences.isDebugModeEnabled
                MainActivityViewModel.ToolbarIcon.SHARE -> this.createShareMenu(menu.findItem(id))
                else -> menu.findItem(id).isVisible = true
            }

            val icon = menu.findItem(id).icon
            // The tint is applied to every listed icon, including a debug icon kept hidden; items
            // without a drawable are passed over by the safe call.
            icon?.setColorFilter(this.styledResourceProvider.getGenericColorResource(R.style.Color_ActionBarItemFilter), PorterDuff.Mode.SRC_ATOP)
        }

        //show cast button in case of video
        if (this.screenManager.isScreenOnTop(ScreenType.VIDEO)) {
            // IllegalArgumentException and IllegalStateException are rethrown, while any other
            // RuntimeException is only logged, leaving the menu without a working cast button.
            try {
                CastButtonFactory.setUpMediaRouteButton(FacebookSdk.getApplicationContext(), menu, R.id.media_route_menu_item)
            } catch (e: IllegalArgumentException) {
                throw e
            } catch (e: IllegalStateException) {
                throw e
            } catch (e: RuntimeException) {
                Timber.e(e, "CastButtonFactory.setUpMediaRouteButton() failed with unexpected exception")
            }
        }
    }

    @IdRes
    private fun iconToResourceId(icon: MainActivityViewModel.ToolbarIcon) = when (icon) {
        MainActivityViewModel.ToolbarIcon.HOME -> R.id.action_home
        MainActivityViewModel.ToolbarIcon.EPG -> R.id.action_epg
        MainActivityViewModel.ToolbarIcon.PROGRAMS -> R.id.action_programs
        MainActivityViewModel.ToolbarIcon.ABOUT -> R.id.action_about
        MainActivityViewModel.ToolbarIcon.DEBUG -> R.id.action_debug_screen
        MainActivityViewModel.ToolbarIcon.SHARE -> R.id.action_share
        MainActivityViewModel.ToolbarIcon.SETTINGS -> R.id.action_preferences
        MainActivityViewModel.ToolbarIcon.SIGN_OUT -> R.id.action_logout
    }

    private fun generateShareUrl(): String {
        var url = "http://${resources.getString(R.string.sharing_prefix)}/"

        if (screenManager.hasScreen(ScreenType.VIDEO)) {
            val videoFragment = screenManager.getScreen(ScreenType.VIDEO)!!.retrieveFragmentInstance() as VideoFragment

            //append "share/" path only if video fragment is visible and video is being played
            if (videoFragment.isVisible && videoFragment.viewModel.playback.value != null) {
                url += "share/"

                val playback = videoFragment.viewModel.playback.value!!
                when (playback.type) {
                    MediaPlayback.Type.LIVE_VIDEO, MediaPlayback.Type.LIVE_RADIO -> url += "channel/" + Util.urlEncode(playback.channel.id)
                    else -> if (playback.program != null) {
                        url += "event/" + Util.urlEncode(playback.program!!.eventId)
                    }
                }
            }
        }

        return url
    }

    private fun createShareMenu(item: MenuItem) {
        item.isVisible = true

        // The menu item is cast to a support ShareActionProvider, and its intent is rebuilt from
        // the current playback on every menu update.
        val actionProvider = MenuItemCompat.getActionProvider(item) as ShareActionProvider
        val url = this.generateShareUrl()

        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }

        actionProvider.setShareIntent(intent)
    }
}
