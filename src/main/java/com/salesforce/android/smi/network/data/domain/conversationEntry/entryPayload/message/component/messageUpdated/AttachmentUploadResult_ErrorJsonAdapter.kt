/*
 * Converts AttachmentUploadResult.Error to and from a JSON object with errorMessage and errorType
 * keys. fromJson reads known keys through a string adapter and an enum adapter taken from Moshi,
 * skips unknown keys, and records in a bit mask whether errorMessage appeared, so the class
 * default applies only when that key is absent. With the key present it calls the constructor
 * directly; otherwise it calls a defaults constructor that is looked up by reflection once and
 * then cached. toJson writes both keys from the value's fields.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentUploadResult_ErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttachmentUploadResult.Error>() {
    /**
     * Index 0 is errorMessage and index 1 is errorType in the when below, so reordering these
     * names means changing those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "errorType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorMessage")

    private val attachmentUploadErrorTypeAdapter: JsonAdapter<AttachmentUploadErrorType> =
        moshi.adapter(AttachmentUploadErrorType::class.java, emptySet(), "errorType")

    @Volatile
    private var constructorRef: Constructor<AttachmentUploadResult.Error>? = null

    public override fun fromJson(reader: JsonReader): AttachmentUploadResult.Error {
        var errorMessage: String? = null
        var errorType: AttachmentUploadErrorType? = null
        // -1 has every bit set, meaning every defaulted parameter is still missing; bit 0 stands
        // for errorMessage.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks errorMessage as given even when its JSON value is null:
                    // -1 and 0xfffffffe gives 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // errorType cannot be null: a JSON null throws here, and an absent key throws
                // missingProperty when the object is built.
                1 -> errorType =
                    attachmentUploadErrorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorType", "errorType", reader)
            }
        }
        reader.endObject()
        // All defaulted properties present: call the primary constructor directly
        if (mask0 == 0xfffffffe.toInt()) {
            return AttachmentUploadResult.Error(
                errorMessage = errorMessage,
                errorType = errorType ?: throw Util.missingProperty("errorType", "errorType",
                    reader)
            )
        } else {
            // Otherwise let the synthetic defaults constructor fill in the missing values
            val localConstructor: Constructor<AttachmentUploadResult.Error> =
                this.constructorRef
                    ?: AttachmentUploadResult.Error::class.java.getDeclaredConstructor(String::class.java,
                        AttachmentUploadErrorType::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Only bit 0 is tracked, so mask0 is -1 here and the defaults constructor supplies
            // errorMessage; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                errorMessage,
                errorType ?: throw Util.missingProperty("errorType", "errorType", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: AttachmentUploadResult.Error?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, `value`.errorMessage)
        writer.name("errorType")
        attachmentUploadErrorTypeAdapter.toJson(writer, `value`.errorType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AttachmentUploadResult.Error").append(')')
    }
}
