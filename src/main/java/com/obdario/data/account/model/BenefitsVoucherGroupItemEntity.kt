/*
 * Models a voucher group entry as an ItemEntity subtype, serialized under
 * BENEFITS_VOUCHER_GROUP_ITEM.
 */
package com.obdario.data.account.model

import com.obdario.base.bdui.data.model.ItemEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields, count included, accept null and have no defaults.
 */
@Serializable
@SerialName("BENEFITS_VOUCHER_GROUP_ITEM")
data class BenefitsVoucherGroupItemEntity(
    val title: String?,
    val subtitle: String?,
    val count: Int?,
) : ItemEntity()
