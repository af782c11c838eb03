/*
 * Room row that ties an order, by orderId, to an ancillary category and subcategory, either of
 * which may be absent.
 */
package com.obdario.data.order.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory

@Entity
data class ServiceCatalogCategoryEligibilityEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val orderId: String,
    val category: AncillaryCategory? = null,
    val subCategory: AncillarySubCategory? = null,
)
