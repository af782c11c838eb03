/*
 * Converts SessionContextSet to and from a JSON object whose single key, contextVariables, holds
 * an array of NamedValue objects. The list adapter is requested from Moshi for List<NamedValue>,
 * so each element is read and written by the adapter Moshi supplies for NamedValue. Only
 * contextVariables is read and written; the contextType tag is not part of this object's JSON.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SessionContext_SessionContextSetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SessionContext.SessionContextSet>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("contextVariables")

    /**
     * A parameterized type is needed because List::class.java alone loses the element type
     * NamedValue.
     */
    private val listOfNamedValueAdapter: JsonAdapter<List<NamedValue>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NamedValue::class.java
            ),
            emptySet(),
            "contextVariables",
        )

    override fun toString(): String {
        return StringBuilder(54).append("GeneratedJsonAdapter(").append("SessionContext.SessionContextSet")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SessionContext.SessionContextSet {
        reader.beginObject()

        var contextVariables: List<NamedValue>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list. JSON null throws unexpectedNull, and an
                // absent key throws missingProperty after the loop.
                0 -> contextVariables = listOfNamedValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contextVariables", "contextVariables", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SessionContext.SessionContextSet(
            contextVariables = contextVariables
                ?: throw Util.missingProperty("contextVariables", "contextVariables", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionContext.SessionContextSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contextVariables")
        // Must follow name() so the array is written as that key's value.
        listOfNamedValueAdapter.toJson(writer, value_.contextVariables)
        writer.endObject()
    }
}
