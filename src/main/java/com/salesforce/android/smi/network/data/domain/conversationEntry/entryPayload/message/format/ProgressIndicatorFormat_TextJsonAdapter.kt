/*
 * Reads and writes ProgressIndicatorFormat.Text as a JSON object holding one "text" string,
 * delegated to a String adapter from Moshi. formatType is neither read nor written, because the
 * class always sets it to Text.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgressIndicatorFormat_TextJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProgressIndicatorFormat.Text>() {
  /**
   * The capacity of 50 is 21 prefix characters plus 28 for "ProgressIndicatorFormat.Text" plus 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("ProgressIndicatorFormat.Text").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): ProgressIndicatorFormat.Text {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // {"text":null} throws here, while {"text":""} is accepted and gives an empty text.
            text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
       }
        -1 -> {
         // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "text" key was seen, for example with {}, a missing-property error is thrown.
    return ProgressIndicatorFormat.Text(
        text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressIndicatorFormat.Text?) {
    // Null is rejected here; wrap the adapter with nullSafe() to write it as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
