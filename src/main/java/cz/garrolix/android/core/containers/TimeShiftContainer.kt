/*
 * Maps programs and records to time shifts in two hash maps keyed by their equals and hashCode;
 * clear() empties both.
 */
package cz.garrolix.android.core.containers

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import cz.garrolix.androidapi.model.TimeShift

object TimeShiftContainer {

    val recordTimeShifts: MutableMap<Record, TimeShift> = HashMap()
    val timeShifts: MutableMap<Program, TimeShift> = HashMap()

    fun clear() {
        timeShifts.clear()
        recordTimeShifts.clear()
    }

}
