/*
 * Writes an OrderId as a bare string and reads it back unchanged, so decoding does not apply the
 * uppercasing of withCleanup.
 */
package com.obdario.domain.order.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderIdSerializer : KSerializer<OrderId> {
    /**
     * Reuses the String descriptor, so formats treat the id as a plain string field.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: OrderId) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): OrderId {
        return OrderId(decoder.decodeString())
    }
}
