/*
 * Holds the origin screen and order status as LiveData for the order status screen, both starting
 * as null so observers see nothing until values are posted.
 */
package cz.garrolix.android.screens.vod.shopping

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import cz.garrolix.android.screenmanager.ScreenType

import javax.inject.Inject

class OrderCompleteViewModel @Inject constructor() : ViewModel() {

    val originScreen: MutableLiveData<ScreenType>;
    val orderStatus = MutableLiveData<String>();

    init {
        originScreen = MutableLiveData()
        originScreen.value = null

        orderStatus.value = null
    }

}
