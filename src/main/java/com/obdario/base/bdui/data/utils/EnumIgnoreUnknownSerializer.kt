package com.obdario.base.bdui.data.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes and deserializes enum, specially suitable for enums where the values are external
 * and can in some cases have invalid value that we can get rid of by ignoring. You need to
 * provide default value, so all enum values can be parsed.
 */
abstract class EnumIgnoreUnknownSerializer<T : Enum<T>>(
    allValues: Array<T>,
    private val defaultValue: T
) : KSerializer<T> {

    /**
     * The descriptor name comes from the first constant's class, so allValues must not be empty or
     * first() throws while the serializer is built.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(allValues.first()::class.qualifiedName!!, PrimitiveKind.STRING)

    private fun getSerialName(serialName: T): String {
        return serialName::class.java.getField(serialName.name)
            .getAnnotation(SerialName::class.java)?.value ?: serialName.name
    }

    private val valueToSerialName = allValues.associateBy({ it }, { getSerialName(it) })
    /**
     * If two constants share a serial name, the later one wins when decoding.
     */
    private val serialNameToValue = allValues.associateBy({ getSerialName(it) }, { it })

    override fun serialize(encoder: Encoder, value: T) {
        // getValue never fails here because every constant of allValues was mapped at
        // construction.
        encoder.encodeString(valueToSerialName.getValue(value))
    }

    override fun deserialize(decoder: Decoder): T {
        val string = decoder.decodeString()
        // If the enum is not known, use the default value
        return serialNameToValue[string] ?: defaultValue
    }
}
