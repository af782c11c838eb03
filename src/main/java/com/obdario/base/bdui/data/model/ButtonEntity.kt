/*
 * Models one button decoded by kotlinx.serialization; kind and size go through custom serializers
 * and fall back to PRIMARY and SMALL when absent.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ButtonEntity(
    @Serializable(with = ButtonKindSerializer::class) val kind: ButtonKindEntity = ButtonKindEntity.PRIMARY,
    @Serializable(with = ButtonSizeSerializer::class) val size: ButtonSizeEntity = ButtonSizeEntity.SMALL,
    val action: ActionEntity,
    val text: String?,
    val iconUrl: String?,
    val type: String?
)
