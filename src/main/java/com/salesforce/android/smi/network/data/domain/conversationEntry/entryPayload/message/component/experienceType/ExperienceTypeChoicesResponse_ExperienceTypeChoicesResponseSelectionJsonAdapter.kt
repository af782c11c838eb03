/*
 * Converts ExperienceTypeChoicesResponseSelection to and from a JSON object whose single required
 * key, selectedValues, holds a list of string-keyed maps. Decoding hands that value to a nested
 * List<Map<String, Any>> adapter from Moshi and skips unknown keys. It fails if the key is absent
 * or null. The responseType property is never written, and a responseType key in the input is
 * skipped like any other unknown key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ExperienceTypeChoicesResponse_ExperienceTypeChoicesResponseSelectionJsonAdapter(
      moshi: Moshi
) : JsonAdapter<ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selectedValues")

  /**
   * The type is built as a nested parameterized type, so Moshi resolves the inner maps and their
   * arbitrary values with its own adapters.
   */
  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
              Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
          emptySet(), "selectedValues")

  /**
   * The capacity 90 is the exact output length: 21 for the prefix, 68 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String =
      buildString(90) {
          append("GeneratedJsonAdapter(").append("ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection").append(')')
      }
    override fun fromJson(reader: JsonReader): ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection {
        var selectedValues: List<Map<String, Any>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
        0 ->
          selectedValues =
              listOfMapOfStringAnyAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("selectedValues", "selectedValues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, selectedValues is still null and this throws, so an empty object
    // never decodes.
    return ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection(
        selectedValues = selectedValues ?:
                throw Util.missingProperty("selectedValues", "selectedValues", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ExperienceTypeChoicesResponse.ExperienceTypeChoicesResponseSelection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedValues")
    listOfMapOfStringAnyAdapter.toJson(writer, value_.selectedValues)
    writer.endObject()
  }
}
