/*
 * Item model pairing an optional logo with a required button for a linkable account.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ItemModel

data class LinkableAccountItemModel(
    val logo: LogoModel?,
    val button: ButtonModel,
) : ItemModel()
