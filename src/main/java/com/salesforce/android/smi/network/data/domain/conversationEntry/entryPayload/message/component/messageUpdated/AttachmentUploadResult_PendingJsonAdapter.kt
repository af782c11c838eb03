/*
 * Converts AttachmentUploadResult.Pending to and from a JSON object holding a referenceId UUID.
 * fromJson reads that key through a UUID adapter taken from Moshi, skips all other keys, and uses
 * a one-bit mask to record whether referenceId appeared. When the key is present it builds Pending
 * directly; when it is absent it calls a cached defaults constructor, so the class supplies a
 * fresh random UUID.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class AttachmentUploadResult_PendingJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttachmentUploadResult.Pending>() {
    private val options: JsonReader.Options = JsonReader.Options.of("referenceId")

    /**
     * How a UUID maps to JSON depends on whichever UUID adapter the given Moshi instance has
     * registered.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
        "referenceId")

    @Volatile
    private var constructorRef: Constructor<AttachmentUploadResult.Pending>? = null

    public override fun fromJson(reader: JsonReader): AttachmentUploadResult.Pending {
        var referenceId: UUID? = null
        // -1 means referenceId is still missing; bit 0 is cleared once a value is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of falling back to a random UUID.
                    referenceId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "referenceId", "referenceId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties present: call the primary constructor directly
        if (mask0 == 0xfffffffe.toInt()) {
            return AttachmentUploadResult.Pending(
                referenceId = referenceId as UUID
            )
        } else {
            // Otherwise let the synthetic defaults constructor generate the missing values
            val localConstructor: Constructor<AttachmentUploadResult.Pending> =
                this.constructorRef
                    ?: AttachmentUploadResult.Pending::class.java.getDeclaredConstructor(
                        UUID::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Reached only with mask0 at -1, so referenceId is null and the defaults constructor
            // generates a random UUID in its place.
            return localConstructor.newInstance(
                referenceId,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: AttachmentUploadResult.Pending?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referenceId")
        // Writes the stored id, so reading the output back gives the same referenceId rather than
        // a new random one.
        uUIDAdapter.toJson(writer, `value`.referenceId)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AttachmentUploadResult.Pending").append(')')
    }
}
