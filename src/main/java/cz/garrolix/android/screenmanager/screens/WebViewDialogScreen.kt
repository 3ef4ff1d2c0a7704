/*
 * Describes a dialog screen that opens a URL in WebViewDialogFragment, with a back arrow and an
 * optional header shown as the toolbar title.
 */
package cz.garrolix.android.screenmanager.screens

import android.os.Bundle

import com.google.auto.factory.AutoFactory

import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.screenmanager.DialogScreen
import cz.garrolix.android.screenmanager.ScreenType
import cz.garrolix.android.screens.webView.WebViewDialogFragment
import cz.garrolix.android.util.ToolbarTitle

@MyActivityScope
@AutoFactory
class WebViewDialogScreen(
        private val header: String?,
        private val url: String
) : DialogScreen<WebViewDialogFragment>() {

    override fun getTag() = ScreenType.WEB_VIEW

    override val arguments
        get() = Bundle().apply {
            // Only the URL reaches the fragment. The header is used solely for the toolbar title.
            putString("URL", url)
        }

    override fun newFragmentInstance() = WebViewDialogFragment.newInstance(arguments)

    /**
     * A null header gives a title built with the REMOVE action instead of a text title.
     */
    override fun getToolbarTitle() = if (header == null) ToolbarTitle(ToolbarTitle.Action.REMOVE) else ToolbarTitle(header)

    override fun getToolbarNavigationButtonIcon() = MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW
}
