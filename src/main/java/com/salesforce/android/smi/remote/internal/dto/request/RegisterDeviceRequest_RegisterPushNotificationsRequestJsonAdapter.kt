/*
 * Converts the push-registration request between JSON and its Kotlin object through Moshi.
 * fromJson walks the object's keys, reads both values with the shared String adapter and records
 * in a bit mask which defaulted field was present. It then builds the object either with the plain
 * constructor or with a cached reflective constructor that fills in defaults. toJson writes both
 * fields in a fixed order and rejects a null value.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
  /**
   * Key order fixes the indexes selectName returns: 0 for deviceToken, 1 for pushServiceProvider.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken", "pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  @Volatile
  private var constructorRef:
      Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? = null

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("RegisterDeviceRequest.RegisterPushNotificationsRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterPushNotificationsRequest {
    var deviceToken: String? = null
    var pushServiceProvider: String? = null
    // All bits set means every defaulted parameter still takes its default; reading a field clears
    // its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // deviceToken was annotated as @NonNull but JSON had a null value.
          deviceToken = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceToken", "deviceToken", reader)
        }
        1 -> {
          // pushServiceProvider was annotated as @NonNull but JSON had a null value.
          pushServiceProvider = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          // Clears bit 1 (value 2), which belongs to pushServiceProvider, the second constructor
          // parameter; deviceToken has no bit because it must come from JSON.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 with bit 1 cleared equals 0xfffffffd and the plain
    // constructor runs; without pushServiceProvider the mask stays -1 and the else branch runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // deviceToken is non-null, pushServiceProvider is non-null.
      @Suppress("UNCHECKED_CAST")
      return RegisterDeviceRequest.RegisterPushNotificationsRequest(
          deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
          pushServiceProvider as String)
    } else {
      // Kotlin's default-arguments constructor takes the mask plus a marker and uses the declared
      // default for each parameter whose bit is still set.
      val localConstructor: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest> =
          this.constructorRef ?:
          RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken", reader),
          pushServiceProvider,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }
}
