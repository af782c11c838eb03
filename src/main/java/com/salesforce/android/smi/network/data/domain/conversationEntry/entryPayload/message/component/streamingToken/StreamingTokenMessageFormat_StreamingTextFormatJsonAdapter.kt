/*
 * Converts StreamingTextFormat to and from a JSON object holding one text string, using Moshi's
 * String adapter; unknown keys are skipped on read, and a missing or null text throws.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamingTokenMessageFormat_StreamingTextFormatJsonAdapter(moshi: Moshi) : JsonAdapter<StreamingTokenMessageFormat.StreamingTextFormat>() {
  /**
   * Index 0 from selectName means text; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("StreamingTokenMessageFormat.StreamingTextFormat")
      append(')')
    }

  override fun fromJson(reader: JsonReader): StreamingTokenMessageFormat.StreamingTextFormat {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated text key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
            text = stringAdapter.fromJson(reader)
            if (text == null) {
              // An explicit JSON null for text fails here rather than at construction.
              throw Util.unexpectedNull("text", "text", reader)
            }
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Drops the unknown key and its entire value, nested content included.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    if (text == null) {
      // Reached when the object has no text key, for example {} or {"other":1}.
      throw Util.missingProperty("text", "text", reader)
    }
    return StreamingTokenMessageFormat.StreamingTextFormat(
        text = text,
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamingTokenMessageFormat.StreamingTextFormat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
