/*
 * Converts CancelActionFormat to and from JSON using the keys inReplyToMessageId, sequenceId and
 * timestamp. inReplyToMessageId is required and may not be null. sequenceId and timestamp may be
 * left out, and a bitmask records which of them were read. When both were read, the plain
 * constructor is called. Otherwise a reflective constructor receives the mask, so the class's own
 * default values fill in the missing fields. That constructor is looked up once and cached for
 * later calls.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.CancelActionFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StaticContentFormat_CancelActionFormatJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelActionFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inReplyToMessageId",
      "sequenceId", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inReplyToMessageId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sequenceId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  @Volatile
  private var constructorRef: Constructor<CancelActionFormat>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("StaticContentFormat.CancelActionFormat")
      append(')')
    }

  override fun fromJson(reader: JsonReader): CancelActionFormat {
    var inReplyToMessageId: String? = null
    // These zeros are only placeholders: when the mask bit for a field stays set, the constructor
    // uses the default value instead.
    var sequenceId: Int = 0
    var timestamp: Long = 0L
    // All bits start set. Bit 1 is cleared when sequenceId is read and bit 2 when timestamp is
    // read. Bit 0 is never cleared because inReplyToMessageId has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> inReplyToMessageId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("inReplyToMessageId", "inReplyToMessageId", reader)
        1 -> {
          sequenceId = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sequenceId", "sequenceId", reader)
          // For example, -1 and 2.inv() gives 0xfffffffd, which marks sequenceId as supplied.
          mask0 = mask0 and 2.inv()
          }
        2 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and 4.inv()
          }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 both cleared, so it means both optional fields were read.
    // If only sequenceId was read, the mask is 0xfffffffd and the reflective branch is taken.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CancelActionFormat(
          inReplyToMessageId = inReplyToMessageId ?: throw
              Util.missingProperty("inReplyToMessageId", "inReplyToMessageId", reader),
          sequenceId = sequenceId,
          timestamp = timestamp
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor_ = this.constructorRef ?:
          CancelActionFormat::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments are the three fields, then the mask whose set bits select defaults, then
      // null for the marker parameter. A missing inReplyToMessageId still throws before the
      // constructor is invoked.
      return localConstructor_.newInstance(
          inReplyToMessageId ?: throw Util.missingProperty("inReplyToMessageId",
              "inReplyToMessageId", reader),
          sequenceId,
          timestamp,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CancelActionFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, including values that came from defaults.
    writer.beginObject()
    writer.name("inReplyToMessageId")
    stringAdapter.toJson(writer, value_.inReplyToMessageId)
    writer.name("sequenceId")
    intAdapter.toJson(writer, value_.sequenceId)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
