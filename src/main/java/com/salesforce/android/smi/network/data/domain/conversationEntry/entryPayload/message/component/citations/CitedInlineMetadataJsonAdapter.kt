/*
 * Converts CitedInlineMetadata to and from a JSON object with the keys claim and
 * citedLocationOffset. Reading walks the object once. It matches each key against the options
 * table and passes its value to a per-field adapter, which is taken from Moshi at construction.
 * Writing emits both keys in a fixed order through the same adapters. The offset is required,
 * while the claim may be absent or null.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CitedInlineMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CitedInlineMetadata>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "claim",
            "citedLocationOffset",
        )

    private val nullableCitationClaimAdapter: JsonAdapter<CitationClaim?> =
        moshi.adapter(
            CitationClaim::class.java,
            emptySet(),
            "claim",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "citedLocationOffset",
        )

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("CitedInlineMetadata")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CitedInlineMetadata {
        var claim: CitationClaim? = null
        var citedLocationOffset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options: 0 for claim, 1 for
            // citedLocationOffset, or -1 for any other key. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> claim = nullableCitationClaimAdapter.fromJson(reader)
                // An explicit null offset fails here, while an absent one fails after the loop.
                // For {"citedLocationOffset":12,"x":1} the result is claim null and offset 12.
                1 -> citedLocationOffset = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("citedLocationOffset", "citedLocationOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CitedInlineMetadata(
            claim = claim,
            citedLocationOffset = citedLocationOffset ?: throw Util.missingProperty("citedLocationOffset", "citedLocationOffset", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CitedInlineMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("claim")
        nullableCitationClaimAdapter.toJson(writer, value_.claim)
        writer.name("citedLocationOffset")
        intAdapter.toJson(writer, value_.citedLocationOffset)
        writer.endObject()
    }
}
