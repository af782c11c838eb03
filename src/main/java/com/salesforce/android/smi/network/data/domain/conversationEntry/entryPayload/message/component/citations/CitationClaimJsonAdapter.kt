/*
 * Converts CitationClaim to and from a JSON object with two integer fields, using one Moshi Int
 * adapter for both. fromJson fills two nullable locals while scanning names, then builds the claim
 * only if both were seen; toJson writes both fields in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CitationClaimJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitationClaim>() {

    /**
     * The position of each name here is what selectName returns: 0 for the start offset, 1 for the
     * end offset, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("claimStartOffset", "claimEndOffset")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "claimStartOffset")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CitationClaim").append(')')
    }

    override fun fromJson(reader: JsonReader): CitationClaim {
        var claimStartOffset: Int? = null
        var claimEndOffset: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once rather than treated as missing, and a
                // repeated name simply overwrites the earlier value.
                0 -> claimStartOffset = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("claimStartOffset", "claimStartOffset", reader)
                1 -> claimEndOffset = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("claimEndOffset", "claimEndOffset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, so for example
        // {"claimStartOffset":3} fails with a missing-property error for claimEndOffset.
        return CitationClaim(
            claimStartOffset = claimStartOffset ?: throw Util.missingProperty("claimStartOffset", "claimStartOffset", reader),
            claimEndOffset = claimEndOffset ?: throw Util.missingProperty("claimEndOffset", "claimEndOffset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CitationClaim?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("claimStartOffset")
        this.intAdapter.toJson(writer, value_.claimStartOffset)
        writer.name("claimEndOffset")
        this.intAdapter.toJson(writer, value_.claimEndOffset)
        writer.endObject()
    }
}
