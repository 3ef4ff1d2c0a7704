package cz.garrolix.android.screenmanager

import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.fragment.ChannelsDrawerFragment
import cz.garrolix.android.screenmanager.screens.HomeScreen
import timber.log.Timber
import java.util.Stack
import javax.inject.Inject
import javax.inject.Named

/**
 * Keeps a history stack of screens shown above a home screen. The home screen is never pushed, so
 * an empty history means the home screen is visible.
 */
@MyActivityScope
class MainActivityScreenManager @Inject constructor(
    private val fragmentManager: FragmentManager,
    @Named("fromProvider") private val mainActivityViewModel: MainActivityViewModel,
    val homeScreen: HomeScreen,
    @Named("mainActivityFragmentContainerId") private val containerId: Int
) {

    /**
     * The top entry is the visible screen. The entries below it stay added but hidden, so going
     * back restores them with their state.
     */
    private val screenHistory: Stack<Screen<*>> = Stack()
    /**
     * Suspended screens are out of the history but their fragments stay added and hidden. There is
     * one entry per ScreenType.
     */
    private val suspendedScreens: MutableMap<ScreenType, Screen<*>> = mutableMapOf()

    fun <T : Fragment> addScreen(screen: Screen<T>) {
        /* If this screen is unique, remove any previous instance of itself from the history
         * first. */
        if (screen.isUnique && getScreen(screen.tag) != null) {
            // The popped screens are reversed here and reversed again when pushed back, so the
            // order is kept. Example: [A, X, B, C] with C on top becomes [A, B, C].
            val tempStack = Stack<Screen<*>>()
            while (!screenHistory.isEmpty()) {
                val hiddenScreen = screenHistory.pop()
                if (hiddenScreen.tag == screen.tag) {
                    removeScreen(hiddenScreen)
                    // Only the topmost instance with this tag is removed.
                    break
                } else {
                    tempStack.push(hiddenScreen)
                }
            }
            /* Push hidden screen(s) back to the history stack. */
            while (!tempStack.isEmpty()) {
                screenHistory.push(tempStack.pop())
            }
        }

        /* Hide the top screen and push another one to the top. */
        val topScreen = if (!screenHistory.isEmpty()) screenHistory.peek() else homeScreen
        // The previous top is hidden, not removed, so goBack() can show it again.
        hideScreen(topScreen)
        insertScreen(screen, true)
    }

    fun goBack(): Boolean {
        if (!screenHistory.isEmpty()) {
            /* Remove the top screen and display the previous one or the home screen. */
            val topScreen = screenHistory.pop()
            removeScreen(topScreen)
            if (!screenHistory.isEmpty()) {
                val previousScreen = screenHistory.peek()
                showScreen(previousScreen)
            } else {
                showScreen(homeScreen)
            }
            // Returns false only when the history was already empty.
            return true
        } else {
            /* There is no top screen */
            return false
        }
    }

    fun goBackUntil(tag: ScreenType): Screen<*> {
        // If no screen in the history has this tag, this unwinds to the home screen and returns
        // it.
        while (!screenHistory.isEmpty() && getTopScreen().tag != tag) {
            goBack()
        }
        return getTopScreen()
    }

    fun goHome(): Boolean {
        // Read before clearHistory() empties the stack.
        val historyWasNotEmpty = !screenHistory.isEmpty()
        clearHistory()
        // clearHistory() only removes screens, so the home screen that was hidden under them must
        // be shown here.
        showScreen(homeScreen)
        return historyWasNotEmpty
    }

    fun suspendTopScreen(): Boolean {
        if (!screenHistory.isEmpty()) {
            /* There is a top screen to be hidden. */
            val topScreen = screenHistory.pop()

            /* Put the top screen to map of suspended screens, hide it and display the top screen
             * from history, if there is any. Else display the home screen fragment. */
            suspendedScreens.put(topScreen.tag, topScreen)?.let { removeScreen(it) }
            // Hidden, not removed, so wakeScreen() can show the same fragment again without
            // onBeforeCreate()/onCreate().
            hideScreen(topScreen)
            if (!screenHistory.isEmpty()) {
                val previousScreen = screenHistory.peek()
                showScreen(previousScreen)
            } else {
                showScreen(homeScreen)
            }

            return true
        } else {
            /* There is no top screen, hence no screen is suspended. */
            return false
        }
    }

    fun wakeScreen(tag: ScreenType): Boolean {
        val suspendedScreen = suspendedScreens[tag]
        if (suspendedScreen != null) {
            val topScreen = if (!screenHistory.isEmpty()) screenHistory.peek() else homeScreen
            hideScreen(topScreen)

            /* Remove it from the suspended screens map and push it to the top of the
             * history. */
            suspendedScreens.remove(tag)
            // The woken screen always goes on top, wherever it was before it was suspended.
            screenHistory.push(suspendedScreen)
            showScreen(suspendedScreen)
            return true
        } else {
            /* Screen is not suspended. */
            return false
        }
    }

    fun isScreenSuspended(tag: ScreenType): Boolean {
        return suspendedScreens.containsKey(tag)
    }

    /**
     * Clears all history.
     *
     * @param[screensToKeep] if not null, specifies the screens, which shall NOT be cleared.
     */
    @JvmOverloads
    fun clearHistory(screensToKeep: List<Screen<*>>? = emptyList()) {
        val tempStack = Stack<Screen<*>>()
        while (!screenHistory.isEmpty()) {
            val hiddenScreen = screenHistory.pop()
            // Matched by tag, not identity. A null list keeps nothing, the same as an empty list.
            // Kept screens keep their order, and nothing is shown afterwards.
            val foundScreen = screensToKeep?.find { it.tag == hiddenScreen.tag }
            if (foundScreen != null) {
                tempStack.push(hiddenScreen)
            } else {
                removeScreen(hiddenScreen)
            }
        }
        while (!tempStack.isEmpty()) {
            screenHistory.push(tempStack.pop())
        }
    }

    fun getTopScreen(): Screen<*> {
        return if (screenHistory.isEmpty()) homeScreen else screenHistory.peek()
    }

    fun isScreenOnTop(tag: ScreenType): Boolean {
        return getTopScreen().tag == tag
    }

    /**
     * Returns the screen specified by the tag from the screen history if it is there.
     * Else, returns null. */
    fun getScreen(tag: ScreenType): Screen<*>? {
        // Iterates from bottom to top, so this returns the oldest screen with the tag.
        screenHistory.iterator().forEach {
            if (it.tag == tag)
                return it
        }
        return null
    }

    fun hasScreen(tag: ScreenType): Boolean {
        return getScreen(tag) != null
    }

    /**
     * Must run before any other navigation, because the other methods hide or show the home screen
     * fragment and assume it is added.
     */
    fun initialize() {
        /* Insert and display the home screen without adding it to the history. */
        insertScreen(homeScreen, false)
    }

    fun destroy() {
        clearHistory()
        // clearHistory() never touches the home screen, so it is removed separately.
        removeScreen(homeScreen)
    }

    fun showDialog(fragment: DialogFragment, tag: String) {
        // Any dialog already using this tag is removed first, and that removal is executed before
        // the new one is added.
        fragmentManager.findFragmentByTag(tag)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
            fragmentManager.executePendingTransactions()
        }
        fragmentManager.beginTransaction().add(fragment, tag).commit()
        fragmentManager.executePendingTransactions()
    }

    @Deprecated("To be replaced with ViewModels")
    fun getLeftDrawerFragment(): ChannelsDrawerFragment {
        return fragmentManager.findFragmentById(R.id.left_drawer) as ChannelsDrawerFragment
    }

    /**
     * Updates all fields of the MainActivity with the properties of the Screen.
     *
     * @param[screen] the screen to update the MainActivity's UI from. */
    private fun <T : Fragment> updateMainActivity(screen: Screen<T>) {
        // postValue() dispatches later on the main thread. If several values are posted before
        // dispatch, only the last one is delivered.
        mainActivityViewModel.isToolbarDisplayed().postValue(screen.isToolbarDisplayed)
        mainActivityViewModel.getToolbarTitle().postValue(screen.toolbarTitle)
        mainActivityViewModel.getToolbarNavigationButtonIcon().postValue(screen.toolbarNavigationButtonIcon)
        mainActivityViewModel.getToolbarNavigationButtonAction().postValue(screen.toolbarNavigationButtonAction)
        mainActivityViewModel.getToolbarIcons().postValue(screen.toolbarIcons)
        mainActivityViewModel.isLeftDrawerOpenable().postValue(screen.isLeftDrawerOpenable)
        mainActivityViewModel.isRightDrawerOpenable().postValue(screen.isRightDrawerOpenable)
        mainActivityViewModel.isToolbarOverlapping().postValue(screen.isToolbarOverlapping)
    }

    /**
     * Inserts a Screen fragment to the top.
     *
     * @param[screen] the screen to be inserted.
     * @param[addToHistory] whether to insert the fragment to the history (true) or not (false).
     */
    private fun <T : Fragment> insertScreen(screen: Screen<T>, addToHistory: Boolean) {
        /* Configure screen before creating. */
        screen.onBeforeCreate()
        // Called on creation too, so the first display gets the same setup as later showScreen()
        // calls.
        screen.onBeforeShow()

        // Pushed before the fragment is added, so getTopScreen() already returns this screen in
        // onCreate()/onShow().
        if (addToHistory) {
            /* Push the fragment to the screen history. */
            screenHistory.push(screen)
        }

        val fragment = screen.retrieveFragmentInstance()
        Timber.d("Creating and displaying %s", screen.tag)

        fragmentManager.beginTransaction().add(containerId, fragment).commit()
        // Executed immediately, so the fragment is attached before the activity UI update and the
        // onCreate()/onShow() hooks.
        fragmentManager.executePendingTransactions()
        updateMainActivity(screen)
        screen.onCreate()
        screen.onShow()
    }

    /**
     * Removes a Screen fragment.
     */
    private fun <T : Fragment> removeScreen(screen: Screen<T>) {
        // onHide()/onDestroy() run before the fragment is removed, and
        // onAfterHide()/onAfterDestroy() run after it.
        screen.onHide()
        screen.onDestroy()

        val fragment = screen.retrieveFragmentInstance()
        fragmentManager.beginTransaction().remove(fragment).commit()
        fragmentManager.executePendingTransactions()
        screen.onAfterHide()
        screen.onAfterDestroy()
    }

    /**
     * Shows a Screen fragment.
     */
    private fun <T : Fragment> showScreen(screen: Screen<T>) {
        /* Configure screen before it is made visible. */
        screen.onBeforeShow()

        /* Show screen fragment and update the activity UI. */
        val fragment = screen.retrieveFragmentInstance()
        // show() only works on a fragment that insertScreen() has already added.
        fragmentManager.beginTransaction().show(fragment).commit()
        fragmentManager.executePendingTransactions()
        updateMainActivity(screen)

        screen.onShow()
    }

    /**
     * Hides a Screen fragment.
     */
    private fun <T : Fragment> hideScreen(screen: Screen<T>) {
        /* Notify the screen that it is being hidden. */
        screen.onHide()

        /* Hide the screen fragment. */
        val fragment = screen.retrieveFragmentInstance()
        // hide() keeps the fragment added, so its view and state survive until showScreen().
        fragmentManager.beginTransaction().hide(fragment).commit()
        fragmentManager.executePendingTransactions()
        screen.onAfterHide()
    }
}
