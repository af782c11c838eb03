/*
 * Holds ancillary eligibility keyed first by segment, then by passenger, under an optional
 * category and subcategory.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import kotlinx.serialization.Serializable

/**
 * services has no default, so decoding fails when it is missing.
 */
@Serializable
@Keep
data class ObdarioServiceCatalogEligibilityCategory(
    val category: AncillaryCategory? = null,
    val services: Map<SegmentId, Map<PassengerId, ObdarioServiceCatalogEligibilityItem>>,
    val subCategory: AncillarySubCategory? = null
)
