/*
 * Reads and writes InputsFormResponseFormat as a JSON object with "formTitle" and "inputValues".
 * Each value goes to its own adapter: one for TitleItem, and one for List<InputValue> whose type
 * is built with Types so the element type is kept. fromJson accepts the keys in any order, skips
 * unrecognized ones and needs both present and non-null before it builds the object. toJson always
 * writes formTitle first and inputValues second.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FormResponseFormat_InputsFormResponseFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<FormResponseFormat.InputsFormResponseFormat>() {
  /**
   * The capacity of 65 is 21 prefix characters plus 43 for the type name plus 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FormResponseFormat.InputsFormResponseFormat")
          .append(')') }

  /**
   * selectName returns 0 for "formTitle" and 1 for "inputValues", so reordering this list also
   * means renumbering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formTitle", "inputValues")

  private val titleItemAdapter: JsonAdapter<TitleItem> = moshi.adapter<TitleItem>(TitleItem::class.java,
      emptySet(), "formTitle")

  /**
   * The parameterized type makes Moshi decode each list item as InputValue, not as a generic map.
   */
  private val listOfInputValueAdapter: JsonAdapter<List<InputValue>> =
      moshi.adapter<List<InputValue>>(Types.newParameterizedType(List::class.java,
      InputValue::class.java), emptySet(), "inputValues")

  public override fun fromJson(reader: JsonReader): FormResponseFormat.InputsFormResponseFormat {
    var formTitle: TitleItem? = null
    var inputValues: List<InputValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null for either key throws at once; a repeated key keeps its last value.
            formTitle = titleItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("formTitle", "formTitle", reader)
        }
        1 -> {
            inputValues = listOfInputValueAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("inputValues", "inputValues", reader)
        }
        -1 -> {
         // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // formTitle is checked first, so if both keys are missing the error names formTitle.
    return FormResponseFormat.InputsFormResponseFormat(
        formTitle = formTitle ?: throw Util.missingProperty("formTitle", "formTitle", reader),
        inputValues = inputValues ?: throw Util.missingProperty("inputValues", "inputValues",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormResponseFormat.InputsFormResponseFormat?)
      {
    // Null is rejected here rather than written as JSON null; wrap the adapter with nullSafe() to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formTitle")
    titleItemAdapter.toJson(writer, value_.formTitle)
    writer.name("inputValues")
    listOfInputValueAdapter.toJson(writer, value_.inputValues)
    writer.endObject()
  }
}
