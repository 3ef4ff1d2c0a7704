/*
 * Declares view operations for toggling progress and content visibility and opening a URL.
 */
package cz.garrolix.android.core.screens

import eu.moderntv.androidmvp.UpdatableView

interface IWebView : UpdatableView {
    fun showProgressBar()
    fun hideProgressBar()
    fun showContent()
    fun hideContent()
    fun openUrl(url: String)
}
