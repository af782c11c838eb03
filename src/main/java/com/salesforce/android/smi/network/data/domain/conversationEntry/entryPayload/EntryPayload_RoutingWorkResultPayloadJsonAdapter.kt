/*
 * Reads and writes the routing work-result payload as a JSON object with two required fields. The
 * id is read as a String, and workType goes through an adapter for RoutingWorkType obtained from
 * Moshi. Unknown keys are skipped on read, and the object is built only after the closing brace,
 * once both values are known.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntryPayload_RoutingWorkResultPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.RoutingWorkResultPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "workType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val routingWorkTypeAdapter: JsonAdapter<RoutingWorkType> =
      moshi.adapter(RoutingWorkType::class.java, emptySet(), "workType")

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("EntryPayload.RoutingWorkResultPayload").append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.RoutingWorkResultPayload {
    var id: String? = null
    var workType: RoutingWorkType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws unexpectedNull at once; a key that is missing
        // entirely is only detected when the payload is built below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> workType = routingWorkTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("workType", "workType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EntryPayload.RoutingWorkResultPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        workType = workType ?: throw Util.missingProperty("workType", "workType", reader)
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value_: EntryPayload.RoutingWorkResultPayload?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, in the order id then workType, regardless of the order they
    // were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("workType")
    routingWorkTypeAdapter.toJson(writer, value_.workType)
    writer.endObject()
  }
}
