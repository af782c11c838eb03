/*
 * Converts Message.ChoicesMessage to and from a JSON object, where the JSON key "choices" holds
 * the content property. fromJson reads the object in one pass and hands each known key to a Moshi
 * adapter held in a field. It skips unknown keys and records in a bit mask which optional
 * constructor arguments it saw. That mask decides between a direct constructor call and a
 * reflective call to the constructor that fills in defaults, which is looked up once and cached.
 * isNewMessagingSession is not a constructor argument, so it is assigned after construction;
 * toJson writes all eight keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_ChoicesMessageJsonAdapter(moshi: Moshi) :
  JsonAdapter<Message.ChoicesMessage>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson, from 0 for id to 7 for isNewMessagingSession.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "inReplyToMessageId",
      "choices", "channelAddressIdentifier", "routingAttributes", "language", "context",
      "isNewMessagingSession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * All three nullable string keys share this adapter; the last argument only serves as a label in
   * Moshi's lookup error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inReplyToMessageId")

  private val choicesFormatAdapter: JsonAdapter<ChoicesFormat> =
      moshi.adapter(ChoicesFormat::class.java, emptySet(), "content")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "routingAttributes")

  private val nullableListOfSessionContextPayloadAdapter: JsonAdapter<List<EntryPayload.SessionContextPayload>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      EntryPayload.SessionContextPayload::class.java), emptySet(), "context")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewMessagingSession")

  /**
   * Caches the defaults-aware constructor after its first lookup. Because the field is volatile,
   * other threads see the stored value, and a race can at most repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Message.ChoicesMessage>? = null

  /**
   * The capacity 44 is the exact length of the result: 21 characters for the prefix, 22 for the
   * type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("Message.ChoicesMessage").append(')') }

  override fun fromJson(reader: JsonReader): Message.ChoicesMessage {
    // This flag is kept apart from mask0 because the key is not a constructor argument; false
    // means the property keeps whatever value construction gave it.
    var isNewMessagingSessionSet = false
    reader.beginObject()
    var id: String? = null
    var inReplyToMessageId: String? = null
    var choices: ChoicesFormat? = null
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
          // An unknown key is skipped together with its value, so extra fields in a payload do not
          // fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An id given as JSON null throws here, while an absent id is caught after the loop by
          // missingProperty; if the key repeats, the later value overwrites the earlier one.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          inReplyToMessageId = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, the position of inReplyToMessageId among the constructor parameters;
          // bits 4 to 7 below follow the same scheme.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          // The JSON key is "choices" but the property is content, which is why the error names
          // both.
          choices = choicesFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "choices", reader)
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
      // mask0 starts at -1. Clearing bits 1, 4, 5, 6 and 7 leaves bits 0, 2 and 3, which gives
      // 0xFFFFFF0D. Bits 0 and 2 belong to the required id and content, and bit 3 belongs to the
      // Message argument that this adapter never reads. So this value means every optional key was
      // present.
      Message.ChoicesMessage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId = inReplyToMessageId,
          content = choices ?: throw Util.missingProperty("content", "choices", reader),
          channelAddressIdentifier = channelAddressIdentifier,
          routingAttributes = routingAttributes,
          language = language,
          context = sessionCtx
      )
    } else {
      // The parameter types must match the constructor's declared arguments plus the mask Int and
      // the marker that select the defaults-aware overload; if the constructor's signature changes
      // without this list, getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<Message.ChoicesMessage> = constructorRef ?:
      Message.ChoicesMessage::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          ChoicesFormat::class.java,
          Message::class.java,
          String::class.java,
          Map::class.java,
          String::class.java,
          List::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      // A set bit tells the constructor to use its own default for that argument. For example,
      // with only language absent the mask is 0xFFFFFF4D, so language takes its default; the
      // Message argument is passed as null with bit 3 set.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          inReplyToMessageId,
          choices ?: throw Util.missingProperty("content", "choices", reader),
          null,
          channelAddressIdentifier,
          routingAttributes,
          language,
          sessionCtx,
          mask0,
          null
      )
    }
    
    // The property is assigned only when the key was read, so an absent key leaves the
    // construction-time value in place, while an explicit JSON null still overwrites it.
    if (isNewMessagingSessionSet) {
      result.isNewMessagingSession = isNewMessagingSession
    }
    return result
  }

  /**
   * Keys are written in the same order as options, with content written under "choices"; the
   * writer's serializeNulls setting decides whether keys with null values appear in the output.
   */
  override fun toJson(writer: JsonWriter, value: Message.ChoicesMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("inReplyToMessageId")
    nullableStringAdapter.toJson(writer, value.inReplyToMessageId)
    writer.name("choices")
    choicesFormatAdapter.toJson(writer, value.content)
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
