/*
 * Maps Message.FormMessage to and from a JSON object through Moshi, handing each field to a
 * per-type adapter created once at construction. fromJson collects the eight known keys into
 * locals and clears one Int mask bit for each optional constructor argument it reads. That mask
 * decides between the plain constructor and a cached reflective default-arguments constructor.
 * isNewMessagingSession is not a constructor argument, so it is assigned on the built object.
 * toJson writes all eight keys in a fixed order, with the content property going out under "form".
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Message_FormMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message.FormMessage>() {
    /**
     * selectName returns indices in this order, so reordering these names means renumbering the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "inReplyToMessageId",
            "form",
            "channelAddressIdentifier",
            "routingAttributes",
            "language",
            "context",
            "isNewMessagingSession",
        )

    /**
     * Only id uses this non-null adapter; fromJson turns a JSON null for id into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Also used for channelAddressIdentifier and language; each of these accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "inReplyToMessageId")

    /**
     * Non-null type: fromJson turns a JSON null for form into an error.
     */
    private val formFormatAdapter: JsonAdapter<FormFormat> =
        moshi.adapter(FormFormat::class.java, kotlin.collections.emptySet(), "content")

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
     * Boxed Boolean, so a JSON null stays null rather than becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "isNewMessagingSession")

    /**
     * Filled on the first use of the default-arguments path; threads racing on that first lookup
     * each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Message.FormMessage>? = null

    /**
     * 41 is the exact length: 21 characters of prefix, 19 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Message.FormMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): Message.FormMessage {
        var id: String? = null
        var inReplyToMessageId: String? = null
        var form: FormFormat? = null
        var channelAddressIdentifier: String? = null
        var routingAttributes: Map<String, Any>? = null
        var language: String? = null
        var context: List<EntryPayload.SessionContextPayload>? = null
        var isNewMessagingSession: Boolean? = null
        // Needed because an absent key and an explicit null both leave the local null, but only an
        // explicit null should overwrite the property.
        var isNewMessagingSessionSet = false

        // Bit n set means constructor parameter n takes its default; the branches clear bit 1
        // (inReplyToMessageId) and bits 4 to 7 (channelAddressIdentifier through context).
        var mask: Int = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is not in options; skipping the value, nested objects included,
                    // keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // Clears no mask bit because id has no default; a missing id is reported when the
                // object is built.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    inReplyToMessageId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when null was read, so an explicit null overrides
                    // the default.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    form =
                        formFormatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "form", reader)
                }

                3 -> {
                    channelAddressIdentifier = nullableStringAdapter.fromJson(reader)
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
                    isNewMessagingSessionSet = true
                }
            }
        }
        reader.endObject()
        // Every optional field was read, so only the reply entry falls back to its default.
        if (mask == 0xffffff0d.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Message.FormMessage(
                id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId,
                form ?: throw Util.missingProperty("content", "form", reader),
                channelAddressIdentifier = channelAddressIdentifier,
                routingAttributes = routingAttributes,
                language = language,
                context = context,
            ).also {
                // When the key was absent, the value the class set up itself is kept.
                if (isNewMessagingSessionSet) {
                    it.isNewMessagingSession = isNewMessagingSession
                }
            }
        } else {
            // Use the synthetic default-arguments constructor, passing the mask of fields that were read.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef =
                    Message.FormMessage::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        FormFormat::class.java,
                        Message::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }

            // Example: JSON with only id, form and language leaves mask 0xffffffbf. Bits 1, 3, 4,
            // 5 and 7 stay set, so the constructor applies defaults for inReplyToMessageId, the
            // Message parameter, channelAddressIdentifier, routingAttributes and context, ignoring
            // the nulls passed for them.
            @Suppress("UNCHECKED_CAST")
            return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                inReplyToMessageId,
                form ?: throw Util.missingProperty("content", "form", reader),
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
        value_: Message.FormMessage?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("inReplyToMessageId")
        nullableStringAdapter.toJson(writer, value_.inReplyToMessageId)
        writer.name("form")
        formFormatAdapter.toJson(writer, value_.content)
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
