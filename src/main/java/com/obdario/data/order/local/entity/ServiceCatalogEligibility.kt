/*
 * Plain value, not a Room table, that pairs an id with its allowed flag and an optional reason.
 */
package com.obdario.data.order.local.entity

import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason

data class ServiceCatalogEligibility(
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioServiceCatalogEligibilityReason?,
)
