/*
 * Two wrappers for suspend network calls: safeApiCall runs the call on a dispatcher, IO by
 * default, and turns any throwable into Result.Error with its message or an empty string;
 * catchKtorErrors rethrows failures as WrappedNetworkError, keeping the HTTP response for Ktor
 * response exceptions.
 */
package com.obdario.data

import com.obdario.domain.common.Result

import io.ktor.client.plugins.ResponseException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

@Suppress("TooGenericExceptionCaught")
suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    call: suspend () -> T
): Result<T> =
    withContext(dispatcher) {
        try {
            Result.Success(call())
        } catch (ex: Throwable) {
            // Rethrows if the coroutine itself was cancelled, so cancellation is not reported as
            // an error.
            currentCoroutineContext().ensureActive()
            Result.Error(ex.message.orEmpty())
        }
    }

@Suppress("TooGenericExceptionCaught")
suspend fun <T> catchKtorErrors(call: suspend () -> T): T {
    try {
        return call()
    } catch (ex: Throwable) {
        currentCoroutineContext().ensureActive()
        if (ex is ResponseException) {
            throw WrappedNetworkError(ex, ex.response)
        } else {
            throw WrappedNetworkError(ex, null)
        }
    }
}
