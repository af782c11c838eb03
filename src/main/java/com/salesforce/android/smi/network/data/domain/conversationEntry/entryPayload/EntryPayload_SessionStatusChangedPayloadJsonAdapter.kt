/*
 * Reads and writes EntryPayload.SessionStatusChangedPayload as a JSON object with nine keys. Six
 * of them (id, sessionId, channelAddressIdentifier, conversationIdentifier, sessionStatus and
 * sessionStartTime) must be present and non-null, while the last three may be null or absent.
 * fromJson collects the values into locals and records in a bit mask which optional keys appeared.
 * If all three optional keys were seen, it builds the object through the ordinary constructor.
 * Otherwise it uses Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef, so that absent keys take the class's declared defaults. toJson always writes all
 * nine keys in this same order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class EntryPayload_SessionStatusChangedPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EntryPayload.SessionStatusChangedPayload>() {
    /**
     * The indices 0 to 8 follow this order and are the cases handled in fromJson. The JSON key
     * conversationIdentifier fills the property conversationId, and error messages name both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sessionId",
            "channelAddressIdentifier", "conversationIdentifier", "sessionStatus",
            "sessionStartTime", "sessionStatusPrev", "sessionEndTime", "sessionEndedByRole")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "conversationId")

    private val sessionStatusAdapter: JsonAdapter<SessionStatus> =
            moshi.adapter(SessionStatus::class.java, emptySet(), "sessionStatus")

    /**
     * This is a primitive long adapter for the required start time. The boxed nullable adapter
     * below is separate so that sessionEndTime can hold null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "sessionStartTime")

    private val nullableSessionStatusAdapter: JsonAdapter<SessionStatus?> =
            moshi.adapter(SessionStatus::class.java, emptySet(), "sessionStatusPrev")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(),
            "sessionEndTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sessionEndedByRole")

    @Volatile
    private var constructorRef: Constructor<EntryPayload.SessionStatusChangedPayload>? = null

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("EntryPayload.SessionStatusChangedPayload")
        .append(')')
    }

    override fun fromJson(reader: JsonReader): EntryPayload.SessionStatusChangedPayload {
        var id: String? = null
        var sessionId: String? = null
        var channelAddressIdentifier: String? = null
        var conversationId: UUID? = null
        var sessionStatus: SessionStatus? = null
        var sessionStartTime: Long? = null
        var sessionStatusPrev: SessionStatus? = null
        var sessionEndTime: Long? = null
        var sessionEndedByRole: String? = null
        // Starting from -1, every bit is set. Bits 6, 7 and 8 match the positions of
        // sessionStatusPrev, sessionEndTime and sessionEndedByRole among the constructor
        // parameters, and each bit is cleared when its key is read. A bit that is still set tells
        // the defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> {
                id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
            }
            1 -> {
                sessionId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sessionId", "sessionId", reader)
            }
            2 -> {
                channelAddressIdentifier = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("channelAddressIdentifier", "channelAddressIdentifier",
                            reader)
            }
            3 -> {
                conversationId = uUIDAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("conversationId", "conversationIdentifier", reader)
            }
            4 -> {
                sessionStatus = sessionStatusAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sessionStatus", "sessionStatus", reader)
            }
            5 -> {
                sessionStartTime = longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sessionStartTime", "sessionStartTime", reader)
            }
            6 -> {
                // An explicit JSON null still clears the bit, so null is passed rather than the
                // default. Only an absent key leads to the default value.
                sessionStatusPrev = nullableSessionStatusAdapter.fromJson(reader)
                // 0xffffffbf has every bit set except 0x40, which is bit 6.
                mask = mask and 0xffffffbf.toInt()
            }
            7 -> {
                sessionEndTime = nullableLongAdapter.fromJson(reader)
                mask = mask and 0xffffff7f.toInt()
            }
            8 -> {
                sessionEndedByRole = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffeff.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xfffffe3f is -1 with 0x40, 0x80 and 0x100 cleared, which means all three optional keys
        // were read. For example, if only sessionEndTime appeared, mask is 0xffffff7f and this
        // test fails. The reflective path then gives sessionStatusPrev and sessionEndedByRole
        // their defaults.
        if (mask == 0xfffffe3f.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return EntryPayload.SessionStatusChangedPayload(id = id ?: throw
              Util.missingProperty("id", "id", reader), sessionId = sessionId ?: throw
              Util.missingProperty("sessionId", "sessionId", reader), channelAddressIdentifier =
              channelAddressIdentifier ?: throw Util.missingProperty("channelAddressIdentifier",
              "channelAddressIdentifier", reader), conversationId = conversationId ?: throw
              Util.missingProperty("conversationId", "conversationIdentifier", reader),
              sessionStatus = sessionStatus ?: throw Util.missingProperty("sessionStatus",
              "sessionStatus", reader), sessionStartTime = sessionStartTime ?: throw
              Util.missingProperty("sessionStartTime", "sessionStartTime", reader),
              sessionStatusPrev = sessionStatusPrev, sessionEndTime = sessionEndTime, 
              sessionEndedByRole = sessionEndedByRole)
        } else {
          // Reflectively invoke the synthetic defaults constructor (Kotlin present)
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<EntryPayload.SessionStatusChangedPayload> =
              this.constructorRef ?:
              EntryPayload.SessionStatusChangedPayload::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, UUID::class.java, SessionStatus::class.java, Long::class.javaPrimitiveType, SessionStatus::class.java, Long::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments are passed in parameter order, followed by the mask and a null marker.
          // Required values are checked here just as on the direct path, so a missing key throws
          // before the constructor runs.
          return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
              channelAddressIdentifier ?: throw
                  Util.missingProperty("channelAddressIdentifier", "channelAddressIdentifier",
                          reader),
              conversationId ?: throw
                  Util.missingProperty("conversationId", "conversationIdentifier", reader),
              sessionStatus ?: throw Util.missingProperty("sessionStatus", "sessionStatus",
                      reader),
              sessionStartTime ?: throw Util.missingProperty("sessionStartTime",
                      "sessionStartTime", reader),
              sessionStatusPrev,
              sessionEndTime,
              sessionEndedByRole,
              mask,
              /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Null optional values are handed to the nullable adapters instead of being skipped here. The
     * property conversationId is written under the key conversationIdentifier, so the output reads
     * back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: EntryPayload.SessionStatusChangedPayload?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("channelAddressIdentifier")
        stringAdapter.toJson(writer, value_.channelAddressIdentifier)
        writer.name("conversationIdentifier")
        uUIDAdapter.toJson(writer, value_.conversationId)
        writer.name("sessionStatus")
        sessionStatusAdapter.toJson(writer, value_.sessionStatus)
        writer.name("sessionStartTime")
        longAdapter.toJson(writer, value_.sessionStartTime)
        writer.name("sessionStatusPrev")
        nullableSessionStatusAdapter.toJson(writer, value_.sessionStatusPrev)
        writer.name("sessionEndTime")
        nullableLongAdapter.toJson(writer, value_.sessionEndTime)
        writer.name("sessionEndedByRole")
        nullableStringAdapter.toJson(writer, value_.sessionEndedByRole)
        writer.endObject()
    }
}
