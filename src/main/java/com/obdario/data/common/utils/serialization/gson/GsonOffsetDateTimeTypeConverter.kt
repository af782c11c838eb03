/*
 * Gson adapter that writes an OffsetDateTime as one JSON string and reads it back with the same
 * ISO offset formatter, so a value keeps its offset on a round trip.
 */
package com.obdario.data.common.utils.serialization.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads and writes [OffsetDateTime] as an ISO-8601 string with its offset, such as
 * 2024-03-05T10:15:30+02:00.
 */
class GsonOffsetDateTimeTypeConverter : JsonSerializer<OffsetDateTime>, JsonDeserializer<OffsetDateTime> {
    /**
     * Formats with the value's own offset rather than converting it, so +02:00 stays +02:00.
     */
    override fun serialize(src: OffsetDateTime, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src))

    /**
     * A string lacking an offset, such as 2024-03-05T10:15:30, throws DateTimeParseException.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): OffsetDateTime =
        OffsetDateTime.parse(json.asString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
