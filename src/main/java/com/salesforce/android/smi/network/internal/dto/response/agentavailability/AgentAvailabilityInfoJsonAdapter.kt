/*
 * Converts AgentAvailabilityInfo to and from a JSON object with a single agentAvailable key, using
 * a Moshi boolean adapter for the value. Reading requires the key to be present with a non-null
 * value, and writing rejects a null instance.
 */
package com.salesforce.android.smi.network.internal.dto.response.agentavailability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AgentAvailabilityInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AgentAvailabilityInfo>() {
    /**
     * selectName returns index 0 for agentAvailable and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agentAvailable")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "agentAvailable")

    override fun toString(): String {
        return StringBuilder(43).apply {
            append("GeneratedJsonAdapter(").append("AgentAvailabilityInfo").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): AgentAvailabilityInfo {
        var agentAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of falling back to false.
                0 -> agentAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("agentAvailable", "agentAvailable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local stays null and missingProperty is thrown, so {}
        // fails while {"agentAvailable":true} yields true.
        return AgentAvailabilityInfo(
            agentAvailable = agentAvailable ?: throw Util.missingProperty("agentAvailable", "agentAvailable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AgentAvailabilityInfo?) {
        // This adapter only writes objects, so null values must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agentAvailable")
        booleanAdapter.toJson(writer, value.agentAvailable)
        writer.endObject()
    }
}
