/*
 * Converts ExperienceTypeResponseFormat to and from a JSON object with the single key
 * "experienceTypeResponse", and hands the nested value to an adapter taken from the Moshi instance
 * at construction. On read, the field is collected in a local variable while unknown keys are
 * skipped, and the object is built only after the closing brace. On write, the same key is emitted
 * inside one object.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormResponseFormat_ExperienceTypeResponseFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormResponseFormat.ExperienceTypeResponseFormat>() {
  /**
   * The capacity of 69 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 47
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("FormResponseFormat.ExperienceTypeResponseFormat")
          .append(')') }

  /**
   * A name's position in this list is the index that selectName returns, so branch 0 in fromJson
   * means "experienceTypeResponse".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("experienceTypeResponse")

  private val experienceTypeFormResponseAdapter: JsonAdapter<ExperienceTypeFormResponse> =
      moshi.adapter<ExperienceTypeFormResponse>(ExperienceTypeFormResponse::class.java, emptySet(),
      "experienceTypeResponse")

  public override fun fromJson(reader: JsonReader): FormResponseFormat.ExperienceTypeResponseFormat
      {
    var experienceTypeResponse: ExperienceTypeFormResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here instead of being stored, and if the key appears
            // twice, the later value replaces the earlier one.
            experienceTypeResponse =
                experienceTypeFormResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("experienceTypeResponse", "experienceTypeResponse", reader)
       }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local is still null here only when the key never appeared, and that case throws a
    // missing-property error.
    return FormResponseFormat.ExperienceTypeResponseFormat(
        experienceTypeResponse ?: throw Util.missingProperty("experienceTypeResponse",
        "experienceTypeResponse", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: FormResponseFormat.ExperienceTypeResponseFormat?) {
    // Null is rejected rather than written as JSON null; callers that must write nulls wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("experienceTypeResponse")
    experienceTypeFormResponseAdapter.toJson(writer, value_.experienceTypeResponse)
    writer.endObject()
  }
}
