/*
 * Converts ErrorDetails to and from a JSON object with two required keys, errorCode and
 * errorMessages. fromJson reads the object in one pass. It matches each key against the options
 * table, hands the value to the String or List<String> adapter that Moshi supplies at
 * construction, and skips unknown keys. toJson writes the same two keys in fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ErrorDetailsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ErrorDetails>() {
    /**
     * The order here sets what selectName returns: 0 means errorCode, 1 means errorMessages, and
     * -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "errorCode")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "errorMessages")

    /**
     * The capacity 34 is the exact output length: 21 for the prefix, 12 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ErrorDetails").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorDetails {
        var errorCode: String? = null
        var errorMessages: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once instead of being stored. A
                // repeated key simply overwrites the earlier value.
                0 -> errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
                1 -> errorMessages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessages", "errorMessages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so construction throws a
        // missing-property error that names that key.
        return ErrorDetails(
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
                errorMessages = errorMessages ?: throw Util.missingProperty("errorMessages", "errorMessages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessages")
        listOfStringAdapter.toJson(writer, value_.errorMessages)
        writer.endObject()
    }
}
