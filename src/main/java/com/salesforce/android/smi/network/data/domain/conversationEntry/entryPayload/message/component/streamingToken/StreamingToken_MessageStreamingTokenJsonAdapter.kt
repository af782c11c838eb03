/*
 * Converts StreamingToken.MessageStreamingToken to and from a JSON object with six keys. Of these,
 * "batchNumber" and "turnId" may be absent and fall back to class defaults. fromJson reads the
 * keys in any order and rejects JSON null for every field. It tracks the two optional fields as
 * bits 3 and 4 of mask0, then calls the plain constructor when both were present and otherwise the
 * reflective default-filling one. Missing required fields throw only after the whole object has
 * been consumed. toJson writes every field, and it throws on a null value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingToken_MessageStreamingTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamingToken.MessageStreamingToken>() {

  /**
   * Name order fixes what selectName returns, from 0 for "sequenceNumber" to 5 for "token".
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "sequenceNumber",
    "timestamp",
    "targetMessageIdentifier",
    "batchNumber",
    "turnId",
    "token"
  )

  /**
   * Shared by sequenceNumber and batchNumber.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(java.lang.Integer.TYPE, emptySet(), "sequenceNumber")

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(java.lang.Long.TYPE, emptySet(), "timestamp")

  /**
   * Non-null adapter shared by targetMessageIdentifier and turnId.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "targetMessageIdentifier")

  private val streamingTokenMessageFormatAdapter: JsonAdapter<StreamingTokenMessageFormat> =
    moshi.adapter(StreamingTokenMessageFormat::class.java, emptySet(), "token")

  override fun fromJson(reader: JsonReader): StreamingToken.MessageStreamingToken {
    var sequenceNumber: Int? = null
    var timestamp: Long? = null
    var targetMessageIdentifier: String? = null
    // Zero is only a placeholder: if "batchNumber" is absent, bit 3 stays set and the
    // constructor's default applies instead.
    var batchNumber: Int = 0
    var turnId: String? = null
    var token: StreamingTokenMessageFormat? = null

    // Bit set means the parameter was absent and its default value applies
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sequenceNumber =
            intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
        }
        1 -> {
          timestamp =
            longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        }

        2 -> {
          targetMessageIdentifier =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "targetMessageIdentifier",
                "targetMessageIdentifier",
                reader
              )
        }

        3 -> {
          batchNumber =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batchNumber", "batchNumber", reader)
          // Clears bit 3 (0x8), marking batchNumber as supplied.
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }

        4 -> {
          turnId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("turnId", "turnId", reader)
          // Clears bit 4 (0x10), and only after a non-null turnId has been assigned.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }

        5 -> {
          token =
            streamingTokenMessageFormatAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("token", "token", reader)
        }
      }
    }
    reader.endObject()

    // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, so both optional fields were read, and the cast
    // of turnId cannot fail. For example, if only batchNumber arrived, mask0 is 0xFFFFFFF7 and the
    // reflective path runs.
    if (mask0 == 0xFFFFFFE7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return StreamingToken.MessageStreamingToken(
        sequenceNumber = sequenceNumber
          ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        targetMessageIdentifier = targetMessageIdentifier
          ?: throw Util.missingProperty(
            "targetMessageIdentifier",
            "targetMessageIdentifier",
            reader
          ),
        batchNumber = batchNumber,
        turnId = turnId as String,
        token = token
          ?: throw Util.missingProperty("token", "token", reader)
      )
    } else {
      // Required fields still throw missingProperty here. batchNumber and turnId may carry the
      // placeholders 0 and null, and these are replaced by defaults wherever their bits remain
      // set.
      @Suppress("UNCHECKED_CAST")
      return constructorRef.newInstance(
        /* sequenceNumber = */ sequenceNumber
          ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
        /* timestamp = */ timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        /* targetMessageIdentifier = */ targetMessageIdentifier
          ?: throw Util.missingProperty(
            "targetMessageIdentifier",
            "targetMessageIdentifier",
            reader
          ),
        /* batchNumber = */ batchNumber,
        /* turnId = */ turnId,
        /* token = */ token
          ?: throw Util.missingProperty("token", "token", reader),
        /* mask0 = */ mask0,
        null
      )
    }
  }

  /**
   * Keys are written in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value_: StreamingToken.MessageStreamingToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sequenceNumber")
    intAdapter.toJson(writer, value_.sequenceNumber)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("targetMessageIdentifier")
    stringAdapter.toJson(writer, value_.targetMessageIdentifier)
    writer.name("batchNumber")
    intAdapter.toJson(writer, value_.batchNumber)
    writer.name("turnId")
    stringAdapter.toJson(writer, value_.turnId)
    writer.name("token")
    streamingTokenMessageFormatAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(58) { append("GeneratedJsonAdapter(").append("StreamingToken.MessageStreamingToken")
      .append(')') }

  /**
   * The six field types come first, then the int mask and the marker, matching the argument order
   * passed to newInstance.
   */
  private val constructorRef: Constructor<StreamingToken.MessageStreamingToken> by lazy {
    StreamingToken.MessageStreamingToken::class.java.getDeclaredConstructor(
      java.lang.Integer.TYPE,
      java.lang.Long.TYPE,
      String::class.java,
      Integer.TYPE,
      String::class.java,
      StreamingTokenMessageFormat::class.java,
      java.lang.Integer.TYPE,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    )
  }

}
