/*
 * Maps a ReadAcknowledgeEntriesRequest to and from a JSON object whose only key is
 * conversationEntryId. fromJson scans the keys once, keeps the last non-null id and skips
 * everything else. It returns the subclass, never a plain AcknowledgementEntry. toJson writes the
 * id alone. The inherited conversationId is neither read nor written, so it comes back null.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReadAcknowledgeEntriesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReadAcknowledgeEntriesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "conversationEntryId",
        )

    /**
     * 51 = 21 prefix characters + 29 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(").append("ReadAcknowledgeEntriesRequest").append(')') }

    @Volatile
    private var constructorRef: Constructor<ReadAcknowledgeEntriesRequest>? = null

    override fun fromJson(reader: JsonReader): ReadAcknowledgeEntriesRequest {
        var conversationEntryId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is conversationEntryId; any other key yields -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of counting as absent.
                    conversationEntryId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "conversationEntryId",
                                "conversationEntryId",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so a key missing from the whole object throws here.
        return ReadAcknowledgeEntriesRequest(
            conversationEntryId =
                conversationEntryId
                    ?: throw Util.missingProperty("conversationEntryId", "conversationEntryId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReadAcknowledgeEntriesRequest?,
    ) {
        // Null is refused; a nullSafe wrapper writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversationEntryId")
        stringAdapter.toJson(writer, value_.conversationEntryId)
        writer.endObject()
    }
}
