/*
 * Encodes a tier level as its value string, and decodes by matching the incoming string exactly
 * against each entry's value.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Maps tier levels to and from their wire value (e.g. "PLATINUM LUMO")
@Serializer(forClass = TierLevelEntity::class)
object TierLevelEntitySerializer : KSerializer<TierLevelEntity> {
    override fun deserialize(decoder: Decoder): TierLevelEntity {
        val string = decoder.decodeString()
        // first throws NoSuchElementException when nothing matches, e.g. "gold" against "GOLD", so
        // unknown levels fail decoding.
        return TierLevelEntity.entries.first { it.value == string }
    }
    override fun serialize(encoder: Encoder, value: TierLevelEntity) {
        // Writing value rather than name keeps output readable by deserialize.
        encoder.encodeString(value.value)
    }

}
