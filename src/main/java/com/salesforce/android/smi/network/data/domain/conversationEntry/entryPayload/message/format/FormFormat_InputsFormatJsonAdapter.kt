/*
 * Converts FormFormat.InputsFormat to and from JSON with Moshi, and all three fields are required.
 * fromJson reads keys in any order, skips unknown ones and rejects a JSON null for any field at
 * once. A field still absent when the object closes throws missingProperty, so the constructor
 * only receives non-null values. toJson writes the three keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ArrayInDataClass", "StringLiteralDuplication", "UNCHECKED_CAST", "UnusedImport")
class FormFormat_InputsFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFormat.InputsFormat>() {
  /**
   * Positions 0 to 2 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "message", "sections")

  /**
   * Shared by formTitle and message, since both are parsed as TitleItem.DefaultTitleItem.
   */
  private val defaultTitleItemAdapter: JsonAdapter<TitleItem.DefaultTitleItem> =
      moshi.adapter(TitleItem.DefaultTitleItem::class.java, emptySet(), "formTitle")

  private val listOfInputSectionAdapter: JsonAdapter<List<InputSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InputSection::class.java),
      emptySet(), "sections")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FormFormat.InputsFormat").append(')') }

  override fun fromJson(reader: JsonReader): FormFormat.InputsFormat {
    // Each local stays null until its key is read, and a repeated key overwrites the earlier
    // value.
    var formTitle: TitleItem.DefaultTitleItem? = null
    var message: TitleItem.DefaultTitleItem? = null
    var sections: List<InputSection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> formTitle = defaultTitleItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("formTitle", "formTitle", reader)
        1 -> message = defaultTitleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> sections = listOfInputSectionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sections", "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when several fields are absent the error names formTitle
    // first.
    return FormFormat.InputsFormat(
        formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; wrapping this adapter with nullSafe() allows
   * it.
   */
  override fun toJson(writer: JsonWriter, value_: FormFormat.InputsFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formTitle")
    defaultTitleItemAdapter.toJson(writer, value_.formTitle)
    writer.name("message")
    defaultTitleItemAdapter.toJson(writer, value_.message)
    writer.name("sections")
    listOfInputSectionAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
