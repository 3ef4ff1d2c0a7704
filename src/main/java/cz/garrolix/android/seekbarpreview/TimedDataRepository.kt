/*
 * Contract for getting timed data by URL and a time-shift record by event id, both as RxJava 2
 * observables.
 */
package cz.garrolix.android.seekbarpreview

import cz.garrolix.androidapi.model.TimeShift
import cz.garrolix.androidapi.util.timedData.TimedData

interface TimedDataRepository {

    fun getData(url: String): io.reactivex.Observable<TimedData>

    fun getStartOver(eventId: String): io.reactivex.Observable<TimeShift>
}
