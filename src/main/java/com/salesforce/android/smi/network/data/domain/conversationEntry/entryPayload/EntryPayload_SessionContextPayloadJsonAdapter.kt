/*
 * Converts EntryPayload.SessionContextPayload to and from a JSON object with the keys "id" and
 * "sessionContext". fromJson walks the object's names and matches each one against options. It
 * passes each value to the String or SessionContext adapter that the Moshi instance supplied at
 * construction. toJson writes the same two keys in a fixed order. Both properties are required: a
 * JSON null fails as soon as it is read, and an absent key fails once the object is closed.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_SessionContextPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.SessionContextPayload>() {
    /**
     * The order of keys here fixes the indices that selectName returns in fromJson: 0 for id and 1
     * for sessionContext.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionContext")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val sessionContextAdapter: JsonAdapter<SessionContext> =
            moshi.adapter(SessionContext::class.java, emptySet(), "sessionContext")
    
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EntryPayload.SessionContextPayload").append(')')
    }
    
    override fun fromJson(reader: JsonReader): EntryPayload.SessionContextPayload {
        reader.beginObject()
        var id: String? = null
        var sessionContext: SessionContext? = null
        while (reader.hasNext()) {
          // If a key appears twice in the input, it is read again and the later value replaces the
          // earlier one.
          when (reader.selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
            }
            1 -> {
                sessionContext = sessionContextAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sessionContext", "sessionContext", reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
          }
        }
        // Presence is checked only after endObject, so a missing key is reported after the whole
        // object has been consumed.
        reader.endObject()
        return EntryPayload.SessionContextPayload(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sessionContext = sessionContext ?: throw Util.missingProperty("sessionContext",
                    "sessionContext", reader)
       )
    }
    
    override fun toJson(writer: JsonWriter, value_: EntryPayload.SessionContextPayload?) {
        if (value_ == null) {
          // Null is refused here, which matches fromJson, since fromJson never returns null.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sessionContext")
        sessionContextAdapter.toJson(writer, value_.sessionContext)
        writer.endObject()
    }
}
