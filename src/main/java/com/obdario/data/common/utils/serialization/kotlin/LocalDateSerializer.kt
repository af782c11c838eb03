/*
 * Converts a Joda LocalDate to and from a plain JSON string, formatting and parsing with the same
 * DateTimeUtil.ISO_LOCAL_DATE formatter.
 */
package com.obdario.data.common.utils.serialization.kotlin

import com.obdario.util.DateTimeUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.joda.time.LocalDate

object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * Declared as a STRING primitive, so formats encode the date as a bare string rather than a
     * structure.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.toString(DateTimeUtil.ISO_LOCAL_DATE))
    }
    override fun deserialize(decoder: Decoder): LocalDate {
        // Empty or malformed input throws here; unlike OrderApiLocalDateSerializer, there is no
        // null fallback.
        return LocalDate.parse(decoder.decodeString(), DateTimeUtil.ISO_LOCAL_DATE)
    }
}
