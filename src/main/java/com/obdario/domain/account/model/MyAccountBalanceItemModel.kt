/*
 * Balance item joining required balance and tier-point models with an optional tier level; the
 * tier name is private to the class.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel
import com.obdario.base.bdui.domain.model.TierLevel

data class MyAccountBalanceItemModel(
    val balance: AccountBalanceModel,
    val tierPoints: AccountTierPointModel,
    val tierLevel: TierLevel?,
    private val tierName: String?,
) : ItemModel()
