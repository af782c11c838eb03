/*
 * Writes and reads SegmentId as a bare string rather than as an object that wraps its single
 * field.
 */
package com.obdario.data.order.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SegmentIdSerializer: KSerializer<SegmentId> {
    /**
     * Reusing the String descriptor tells formats to treat the value as a primitive string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Any decoded string is wrapped as it is, without validation.
     */
    override fun deserialize(decoder: Decoder): SegmentId = SegmentId(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: SegmentId) = encoder.encodeString(value.segmentId)
}
