/*
 * Describes the home screen, built through a generated factory that supplies Resources. It creates
 * a HomeContentFragment, titles the toolbar with the app_name string and makes the toolbar
 * navigation button open the left drawer.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.*
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.home.HomeContentFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
class HomeScreen(@Provided private val resources: Resources) : Screen<HomeContentFragment>() {

    override fun newFragmentInstance(): HomeContentFragment = HomeContentFragment()

    override fun getTag() = ScreenType.HOME

    /**
     * Each call reads the string again from Resources, so no title is cached in the screen.
     */
    override fun getToolbarTitle(): ToolbarTitle = ToolbarTitle(resources.getString(R.string.app_name))

    /**
     * Unlike the EPG, video and VOD screens, this set leaves out HOME.
     */
    override fun getToolbarIcons(): Set<MainActivityViewModel.ToolbarIcon> = mutableSetOf(EPG, ABOUT, DEBUG, SETTINGS, SIGN_OUT)

    override fun getToolbarNavigationButtonAction(): MainActivityViewModel.ToolbarNavigationButtonAction = OPEN_LEFT_DRAWER

}
