/*
 * Carries two no-argument callbacks, one named for before display and one for the OK button.
 */
package cz.garrolix.android.core.event

class ShowMobileDataDialogEvent(
    val onBeforeDialogDisplayedListener: () -> Unit,
    val okButtonOnClickListener: () -> Unit
)
