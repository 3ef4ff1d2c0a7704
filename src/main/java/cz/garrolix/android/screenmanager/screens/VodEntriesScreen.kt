/*
 * Describes a screen of VOD entries, showing either one category or a search result. Two factory
 * constructors fill the private primary one and fix the type. arguments passes the category id or
 * the search string to VodEntriesFragment. While shown, the screen marks its category in the left
 * drawer, and it clears the mark when hidden. A visit started from the drawer first calls
 * clearHistory with the VIDEO screen.
 */
package cz.garrolix.android.screenmanager.screens

import android.content.res.Resources
import android.os.Bundle
import com.google.auto.factory.AutoFactory
import com.google.auto.factory.Provided
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.*
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment
import cz.garrolix.android.util.ToolbarTitle
import cz.garrolix.android.vod.event.VodCategoryClickedEvent
import cz.garrolix.android.vod.viewmodels.VodEntriesViewModel

@MyActivityScope
class VodEntriesScreen private constructor(
    private val screenManager: MainActivityScreenManager,
    private val resources: Resources,
    private val type: VodEntriesViewModel.Type,
    private val source: VodCategoryClickedEvent.Source,
    private val categoryId: Long?,
    private val searchString: String?
) : Screen<VodEntriesFragment>() {

    /**
     * Category variant: type is CATEGORY and searchString is null, while categoryId is always set.
     * onShow relies on that when it asserts the id non-null.
     */
    @AutoFactory
    constructor(
        @Provided resources: Resources,
        @Provided screenManager: MainActivityScreenManager,
        source: VodCategoryClickedEvent.Source,
        categoryId: Long
    ) : this (
        screenManager = screenManager,
        resources = resources,
        type = VodEntriesViewModel.Type.CATEGORY,
        source = source,
        categoryId = categoryId,
        searchString = null
    )

    /**
     * Search variant: source is fixed to DRAWER, so every search also runs the clearHistory call
     * in onBeforeCreate.
     */
    @AutoFactory
    constructor(
        @Provided resources: Resources,
        @Provided screenManager: MainActivityScreenManager,
        searchString: String
    ) : this (
        screenManager = screenManager,
        resources = resources,
        type = VodEntriesViewModel.Type.SEARCH,
        source = VodCategoryClickedEvent.Source.DRAWER,
        categoryId = null,
        searchString = searchString

    )

    override fun newFragmentInstance(): VodEntriesFragment = VodEntriesFragment.newInstance(arguments)

    override fun getTag() = ScreenType.VOD_ENTRIES

    override fun getToolbarIcons(): Set<MainActivityViewModel.ToolbarIcon> = mutableSetOf(HOME, EPG, ABOUT, DEBUG, SETTINGS, SIGN_OUT)

    override fun getToolbarTitle(): ToolbarTitle {
        val fragment = retrieveFragmentInstance()
        // Uses the view model's header once it has a value, and otherwise falls back to the base
        // class title.
        return if (fragment.viewModel.header.value != null) ToolbarTitle(fragment.viewModel.header.value!!)
                else super.getToolbarTitle()
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putSerializable("TYPE_KEY", type)
        // Only one extra is written. categoryId is checked first, though neither constructor sets
        // both values.
        if (categoryId != null) bundle.putLong("CATEGORY_ID_KEY", categoryId)
        else if (searchString != null) bundle.putString("SEARCH_STRING_KEY", searchString)
        return bundle
    }

    override fun onBeforeCreate() {
        if (source == VodCategoryClickedEvent.Source.DRAWER) {
            screenManager.clearHistory(listOfNotNull(screenManager.getScreen(ScreenType.VIDEO)))
        }
    }

    override fun onShow() {
        if (type == VodEntriesViewModel.Type.CATEGORY) {
            // Only the category variant reaches this point, so the search variant's null
            // categoryId never meets the !! assertion.
            screenManager.getLeftDrawerFragment().setVodCategorySelected(categoryId!!)
        }
    }

    override fun onHide() {
        screenManager.getLeftDrawerFragment().setNoVodCategorySelected()
    }

}
