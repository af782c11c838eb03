/*
 * Moshi adapter for the typing-started request. fromJson reads id and entryType and records in a
 * mask which of them arrived. If both arrived, it calls the constructor directly. Otherwise it
 * uses a cached reflective default-arguments constructor, so missing fields get their declared
 * defaults. conversationId is never read or written. toJson writes id, then entryType.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class TypingStartedIndicatorRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypingStartedIndicatorRequest>() {
  /**
   * Index 0 is id and index 1 is entryType; conversationId is absent, so a JSON key with that name
   * is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "entryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val entryTypeAdapter: JsonAdapter<TypingStartedIndicatorRequest.EntryType> =
      moshi.adapter(TypingStartedIndicatorRequest.EntryType::class.java, emptySet(), "entryType")

  @Volatile
  private var constructorRef: Constructor<TypingStartedIndicatorRequest>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TypingStartedIndicatorRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): TypingStartedIndicatorRequest {
    var id: String? = null
    var entryType: TypingStartedIndicatorRequest.EntryType? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id was annotated as @NonNull but JSON had a null value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Bit 1 (value 2) matches id, the second constructor parameter after conversationId.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        1 -> {
          // entryType was annotated as @NonNull but JSON had a null value.
          entryType = entryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType",
              "entryType", reader)
          // Bit 2 (value 4) matches entryType, the third parameter.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits from -1 gives 0xfffffff9. Example: JSON with only id gives 0xfffffffb, so
    // the reflective path runs and entryType falls back to TypingStartedIndicator.
    if (mask0 == 0xfffffff9.toInt()) {
      // id is non-null, entryType is non-null.
      @Suppress("UNCHECKED_CAST")
      return TypingStartedIndicatorRequest(
          id = id as String,
          entryType = entryType as TypingStartedIndicatorRequest.EntryType
      )
    } else {
      val localConstructor: Constructor<TypingStartedIndicatorRequest> =
          this.constructorRef ?:
          TypingStartedIndicatorRequest::class.java.getDeclaredConstructor(UUID::class.java,
              String::class.java, TypingStartedIndicatorRequest.EntryType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Bit 0 stays set, so conversationId takes its default; the null passed here and for any
      // missing field is replaced by that default.
      return localConstructor.newInstance(
          null,
          id,
          entryType,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TypingStartedIndicatorRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("entryType")
    entryTypeAdapter.toJson(writer, value_.entryType)
    writer.endObject()
  }
}
