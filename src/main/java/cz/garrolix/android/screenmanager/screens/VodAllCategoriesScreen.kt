/*
 * Describes the screen that lists all VOD categories. It creates a
 * VodAllCategoriesEntriesFragment, takes its title from resources and shows the standard six
 * icons. Before it is created, it calls the screen manager's clearHistory with the VIDEO screen.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.*
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment
import cz.garrolix.android.util.ToolbarTitle

@AutoFactory
@MyActivityScope
class VodAllCategoriesScreen(
    @Provided private val screenManager: MainActivityScreenManager,
    @Provided private val resources: Resources
) : Screen<VodAllCategoriesEntriesFragment>() {

    override fun newFragmentInstance(): VodAllCategoriesEntriesFragment = VodAllCategoriesEntriesFragment()

    override fun getTag() = ScreenType.VOD_ALL_CATEGORIES

    override fun getToolbarTitle(): ToolbarTitle = ToolbarTitle(resources.getString(R.string.tab_vod_tooltip))

    override fun getToolbarIcons(): Set<MainActivityViewModel.ToolbarIcon> = mutableSetOf(HOME, EPG, ABOUT, DEBUG, SETTINGS, SIGN_OUT)

    override fun onBeforeCreate() {
        // listOfNotNull gives an empty list when getScreen returns null, so clearHistory never
        // receives a null entry, only the VIDEO screen when one exists.
        screenManager.clearHistory(listOfNotNull(screenManager.getScreen(ScreenType.VIDEO)))
    }

}
