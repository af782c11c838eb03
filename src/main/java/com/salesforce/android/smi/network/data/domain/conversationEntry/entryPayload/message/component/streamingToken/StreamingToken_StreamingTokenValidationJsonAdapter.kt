/*
 * Converts StreamingToken.StreamingTokenValidation to and from a JSON object with six keys, using
 * Moshi adapters for each field type that are fetched once when the adapter is built. fromJson
 * walks the object's keys and rejects explicit nulls. It also records in a bit mask which of the
 * two defaultable fields, batchNumber and turnId, were seen. When both were seen it calls the
 * primary constructor; otherwise it finds the Kotlin default-argument constructor by reflection,
 * caches it, and passes the mask so the omitted fields take their declared defaults. toJson writes
 * all six fields in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamingToken_StreamingTokenValidationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamingToken.StreamingTokenValidation>() {
    /**
     * The key order fixes the index selectName returns, from 0 for sequenceNumber to 5 for result,
     * and these indexes match the when branches and the constructor parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sequenceNumber", "timestamp",
            "targetMessageIdentifier", "batchNumber", "turnId", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sequenceNumber")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "targetMessageIdentifier")

    private val streamingTokenValidationResultAdapter:
            JsonAdapter<StreamingTokenValidationResult> = moshi.adapter(StreamingTokenValidationResult::class.java,
            emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<StreamingToken.StreamingTokenValidation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StreamingToken.StreamingTokenValidation)"

    override fun fromJson(reader: JsonReader): StreamingToken.StreamingTokenValidation {
        var sequenceNumber0: Int? = null
        var timestamp1: Long? = null
        var targetMessageIdentifier2: String? = null
        // Starts at 0 only so that a primitive placeholder can be passed when the key is absent;
        // the mask then makes the constructor ignore it.
        var batchNumber3: Int? = 0
        var turnId4: String? = null
        var result5: StreamingTokenValidationResult? = null
        // All 32 bits start set; bit 3 is cleared when batchNumber is read and bit 4 when turnId
        // is read, matching their parameter positions. A set bit tells the default-argument
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sequenceNumber0 = intAdapter.fromJson(reader)
                    if (sequenceNumber0 == null) {
                        // An explicit JSON null is an error for every field, even for the two that
                        // have defaults.
                        throw Util.unexpectedNull("sequenceNumber", "sequenceNumber",
                                reader)
                    }
                }
                1 -> {
                    timestamp1 = longAdapter.fromJson(reader)
                    if (timestamp1 == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                2 -> {
                    targetMessageIdentifier2 = stringAdapter.fromJson(reader)
                    if (targetMessageIdentifier2 == null) {
                        throw Util.unexpectedNull("targetMessageIdentifier",
                                "targetMessageIdentifier", reader)
                    }
                }
                3 -> {
                    batchNumber3 = intAdapter.fromJson(reader)
                    if (batchNumber3 == null) {
                        throw Util.unexpectedNull("batchNumber", "batchNumber", reader)
                    }
                    // Null out mask bit as we have a non-null value and hence can skip the non-null check
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    turnId4 = stringAdapter.fromJson(reader)
                    if (turnId4 == null) {
                        throw Util.unexpectedNull("turnId", "turnId", reader)
                    }
                    // Null out mask bit as we have a non-null value and hence can skip the non-null check
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    result5 = streamingTokenValidationResultAdapter.fromJson(reader)
                    if (result5 == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Invoke the real constructor if we have no missing primitives. Otherwise, invoke the
        // synthetic constructor with NULL_DEFAULT_MASK and 0's
        return if (mask0 == 0xffffffe7.toInt()) {
            StreamingToken.StreamingTokenValidation(
                sequenceNumber = sequenceNumber0 ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
                timestamp = timestamp1 ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                targetMessageIdentifier = targetMessageIdentifier2 ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
                batchNumber = batchNumber3 as Int,
                turnId = turnId4 as String,
                result = result5 ?: throw Util.missingProperty("result", "result", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                    StreamingToken.StreamingTokenValidation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                            String::class.java, StreamingTokenValidationResult::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields still throw if missing, and the trailing null fills the marker
            // parameter that sets the default-argument constructor apart from the primary one.
            constructor.newInstance(
                sequenceNumber0 ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
                timestamp1 ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                targetMessageIdentifier2 ?: throw Util.missingProperty("targetMessageIdentifier", "targetMessageIdentifier", reader),
                batchNumber3,
                turnId4,
                result5 ?: throw Util.missingProperty("result", "result", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StreamingToken.StreamingTokenValidation?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including fields that hold their default, so the output always
        // has all six keys.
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
        writer.name("result")
        streamingTokenValidationResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
