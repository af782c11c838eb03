/*
 * Wraps one shared, pretty-printing Gson so every caller serializes with the same settings; the
 * String and Reader overloads of fromJson both delegate to it.
 */
package com.obdario.data.common.utils.serialization.gson

import com.obdario.model.FfNumberOrNames
import com.obdario.serialization.DateTimeTypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.Reader
import org.joda.time.DateTime

object Json {
    /**
     * The date format only governs java.util.Date values; Joda DateTime and FfNumberOrNames values
     * go through their registered adapters instead.
     */
    private val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .setPrettyPrinting()
        .registerTypeAdapter(DateTime::class.java, DateTimeTypeConverter())
        .registerTypeAdapter(FfNumberOrNames::class.java, FfNumberOrNamesConverter())
        .create()

    fun toJson(obj: Any): String = gson.toJson(obj)

    /**
     * Gson returns null for empty input instead of throwing, which is why the result is nullable.
     */
    fun <T : Any> fromJson(data: String, typeTag: Class<T>): T? {
        return gson.fromJson(data, typeTag)
    }

    fun <T : Any> fromJson(data: Reader, typeTag: Class<T>): T? {
        return gson.fromJson(data, typeTag)
    }
}
