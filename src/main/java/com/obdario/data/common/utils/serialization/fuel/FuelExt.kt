/*
 * Runs a Fuel request on a coroutine context (IO by default) and optionally logs the request and
 * response at debug level. It returns the whole (request, response, result) triple. The variants
 * differ only in how the body is deserialized: by a caller-supplied deserializer, as UTF-8 text,
 * as raw bytes, or as JSON decoded into a reified type or a list of it. getDataOrThrow then
 * unwraps the value from any of these triples.
 */
package com.obdario.data.common.utils.serialization.fuel

import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.awaitResponseResult
import com.github.kittinunf.fuel.core.deserializers.ByteArrayDeserializer
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.result.Result
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun <U : Any> Request.awaitObjectResponseResultWithLogs(
    deserializable: ResponseDeserializable<U>,
    logRequest: Boolean = true,
    logResponse: Boolean = true,
    scope: CoroutineContext = Dispatchers.IO,
): Triple<Request, Response, Result<U, FuelError>> {
    // The network call and deserialization run inside withContext, so the caller suspends rather
    // than blocks. Logging below runs back on the caller's context after the result exists,
    // whether it succeeded or failed.
    val (request, response, result) = withContext(scope) {
        awaitResponseResult(deserializable)
    }
    if (logRequest) Log.d(request.toString())
    if (logResponse) Log.d(response.toString())
    return Triple(request, response, result)
}

suspend fun Request.awaitStringResponseResultWithLogs(
    dispatcher: CoroutineContext = Dispatchers.IO,
    logRequest: Boolean = true,
    logResponse: Boolean = true,
): Triple<Request, Response, Result<String, FuelError>> {
    // The body is decoded as UTF-8 by this deserializer.
    val deserializable = StringDeserializer(Charsets.UTF_8)
    val (request, response, result) = withContext(dispatcher) {
        awaitResponseResult(deserializable)
    }
    if (logRequest) Log.d(request.toString())
    if (logResponse) Log.d(response.toString())
    return Triple(request, response, result)
}

suspend fun Request.awaitByteArrayResponseResultWithLogs(
    dispatcher: CoroutineContext = Dispatchers.IO,
    logRequest: Boolean = true,
    logResponse: Boolean = true,
): Triple<Request, Response, Result<ByteArray, FuelError>> {
    val deserializable = ByteArrayDeserializer()
    val (request, response, result) = withContext(dispatcher) {
        awaitResponseResult(deserializable)
    }
    if (logRequest) Log.d(request.toString())
    if (logResponse) Log.d(response.toString())
    return Triple(request, response, result)
}

/** The body decoded by kotlinx.serialization into [U], with the app's default JSON format. */
suspend inline fun <reified U : Any> Request.awaitObjectResponseResultWithLogs(
    dispatcher: CoroutineContext = Dispatchers.IO,
): Triple<Request, Response, Result<U, FuelError>> =
    awaitObjectResponseResultWithLogs(
        object : ResponseDeserializable<U> {
            // Fuel hands the body here as text, which is parsed with the app's shared JSON
            // settings.
            override fun deserialize(content: String): U = content.decodeFromJsonString<U>()
        },
        scope = dispatcher,
    )

/** As [awaitObjectResponseResultWithLogs], for a body that is a JSON array of [U]. */
suspend inline fun <reified U : Any> Request.awaitObjectResponseResultWithLogsForListOf(
    dispatcher: CoroutineContext = Dispatchers.IO,
): Triple<Request, Response, Result<List<U>, FuelError>> = awaitObjectResponseResultWithLogs<List<U>>(dispatcher)

/**
 * Ignores the request and response and looks only at the result, so it accepts the triple from any
 * function above.
 */
fun <T : Any> Triple<*, *, Result<T, FuelError>>.getDataOrThrow(): T {
    val (_, _, result) = this
    // The error is rethrown first, so the IllegalStateException below is reached only when both
    // the value and the error are null.
    val (response, throwable) = result
    throwable?.let { throw it }
    return response ?: throw IllegalStateException("Response is null")
}
