/*
 * Converts Message.StaticContentMessage to and from JSON objects with Moshi. fromJson reads fields
 * in any order into locals and records in a bit mask which optional fields appeared. It then
 * builds the object either through the Kotlin constructor directly or, when some optional field
 * was absent, through a cached reflective default-arguments constructor. isNewMessagingSession
 * goes to neither constructor and is assigned afterwards, only if its key appeared. toJson writes
 * all eight keys in a fixed order with the same per-type adapters.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_StaticContentMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message.StaticContentMessage>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "inReplyToMessageId", "staticContent", "channelAddressIdentifier", "routingAttributes",
            "language", "context", "isNewMessagingSession")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "inReplyToMessageId")

    /**
     * The JSON key is staticContent, but the Kotlin property is content; the last argument names
     * content in error messages.
     */
    private val staticContentFormatAdapter: JsonAdapter<StaticContentFormat> =
            moshi.adapter(StaticContentFormat::class.java, kotlin.collections.emptySet(), "content")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            kotlin.collections.emptySet(), "routingAttributes")

    private val nullableListOfSessionContextPayloadAdapter:
            JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EntryPayload.SessionContextPayload::class.java), kotlin.collections.emptySet(),
            "context")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(),
            "isNewMessagingSession")

    /**
     * Caches the synthetic default-arguments constructor after the first reflective lookup.
     * Concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Message.StaticContentMessage>? = null

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("Message.StaticContentMessage").append(')')
    }

    public override fun fromJson(reader: JsonReader): Message.StaticContentMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var staticContent: StaticContentFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any>? = null
        var language: String? = null
        var context: List<EntryPayload.SessionContextPayload>? = null
        var isNewMessagingSession: Boolean? = null
        // Each read optional parameter clears its bit; untouched bits select constructor defaults.
        var _mask = -1
        // A separate flag is needed because this property is not a constructor parameter, so it
        // has no mask bit. It also tells an explicit JSON null apart from an absent key.
        var isNewMessagingSessionSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key is simply read again, so its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required fields reject an explicit JSON null here. An absent key is caught
                    // later by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    // This clears bit 1, the second constructor parameter. The other optional
                    // branches clear bits 4 to 7 for the fifth through eighth parameters.
                    _mask = _mask and 0xFFFFFFFD.toInt() and _mask
                }
                2 -> {
                    staticContent = staticContentFormatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("content", "staticContent", reader)
                }
                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFEF.toInt() and _mask
                }
                4 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFDF.toInt() and _mask
                }
                5 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFFBF.toInt() and _mask
                }
                6 -> {
                    context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
                    _mask = _mask and 0xFFFFFF7F.toInt() and _mask
                }
                7 -> {
                    // Unlike the other optional fields, this leaves _mask alone.
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    isNewMessagingSessionSet = true
                }
            }
        }
        reader.endObject()
        // -243 is -1 with bits 1, 4, 5, 6 and 7 cleared, which happens only when all five optional
        // constructor keys were read. For example, JSON with only id and staticContent keeps _mask
        // at -1 and takes the reflective path.
        if (_mask == -243) {
            val _result = Message.StaticContentMessage(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    inReplyToMessageId = inReplyToMessageId, 
                    content = staticContent ?: throw Util.missingProperty("content",
                        "staticContent", reader), 
                    channelAddressIdentifier = channelAddressIdentifier, 
                    routingAttributes = routingAttributes, 
                    language = language, 
                    context = context
                    )

            // This runs even when the value read is null, so an explicit JSON null overwrites
            // whatever the property held after construction.
            if (isNewMessagingSessionSet) {
                _result.isNewMessagingSession = isNewMessagingSession
            }

            return _result
        }
        else {
            // The parameter list follows the Kotlin synthetic default constructor: the eight
            // declared parameters, then an Int mask, then the marker. The Message-typed fourth
            // parameter is never read from JSON.
            val localConstructor: Constructor<Message.StaticContentMessage> = this.constructorRef ?:
                    Message.StaticContentMessage::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, StaticContentFormat::class.java, Message::class.java,
                    String::class.java, Map::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The Message argument is passed as null while its bit 3 remains set, so the
            // constructor substitutes its default. Bits 0 and 2 also stay set, but id and content
            // are always supplied non-null here.
            val _constructorCallResult = localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    inReplyToMessageId,
                    staticContent ?: throw Util.missingProperty("content", "staticContent", reader),
                    null,
                    channelAddressIdentifier, routingAttributes, language, context,
                    _mask, null)
            if (isNewMessagingSessionSet) {
                _constructorCallResult.isNewMessagingSession = isNewMessagingSession
            }

            return _constructorCallResult
        }
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers must use nullSafe() for
     * nullable values.
     */
    public override fun toJson(writer: JsonWriter, value_: Message.StaticContentMessage?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including null ones. With Moshi, whether a null value appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        // The content property is written under the key staticContent, matching the name fromJson
        // expects.
        writer.name("staticContent")
        staticContentFormatAdapter.toJson(writer, value_.content)
        writer.name("channelAddressIdentifier")
        nullableStringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("routingAttributes")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.routingAttributes)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("context")
        nullableListOfSessionContextPayloadAdapter.toJson(writer, value_.context)
        writer.name("isNewMessagingSession")
        nullableBooleanAdapter.toJson(writer, value_.isNewMessagingSession)
        writer.endObject()
    }
}
