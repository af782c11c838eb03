/*
 * Converts FormFormat.ExperienceTypeFormat to and from JSON with Moshi, passing each field to a
 * child adapter built once in the constructor. fromJson reads keys in any order and records in a
 * bitmask which defaulted constructor parameters were seen. It then builds the object through the
 * plain constructor or through a cached reflective defaults constructor. The mutable value
 * property is assigned after construction, and only if its key appeared.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ArrayInDataClass", "StringLiteralDuplication", "UNCHECKED_CAST", "UnusedImport")
class FormFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFormat.ExperienceTypeFormat>() {
  /**
   * The position of each name is the case number selectName returns in fromJson, so reordering
   * these strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "inputs", "confirm",
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "inputs")

  private val nullableConfirmSectionAdapter: JsonAdapter<ConfirmSection?> =
      moshi.adapter(ConfirmSection::class.java, emptySet(), "confirm")

  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
      "value")

  /**
   * Looked up on first use of the defaults path and reused after that; concurrent first calls at
   * worst look it up twice and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FormFormat.ExperienceTypeFormat>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("FormFormat.ExperienceTypeFormat").append(')') }

  override fun fromJson(reader: JsonReader): FormFormat.ExperienceTypeFormat {
    var message: String? = null
    var inputs: List<Map<String, Any>>? = null
    var confirm: ConfirmSection? = null
    var value: List<Map<String, Any>>? = null
    // Starts with every bit set, and reading message clears bit 0 and reading confirm clears bit
    // 2. A set bit tells the defaults constructor to use that parameter's default, and inputs has
    // no bit because it is required.
    var _mask0 = -1
    // A separate flag means an explicit JSON null for value is still applied, while an absent key
    // leaves the property as construction set it.
    var valueSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        // A present but null inputs throws here, while an absent one throws missingProperty after
        // the loop.
        1 -> inputs = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputs", "inputs", reader)
        2 -> {
          confirm = nullableConfirmSectionAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          value = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          valueSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: FormFormat.ExperienceTypeFormat
    // True only when both message and confirm were read. Example: JSON with just inputs and
    // confirm leaves 0xfffffffb, bit 0 still set, so the else branch gives message its default.
    if (_mask0 == 0xfffffffa.toInt()) {
      result = FormFormat.ExperienceTypeFormat(
        message = message,
        inputs = inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
        confirm = confirm
      )
    } else {
      // Some defaulted properties were absent: use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<FormFormat.ExperienceTypeFormat> = this.constructorRef
          ?: FormFormat.ExperienceTypeFormat::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, ConfirmSection::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      result = localConstructor.newInstance(
        message,
        inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
        confirm,
        _mask0,
        null
      )
    }
    if (valueSet) {
      result.value = value
    }
    return result
  }

  /**
   * Writes every key even when its property is null; whether nulls appear in the output depends on
   * the writer's settings.
   */
  override fun toJson(writer: JsonWriter, value_: FormFormat.ExperienceTypeFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("inputs")
    listOfMapOfStringAnyAdapter.toJson(writer, value_.inputs)
    writer.name("confirm")
    nullableConfirmSectionAdapter.toJson(writer, value_.confirm)
    writer.name("value")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
