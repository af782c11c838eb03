/*
 * ItemModel subtype pairing an optional error description with a required ButtonModel.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ItemModel

data class BenefitsErrorItemModel(
    val description: String?,
    val button: ButtonModel
): ItemModel()
