/*
 * Nullable LocalDate serializer that writes either a JSON null or the date's toString text, and
 * reads strings back through DateTimeUtil.ISO_LOCAL_DATE.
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

/**
 Nullable `LocalDate` serializer; an empty string decodes to null
 **/

object OrderApiLocalDateSerializer : KSerializer<LocalDate?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, date: LocalDate?) {
        if (date == null) {
            // Writes a JSON null, not the empty string that deserialize maps to null.
            encoder.encodeNull()
            return
        }
        // Uses LocalDate.toString() rather than the ISO_LOCAL_DATE formatter that is used when
        // reading.
        encoder.encodeString(date.toString())
    }

    override fun deserialize(decoder: Decoder): LocalDate? {
        val value = decoder.decodeString()
        // Only a zero-length string yields null; a blank string such as a single space still goes
        // to the parser and throws if it does not match.
        if (value.isNotEmpty()) {
            return DateTimeUtil.ISO_LOCAL_DATE.parseLocalDate(value)
        }
        return null
    }
}
