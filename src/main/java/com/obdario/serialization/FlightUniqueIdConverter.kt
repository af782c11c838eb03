/*
 * Gson adapter that writes a FlightUniqueId as a JSON string and reads it back from one.
 */
package com.obdario.serialization

import com.obdario.model.booking.FlightUniqueId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** A FlightUniqueId as its plain string. */
class FlightUniqueIdConverter : JsonSerializer<FlightUniqueId>, JsonDeserializer<FlightUniqueId> {

    /**
     * Writes the wrapped string rather than an object, so the JSON field is a plain string.
     */
    override fun serialize(src: FlightUniqueId, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src.flightUniqueIdString)

    /**
     * Any string becomes an id here, with no checks; a non-primitive element fails at asString.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): FlightUniqueId =
        FlightUniqueId(json.asString)
}
