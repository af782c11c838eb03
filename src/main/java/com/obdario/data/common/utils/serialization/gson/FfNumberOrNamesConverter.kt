/*
 * Gson adapter for FfNumberOrNames that picks a concrete subtype from the JSON's shape: an object
 * with an ffNumber key becomes FfNumber, and any other object becomes LastNameFirstNamePair. Each
 * branch uses a fresh plain Gson that does not have this adapter registered, so the nested calls
 * never come back into it.
 */
package com.obdario.data.common.utils.serialization.gson

import com.obdario.model.FfNumber
import com.obdario.model.FfNumberOrNames
import com.obdario.model.LastNameFirstNamePair
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FfNumberOrNamesConverter : JsonSerializer<FfNumberOrNames>, JsonDeserializer<FfNumberOrNames> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FfNumberOrNames {
        // A null element makes the safe-call chain yield null, which falls back to the declared
        // type. A non-object element makes asJsonObject throw.
        return when (json?.asJsonObject?.has("ffNumber")) {
            true -> Gson().fromJson(json, FfNumber::class.java)
            false -> Gson().fromJson(json, LastNameFirstNamePair::class.java)
            null -> Gson().fromJson(json, FfNumberOrNames::class.java)
        }
    }

    override fun serialize(
        src: FfNumberOrNames?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // FfNumber and LastNameFirstNamePair keep their concrete fields; any other subtype
        // is written using the declared FfNumberOrNames type.
        return when (src) {
            is FfNumber -> Gson().toJsonTree(src, FfNumber::class.java)
            is LastNameFirstNamePair -> Gson().toJsonTree(src, LastNameFirstNamePair::class.java)
            else ->  Gson().toJsonTree(src, FfNumberOrNames::class.java)
        }

    }
}
