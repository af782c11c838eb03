/*
 * Reads and writes the ErrorBody JSON object with Moshi, and its only key is message. fromJson
 * skips any other key and requires message to be present and non-null. toJson always writes
 * exactly that one key.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String =
            buildString(31) { append("GeneratedJsonAdapter(").append("ErrorBody").append(')') } // ktlint-disable max-line-length, ktlint-disable no-multi-spaces

    override fun fromJson(reader: JsonReader): ErrorBody {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is message and -1 is any key not in options; if message appears twice, the
            // last value is kept.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object with no message key, such as {}, throws here after the object has been fully
        // consumed.
        return ErrorBody(
                message = message
                        ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
        // A null ErrorBody throws rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
