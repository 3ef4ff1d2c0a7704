/*
 * Runs OkHttp calls through SimpleCallRunner and turns each result into an Observable of parsed
 * data, reporting failures as ApiCallException. map first parses the body as a Status and parses
 * the model only when status equals 1. mapTimedData parses the body as TimedData and records the
 * prefix of the final URL. Transport failures become CONNECTION_FAILED, and parse problems become
 * API_NOT_CONSISTENT.
 */
package cz.garrolix.androidapi.callrunner

import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.androidapi.util.Parser
import cz.garrolix.androidapi.util.timedData.TimedData
import cz.garrolix.androidapi.util.timedData.TimedDataParser
import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable

class ApiCallMapper(private val client: OkHttpClient) {

    @JvmOverloads
    fun <T> map(request: Request, modelClass: Class<T>, dataKey: String? = null): Observable<T> {
        val call = client.newCall(request)
        return SimpleCallRunner().run(call)
                .map { result ->
                    if (!result.isSuccess) {
                        throw ApiCallException(ApiCallException.Type.CONNECTION_FAILED)
                    }

                    try {
                        // The same body is parsed twice: once for the status envelope, then for
                        // the model under dataKey.
                        val status = Parser.parse(Status::class.java, result.responseBody)
                        if (status.status == 1) {
                            Parser.parse(modelClass, result.responseBody, dataKey)
                        } else {
                            val error = status.error
                            if (error != null) {
                                throw ApiCallException(error, status.errorDetail)
                            } else {
                                throw ApiCallException(ApiCallException.Type.API_NOT_CONSISTENT)
                            }
                        }
                    } catch (e: ApiCallException) {
                        // Rethrown as is, so the generic catch below does not rewrap API errors as
                        // API_NOT_CONSISTENT.
                        throw e
                    } catch (e: Throwable) {
                        throw ApiCallException(ApiCallException.Type.API_NOT_CONSISTENT, e)
                    }
                }
    }

    fun mapTimedData(request: Request): Observable<TimedData> {
        val call = client.newCall(request)
        return SimpleCallRunner().run(call)
                .map { result ->
                    if (!result.isSuccess) {
                        throw ApiCallException(ApiCallException.Type.CONNECTION_FAILED)
                    }

                    try {
                        // For a final URL ending in "/a/b/c.m3u8", the prefix ends at "/a/b/". A
                        // URL with no slash gives lastIndexOf -1, so the prefix is empty.
                        TimedDataParser.parse(result.responseBody).apply {
                            // Prefix is the final URL up to and including its last slash
                            prefixUrl = result.finalRequestUrl.substring(0, result.finalRequestUrl.lastIndexOf('/') + 1)
                        }
                    } catch (e: Exception) {
                        throw ApiCallException(ApiCallException.Type.API_NOT_CONSISTENT, e)
                    }
                }
    }

    /**
     * A status of 1 means success. Otherwise error, when present, names the failure type.
     */
    data class Status(val status: Int, val error: ApiCallException.Type?, val errorDetail: String?)
}
