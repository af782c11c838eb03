/*
 * Converts the queue-position payload to and from a JSON object with four required fields. The
 * three id fields go through a String adapter and position through an Int adapter, both obtained
 * from the supplied Moshi instance at construction. Reading collects each field into a nullable
 * local and builds the payload only after the whole object has been consumed. Writing emits the
 * fields in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_QueuePositionPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.QueuePositionPayload>() {
  /**
   * Order matters here: selectName returns the index of the matched name in this list, so indexes
   * 0 to 3 must line up with the when branches in fromJson, and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pendingServiceRoutingId",
      "workItemId", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EntryPayload.QueuePositionPayload").append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.QueuePositionPayload {
    var id: String? = null
    var pendingServiceRoutingId: String? = null
    var workItemId: String? = null
    var position: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with an explicit JSON null fails at once via unexpectedNull, while a key
      // that never appears fails later via missingProperty. A repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> pendingServiceRoutingId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pendingServiceRoutingId", "pendingServiceRoutingId", reader)
        2 -> workItemId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("workItemId", "workItemId", reader)
        3 -> position = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("position", "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","workItemId":"w","position":2} reaches this point with
    // pendingServiceRoutingId still null, so construction throws missingProperty for that name.
    return EntryPayload.QueuePositionPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        pendingServiceRoutingId = pendingServiceRoutingId ?:
            throw Util.missingProperty("pendingServiceRoutingId", "pendingServiceRoutingId", reader),
        workItemId = workItemId ?: throw Util.missingProperty("workItemId", "workItemId", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EntryPayload.QueuePositionPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("pendingServiceRoutingId")
    stringAdapter.toJson(writer, value_.pendingServiceRoutingId)
    writer.name("workItemId")
    stringAdapter.toJson(writer, value_.workItemId)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
