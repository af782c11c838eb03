/*
 * Serializable eligibility verdict for one passenger on one segment, as nested in the category
 * map.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import kotlinx.serialization.Serializable

/**
 * reason is optional and becomes null when absent.
 */
@Serializable
@Keep
data class ObdarioServiceCatalogEligibilityItem(
    val isAllowedToUse: Boolean,
    val reason: ObdarioServiceCatalogEligibilityReason? = null
)
