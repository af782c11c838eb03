/*
 * Serializes Message.FormResponseMessage with Moshi, and the content property travels under the
 * JSON key "formResponse". Reading stores each recognized key in a local and tracks in an Int mask
 * which optional constructor arguments appeared. That mask selects either the ordinary constructor
 * or a default-arguments constructor found by reflection and cached in constructorRef. The
 * isNewMessagingSession key is applied to the result afterwards, because the constructor does not
 * take it. Writing emits the same eight keys in one fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_FormResponseMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.FormResponseMessage>() {
    /**
     * Each name's position in this list is the number matched in fromJson's when, so names and
     * branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "inReplyToMessageId",
            "formResponse",
            "channelAddressIdentifier",
            "routingAttributes",
            "language",
            "context",
            "isNewMessagingSession",
        )

    /**
     * Only id uses this non-null adapter; fromJson rejects a JSON null for id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "inReplyToMessageId")

    /**
     * A null from this adapter makes fromJson throw, because formResponse is required.
     */
    private val formResponseFormatAdapter: JsonAdapter<FormResponseFormat> =
        moshi.adapter(FormResponseFormat::class.java, kotlin.collections.emptySet(), "content")

    /**
     * Map values are typed Any, so Moshi's standard object handling supplies them as maps, lists,
     * strings, doubles or booleans.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            kotlin.collections.emptySet(),
            "routingAttributes",
        )

    private val nullableListOfSessionContextPayloadAdapter: JsonAdapter<List<EntryPayload.SessionContextPayload>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EntryPayload.SessionContextPayload::class.java,
            ),
            kotlin.collections.emptySet(),
            "context",
        )

    /**
     * Boolean::class.javaObjectType gives the boxed type, so null can be represented.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isNewMessagingSession")

    @Volatile
    private var constructorRef: Constructor<Message.FormResponseMessage>? = null

    /**
     * Initial capacity 49 is 21 prefix characters, 27 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("Message.FormResponseMessage").append(')')
    }

    /**
     * Fails with a missing-property error when id or formResponse is absent, and with an
     * unexpected-null error when either is JSON null.
     */
    override fun fromJson(reader: JsonReader): Message.FormResponseMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var formResponse: FormResponseFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any>? = null
        var language: String? = null
        var context: List<EntryPayload.SessionContextPayload>? = null
        var isNewMessagingSession: Boolean? = null
        var isNewMessagingSessionSet = false

        // Starts as all ones; each optional field read clears its own bit, so the mask can be
        // handed to the default-arguments constructor.
        var mask: Int = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: the name and its value, however deeply nested, are consumed and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                // The error names both the property, content, and the JSON key, formResponse.
                2 -> {
                    formResponse =
                        formResponseFormatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "formResponse", reader)
                }

                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
                    // Bit 4 tracks channelAddressIdentifier; bits 5, 6 and 7 below track
                    // routingAttributes, language and context.
                    mask = mask and 0xffffffef.toInt()
                }

                4 -> {
                    routingAttributes = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                5 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                6 -> {
                    context = nullableListOfSessionContextPayloadAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                7 -> {
                    isNewMessagingSession = nullableBooleanAdapter.fromJson(reader)
                    // Marks the key as present, so a JSON null is still applied to the built
                    // object.
                    isNewMessagingSessionSet = true
                }
            }
        }
        reader.endObject()
        // Every optional field was read, so only the reply entry falls back to its default.
        if (mask == 0xffffff0d.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Message.FormResponseMessage(
                id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId,
                formResponse ?: throw Util.missingProperty("content", "formResponse", reader),
                channelAddressIdentifier = channelAddressIdentifier,
                routingAttributes = routingAttributes,
                language = language,
                context = context,
            ).also {
                // Skipped when the key was absent, leaving the property as the constructor left
                // it.
                if (isNewMessagingSessionSet) {
                    it.isNewMessagingSession = isNewMessagingSession
                }
            }
        } else {
            // Use the synthetic default-arguments constructor, passing the mask of fields that were read.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature lists the eight declared parameter types, then the Int mask and
                // Kotlin's default-constructor marker class, as Kotlin lays out a constructor that
                // has default arguments.
                constructorRef =
                    Message.FormResponseMessage::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        FormResponseFormat::class.java,
                        Message::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }

            // Example: JSON with only id, formResponse and context leaves mask 0xffffff7f. The set
            // bits 1 and 3 to 6 make the constructor use defaults for inReplyToMessageId, the
            // Message parameter, channelAddressIdentifier, routingAttributes and language, while
            // context comes from its argument. The fourth argument and the trailing marker are
            // passed as null.
            @Suppress("UNCHECKED_CAST")
            return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId,
                formResponse ?: throw Util.missingProperty("content", "formResponse", reader),
                null,
                channelAddressIdentifier,
                routingAttributes,
                language,
                context,
                mask,
                null,
            ).also {
                if (isNewMessagingSessionSet) {
                    it.isNewMessagingSession = isNewMessagingSession
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Message.FormResponseMessage?,
    ) {
        // Rejects null outright; callers that may pass null go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("formResponse")
        // Reads content but writes it under "formResponse", the key fromJson expects.
        formResponseFormatAdapter.toJson(writer, value_.content)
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
