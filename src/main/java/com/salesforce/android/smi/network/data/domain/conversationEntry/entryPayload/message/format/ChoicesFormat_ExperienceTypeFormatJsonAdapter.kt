/*
 * Converts the JSON object of an experience-type choices format to and from
 * ChoicesFormat.ExperienceTypeFormat. The constructor gets three adapters from the given Moshi:
 * one for nullable strings, one for non-null strings and one for lists of
 * ExperienceTypeOptionItem. fromJson and toJson hand each field's value to one of these adapters.
 * Reading stores fields in locals in whatever order the keys arrive, then checks the three
 * required ones before building the object. Writing emits all six keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ChoicesFormat_ExperienceTypeFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChoicesFormat.ExperienceTypeFormat>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * these names would send keys to the wrong fields; the JSON key options fills the optionItems
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "targetType", "targetProperty", "sourceType", "optionType", "options")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "targetType")

    private val listOfExperienceTypeOptionItemAdapter: JsonAdapter<List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OptionItem.TypedOptionItem.ExperienceTypeOptionItem::class.java
            ),
            emptySet(),
            "optionItems"
        )

    override fun toString(): String {
        // Capacity 56 is the exact length of the result: 21 characters of prefix, 34 of the type
        // name and one closing parenthesis.
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("ChoicesFormat.ExperienceTypeFormat").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ChoicesFormat.ExperienceTypeFormat {
        var message: String? = null
        var targetType: String? = null
        var targetProperty: String? = null
        var sourceType: String? = null
        var optionType: String? = null
        var optionItems: List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails here with an unexpected-null
                // error, while an absent key fails after the loop with a missing-property error.
                1 -> targetType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetType",
                        "targetType",
                        reader
                    )

                2 -> targetProperty = nullableStringAdapter.fromJson(reader)
                3 -> sourceType = nullableStringAdapter.fromJson(reader)
                4 -> optionType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "optionType",
                        "optionType",
                        reader
                    )

                5 -> optionItems = listOfExperienceTypeOptionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "optionItems",
                    "options",
                    reader
                )
            }
        }
        reader.endObject()

        // Reassigning each required value to its checked result lets Kotlin smart-cast it to
        // non-null for the constructor; these checks run only after endObject, so the whole object
        // is consumed first.
        targetType = targetType
            ?: throw Util.missingProperty("targetType", "targetType", reader)
        optionType = optionType
            ?: throw Util.missingProperty("optionType", "optionType", reader)
        optionItems = optionItems
            ?: throw Util.missingProperty("optionItems", "options", reader)

        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return ChoicesFormat.ExperienceTypeFormat(
            message,
            targetType,
            targetProperty,
            sourceType,
            optionType,
            optionItems
        )
    }

    override fun toJson(writer: JsonWriter, value: ChoicesFormat.ExperienceTypeFormat?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; callers that need nulls
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)

        writer.name("targetProperty")
        nullableStringAdapter.toJson(writer, value.targetProperty)

        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, value.sourceType)

        writer.name("optionType")
        stringAdapter.toJson(writer, value.optionType)

        // The optionItems property is written under the key options, which mirrors the read side
        // so that a written object can be read back.
        writer.name("options")
        listOfExperienceTypeOptionItemAdapter.toJson(writer, value.optionItems)

        writer.endObject()
    }
}
