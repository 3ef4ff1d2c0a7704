/*
 * View contract whose progress bar and content can each be shown or hidden.
 */
package cz.garrolix.android.vod.screens.shopping

import eu.moderntv.androidmvp.UpdatableView

interface VodShoppingItemView : UpdatableView{

    fun showProgressBar()
    fun hideProgressBar()
    fun showContent()
    fun hideContent()
}
