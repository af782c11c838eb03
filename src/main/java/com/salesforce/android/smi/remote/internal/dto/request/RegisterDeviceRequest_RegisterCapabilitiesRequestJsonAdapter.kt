/*
 * Reads and writes RegisterCapabilitiesRequest as a JSON object whose only key is
 * pushServiceProvider. fromJson records in a bit mask whether that key appeared. If it did, the
 * constructor is called directly; otherwise a cached defaults constructor, found by reflection,
 * fills in the default value.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushServiceProvider")

  @Volatile
  private var constructorRef:
      Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? = null

  /**
   * A capacity of 71 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest.RegisterCapabilitiesRequest").append(')') }

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterCapabilitiesRequest {
    // Starts with every bit set; reading the key clears bit 0, so an empty object leaves the mask
    // at -1.
    var mask0 = -1
    var pushServiceProvider: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here instead of falling back to the default, and a repeated key
          // keeps its last value.
          pushServiceProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushServiceProvider",
              "pushServiceProvider", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Bit 0 is cleared only after a non-null value has been assigned, so the cast below succeeds.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with default values are present, so call the
      // primary constructor directly.
      return RegisterDeviceRequest.RegisterCapabilitiesRequest(
          pushServiceProvider = pushServiceProvider as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType!!,  Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // When the key is absent, the mask stays -1 so bit 0 remains set, and pushServiceProvider is
      // passed as null, so the defaults constructor uses PUSH_SERVICE_PROVIDER; the final null
      // fills the marker parameter.
      return localConstructor.newInstance(
          pushServiceProvider,
          mask0,
          /* constructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)

    writer.endObject()
  }
}
