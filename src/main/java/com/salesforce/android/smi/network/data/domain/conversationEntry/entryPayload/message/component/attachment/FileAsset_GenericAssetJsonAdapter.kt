/*
 * Converts FileAsset.GenericAsset to and from a JSON object with the keys id, url, name, mimeType
 * and attachmentUploadResult, using Moshi adapters built once from the supplied Moshi instance.
 * fromJson reads the keys in any order and records in a bit mask which ones appeared. It then
 * builds the asset with its plain constructor, or through a cached reflective call to the Kotlin
 * defaults constructor when a key was absent. toJson writes the same five keys back. The cached
 * constructor reference is the only state kept between calls.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for internal usage to serialize and deserialize
 * created from [FileAsset.GenericAsset] (Moshi JsonClass)
 */
internal class FileAsset_GenericAssetJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<FileAsset.GenericAsset>() {
    /**
     * selectName returns a name's index in this list, so the order must match the branches in
     * fromJson, 0 for id through 4 for attachmentUploadResult; names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "url",
        "name",
        "mimeType",
        "attachmentUploadResult",
    )

    /**
     * Shared by id, name and mimeType; a JSON null read through it becomes an unexpectedNull error
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "url",
        )

    private val nullableAttachmentUploadResultAdapter: JsonAdapter<AttachmentUploadResult> =
        moshi.adapter(
            AttachmentUploadResult::class.java,
            emptySet(),
            "attachmentUploadResult",
        )

    @Volatile
    private var constructorRef:
        Constructor<FileAsset.GenericAsset>? =
            null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("FileAsset.GenericAsset")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): FileAsset.GenericAsset {
        var localId: String? =
            null
        var url: String? =
            null
        var name: String? =
            null
        var mimeType: String? =
            null
        var attachmentUploadResult: AttachmentUploadResult? =
            null
        // Starts with every bit set; each key read clears the bit at its parameter's position in
        // the defaults constructor: id bit 0, url bit 2, name bit 3, mimeType bit 5,
        // attachmentUploadResult bit 6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                    mask0 = mask0 and
                        0x00000001.inv()
                }

                1 -> {
                    // url may be null in the JSON, so unlike id, name and mimeType no null check
                    // is made.
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0x00000004.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                    mask0 = mask0 and
                        0x00000008.inv()
                }

                3 -> {
                    mimeType = stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "mimeType",
                        "mimeType",
                        reader,
                    )

                    mask0 = mask0 and
                        0x00000020.inv()
                }

                4 -> {
                    attachmentUploadResult =
                        nullableAttachmentUploadResultAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and
                        0x00000040.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -110 is -1 with 1, 4, 8, 32 and 64 cleared (109 in all), so it matches only when all
        // five keys were read; reading only id and name, for example, leaves -10 and takes the
        // reflective path.
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == -110) {
            // All parameters with defaults are set, invoke the constructor directly
            FileAsset.GenericAsset(
                id = localId as String,
                url = url,
                name = name as String,
                mimeType = mimeType as String,
                attachmentUploadResult = attachmentUploadResult,
            )

        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor =
                this.constructorRef ?:
                    FileAsset.GenericAsset::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        File::class.java,
                        String::class.java,
                        AttachmentUploadResult::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
            // Arguments follow the declared parameter order; the two parameters without a JSON key
            // get null and keep bits 1 and 4 set, so the constructor fills them with their
            // defaults, as it does for any key left unread.
            localConstructor.newInstance(
                localId,
                null,
                url,
                name,
                null,
                mimeType,
                attachmentUploadResult,
                mask0,
                // DefaultConstructorMarker
                null,
            )

        }
    }

    override fun toJson(writer: JsonWriter, value_: FileAsset.GenericAsset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as the options list, including url
        // and attachmentUploadResult when they hold null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)

        writer.name("attachmentUploadResult")
        nullableAttachmentUploadResultAdapter.toJson(writer, value_.attachmentUploadResult)

        writer.endObject()
    }
}
