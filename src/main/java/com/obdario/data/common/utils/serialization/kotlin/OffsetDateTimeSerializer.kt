/*
 * kotlinx.serialization serializer that writes a non-null OffsetDateTime as a single string and
 * reads it back, both through the shared ISO offset date-time formatter, so encoding and decoding
 * stay symmetric.
 */
package com.obdario.data.common.utils.serialization.kotlin

import com.obdario.util.DateTimeUtil.Formats
import java.time.OffsetDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OffsetDateTimeSerializer: KSerializer<OffsetDateTime> {

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor = PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        val string = value.format(Formats.ISO_OFFSET_DATE_TIME_FORMATTER)
        encoder.encodeString(string)
    }

    /**
     * Text that does not match the formatter makes parse throw, which fails the whole decode.
     */
    override fun deserialize(decoder: Decoder): OffsetDateTime {
        return OffsetDateTime.parse(decoder.decodeString(), Formats.ISO_OFFSET_DATE_TIME_FORMATTER)
    }
}
