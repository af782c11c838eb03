/*
 * Reads and writes BusinessHours as a JSON object with startTime and endTime keys, and one Moshi
 * long adapter handles both values. Parsing accepts the keys in any order and skips unknown ones.
 * It throws when either key is missing or null.
 */
package com.salesforce.android.smi.network.internal.dto.response.businesshours

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BusinessHoursJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessHours>() {
    /**
     * selectName returns 0 for startTime, 1 for endTime and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime")

    /**
     * Both fields are Long, so this one adapter serves both of them.
     */
    private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")

    override fun toString(): String {
            return StringBuilder(35).apply {
                append("GeneratedJsonAdapter(").append("BusinessHours").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): BusinessHours {
        var startTime: Long? = null
        var endTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
                when (reader.selectName(options)) {
                // A startTime that is present but null throws at once, before the rest of the
                // object is read.
                0 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                1 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                    -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so {"endTime":5} fails on startTime.
        return BusinessHours(
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BusinessHours?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

    // Keys are always written in the order startTime, then endTime.
    writer.beginObject()
    writer.name("startTime")
    longAdapter.toJson(writer, value.startTime)
    writer.name("endTime")
    longAdapter.toJson(writer, value.endTime)
    writer.endObject()
    }
}
