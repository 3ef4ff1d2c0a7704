package cz.garrolix.android.auth

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import rx.Observable

/**
 * Runs a Facebook Graph request as an Observable. The request is sent on each subscription, so
 * retryWhen sends it again; a Graph error becomes onError.
 */
class RxFacebook {

    fun request(request: GraphRequest): Observable<GraphResponse> = Observable.fromCallable {
        val response = request.executeAndWait()
        response.error?.let { throw it.exception }
        response
    }

    companion object {
        fun create() = RxFacebook()
    }
}
