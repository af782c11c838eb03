/*
 * Converts the JSON object for an unauthenticated token response to and from
 * UnauthenticatedTokenResponse, using three string properties: accessToken, refreshToken and
 * lastEventId. fromJson gathers each named value into a local nullable variable and skips names it
 * does not know. It builds the result only after the object closes, so a JSON null fails at once,
 * while an absent key fails at the end. toJson writes the same three names in a fixed order
 * through the one shared String adapter.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Moshi adapter for [UnauthenticatedTokenResponse]; every property is required and non-null.
 */
internal class UnauthenticatedTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnauthenticatedTokenResponse>() {
    /**
     * The position of each name here must match the 0, 1 and 2 branches in fromJson, and
     * selectName returns -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken", "lastEventId")

    /**
     * One String adapter serves all three properties, because each is a plain non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UnauthenticatedTokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UnauthenticatedTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var lastEventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value replaces the earlier one, and a JSON
                // null throws here instead of leaving the local variable unset.
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("accessToken", "accessToken", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("refreshToken", "refreshToken", reader)
                2 -> lastEventId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("lastEventId", "lastEventId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also steps over a nested object or array, so unknown structured
                    // fields do not derail the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null. For example, an object holding
        // only accessToken and refreshToken fails here on lastEventId.
        return UnauthenticatedTokenResponse(
            accessToken = accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader),
            lastEventId = lastEventId ?: throw missingProperty("lastEventId", "lastEventId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("lastEventId")
        stringAdapter.toJson(writer, value_.lastEventId)
        writer.endObject()
    }
}
