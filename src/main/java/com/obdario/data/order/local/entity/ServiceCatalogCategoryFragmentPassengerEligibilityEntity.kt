/*
 * Room row that says whether one passenger may use a service on one order fragment, with an
 * optional reason.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.ObdarioServiceCatalogEligibilityReason

/**
 * parentId is a numeric key, unlike the string ids beside it.
 */
@Entity
data class ServiceCatalogCategoryFragmentPassengerEligibilityEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val orderId: String,
    val parentId: Long,
    val fragmentId: String,
    val passengerId: String,
    val isAllowedToUse: Boolean,
    val reason: ObdarioServiceCatalogEligibilityReason? = null,
)
