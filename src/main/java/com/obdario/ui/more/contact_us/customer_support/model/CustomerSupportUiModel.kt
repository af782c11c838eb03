/*
 * Builds the whole customer support screen model. It copies the title, tier and member number from
 * the domain info and converts each section in order with CustomerSupportOptionUiModel.from. The
 * debug flag comes from the caller, not from the domain data.
 */
package com.obdario.ui.more.contact_us.customer_support.model

import com.obdario.base.bdui.domain.model.Tier
import com.obdario.domain.customer_support.model.CustomerSupportInfo

/**
 * This is a plain class rather than a data class, so two instances compare by identity, not by
 * their contents.
 */
class CustomerSupportUiModel(
    val title: String,
    val sections: List<CustomerSupportOptionUiModel>,
    val tier: Tier,
    val memberNumber: String?,
    val isForDebug: Boolean,
) {
    companion object {
        fun from(
            customerSupportInfo: CustomerSupportInfo,
            isForDebug: Boolean,
        ): CustomerSupportUiModel = CustomerSupportUiModel(
            title = customerSupportInfo.title,
            sections = customerSupportInfo.sections.map(CustomerSupportOptionUiModel.Companion::from),
            tier = customerSupportInfo.tier,
            memberNumber = customerSupportInfo.memberNumber,
            isForDebug = isForDebug,
        )
    }
}
