/*
 * Converts StreamingTokenValidationResult to and from a JSON object with a required boolean
 * "valid" and an optional, nullable string "reason". Reading makes one pass over the object and
 * records in a bit mask whether "reason" appeared. That mask then decides between the plain
 * constructor and a reflective one that fills in the class default. Writing always emits both
 * keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingTokenValidationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamingTokenValidationResult>() {

  /**
   * Name order fixes what selectName returns: 0 for "valid" and 1 for "reason".
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "valid", "reason"
  )

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(java.lang.Boolean.TYPE, setOf(), "valid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    setOf(),
    "reason"
  )

  override fun fromJson(reader: JsonReader): StreamingTokenValidationResult {
    var valid: Boolean? = null
    var reason: String? = null

    // Bit set means the parameter was absent and its default value applies
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped along with their values, so extra keys do not cause a
          // failure.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          valid =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid", "valid", reader)
        }

        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          // Bit 1 is cleared even when the value is JSON null, so an explicit null reason is kept
          // rather than replaced by the default.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()

    // The mask equals this value only when "reason" was read; when it is absent, mask0 stays -1.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return StreamingTokenValidationResult(
        valid = valid ?: throw Util.missingProperty("valid", "valid", reader),
        reason = reason
      )
    } else {
      // Bit 1 is still set here, so the constructor substitutes the declared default for reason;
      // the trailing null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      return constructorRef.newInstance(
        /* valid = */ valid ?: throw Util.missingProperty("valid", "valid", reader),
        /* reason = */ reason,
        /* mask0 = */ mask0,
        null
      )
    }
  }

  /**
   * A null reason is written as a JSON null, not left out.
   */
  override fun toJson(writer: JsonWriter, value_: StreamingTokenValidationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.valid)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(52) { append("GeneratedJsonAdapter(").append("StreamingTokenValidationResult")
      .append(')') }

  /**
   * Looked up once, on first use, and reached only when "reason" was absent.
   */
  private val constructorRef: Constructor<StreamingTokenValidationResult> by lazy {
    StreamingTokenValidationResult::class.java.getDeclaredConstructor(
      java.lang.Boolean.TYPE,
      String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
    )
  }

}
