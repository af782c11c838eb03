/*
 * Reads and writes SurveyParameterValue as a JSON object with the keys valueType and textValue,
 * passing each value to an adapter obtained from Moshi when this adapter is built. fromJson skips
 * unknown keys and throws on an explicit null or a missing key, because neither field has a
 * default. It calls the primary constructor directly, so it needs no reflection or mask. toJson
 * rejects a null value and writes both keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SurveyParameterValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyParameterValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("valueType", "textValue")

    private val valueTypeAdapter: JsonAdapter<ValueType> = moshi.adapter(ValueType::class.java,
            emptySet(), "valueType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "textValue")

    override fun toString(): String = "GeneratedJsonAdapter(SurveyParameterValue)"

    override fun fromJson(reader: JsonReader): SurveyParameterValue {
        var valueType0: ValueType? = null
        var textValue1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is valueType and 1 is textValue, following the Options order; -1 marks an
            // unrecognized key, whose value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    valueType0 = valueTypeAdapter.fromJson(reader)
                    if (valueType0 == null) {
                        throw Util.unexpectedNull("valueType", "valueType", reader)
                    }
                }
                1 -> {
                    textValue1 = stringAdapter.fromJson(reader)
                    if (textValue1 == null) {
                        throw Util.unexpectedNull("textValue", "textValue", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is consumed; arguments are
        // checked left to right, so an empty object {} fails on valueType first.
        return SurveyParameterValue(
                valueType0 ?: throw Util.missingProperty("valueType", "valueType", reader),
                textValue1 ?: throw Util.missingProperty("textValue", "textValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SurveyParameterValue?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed: valueType, then textValue.
        writer.beginObject()
        writer.name("valueType")
        valueTypeAdapter.toJson(writer, value_.valueType)
        writer.name("textValue")
        stringAdapter.toJson(writer, value_.textValue)
        writer.endObject()
    }
}
