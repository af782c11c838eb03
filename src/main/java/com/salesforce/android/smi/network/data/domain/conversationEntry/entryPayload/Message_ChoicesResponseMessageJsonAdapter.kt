/*
 * Converts Message.ChoicesResponseMessage to and from a JSON object, where the content property
 * travels under the key "choicesResponse". While reading, fromJson sends each recognised key to a
 * field-held Moshi adapter and drops unrecognised keys with their values. It also clears one bit
 * of an Int mask for each optional constructor argument it finds. After the object closes, the
 * mask picks a plain constructor call or a reflective call to the defaults-filling constructor,
 * whose lookup is cached. isNewMessagingSession is applied to the built object afterwards, and
 * toJson emits the eight keys in a fixed sequence.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_ChoicesResponseMessageJsonAdapter(moshi: Moshi) :
  JsonAdapter<Message.ChoicesResponseMessage>() {
  /**
   * fromJson's when branches depend on these positions, since selectName returns the matched key's
   * index, so reordering this list reassigns fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "choicesResponse", "channelAddressIdentifier", "routingAttributes", "language", "context",
      "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * inReplyToMessageId, channelAddressIdentifier and language all read and write through this one
   * adapter; its last argument only labels Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  private val choicesResponseFormatAdapter: JsonAdapter<ChoicesResponseFormat> =
      moshi.adapter(ChoicesResponseFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "routingAttributes")

  private val nullableListOfSessionContextPayloadAdapter: JsonAdapter<List<EntryPayload.SessionContextPayload>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

  /**
   * Filled on the first read that lacks an optional key. The volatile field makes a stored
   * constructor visible across threads, and concurrent first reads may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Message.ChoicesResponseMessage>? = null

  /**
   * 52 matches the final length: 21 characters for the prefix, 30 for the type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("Message.ChoicesResponseMessage").append(')') }

  override fun fromJson(reader: JsonReader): Message.ChoicesResponseMessage {
    // The flag tells whether the key appeared at all, which a null isNewMessagingSession cannot
    // show, since JSON null is also read as null.
    var isNewMessagingSessionSet = false
    reader.beginObject()
    var id: String? = null
    var inReplyToMessageId: String? = null
    var choicesResponse: ChoicesResponseFormat? = null
    var channelAddressIdentifier: String? = null
    var routingAttributes: Map<String, Any>? = null
    var language: String? = null
    var sessionCtx: List<EntryPayload.SessionContextPayload>? = null
    var isNewMessagingSession: Boolean? = null
    // Each read optional property clears its bit, so its default value is not applied
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for id fails immediately through unexpectedNull, while a missing id only
          // fails after the whole object is read.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          // Bit 1 matches the second constructor parameter. Channel address, routing attributes,
          // language and context use bits 4, 5, 6 and 7, because bit 3 belongs to the Message
          // parameter.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          // Both names appear in errors because the property content is read from the key
          // "choicesResponse".
          choicesResponse = choicesResponseFormatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "choicesResponse", reader)
        }
        3 -> {
          channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        4 -> {
          routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        6 -> {
          sessionCtx = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        7 -> {
          isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
          isNewMessagingSessionSet = true
        }
      }
    }
    reader.endObject()
    // All optional properties present: call the constructor directly, else use the synthetic defaults one
    val result = if (mask0 == 0xFFFFFF0D.toInt()) {
      // 0xFFFFFF0D is -1 with bits 1 and 4 to 7 cleared, so it is reached only when all five
      // optional keys were read. In that case every argument is known and no defaults are needed.
      Message.ChoicesResponseMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId = inReplyToMessageId,
          content = choicesResponse ?: throw Util.missingProperty("content", "choicesResponse",
              reader),
          channelAddressIdentifier = channelAddressIdentifier,
          routingAttributes = routingAttributes,
          language = language,
          context = sessionCtx
      )
    } else {
      // This type list has to track the constructor's parameters exactly, including the trailing
      // Int mask and the marker type. A signature change left out here makes
      // getDeclaredConstructor throw.
      val localConstructor: Constructor<Message.ChoicesResponseMessage> = constructorRef ?:
          Message.ChoicesResponseMessage::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          ChoicesResponseFormat::class.java,
          Message::class.java,
          String::class.java,
          Map::class.java,
          String::class.java,
          List::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      // The constructor applies its default to each argument whose bit is still set. For example,
      // if context and routingAttributes are both absent, bits 5 and 7 remain set and the mask is
      // 0xFFFFFFAD; the Message slot gets null with bit 3 set.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId,
          choicesResponse ?: throw Util.missingProperty("content", "choicesResponse", reader),
          null,
          channelAddressIdentifier,
          routingAttributes,
          language,
          sessionCtx,
          mask0,
          null
      )
    }
    
    // Skipping the assignment when the key was absent preserves the value the object was built
    // with.
    if (isNewMessagingSessionSet) {
      result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }

  /**
   * Emits the keys in options order and writes content under "choicesResponse". The writer's
   * serializeNulls setting decides whether null values are written or their keys are dropped.
   */
  override fun toJson(writer: JsonWriter, value: Message.ChoicesResponseMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
    writer.name("choicesResponse")
    choicesResponseFormatAdapter.toJson(writer, value.content)
    writer.name("channelAddressIdentifier")
    nullableStringAdapter.toJson(writer, value.channelAddressIdentifier)
    writer.name("routingAttributes")
    nullableMapOfStringAnyAdapter.toJson(writer, value.routingAttributes)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("context")
    nullableListOfSessionContextPayloadAdapter.toJson(writer, value.context)
    writer.name("isNewMessagingSession")
    nullableBooleanAdapter.toJson(writer, value.isNewMessagingSession)
    writer.endObject()
  }
}
