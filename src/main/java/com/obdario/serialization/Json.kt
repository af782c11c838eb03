/*
 * Holds one shared Gson with a date pattern, pretty printing and adapters for DateTime,
 * FlightUniqueId and FfNumberOrNames. Every method here delegates to it, so all callers get the
 * same conversions. parseJsonFromBackend adds checks that turn a null input, a null result and a
 * syntax error into InvalidJsonFromBackendException.
 */
package com.obdario.serialization

import com.obdario.Util
import com.obdario.backend.InvalidJsonFromBackendException
import com.obdario.model.FfNumberOrNames
import com.obdario.model.booking.FlightUniqueId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

import java.io.Reader
import java.lang.reflect.Type

import org.joda.time.DateTime

/** Facade for accessing the JSON serializing library. */
object Json {

    /**
     * The date pattern applies to java.util.Date fields, and Z writes a numeric zone offset.
     * DateTime values go through their own registered converter instead.
     */
    private val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
            .setPrettyPrinting()
            .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter())
            .registerTypeAdapter(FlightUniqueId::class.java, FlightUniqueIdConverter())
            .registerTypeAdapter(FfNumberOrNames::class.java, FfNumberOrNamesConverter())
            .create()


    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    /**
     * Gson can return null for an empty string even though T is non-null here.
     */
    fun <T> fromJson(data: String, typeTag: Class<T>): T {
        return gson.fromJson(data, typeTag)
    }
    fun <T> fromJson(data: Reader, typeTag: Class<T>): T {
        return gson.fromJson(data, typeTag)
    }

    fun <T> fromJson(data: Reader, typeTag: Type): T {
        return gson.fromJson(data, typeTag)
    }

    /**
     * A null str is rejected before Gson is called.
     */
    fun <T> parseJsonFromBackend(str: String?, typeTag: Class<T>): T {
        if (str == null) throw InvalidJsonFromBackendException("Could not parse null JSON to " + typeTag.simpleName)
        try {
            // Gson returns null for empty or whitespace-only input. The elvis turns that into an
            // exception instead of a null T.
            return gson.fromJson(str, typeTag) ?: throw InvalidJsonFromBackendException("Parsing ${typeTag.simpleName} JSON resulted in null.")
        } catch (e: JsonSyntaxException) {
            Util.FIN
            // Only JsonSyntaxException is converted here. Other Gson exceptions pass through
            // unchanged.
            throw InvalidJsonFromBackendException("Corrupted JSON for ${typeTag.simpleName} ${e.message}")
        }
    }

}
