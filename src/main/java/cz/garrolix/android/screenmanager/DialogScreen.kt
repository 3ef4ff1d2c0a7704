/*
 * Base for screens shown as dialogs: no toolbar icons, a cross navigation button that goes back,
 * and neither side drawer openable.
 */
package cz.garrolix.android.screenmanager

import android.support.v4.app.Fragment

import cz.garrolix.android.activity.MainActivityViewModel

/**
 * Declares that screen is displayed in dialog
 */
abstract class DialogScreen<T : Fragment> : Screen<T>() {

    override fun getToolbarIcons() = emptySet<MainActivityViewModel.ToolbarIcon>()

    override fun getToolbarNavigationButtonIcon() = MainActivityViewModel.ToolbarNavigationButtonIcon.CROSS

    override fun getToolbarNavigationButtonAction() = MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK

    /**
     * Both drawers report false, so neither side panel can be opened while a dialog screen is
     * shown.
     */
    override fun isLeftDrawerOpenable() = false

    override fun isRightDrawerOpenable() = false
}
