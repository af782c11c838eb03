/*
 * Converts an AcknowledgementEntry to and from a JSON object whose only key is
 * conversationEntryId. fromJson walks the object's keys once, keeps the last non-null id, skips
 * every other key and then builds the entry. toJson writes that single field. conversationId is
 * never read or written, so a parsed entry always has it null.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AcknowledgementEntryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AcknowledgementEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversationEntryId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "conversationEntryId",
        )

    /**
     * Capacity 42 fits the result exactly: 21 characters of prefix, 20 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("AcknowledgementEntry").append(')') }

    @Volatile
    private var constructorRef: Constructor<AcknowledgementEntry>? = null

    override fun fromJson(reader: JsonReader): AcknowledgementEntry {
        var conversationEntryId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for the one known key and -1 for any other; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once instead of being treated as a missing key.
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
                    // The name has to be consumed before its value can be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read, so a key absent anywhere in it throws here.
        return AcknowledgementEntry(
            conversationEntryId =
                conversationEntryId
                    ?: throw Util.missingProperty("conversationEntryId", "conversationEntryId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AcknowledgementEntry?,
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
