/*
 * Helpers that encode and decode with kotlinx.serialization, logging any failure before rethrowing
 * it. The reified forms find the serializer through the format's module and delegate to the
 * explicit forms, and the receiver forms on values and strings use the shared default format.
 */
package com.obdario.data.common.utils.serialization.kotlin

import com.obdario.logger.Log
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

fun getDefaultJsonFormat(): Json = defaultJsonFormat

/** Encodes with the format; a failure is logged and thrown on. */
fun <T> Json.encodeToJsonString(serializer: SerializationStrategy<T>, value: T): String =
    try {
        encodeToString(serializer, value)
    } catch (e: Throwable) {
        Log.e("JSON encodeToJsonString failed", e)
        // Rethrows the same exception, so callers still see the failure; any Throwable is logged,
        // not only serialization errors.
        throw e
    }

/**
 * Looking up through serializersModule also finds contextual serializers registered in that
 * format.
 */
inline fun <reified T> Json.encodeToJsonString(value: T): String = encodeToJsonString(serializersModule.serializer<T>(), value)

inline fun <reified T> T.encodeToJsonString(): String = defaultJsonFormat.encodeToJsonString(this)

/** Decodes with the format; a failure is logged and thrown on. */
fun <T> Json.decodeFromJsonString(deserializer: DeserializationStrategy<T>, string: String): T =
    try {
        decodeFromString(deserializer, string)
    } catch (e: Throwable) {
        Log.e("JSON decodeFromJsonString failed", e)
        throw e
    }

inline fun <reified T> Json.decodeFromJsonString(string: String): T = decodeFromJsonString(serializersModule.serializer<T>(), string)

inline fun <reified T> String.decodeFromJsonString(): T = defaultJsonFormat.decodeFromJsonString(this)
