/*
 * Reads and writes UnauthenticatedTokenRequest as a JSON object whose members orgId,
 * developerName, deviceId and capabilitiesVersion must all be non-null strings. fromJson makes one
 * pass over the names, skips unknown ones, and builds the request only once the object is closed.
 * toJson emits the four members in declaration order, and all four go through the same string
 * adapter.
 */
package com.salesforce.android.smi.remote.internal.dto.request.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnauthenticatedTokenRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UnauthenticatedTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orgId", "developerName",
      "deviceId", "capabilitiesVersion")

  /**
   * One String adapter, fetched once when this adapter is constructed, decodes and encodes all
   * four members.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orgId")

  /**
   * Capacity 49 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 27 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UnauthenticatedTokenRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): UnauthenticatedTokenRequest {
    var orgId: String? = null
    var developerName: String? = null
    var deviceId: String? = null
    var capabilitiesVersion: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated orgId is accepted, and its last value overwrites the earlier one; only a null
        // value throws here.
        0 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "orgId",
            reader)
        1 -> developerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developerName",
            "developerName", reader)
        2 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "deviceId", reader)
        3 -> capabilitiesVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("capabilitiesVersion", "capabilitiesVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: {"orgId":"a","deviceId":"b","capabilitiesVersion":"c"} reaches this point with
    // developerName still null, so missingProperty throws for developerName.
    return UnauthenticatedTokenRequest (
        orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        developerName = developerName ?: throw Util.missingProperty("developerName", "developerName",
            reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        capabilitiesVersion = capabilitiesVersion ?: throw
            Util.missingProperty("capabilitiesVersion", "capabilitiesVersion", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnauthenticatedTokenRequest?) {
    // Same null rule as the renew-token adapter: callers needing JSON null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orgId")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("developerName")
    stringAdapter.toJson(writer, value_.developerName)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("capabilitiesVersion")
    stringAdapter.toJson(writer, value_.capabilitiesVersion)
    writer.endObject()
  }
}
