/*
 * Button sizes read from server data; the serializer below is given Unknown as its catch-all
 * value.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("kind")
@Serializable(with = ButtonSizeSerializer::class)
enum class ButtonSizeEntity {
    LARGE,
    SMALL,

    /**
     * Catch-all value for forward compatibility
     */
    Unknown
}
