/*
 * Converts AttachmentsFormat to and from a JSON object with the keys "text" and "attachments",
 * using Moshi adapters for the string and the FileAsset list. fromJson accepts the keys in any
 * order and ignores unknown ones. It requires "attachments" to be present and non-null, while
 * "text" may be missing or null. toJson writes both keys, in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.AttachmentsFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StaticContentFormat_AttachmentsFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttachmentsFormat>() {
  /**
   * The option indices match the branches in fromJson: 0 is "text" and 1 is "attachments".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "attachments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val listOfFileAssetAdapter: JsonAdapter<List<FileAsset>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FileAsset::class.java),
      emptySet(), "attachments")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.AttachmentsFormat")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttachmentsFormat {
    reader.beginObject()
    var text: String? = null
    var attachments: List<FileAsset>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for attachments fails here, which is a different error from the
        // key being missing, reported after the loop.
        1 -> attachments = listOfFileAssetAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attachments", "attachments", reader)
        -1 -> {
          // selectName returns -1 for a name not in options, so the name and its value are both
          // skipped and unknown keys do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If attachments is still null at this point, the key never appeared, and missingProperty is
    // thrown.
    return AttachmentsFormat(
        text = text,
        attachments = attachments ?: throw Util.missingProperty("attachments", "attachments",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AttachmentsFormat?) {
    // The adapter itself does not accept null; callers that need nullable values must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("attachments")
    listOfFileAssetAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }
}
