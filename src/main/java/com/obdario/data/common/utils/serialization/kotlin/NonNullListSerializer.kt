/*
 * Serializes lists through a list serializer of nullable elements, so input that contains null
 * entries is accepted and those entries are then dropped.
 */
package com.obdario.data.common.utils.serialization.kotlin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class NonNullListSerializer<T: Any>(serializer: KSerializer<T?>) : KSerializer<List<T>> {

    private val delegateSerializer = ListSerializer(serializer)
    override val descriptor: SerialDescriptor = delegateSerializer.descriptor

    override fun serialize(encoder: Encoder, value: List<T>) =
        encoder.encodeSerializableValue(delegateSerializer, value)

    /**
     * For example, [a, null, b] decodes to [a, b]. Encoding writes the list unchanged.
     */
    override fun deserialize(decoder: Decoder): List<T> =
        decoder.decodeSerializableValue(delegateSerializer).filterNotNull()
}
