/*
 * kotlinx.serialization serializer that stores a nullable LocalDate as a plain string, using the
 * shared ISO local-date formatter, and writes a null value as an encoded null.
 */
package com.obdario.data.common.utils.serialization.kotlin

import com.obdario.util.DateTimeUtil.Formats
import java.time.LocalDate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IsoLocalDateSerializer: KSerializer<LocalDate?> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate?) {
        if (value == null) encoder.encodeNull()
        else {
            val string = value.format(Formats.ISO_LOCAL_DATE_FORMATTER)
            encoder.encodeString(string)
        }
    }

    override fun deserialize(decoder: Decoder): LocalDate? {
        val string = decoder.decodeString()
        // An empty string decodes to null instead of failing, so a blank date field yields null.
        // Any other text must match the formatter, or parsing throws.
        return if (string.isEmpty()) null
        else LocalDate.parse(string, Formats.ISO_LOCAL_DATE_FORMATTER)
    }
}
