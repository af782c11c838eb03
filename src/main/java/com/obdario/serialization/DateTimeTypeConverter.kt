/*
 * Gson serializer and deserializer pair for Joda DateTime.
 */
package com.obdario.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime

/** Joda DateTime as its ISO 8601 text, e.g. "2024-05-01T10:15:00.000+03:00". */
class DateTimeTypeConverter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    /**
     * toString writes the ISO form with the offset kept.
     */
    override fun serialize(src: DateTime, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.toString())

    /**
     * DateTime parses ISO text into the default time zone, keeping the same instant. A non-string
     * element or malformed text throws.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): DateTime =
        DateTime(json.asString)
}
