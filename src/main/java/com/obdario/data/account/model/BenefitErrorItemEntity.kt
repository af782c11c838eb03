/*
 * An ItemEntity subtype under the serial name ERROR_ITEM, carrying an optional description and a
 * button that must not be null.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ButtonEntity
import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ERROR_ITEM")
internal data class BenefitErrorItemEntity(
    val description: String?,
    val button: ButtonEntity
) : ItemEntity()
