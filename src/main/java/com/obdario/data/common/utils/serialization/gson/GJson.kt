/*
 * Holds one shared Gson instance set up for this app's JSON and exposes it through toJson and
 * fromJson calls that take either a String or a Reader.
 */
package com.obdario.data.common.utils.serialization.gson

import com.obdario.model.FfNumberOrNames
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.Reader
import java.time.OffsetDateTime

@Deprecated("")
object GJson {

    /**
     * Output is pretty-printed. OffsetDateTime and FfNumberOrNames go through the custom adapters,
     * while java.util.Date values use the offset pattern.
     */
    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        .setPrettyPrinting()
        .registerTypeAdapter(OffsetDateTime::class.java, GsonOffsetDateTimeTypeConverter())
        .registerTypeAdapter(FfNumberOrNames::class.java, FfNumberOrNamesConverter())
        .create()

    fun toJson(obj: Any): String = gson.toJson(obj)
    fun fromJson(data: String, typeTag: Class<*>): Any? = gson.fromJson(data, typeTag)
    fun fromJson(data: Reader, typeTag: Class<*>): Any? = gson.fromJson(data, typeTag)
}
