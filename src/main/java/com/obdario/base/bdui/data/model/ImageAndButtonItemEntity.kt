/*
 * Item decoded under the IMAGE_AND_BUTTON_ITEM type name, pairing a nullable image with a nullable
 * button.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("IMAGE_AND_BUTTON_ITEM")
data class ImageAndButtonItemEntity(
    val image: ImageEntity?,
    val button: ButtonEntity?,
) :
    ItemEntity()
