/*
 * Converts AttachmentUploadResult.Completed to and from JSON as an object with no fields.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttachmentUploadResult_CompletedJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttachmentUploadResult.Completed>() {
    /**
     * No names are registered, so selectName returns -1 for every key and each name and value is
     * skipped. Any object, even one with keys, reads as a new Completed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): AttachmentUploadResult.Completed {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttachmentUploadResult.Completed()
    }

    public override fun toJson(writer: JsonWriter, `value`: AttachmentUploadResult.Completed?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For any non-null value the output is always an empty object, since Completed holds no
        // fields.
        writer.beginObject()
        writer.endObject()
    }

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AttachmentUploadResult.Completed").append(')')
    }
}
