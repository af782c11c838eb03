/*
 * Reads and writes ExperienceTypeFormat as a JSON object with required "message" and "values"
 * keys. Parsing loops over the object's names, fills one local per known key through a delegate
 * adapter and skips the rest. It constructs the value only after the object closes. Writing emits
 * the two keys in order through the same delegates.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.ExperienceTypeFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StaticContentFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExperienceTypeFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Built from a parameterized List<Map<String, Any>> type so that Moshi supplies list and map
   * handling. The Any values come back as whatever Moshi's object adapter produces, for example
   * JSON numbers as Double.
   */
  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any?>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "values")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.ExperienceTypeFormat").append(')'
          )
      }

  public override fun fromJson(reader: JsonReader): ExperienceTypeFormat {
    var message: String? = null
    var values: List<Map<String, Any?>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // message
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        // An empty array is accepted and yields an empty list, while a JSON null is rejected.
        1 -> {
          // values
          values = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
              "values", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Validation runs after endObject, so a missing key is reported only once the whole object has
    // been consumed.
    reader.endObject()
    return ExperienceTypeFormat(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  /**
   * Throws on null instead of writing JSON null, so wrap the adapter with nullSafe() for nullable
   * values.
   */
  public override fun toJson(writer: JsonWriter, value_: ExperienceTypeFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("values")
    // Each map is written as a JSON object, and its values are serialized by their runtime type.
    listOfMapOfStringAnyAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
