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

    abstract val tag: ScreenType

    /** Open props. */

    open val isUnique: Boolean
        get() = false

    open val isPersistent: Boolean
        get() = false

    open val toolbarTitle: ToolbarTitle
        get() = Default.toolbarTitle

    open val isToolbarDisplayed: Boolean
        get() = Default.isToolbarDisplayed

    open val toolbarNavigationButtonIcon: ToolbarNavigationButtonIcon
        get() = Default.toolbarNavigationButtonIcon

    open val toolbarNavigationButtonAction: ToolbarNavigationButtonAction
        get() = Default.toolbarNavigationButtonAction

    open val toolbarIcons: Set<ToolbarIcon>
        get() = Default.toolbarIcons

    open val isToolbarOverlapping: Boolean
        get() = Default.isToolbarOverlapping

    open val isLeftDrawerOpenable: Boolean
        get() = Default.isLeftDrawerOpenable

    open val isRightDrawerOpenable: Boolean
        get() = Default.isRightDrawerOpenable

    /** Other open functions. */

    protected open fun getArguments(): Bundle {
        // Defaults to an empty Bundle.
        return Bundle()
    }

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
