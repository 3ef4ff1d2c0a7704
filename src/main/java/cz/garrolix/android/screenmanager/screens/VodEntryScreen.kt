/*
 * Describes the screen that shows one VOD entry, either as a normal top-level page or, when
 * isShoppingDetail is true, as a detail reached from shopping. The constructor values are written
 * into a new Bundle on every read of arguments, and newFragmentInstance hands that Bundle to
 * VodEntryFragment. The isShoppingDetail flag switches the toolbar setup: no icons, no openable
 * left drawer, and a back arrow that goes back. Otherwise the base-class defaults apply. The
 * toolbar title is read from the fragment's view model, so it changes once the entry detail has
 * loaded.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle

import com.google.auto.factory.AutoFactory

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment
import cz.garrolix.android.util.ToolbarTitle

import java.util.LinkedHashSet

@MyActivityScope
@AutoFactory
class VodEntryScreen @JvmOverloads constructor(
        private val entryId: Long,
        private val isShoppingDetail: Boolean = false
) : Screen<VodEntryFragment>() {

    override fun getTag() = ScreenType.VOD_ENTRY

    override val arguments
        get() = Bundle().apply {
            putLong("entry_id", entryId)
            putBoolean("is_shopping_detail", isShoppingDetail)
        }

    override fun newFragmentInstance() = VodEntryFragment.newInstance(arguments)

    /**
     * Both branches give a LinkedHashSet, because mutableSetOf builds one, so the icons keep the
     * order listed here. The shopping detail gets an empty set.
     */
    override fun getToolbarIcons() = if (isShoppingDetail) {
            LinkedHashSet<MainActivityViewModel.ToolbarIcon>()
        } else {
            mutableSetOf(
                    MainActivityViewModel.ToolbarIcon.HOME,
                    MainActivityViewModel.ToolbarIcon.EPG,
                    MainActivityViewModel.ToolbarIcon.ABOUT,
                    MainActivityViewModel.ToolbarIcon.DEBUG,
                    MainActivityViewModel.ToolbarIcon.SETTINGS,
                    MainActivityViewModel.ToolbarIcon.SIGN_OUT
            )
        }

    override fun getToolbarTitle(): ToolbarTitle {
        val fragment = retrieveFragmentInstance()
        // While the detail LiveData still holds null, the base-class title is used. Once a detail
        // is present, the entry's name replaces it.
        return if (fragment.viewModel.vodEntryDetail.value == null) {
            super.getToolbarTitle()
        } else {
            ToolbarTitle(fragment.viewModel.vodEntryDetail.value!!.vodEntry.name)
        }
    }

    /**
     * The shopping detail locks the left drawer, matching its back-arrow navigation.
     */
    override fun isLeftDrawerOpenable() = !isShoppingDetail

    override fun getToolbarNavigationButtonIcon() =
            if (isShoppingDetail) {
                MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW
            } else {
                super.getToolbarNavigationButtonIcon()
            }

    override fun getToolbarNavigationButtonAction() =
            if (isShoppingDetail) {
                MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK
            } else {
                super.getToolbarNavigationButtonAction()
            }
}
