/*
 * Runs OkHttp requests and turns their responses into model objects. map wraps the call in a
 * Single, and mapResponse chooses by status code. A 200 body is parsed through mapSuccess with
 * Parser, and every failure is turned into this package's exception types. The body is closed in a
 * finally block on every path. Each method is open, so subclasses can change parsing or status
 * handling.
 */
package cz.garrolix.android.api.core.mapper

import cz.garrolix.android.api.core.exception.ErrorResponseException
import cz.garrolix.android.api.core.exception.ServerResponseCodeException
import cz.garrolix.android.api.core.exception.TimeoutException
import cz.garrolix.android.api.core.exception.UnknownResponseException
import cz.garrolix.android.api.core.exception.UserAccountException
import cz.garrolix.android.api.core.model.ErrorType
import cz.garrolix.android.api.core.parser.Parser

import io.reactivex.Single

import java.net.SocketTimeoutException

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class Mapper(
    protected val client: OkHttpClient
) {

    @Throws(
            ServerResponseCodeException::class,
            UnknownResponseException::class,
            ErrorResponseException::class,
            UserAccountException::class,
            TimeoutException::class
    )
    open fun <T> mapSuccess(
            responseBody: String,
            modelClass: Class<T>,
            dataKey: String? = null
    ): T {
        return Parser.parse(responseBody, modelClass, dataKey)
    }

    open fun <T> mapResponse(
            response: Response,
            modelClass: Class<T>,
            dataKey: String? = null
    ): T {
        try {
            // For example, 200 is parsed, 408 or 522 gives TimeoutException, 403 gives
            // UserAccountException NOT_ALLOWED, and 500 gives ServerResponseCodeException(500).
            return when (response.code()) {
                200 -> {
                    val responseBody = response.body()!!.string()
                    mapSuccess(responseBody, modelClass, dataKey)
                }
                408, 522 -> throw TimeoutException()
                403 -> throw UserAccountException(ErrorType.NOT_ALLOWED)
                else -> throw ServerResponseCodeException(response.code())
            }
        } catch (e: ErrorResponseException) {
            // Known types are rethrown unchanged so that the final Throwable catch does not wrap
            // them.
            throw e
        } catch (e: UnknownResponseException) {
            throw e
        } catch (e: UserAccountException) {
            throw e
        } catch (e: ServerResponseCodeException) {
            throw e
        } catch (e: TimeoutException) {
            throw e
        } catch (e: SocketTimeoutException) {
            // A socket timeout while reading becomes this package's TimeoutException.
            throw TimeoutException()
        } catch (e: Throwable) {
            // Any other failure becomes UnknownResponseException, including parse errors and a
            // null body. It uses the error message, or the body's toString when there is no
            // message.
            val message = e.message
            if (message != null) {
                throw UnknownResponseException(message)
            } else {

                throw UnknownResponseException(response.body().toString())
            }

        } finally {
            // Closes the body on every path, whether the result was returned or an error was
            // thrown.
            response.body()?.close()
        }

    }

    open fun <T> map(
            request: Request,
            modelClass: Class<T>,
            dataKey: String? = null
    ) :Single<T> {
        // The blocking execute runs only at subscription, on the subscriber's thread or scheduler.
        return Single.fromCallable {
            val response: Response = client.newCall(request).execute()
            mapResponse(response, modelClass, dataKey)
        }
    }

    open fun <T> map(
            request: Request,
            modelClass: Class<T>
    ): Single<T> {
        return map(request, modelClass, null)
    }

    open fun map(
            request: Request
    ): Single<Void> {
        // Used for requests whose result is typed as Void.
        return map(request, Void::class.java)
    }

}
