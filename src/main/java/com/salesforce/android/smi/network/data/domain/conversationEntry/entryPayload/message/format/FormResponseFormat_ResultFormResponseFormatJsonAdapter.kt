/*
 * Maps ResultFormResponseFormat to a JSON object whose only key, "result", holds a FormResult
 * handled by an adapter taken from Moshi. Unknown keys are skipped on read, and "result" must be
 * present and non-null for the object to be built.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormResponseFormat_ResultFormResponseFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormResponseFormat.ResultFormResponseFormat>() {
  /**
   * The capacity of 65 is 21 prefix characters plus 43 for the type name plus 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FormResponseFormat.ResultFormResponseFormat")
          .append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val formResultAdapter: JsonAdapter<FormResult> =
      moshi.adapter<FormResult>(FormResult::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): FormResponseFormat.ResultFormResponseFormat {
    var result: FormResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // {"result":null} fails here, and if "result" repeats, the later value wins.
            result = formResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
       }
        -1 -> {
         // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "result" key, such as {}, reaches this point with null and throws a
    // missing-property error.
    return FormResponseFormat.ResultFormResponseFormat(
        result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormResponseFormat.ResultFormResponseFormat?)
      {
    // Null input throws instead of producing JSON null; nullSafe() wraps the adapter when nulls
    // must be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    formResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
