/*
 * Converts a DeliveryAcknowledgeEntriesRequest to and from a JSON object with a single acks array.
 * Each element goes through the adapter Moshi supplies for AcknowledgementEntry, so each element
 * carries only conversationEntryId. fromJson skips unknown keys and rejects a null or absent acks.
 * conversationId is left null on the result.
 */
package com.salesforce.android.smi.remote.internal.dto.request.acknowledgement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeliveryAcknowledgeEntriesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryAcknowledgeEntriesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("acks")
    private val acksAdapter: JsonAdapter<List<AcknowledgementEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AcknowledgementEntry::class.java,
            ),
            emptySet(),
            "acks",
        )

    /**
     * 55 = 21 prefix characters + 33 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(").append("DeliveryAcknowledgeEntriesRequest").append(')') }

    @Volatile
    private var constructorRef: Constructor<DeliveryAcknowledgeEntriesRequest>? = null

    override fun fromJson(reader: JsonReader): DeliveryAcknowledgeEntriesRequest {
        var acks: List<AcknowledgementEntry>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Only acks maps to 0. If acks repeats, the last array wins. An empty array is
            // accepted.
            when (reader.selectName(options)) {
                0 -> {
                    acks =
                        acksAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("acks", "acks", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without an acks key the request cannot be built, so this throws rather than returning an
        // empty list.
        return DeliveryAcknowledgeEntriesRequest(
            acks = acks ?: throw Util.missingProperty("acks", "acks", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeliveryAcknowledgeEntriesRequest?,
    ) {
        // Null is refused; wrap with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acks")
        acksAdapter.toJson(writer, value_.acks)
        writer.endObject()
    }
}
