/*
 * Reads and writes the token response as a JSON object with two string fields. fromJson stores
 * each matched field in a nullable local, skips unknown names, and builds the object only after
 * the closing brace is consumed. A field sent as JSON null fails right away at that field, while a
 * field that is absent fails only at construction. toJson writes both fields in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthenticatedTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticatedTokenResponse>() {
  /**
   * The index in this list is what selectName returns, so 0 is accessToken and 1 is lastEventId;
   * reordering it would break the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "lastEventId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AuthenticatedTokenResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AuthenticatedTokenResponse {
    var accessToken: String? = null
    var lastEventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> lastEventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastEventId",
            "lastEventId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked only after the whole object is read, and a repeated key
    // overwrites its earlier value.
    return AuthenticatedTokenResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        lastEventId = lastEventId ?: throw Util.missingProperty("lastEventId", "lastEventId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthenticatedTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("lastEventId")
    stringAdapter.toJson(writer, value_.lastEventId)
    writer.endObject()
  }
}
