package cz.garrolix.android.activity

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import cz.garrolix.android.util.ToolbarTitle
import javax.inject.Inject

/**
 * ViewModel of [MainActivity]
 *
 * Contains the main state of [MainActivity]. If you are confused how the architecture works,
 * read [MainActivity].
 *
 * New state for [MainActivity]:
 * - create a LiveData object (add [MutableLiveData<T>] field if type T is simple enough,
 *     add additional LiveData field(s) if type T is complex, e.g. to properly determine whether the object this LiveData represents was changed or not)
 * - create LiveData getters
 * - set initial value in [MainActivityViewModel.Default] and in [MainActivityViewModel.init]
 * - react to new state in [MainActivity]
 * - modify the state using LiveData setters in [Fragment]s/[FeatureFragment]s
 */
class MainActivityViewModel @Inject constructor() : ViewModel() {

    //----------------------------------------------------------------------------------------------
    // LiveData fields of current state of MainActivity
    //----------------------------------------------------------------------------------------------

    private val isToolbarDisplayed = MutableLiveData<Boolean>()
    private val toolbarTitle = MutableLiveData<ToolbarTitle>()
    private val toolbarNavigationButtonIcon = MutableLiveData<ToolbarNavigationButtonIcon>()
    private val toolbarNavigationButtonAction = MutableLiveData<ToolbarNavigationButtonAction>()
    /**
     * A Set holds each icon at most once, and the Set type promises no order.
     */
    private val toolbarIcons = MutableLiveData<Set<ToolbarIcon>>()
    private val isToolbarOverlapping = MutableLiveData<Boolean>()

    private val isInFullscreenMode = MutableLiveData<Boolean>()
    private val isInPipMode = MutableLiveData<Boolean>()

    private val isLeftDrawerOpenable = MutableLiveData<Boolean>()
    private val isRightDrawerOpenable = MutableLiveData<Boolean>()

    private val isDisconnectedOverlayVisible = MutableLiveData<Boolean>()

    private val wasOnMobileData = MutableLiveData<Boolean>()
    private val canDisplayMobileDataWarningDialog = MutableLiveData<Boolean>()


    //----------------------------------------------------------------------------------------------
    // Enums and classes used for state definition
    //----------------------------------------------------------------------------------------------

    enum class ToolbarNavigationButtonIcon {
        NONE,
        BACK_ARROW,
        CROSS,
        MENU
    }

    enum class ToolbarNavigationButtonAction {
        NONE,
        GO_BACK,
        OPEN_LEFT_DRAWER
    }

    enum class ToolbarIcon {
        HOME,
        EPG,
        PROGRAMS,
        SHARE,
        ABOUT,
        DEBUG,
        SETTINGS,
        SIGN_OUT
    }

    /**
     * Initial values of the state.
     */
    class Default {

        companion object {

            @JvmStatic val isToolbarDisplayed = true
            @JvmStatic val toolbarTitle = ToolbarTitle(ToolbarTitle.Action.KEEP)
            /**
             * Icon and action are set separately. The default pairs the menu icon with opening the
             * left drawer, which is openable by default.
             */
            @JvmStatic val toolbarNavigationButtonIcon = ToolbarNavigationButtonIcon.MENU
            @JvmStatic val toolbarNavigationButtonAction = ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER
            /**
             * Starts empty, so no toolbar icons are requested until a fragment sets some.
             */
            @JvmStatic val toolbarIcons: Set<ToolbarIcon> = mutableSetOf()
            @JvmStatic val isToolbarOverlapping = false

            @JvmStatic val isInFullscreenMode = false
            @JvmStatic val isInPipMode = false

            @JvmStatic val isLeftDrawerOpenable = true
            @JvmStatic val isRightDrawerOpenable = false

            @JvmStatic val isDisconnectedOverlayVisible = false

            @JvmStatic val isOnMobileData = false
            @JvmStatic val canDisplayMobileDataWarningDialog = false
        }
    }


    /**
     * Every field gets a value here, so observers get the initial state on their first observe
     * instead of waiting for a change. Setting a value must happen on the main thread, so this
     * ViewModel has to be created there.
     */
    init {
        isToolbarDisplayed.value = Default.isToolbarDisplayed
        toolbarTitle.value = Default.toolbarTitle
        toolbarNavigationButtonIcon.value = Default.toolbarNavigationButtonIcon
        toolbarNavigationButtonAction.value = Default.toolbarNavigationButtonAction
        toolbarIcons.value = Default.toolbarIcons
        isToolbarOverlapping.value = Default.isToolbarOverlapping

        isInFullscreenMode.value = Default.isInFullscreenMode
        isInPipMode.value = Default.isInPipMode
        isLeftDrawerOpenable.value = Default.isLeftDrawerOpenable
        isRightDrawerOpenable.value = Default.isRightDrawerOpenable

        isDisconnectedOverlayVisible.value = Default.isDisconnectedOverlayVisible

        // The default is named isOnMobileData, but it seeds wasOnMobileData.
        wasOnMobileData.value = Default.isOnMobileData
        canDisplayMobileDataWarningDialog.value = Default.canDisplayMobileDataWarningDialog
    }


    //----------------------------------------------------------------------------------------------
    // Getters
    //----------------------------------------------------------------------------------------------

    fun isToolbarDisplayed() = isToolbarDisplayed
    /**
     * The getters return the MutableLiveData itself, which is how fragments change the state.
     */
    fun getToolbarTitle() = toolbarTitle
    fun getToolbarNavigationButtonIcon() = toolbarNavigationButtonIcon
    fun getToolbarNavigationButtonAction() = toolbarNavigationButtonAction
    fun getToolbarIcons() = toolbarIcons
    fun isToolbarOverlapping() = isToolbarOverlapping

    fun isInFullscreenMode() = isInFullscreenMode
    fun isInPipMode() = isInPipMode

    fun isLeftDrawerOpenable() = isLeftDrawerOpenable
    fun isRightDrawerOpenable() = isRightDrawerOpenable

    fun isDisconnectedOverlayVisible() = isDisconnectedOverlayVisible

    fun getWasOnMobileData() = wasOnMobileData
    fun getCanDisplayMobileDataWarningDialog() = canDisplayMobileDataWarningDialog
}
