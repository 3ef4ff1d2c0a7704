package cz.garrolix.android.screenmanager

import android.os.Bundle
import android.support.v4.app.Fragment
import cz.garrolix.android.activity.MainActivityViewModel.Default
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarNavigationButtonAction
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarNavigationButtonIcon
import cz.garrolix.android.util.ToolbarTitle

/**
 * Base class for a screen of a specified type. Any new class has to implement all corresponding
 * properties, which are marked as abstract.
 */
abstract class Screen<T : Fragment> {

    /** Abstract props. */

    abstract fun getTag(): ScreenType

    /** Open props. */

    open fun isUnique(): Boolean = false

    open fun isPersistent(): Boolean = false

    open fun getToolbarTitle(): ToolbarTitle = Default.toolbarTitle

    open fun isToolbarDisplayed(): Boolean = Default.isToolbarDisplayed

    open fun getToolbarNavigationButtonIcon(): ToolbarNavigationButtonIcon = Default.toolbarNavigationButtonIcon

    open fun getToolbarNavigationButtonAction(): ToolbarNavigationButtonAction = Default.toolbarNavigationButtonAction

    open fun getToolbarIcons(): Set<ToolbarIcon> = Default.toolbarIcons

    open fun isToolbarOverlapping(): Boolean = Default.isToolbarOverlapping

    open fun isLeftDrawerOpenable(): Boolean = Default.isLeftDrawerOpenable

    open fun isRightDrawerOpenable(): Boolean = Default.isRightDrawerOpenable

    /** Other open functions. */

    // Defaults to an empty Bundle.
    protected open val arguments: Bundle
        get() = Bundle()

    /**
     * The manager calls the hooks in this order. Insert: onBeforeCreate, onBeforeShow, onCreate,
     * onShow. Show: onBeforeShow, onShow. Hide: onHide, onAfterHide. Remove: onHide, onDestroy,
     * onAfterHide, onAfterDestroy.
     */
    open fun onBeforeCreate() {
        /* Extend or override this in derived classes, if you need. */
    }

    open fun onCreate() {
        /* Extend or override this in derived classes, if you need. */
    }

    open fun onDestroy() {
        /* Extend or override this in derived classes, if you need. */
    }

    open fun onAfterDestroy() {
        /* Extend or override this in derived classes, if you need. */
    }

    open fun onBeforeShow() {
        /* Extend or override this in derived classes, if you need. */
    }

    open fun onShow() {
        /* Extend or override this in derived classes, if you need. */
    }

    open fun onHide() {
        /* Extend or override this in derived classes, if you need. */
    }

    open fun onAfterHide() {
        /* Extend or override this in derived classes, if you need. */
    }

    /**
     * Called at most once per Screen instance, through retrieveFragmentInstance().
     */
    protected abstract fun newFragmentInstance(): T

    /* Set lazily by retrieveFragmentInstance(). */
    private var fragmentInstance: T? = null

    /** Functions */

    fun retrieveFragmentInstance(): T {
        // Created on first use and then reused, so hiding, showing and removing all act on the
        // same fragment object.
        if (fragmentInstance == null) {
            fragmentInstance = newFragmentInstance()
        }
        return fragmentInstance!!
    }

}

/* Property-style access for the Kotlin callers (the screen manager). */
val Screen<*>.tag get() = getTag()
val Screen<*>.isUnique get() = isUnique()
val Screen<*>.toolbarTitle get() = getToolbarTitle()
val Screen<*>.isToolbarDisplayed get() = isToolbarDisplayed()
val Screen<*>.toolbarNavigationButtonIcon get() = getToolbarNavigationButtonIcon()
val Screen<*>.toolbarNavigationButtonAction get() = getToolbarNavigationButtonAction()
val Screen<*>.toolbarIcons get() = getToolbarIcons()
val Screen<*>.isToolbarOverlapping get() = isToolbarOverlapping()
val Screen<*>.isLeftDrawerOpenable get() = isLeftDrawerOpenable()
val Screen<*>.isRightDrawerOpenable get() = isRightDrawerOpenable()
