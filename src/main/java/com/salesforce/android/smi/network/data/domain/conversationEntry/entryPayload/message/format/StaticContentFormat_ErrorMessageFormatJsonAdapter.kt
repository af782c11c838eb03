/*
 * Converts ErrorMessageFormat to and from a JSON object with two required keys, "title" and
 * "errorDetails". fromJson walks the object once and sends each key, by its index in options, to
 * the matching delegate adapter. It builds the value only after endObject, so absent keys can be
 * reported. toJson writes both keys in a fixed order through the same delegates.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.ErrorMessageFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StaticContentFormat_ErrorMessageFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorMessageFormat>() {
  /**
   * selectName returns the index in this list: 0 for "title", 1 for "errorDetails", and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "errorDetails")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val errorDetailsAdapter: JsonAdapter<ErrorDetails> =
      moshi.adapter(ErrorDetails::class.java, emptySet(), "errorDetails")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.ErrorMessageFormat").append(')')
      }

  public override fun fromJson(reader: JsonReader): ErrorMessageFormat {
    var title: String? = null
    var errorDetails: ErrorDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, and a repeated key overwrites the earlier value.
        0 -> {
          // title
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          // errorDetails
          errorDetails = errorDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "errorDetails", "errorDetails", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets extra keys in the payload be ignored instead
          // of breaking the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which is reported as a missing property
    // rather than an unexpected null.
    return ErrorMessageFormat(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        errorDetails = errorDetails ?: throw Util.missingProperty("errorDetails", "errorDetails",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorMessageFormat?) {
    // Null is refused rather than written as JSON null, so callers with nullable values must use
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("errorDetails")
    errorDetailsAdapter.toJson(writer, value_.errorDetails)
    writer.endObject()
  }
}
