/*
 * Converts a JSON object holding a selectedOptions list to and from
 * ChoicesResponseFormat.ChoicesResponseSelectionsFormat. The list adapter for SelectionsOptionItem
 * is obtained from Moshi once, at construction. Both fromJson and toJson hand the list to that
 * adapter, and selectedOptions is the only key this code reads or writes.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ChoicesResponseFormat_ChoicesResponseSelectionsFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ChoicesResponseFormat.ChoicesResponseSelectionsFormat>() {
    private val options = JsonReader.Options.of("selectedOptions")

    private val listOfSelectionsOptionItemAdapter = moshi.adapter<List<OptionItem.SelectionsOptionItem>>(Types.newParameterizedType(List::class.java, OptionItem.SelectionsOptionItem::class.java), emptySet(), "selectedOptions")

    /**
     * 75 is the exact length: 21 prefix characters, 53 for the qualified type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("ChoicesResponseFormat.ChoicesResponseSelectionsFormat").append(')') }

    override fun fromJson(reader: JsonReader): ChoicesResponseFormat.ChoicesResponseSelectionsFormat {
        var selectedOptions: List<OptionItem.SelectionsOptionItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, a repeated key keeps the last list, and any other
                // key is skipped.
                0 -> selectedOptions = listOfSelectionsOptionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent selectedOptions key throws a missing-property error, checked only after
        // endObject has consumed the object.
        return ChoicesResponseFormat.ChoicesResponseSelectionsFormat(
                selectedOptions = selectedOptions ?: throw Util.missingProperty("selectedOptions", "selectedOptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChoicesResponseFormat.ChoicesResponseSelectionsFormat?) {
        if (value == null) {
            // A null value is refused; wrap this adapter with nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedOptions")
        listOfSelectionsOptionItemAdapter.toJson(writer, value.selectedOptions)

        writer.endObject()
    }
}
