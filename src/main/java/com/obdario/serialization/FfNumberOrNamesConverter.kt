/*
 * Gson adapter that chooses a concrete subtype for FfNumberOrNames. When reading, an object with
 * an ffNumber key becomes FfNumber and any other object becomes LastNameFirstNamePair. When
 * writing, the runtime subtype picks the class. Each call builds its own plain Gson, so this
 * adapter is not applied to the value again.
 */
package com.obdario.serialization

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

class FfNumberOrNamesConverter: JsonSerializer<FfNumberOrNames>, JsonDeserializer<FfNumberOrNames> {

    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FfNumberOrNames {
        // This is null only when jsonElement is null. A non-object element makes asJsonObject
        // throw.
        var hasFfNumber = jsonElement?.asJsonObject?.has("ffNumber")
        // Null input falls back to the base class.
        return if (hasFfNumber == null) {
            Gson().fromJson(jsonElement, FfNumberOrNames::class.java)
        } else {
            if (hasFfNumber) {
                Gson().fromJson(jsonElement, FfNumber::class.java)
            } else {
                Gson().fromJson(jsonElement, LastNameFirstNamePair::class.java)
            }
        }
    }

    override fun serialize(src: FfNumberOrNames?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src is FfNumber) {
            return Gson().toJsonTree(src, FfNumber::class.java)
        } else {
            // Any other subtype, or a null src, is serialized as the base class FfNumberOrNames.
            return Gson().toJsonTree(src, if (src is LastNameFirstNamePair) LastNameFirstNamePair::class.java else FfNumberOrNames::class.java)
        }
    }
}
