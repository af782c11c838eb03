/*
 * Holds a serializable service-catalog eligibility record and checks one passenger's access to a
 * subcategory. The check narrows step by step: category list, then the services map, then the
 * passenger map, and returns false as soon as any step finds nothing.
 */
package com.obdario.data.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioServiceCatalogEligibility(
    val categories: List<ObdarioServiceCatalogEligibilityCategory>? = null,
    val id: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioServiceCatalogEligibilityReason? = null,
) {
    // Services are keyed either by segment id or by bound id.
    fun isSubCategoryAllowed(
        category: AncillaryCategory,
        subCategory: AncillarySubCategory,
        segmentId: SegmentId,
        boundId: String,
        passengerId: PassengerId
    ): Boolean {
        // Only the first entry matching both category and subCategory is used; a null list or no
        // match gives false.
        val subCategoryItem = this.categories
            ?.firstOrNull { it.category == category && it.subCategory == subCategory }
            ?: return false
        // The first services entry whose key matches wins, in map iteration order; later matches
        // are ignored.
        val passengersWithScope = subCategoryItem.services
            ?.firstNotNullOfOrNull { (key, value) ->
                value.takeIf {
                    key == segmentId || key.segmentId == boundId
                }
            }
            ?: return false
        val mapEntryKey: PassengerId = passengerId
        val passengerMapEntryValue: ObdarioServiceCatalogEligibilityItem? =
            passengersWithScope[mapEntryKey]
        // A passenger with no entry yields null, and null == true is false.
        return passengerMapEntryValue?.isAllowedToUse == true
    }
}
