/*
 * Converts enum constants to strings and back through two maps built once at construction. The
 * maps are keyed by each constant's SerialName value or, without the annotation, its name. A
 * string absent from the map decodes to null.
 */
package com.obdario.ktx

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * In opposite to {@link EnumIgnoreUnknownSerializer} it returns null for unknown values
 * instead of a default value. Serializing a null value is not supported.
 */
@Suppress("UNCHECKED_CAST")
public abstract class EnumIgnoreUnknownSerializerWithNull<T : Enum<T>>(
    values: Array<T>
) : KSerializer<T?> {

    /**
     * An empty values array throws here, because first() needs an element.
     */
    public override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(values.first()::class.qualifiedName!!, PrimitiveKind.STRING)

    private val valueToSerialName = values.associateWithTo(mutableMapOf()) { it.getSerialName() }
    private val serialNameToValue = values.associateByTo(mutableMapOf()) { it.getSerialName() }

    private fun T.getSerialName(): String {
        // getField(name) finds the public static field that backs the constant, which is where the
        // annotation is kept.
        return (javaClass.getField(name).getAnnotation(SerialName::class.java)?.value ?: name)
    }

    public override fun serialize(encoder: Encoder, value: T?) {
        // A null value throws IllegalStateException through error before anything is written to
        // the encoder.
        encoder.encodeString(valueToSerialName.getValue(value ?: error("This serializer doesn't support null value serialization")))
    }

    public override fun deserialize(decoder: Decoder): T? {
        val stringValue = decoder.decodeString()
        // The lookup is exact and case-sensitive, so "Foo" does not match a serial name "foo".
        return serialNameToValue[stringValue]
    }
}
