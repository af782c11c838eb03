/*
 * Converts NamedValue to and from a JSON object holding a string name and a structured value. Both
 * per-field adapters are taken from Moshi once, at construction. fromJson fills locals while
 * walking the keys, skips unknown ones, and then builds the object; toJson writes name, then
 * value. Both fields are required in either direction.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NamedValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NamedValue>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "value",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val structuredValueAdapter: JsonAdapter<Value.StructuredValue> =
        moshi.adapter(
            Value.StructuredValue::class.java,
            emptySet(),
            "value",
        )

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("NamedValue").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): NamedValue {
        var name: String? = null
        var value: Value.StructuredValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the options order: 0 is name, 1 is value, and -1 is any other key.
            // For -1, both the key's name and its value are skipped so parsing stays aligned.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null for either field throws unexpectedNull at once, and a repeated
                // key keeps the last value.
                1 -> value = structuredValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"name":"a"} fails here with
        // missingProperty for value.
        return NamedValue(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NamedValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        structuredValueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
