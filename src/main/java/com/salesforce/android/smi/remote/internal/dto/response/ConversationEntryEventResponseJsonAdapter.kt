/*
 * Converts the conversation entry event between JSON and its data class. Strings, the UUID and the
 * nested entry are handed to adapters obtained from the Moshi instance at construction. fromJson
 * walks the object once, storing each recognised field and skipping all others. After the object
 * closes, it checks that all four fields were present. A field given as JSON null throws
 * immediately, while an absent field throws only when the result is built. toJson writes the four
 * fields in the same order as the options list.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.UUID

internal class ConversationEntryEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationEntryEventResponse>() {
  /**
   * The positions here are the indices that selectName returns, and the when branches 0 to 3
   * depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelPlatformKey",
      "conversationId", "channelType", "conversationEntry")

  /**
   * A single string adapter serves both channelPlatformKey and channelType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelPlatformKey")

  /**
   * How conversationId is parsed depends on the UUID adapter registered with the given Moshi.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "conversationId")

  private val conversationEntrySerializedPayloadResponseAdapter:
      JsonAdapter<ConversationEntrySerializedPayloadResponse> =
      moshi.adapter(ConversationEntrySerializedPayloadResponse::class.java, emptySet(),
      "conversationEntry")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ConversationEntryEventResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ConversationEntryEventResponse {
    var channelPlatformKey: String? = null
    var conversationId: UUID? = null
    var channelType: String? = null
    var conversationEntry: ConversationEntrySerializedPayloadResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options; any other result assigns the matching
      // local, so a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> channelPlatformKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channelPlatformKey", "channelPlatformKey", reader)
        1 -> conversationId = uUIDAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("conversationId", "conversationId", reader)
        2 -> channelType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channelType", "channelType", reader)
        3 -> conversationEntry = conversationEntrySerializedPayloadResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("conversationEntry", "conversationEntry", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked here, after endObject, so an object that lacks
    // conversationEntry fails only once it has been fully read.
    return ConversationEntryEventResponse(
        channelPlatformKey = channelPlatformKey ?: throw
            Util.missingProperty("channelPlatformKey", "channelPlatformKey", reader),
        conversationId = conversationId ?: throw Util.missingProperty("conversationId",
            "conversationId", reader),
        channelType = channelType ?: throw Util.missingProperty("channelType", "channelType",
            reader),
        conversationEntry = conversationEntry ?: throw Util.missingProperty("conversationEntry",
            "conversationEntry", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConversationEntryEventResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelPlatformKey")
    stringAdapter.toJson(writer, value_.channelPlatformKey)
    writer.name("conversationId")
    uUIDAdapter.toJson(writer, value_.conversationId)
    writer.name("channelType")
    stringAdapter.toJson(writer, value_.channelType)
    writer.name("conversationEntry")
    conversationEntrySerializedPayloadResponseAdapter.toJson(writer, value_.conversationEntry)
    writer.endObject()
  }
}
