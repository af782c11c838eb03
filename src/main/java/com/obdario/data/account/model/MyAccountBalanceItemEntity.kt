/*
 * Bundles an account balance, tier points and an optional tier into one serializable item.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import com.obdario.base.bdui.data.model.TierEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This name is the discriminator value used when the class is serialized polymorphically as an
 * ItemEntity.
 */
@SerialName("MY_ACCOUNT_BALANCE_ITEM")
@Serializable
data class MyAccountBalanceItemEntity(
    val balance: AccountBalanceEntity,
    val tierPoints: AccountTierPointEntity,
    val tier: TierEntity?,
) : ItemEntity()
