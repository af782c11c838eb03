/*
 * ItemModel for a voucher group with a nullable title, subtitle and count.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.ItemModel

data class BenefitsVoucherGroupItemModel(
    val title: String?,
    val subtitle: String?,
    val count: Int?
): ItemModel()
