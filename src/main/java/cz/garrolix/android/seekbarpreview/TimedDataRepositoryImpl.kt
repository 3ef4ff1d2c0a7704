/*
 * Implements the repository on top of ApiCalls and converts its RxJava 1 observables to RxJava 2
 * through RxJavaInterop. Timed-data requests are first passed to prepare1TimeObservable from
 * BaseRepository with the CACHE_GET_DATA key. Time-shift requests go straight through with the
 * flag set to true.
 */
package cz.garrolix.android.seekbarpreview

import android.content.ContentResolver

import cz.garrolix.android.core.repository.BaseRepository
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.TimeShift
import cz.garrolix.androidapi.util.timedData.TimedData

import hu.akarnokd.rxjava.interop.RxJavaInterop

import javax.inject.Inject

class TimedDataRepositoryImpl @Inject
constructor(private val mApi: ApiCalls, private val contentResolver: ContentResolver) : BaseRepository(), TimedDataRepository {

    override fun getData(url: String): io.reactivex.Observable<TimedData> {
        return RxJavaInterop.toV2Observable(
                prepare1TimeObservable(mApi.getTimedData(url), CACHE_GET_DATA))
    }

    override fun getStartOver(eventId: String): io.reactivex.Observable<TimeShift> {
        return RxJavaInterop.toV2Observable(mApi.getTimeShift(eventId, true))
    }

    companion object {
        const val CACHE_GET_DATA = "CACHE_GET_DATA"
    }
}
