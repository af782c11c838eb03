/*
 * Converts between JSON objects and ConversationEntrySerializedPayloadResponse with Moshi, and all
 * seven fields are required. fromJson matches each key against the options table by index and
 * hands each value to one of four child adapters built from the Moshi instance. It builds the
 * response only after the whole object has been read. toJson writes the same seven keys in a fixed
 * order through the same child adapters. In both directions, the JSON keys entryPayload and
 * transcriptedTimestamp map to the properties payload and timestamp.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationEntrySerializedPayloadResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConversationEntrySerializedPayloadResponse>() {

    /**
     * The order of these names sets the index that selectName returns, and the when branches in
     * fromJson match those indexes as 0 to 6, so inserting or reordering a name here shifts every
     * branch.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("senderDisplayName", "sender", "entryPayload", "entryType", "identifier", "clientTimestamp", "transcriptedTimestamp")

    /**
     * One string adapter serves all three string fields: senderDisplayName, entryPayload and
     * identifier.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "senderDisplayName")

    private val coreParticipantAdapter: JsonAdapter<CoreParticipant> =
            moshi.adapter(CoreParticipant::class.java, emptySet(), "sender")

    private val conversationEntryTypeAdapter: JsonAdapter<ConversationEntryType> =
            moshi.adapter(ConversationEntryType::class.java, emptySet(), "entryType")

    /**
     * Serves both clientTimestamp and transcriptedTimestamp, and a JSON null for either one is
     * rejected in fromJson rather than stored as a null Long.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "clientTimestamp")

    @Volatile
    private var constructorRef: Constructor<ConversationEntrySerializedPayloadResponse>? = null

    override fun toString(): String =
            buildString(64) { append("GeneratedJsonAdapter(").append("ConversationEntrySerializedPayloadResponse").append(')') } // ktlint-disable max-line-length, ktlint-disable no-multi-spaces

    override fun fromJson(reader: JsonReader): ConversationEntrySerializedPayloadResponse {
        // Each field stays null until its key is seen, and if a key appears twice the later value
        // overwrites the earlier one.
        var senderDisplayName: String? = null
        var sender: CoreParticipant? = null
        var payload: String? = null
        var entryType: ConversationEntryType? = null
        var identifier: String? = null
        var clientTimestamp: Long? = null
        var timestamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index for a known key or -1 for any other key; a known
            // key with a JSON null value throws through unexpectedNull instead of leaving the
            // field unset.
            when (reader.selectName(options)) {
                0 -> {
                    senderDisplayName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderDisplayName", "senderDisplayName", reader)
                }
                1 -> {
                    sender = coreParticipantAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sender", "sender", reader)
                }
                2 -> {
                    payload = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("payload", "entryPayload", reader)
                }
                3 -> {
                    entryType = conversationEntryTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("entryType", "entryType", reader)
                }
                4 -> {
                    identifier = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                5 -> {
                    clientTimestamp = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientTimestamp", "clientTimestamp", reader)
                }
                6 -> {
                    timestamp = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "transcriptedTimestamp", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of the unknown key must also be consumed, otherwise the next
                    // hasNext and selectName would start reading in the middle of it.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-field checks, so a missing key is reported only
        // after the reader has passed the whole object.
        reader.endObject()

        // Any key never seen is still null here and throws a missing-property error that names
        // both the property and its JSON key, for example payload and entryPayload.
        return ConversationEntrySerializedPayloadResponse(
                senderDisplayName = senderDisplayName
                        ?: throw Util.missingProperty("senderDisplayName", "senderDisplayName", reader),
                sender = sender
                        ?: throw Util.missingProperty("sender", "sender", reader),
                payload = payload
                        ?: throw Util.missingProperty("payload", "entryPayload", reader),
                entryType = entryType
                        ?: throw Util.missingProperty("entryType", "entryType", reader),
                identifier = identifier
                        ?: throw Util.missingProperty("identifier", "identifier", reader),
                clientTimestamp = clientTimestamp
                        ?: throw Util.missingProperty("clientTimestamp", "clientTimestamp", reader),
                timestamp = timestamp
                        ?: throw Util.missingProperty("timestamp", "transcriptedTimestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationEntrySerializedPayloadResponse?) {
        // A null value is refused outright; callers that need to write null must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven keys are written on every call, in options order, using the JSON names
        // entryPayload and transcriptedTimestamp rather than the property names.
        writer.beginObject()
        writer.name("senderDisplayName")
        stringAdapter.toJson(writer, value_.senderDisplayName)
        writer.name("sender")
        coreParticipantAdapter.toJson(writer, value_.sender)
        writer.name("entryPayload")
        stringAdapter.toJson(writer, value_.payload)
        writer.name("entryType")
        conversationEntryTypeAdapter.toJson(writer, value_.entryType)
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("clientTimestamp")
        longAdapter.toJson(writer, value_.clientTimestamp)
        writer.name("transcriptedTimestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
