/*
 * Converts the JSON object of a quick-replies choices format to and from
 * ChoicesFormat.QuickRepliesFormat, and both keys, optionItems and text, are required. fromJson
 * collects the two values into locals in any order and skips unknown keys. toJson writes both keys
 * through the same list and string adapters that were obtained from Moshi at construction.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ChoicesFormat_QuickRepliesFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ChoicesFormat.QuickRepliesFormat>() {
    /**
     * Index 0 is optionItems and index 1 is text, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("optionItems",
            "text")

    private val listOfTypedOptionItemAdapter = moshi.adapter<List<OptionItem.TypedOptionItem>>(Types.newParameterizedType(List::class.java, OptionItem.TypedOptionItem::class.java), emptySet(),
            "optionItems")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * 54 is the exact length: 21 prefix characters, 32 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ChoicesFormat.QuickRepliesFormat").append(')') }

    override fun fromJson(reader: JsonReader): ChoicesFormat.QuickRepliesFormat {
        var optionItems: List<OptionItem.TypedOptionItem>? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here, and if a key repeats, the last value
                // wins.
                0 -> optionItems = listOfTypedOptionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionItems", "optionItems", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments make this call independent of parameter order; a key missing from the
        // object throws only after endObject, with optionItems checked before text.
        return ChoicesFormat.QuickRepliesFormat(
                optionItems = optionItems ?: throw Util.missingProperty("optionItems", "optionItems", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChoicesFormat.QuickRepliesFormat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionItems")
        listOfTypedOptionItemAdapter.toJson(writer, value.optionItems)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.endObject()
    }
}
