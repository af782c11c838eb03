/*
 * Converts EntryPayload.StreamingTokenPayload to and from a JSON object with the keys "id" and
 * "streamingToken". fromJson reads the names in any order and matches them by index against
 * options. It decodes each value with the String or StreamingToken adapter taken from Moshi when
 * the adapter is built. Both values must be present and non-null. toJson writes the two keys in a
 * fixed order and rejects a null payload.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_StreamingTokenPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.StreamingTokenPayload>() {
    /**
     * The position of each key sets the index that selectName returns: 0 for id and 1 for
     * streamingToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "streamingToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val streamingTokenAdapter: JsonAdapter<StreamingToken> =
            moshi.adapter(StreamingToken::class.java, emptySet(), "streamingToken")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("EntryPayload.StreamingTokenPayload").append(')')
    }

    override fun fromJson(reader: JsonReader): EntryPayload.StreamingTokenPayload {
        reader.beginObject()
        var id: String? = null
        var streamingToken: StreamingToken? = null
        while (reader.hasNext()) {
          // A duplicated key is decoded again and its last value wins. A null value throws right
          // away through unexpectedNull.
          when (reader.selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
            }
            1 -> {
                streamingToken = streamingTokenAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("streamingToken", "streamingToken", reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
          }
        }
        // Missing keys are detected only here, after the closing brace has been consumed. Each one
        // throws missingProperty naming both the property and the JSON key.
        reader.endObject()
        return EntryPayload.StreamingTokenPayload(id = id ?: throw Util.missingProperty("id", "id",
                reader), streamingToken = streamingToken ?: throw
                Util.missingProperty("streamingToken", "streamingToken", reader))
    }
    
    /**
     * The payload must be non-null, just as fromJson never produces null. The two keys match the
     * names that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.StreamingTokenPayload?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("streamingToken")
        streamingTokenAdapter.toJson(writer, value_.streamingToken)
        writer.endObject()
    }
}
