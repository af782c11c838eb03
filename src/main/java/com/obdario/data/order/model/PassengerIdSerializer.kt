/*
 * Writes a PassengerId as a bare string value rather than as an object holding one field.
 */
package com.obdario.data.order.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PassengerIdSerializer : KSerializer<PassengerId> {
    /**
     * Reusing the String descriptor makes formats and schemas treat this type exactly like a
     * string.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): PassengerId {
        return PassengerId(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: PassengerId) {
        encoder.encodeString(value.passengerId)
    }
}
