/*
 * Holds a serializable booking made of a title and bounds, and finds an ancillary category entry
 * for a given segment by searching every bound's segments.
 */
package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MyBooking(
    val title: String,
    val bounds: List<MyBookingBound>,
) {
    /**
     * Gathers the segments of all bounds, keeps those whose segmentId equals the given id's
     * segmentId, then collects their categories.
     */
    fun getCategoryBySegmentAndType(
        segmentId: SegmentId,
        category: AncillaryCategory,
    ): MyBookingCategory? {
        val segments = mutableListOf<MyBookingSegment>()
        bounds.forEach {
            segments += it.segments
        }

        val thisSegment = mutableListOf<MyBookingSegment>()
        segments.forEach {
            if (it.segmentId == segmentId.segmentId) {
                thisSegment.add(it)
            }
        }

        val allCategories = mutableListOf<MyBookingCategory>()
        thisSegment.forEach {
            allCategories += it.categories
        }

        // Returns the first category matching in bound and segment order, so with duplicates the
        // earliest wins; no bounds, no matching segment or no matching category gives null.
        allCategories.forEach {
            if (it.category == category) {
                return it
            }
        }

        return null
    }
}
