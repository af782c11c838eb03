/*
 * Converts enum constants to strings and back, using each constant's SerialName annotation value
 * when present and its name otherwise. An unknown string decodes to the constructor's default
 * value rather than failing. Both lookup maps are built once at construction, so serialize and
 * deserialize are plain map reads.
 */
package com.obdario.ktx

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("UNCHECKED_CAST")
public abstract class EnumIgnoreUnknownSerializer<T : Enum<T>>(
    values: Array<T>,
    private val defaultValue: T
) : KSerializer<T> {

    /**
     * An empty values array throws here, because first() needs an element.
     */
    public override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(values.first()::class.qualifiedName!!, PrimitiveKind.STRING)

    private val valueToSerialName = values.associateWithTo(mutableMapOf()) { it.getSerialName() }
    private val serialNameToValue = values.associateByTo(mutableMapOf()) { it.getSerialName() }

    private fun T.getSerialName(): String {
        // Reflection reaches the annotation through the public static field that backs each enum
        // constant.
        return (javaClass.getField(name).getAnnotation(SerialName::class.java)?.value ?: name)
    }

    public override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(valueToSerialName.getValue(value))
    }

    public override fun deserialize(decoder: Decoder): T {
        val stringValue = decoder.decodeString()
        return serialNameToValue[stringValue] ?: defaultValue
    }
}
