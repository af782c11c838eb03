/*
 * Converts a JSON object to and from ChoicesResponseFormat.ExperienceTypeFormat; its only
 * recognised key, experienceTypeResponse, holds a nested object. The ExperienceTypeChoicesResponse
 * adapter that Moshi supplies at construction reads and writes the nested value entirely. This
 * adapter only handles the surrounding object and checks that the required key is present.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChoicesResponseFormat_ExperienceTypeFormatJsonAdapter(moshi: Moshi) : JsonAdapter<ChoicesResponseFormat.ExperienceTypeFormat>() {
    private val options = JsonReader.Options.of("experienceTypeResponse")

    private val experienceTypeChoicesResponseAdapter = moshi.adapter<ExperienceTypeChoicesResponse>(ExperienceTypeChoicesResponse::class.java, emptySet(), "experienceTypeResponse")

    /**
     * 64 is the exact length: 21 prefix characters, 42 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ChoicesResponseFormat.ExperienceTypeFormat").append(')') }

    override fun fromJson(reader: JsonReader): ChoicesResponseFormat.ExperienceTypeFormat {
        var experienceTypeResponse: ExperienceTypeChoicesResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key fails here with an unexpected-null error, while any
                // other key is skipped together with its value, nested objects included.
                0 -> experienceTypeResponse = experienceTypeChoicesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("experienceTypeResponse", "experienceTypeResponse", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing experienceTypeResponse key is reported only after the closing brace has been
        // read.
        return ChoicesResponseFormat.ExperienceTypeFormat(
                experienceTypeResponse = experienceTypeResponse ?: throw Util.missingProperty("experienceTypeResponse", "experienceTypeResponse", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChoicesResponseFormat.ExperienceTypeFormat?) {
        // Null values are rejected, so nullSafe() is needed to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experienceTypeResponse")
        experienceTypeChoicesResponseAdapter.toJson(writer, value.experienceTypeResponse)

        writer.endObject()
    }
}
