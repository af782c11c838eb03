/*
 * Turns a JSON object into a DisplayItemAdditionalSectionItem by checking which keys it holds and
 * handing it to one of two concrete serializers through orderJsonFormat; writing values back is
 * not supported.
 */
package com.obdario.data.order.model.shared

import com.obdario.data.order.remote.model.orderJsonFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

object Serializer : KSerializer<DisplayItemAdditionalSectionItem> {
    override val descriptor: SerialDescriptor
        get() = PolymorphicSerializer(DisplayItemAdditionalSectionItem::class).descriptor

    override fun deserialize(decoder: Decoder): DisplayItemAdditionalSectionItem {
        // Works only with a JSON decoder; any other decoder fails this cast.
        val jsonElement = (decoder as JsonDecoder).decodeJsonElement()
        // An object with a "content" key becomes a DisplayItemAdditionalSection; any other object
        // becomes a DisplayItemAdditionalSectionContent.
        return if (jsonElement.jsonObject.containsKey("content")) {
            orderJsonFormat.decodeFromJsonElement(DisplayItemAdditionalSection.serializer(), jsonElement)
        } else {
            orderJsonFormat.decodeFromJsonElement(DisplayItemAdditionalSectionContent.serializer(), jsonElement)
        }
    }

    override fun serialize(encoder: Encoder, value: DisplayItemAdditionalSectionItem) {
        throw UnsupportedOperationException("Not supported")
    }
}
