/*
 * Moshi adapter for the revoke-token request. Its options list is empty, so every key in incoming
 * JSON lands in the -1 branch and is skipped. The object is then built with the no-argument
 * constructor. toJson rejects null and otherwise writes an empty JSON object, so deregisterDevice
 * is never emitted.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RevokeTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RevokeTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RevokeTokenRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RevokeTokenRequest {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Reached only after every key is consumed; endObject fails if the reader is not at the
    // closing brace.
    reader.endObject()
    return RevokeTokenRequest(
    )
  }

  override fun toJson(writer: JsonWriter, value_: RevokeTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
