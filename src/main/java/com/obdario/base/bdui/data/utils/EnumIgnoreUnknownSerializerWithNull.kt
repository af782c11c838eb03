package com.obdario.base.bdui.data.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Unknown strings decode to null instead of a default value; null itself cannot be encoded.
 */
abstract class EnumIgnoreUnknownSerializerWithNull<T> : KSerializer<T?> where T : Enum<T> {

    /**
     * A subclass must assign these before any call, or access throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var descriptor: SerialDescriptor
    protected lateinit var serialNameToValue: Map<String, T>
    protected lateinit var valueToSerialName: Map<T, String>

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeString(valueToSerialName.getValue(value))
        } else {
            throw IllegalStateException("This serializer doesn't support null value serialization")
        }
    }

    override fun deserialize(decoder: Decoder): T? {
        val string: String = decoder.decodeString()
        return serialNameToValue[string] // if the enum is not known, we return null
    }
}
