/*
 * Writes a Joda DateTime as one JSON string and reads it back, using the same
 * DateTimeUtil.ISO_ZONED_DATE_TIME formatter in both directions so that written values parse with
 * the same pattern.
 */
package com.obdario.data.common.utils.serialization.kotlin

import com.obdario.util.DateTimeUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.DateTime

object DateTimeSerializer : KSerializer<DateTime> {
    /**
     * Declared as a STRING primitive, so formats treat the value as a bare string rather than an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(DateTimeUtil.ISO_ZONED_DATE_TIME.print(value))
    }
    override fun deserialize(decoder: Decoder): DateTime {
        // A string that does not match the formatter makes parseDateTime throw, which fails the
        // whole decode.
        return DateTimeUtil.ISO_ZONED_DATE_TIME.parseDateTime(decoder.decodeString())
    }
}
