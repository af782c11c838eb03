/*
 * Reads and writes FileEntryRequest as a JSON object with Moshi. Delegate adapters for strings,
 * nullable strings, a string-keyed map and a nullable boolean are built once from the Moshi
 * instance, and both fromJson and toJson reuse them. fromJson collects each known key into a local
 * variable and uses a bit mask to record which of the six defaulted fields appeared. If all six
 * appeared, it calls the constructor directly; otherwise it calls a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FileEntryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileEntryRequest>() {
  /**
   * The key order here fixes the indexes that selectName returns, from 0 for id to 7 for
   * isNewMessagingSession, and both the when branches and the mask bits depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fileId",
      "channelAddressIdentifier", "message", "inReplyToMessageId", "routingAttributes", "language",
      "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelAddressIdentifier")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "routingAttributes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNewMessagingSession")

  /**
   * Caches the reflective lookup of the defaults constructor; Volatile makes the stored value
   * visible to other threads, and a race between threads only repeats the lookup and stores an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<FileEntryRequest>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FileEntryRequest").append(')') }

  override fun fromJson(reader: JsonReader): FileEntryRequest {
    // Every bit starts set, and bit n is cleared when the key at options index n is read, so a bit
    // that is still set for indexes 2 to 7 marks a field left to its default.
    var mask0 = -1
    var id: String? = null
    var fileId: String? = null
    var channelAddressIdentifier: String? = null
    var message: String? = null
    var inReplyToMessageId: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var isNewMessagingSession: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required key fails here, while an absent key fails later
          // through missingProperty; if a key is repeated, the later value overwrites the earlier
          // one.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          fileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileId", "fileId",
              reader)
        }
        2 -> {
          // Null is accepted here, and clearing bit 2 records that the key was present, so an
          // explicit null is kept instead of being left to the constructor's default.
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          // This field has a default value, so clear its bit in the mask.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          // This field has a default value, so clear its bit in the mask.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          // This field has a default value, so clear its bit in the mask.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          // This field has a default value, so clear its bit in the mask.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          language = nullableStringAdapter.fromJson(reader)
          // This field has a default value, so clear its bit in the mask.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          // This field has a default value, so clear its bit in the mask.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The value 0xffffff03 means bits 2 to 7 are all clear. For example, if only message and
    // language are read, -1 with bits 3 and 6 cleared gives 0xffffffb7, so the reflective branch
    // runs.
    if (mask0 == 0xffffff03.toInt()) {
      // All parameters with default values are present, so call the
      // primary constructor directly.
      return FileEntryRequest(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          fileId = fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
          channelAddressIdentifier = channelAddressIdentifier,
          message = message,
          inReplyToMessageId = inReplyToMessageId,
          routingAttributes = routingAttributes,
          language = language,
          isNewMessagingSession = isNewMessagingSession
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          FileEntryRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Map::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // The Kotlin defaults constructor takes the eight values, then the mask whose set bits
      // select defaults, then a marker argument passed as null.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          fileId ?: throw Util.missingProperty("fileId", "fileId", reader),
          channelAddressIdentifier,
          message,
          inReplyToMessageId,
          routingAttributes,
          language,
          isNewMessagingSession,
          mask0,
          /* constructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FileEntryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written, including the nullable ones; whether a null value actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("fileId")
    stringAdapter.toJson(writer, value_.fileId)

    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)

    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)

    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)

    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)

    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)

    writer.endObject()
  }
}
