/*
 * Holds program guide and PVR data; clear() puts in a new guide instead of null.
 */
package cz.garrolix.android.core.containers

import cz.garrolix.android.core.entity.ProgramGuide
import cz.garrolix.androidapi.model.Pvr

object ServerDataContainer {

    var programGuide = ProgramGuide()
    var pvr: Pvr? = null

    fun clear() {
        programGuide = ProgramGuide()
        pvr = null
    }
}
