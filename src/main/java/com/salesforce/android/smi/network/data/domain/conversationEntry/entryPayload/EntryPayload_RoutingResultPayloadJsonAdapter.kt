/*
 * Reads and writes the routing-result payload as JSON. The fields id, failureType and routingType
 * are required, while recordId, failureReason and estimatedWaitTime may be absent or null, and
 * isEwtAvailable is a property set after construction. While reading, a bitmask tracks which of
 * the three optional constructor parameters appeared. If all of them did, the normal constructor
 * is called; otherwise a reflective constructor that takes the mask fills in defaults for the
 * missing ones. That reflective constructor is looked up once and cached in constructorRef.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EntryPayload_RoutingResultPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EntryPayload.RoutingResultPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "recordId", "failureType",
      "routingType", "failureReason", "estimatedWaitTime", "isEwtAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "recordId")

  private val routingFailureTypeAdapter: JsonAdapter<RoutingFailureType> =
      moshi.adapter(RoutingFailureType::class.java, emptySet(), "failureType")

  private val routingTypeAdapter: JsonAdapter<RoutingType> = moshi.adapter(RoutingType::class.java,
      emptySet(), "routingType")

  private val nullableEstimatedWaitTimeAdapter: JsonAdapter<EstimatedWaitTime?> =
      moshi.adapter(EstimatedWaitTime::class.java, emptySet(), "estimatedWaitTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEwtAvailable")

  @Volatile
  private var constructorRef:
      Constructor<EntryPayload.RoutingResultPayload>? = null

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("EntryPayload.RoutingResultPayload").append(')') }

  public override fun fromJson(reader: JsonReader): EntryPayload.RoutingResultPayload {
    var id: String? = null
    var recordId: String? = null
    var failureType: RoutingFailureType? = null
    var routingType: RoutingType? = null
    var failureReason: String? = null
    var estimatedWaitTime: EstimatedWaitTime? = null
    var isEwtAvailable: Boolean? = null
    // Starts with every bit set, meaning every parameter takes its default. Each optional
    // parameter present in the JSON clears the bit at its constructor position: recordId 1,
    // failureReason 4, estimatedWaitTime 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          // Unlike the required fields, an explicit null is accepted here and still counts as
          // supplied, so it overrides any default.
          recordId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> failureType = routingFailureTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("failureType", "failureType", reader)
        3 -> routingType = routingTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("routingType", "routingType", reader)
        4 -> {
          failureReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          estimatedWaitTime = nullableEstimatedWaitTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> isEwtAvailable = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isEwtAvailable", "isEwtAvailable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    // 0xffffffcd is -1 with bits 1, 4 and 5 cleared, so the direct path runs only when all three
    // optional keys were seen. For example, JSON lacking estimatedWaitTime leaves mask0 at
    // 0xffffffed and falls through to the reflective constructor.
    if (mask0 == 0xffffffcd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntryPayload.RoutingResultPayload(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          recordId = recordId,
          failureType = failureType ?: throw Util.missingProperty("failureType", "failureType",
              reader),
          routingType = routingType ?: throw Util.missingProperty("routingType", "routingType",
              reader),
          failureReason = failureReason,
          estimatedWaitTime = estimatedWaitTime
      ).apply {
          // isEwtAvailable is not a constructor parameter, so it is assigned afterward; when the
          // key is absent, the value the object was built with is kept.
          this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
      }
    }
    val localConstructor: Constructor<EntryPayload.RoutingResultPayload> =
        this.constructorRef ?:
        EntryPayload.RoutingResultPayload::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, RoutingFailureType::class.java, RoutingType::class.java,
        String::class.java, EstimatedWaitTime::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Set bits in mask0 tell the constructor to use the default instead of the passed value, so
    // the nulls passed for absent optional fields are ignored; the trailing null fills the marker
    // slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        recordId,
        failureType ?: throw Util.missingProperty("failureType", "failureType", reader),
        routingType ?: throw Util.missingProperty("routingType", "routingType", reader),
        failureReason,
        estimatedWaitTime,
        mask0,
        null
    ).apply {
        this.isEwtAvailable = isEwtAvailable ?: this.isEwtAvailable
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EntryPayload.RoutingResultPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("recordId")
    nullableStringAdapter.toJson(writer, value_.recordId)
    writer.name("failureType")
    routingFailureTypeAdapter.toJson(writer, value_.failureType)
    writer.name("routingType")
    routingTypeAdapter.toJson(writer, value_.routingType)
    writer.name("failureReason")
    nullableStringAdapter.toJson(writer, value_.failureReason)
    writer.name("estimatedWaitTime")
    nullableEstimatedWaitTimeAdapter.toJson(writer, value_.estimatedWaitTime)
    writer.name("isEwtAvailable")
    booleanAdapter.toJson(writer, value_.isEwtAvailable)
    writer.endObject()
  }
}
