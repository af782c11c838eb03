/*
 * Serializable bundle of eligibility data for an order, with one list per action such as check-in,
 * change and the two kinds of cancellation, plus service catalog and travel requirement data. Its
 * two methods only delegate. Service subcategory checks go to serviceCatalog, and per-flight
 * check-in eligibility is looked up in the checkIn list by segment and bound.
 */
package com.obdario.domain.order.model

import androidx.annotation.Keep
import com.obdario.data.order.model.ObdarioAcknowledgeEligibility
import com.obdario.data.order.model.ObdarioCancelEligibility
import com.obdario.data.order.model.ObdarioChangeEligibility
import com.obdario.data.order.model.ObdarioDisruptionRebookingEligibility
import com.obdario.data.order.model.ObdarioServiceCatalogEligibility
import com.obdario.data.order.model.ObdarioTravelReadyEligibility
import com.obdario.data.order.model.ObdarioTravelRequirementsEligibilities
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ObdarioEligibilities(
    val acknowledge: List<ObdarioAcknowledgeEligibility>,
    val change: List<ObdarioChangeEligibility>,
    val checkIn: List<ObdarioCheckInEligibility>,
    val disruptionRebooking: List<ObdarioDisruptionRebookingEligibility>,
    val involuntaryCancel: List<ObdarioCancelEligibility>,
    val serviceCatalog: ObdarioServiceCatalogEligibility,
    val travelReady: List<ObdarioTravelReadyEligibility>,
    val travelRequirement: ObdarioTravelRequirementsEligibilities,
    val voluntaryCancel: List<ObdarioCancelEligibility>
) {
    /**
     * The answer comes entirely from serviceCatalog for this category, subcategory, segment, bound
     * and passenger.
     */
    fun isServiceSubCategoryAllowed(
        category: AncillaryCategory,
        subCategory: AncillarySubCategory,
        segmentId: SegmentId,
        boundId: String,
        passengerId: PassengerId
    ): Boolean {
        return serviceCatalog.isSubCategoryAllowed(
            category,
            subCategory,
            segmentId,
            boundId,
            passengerId
        )
    }

    /**
     * The result is nullable, so callers must handle a flight with no matching check-in entry. A
     * non-null result can be passed to Flight.shouldShowBagDropTime.
     */
    fun getCheckInEligibilityForFlight(
        segmentId: SegmentId,
        orderBoundId: String,
    ): ObdarioCheckInEligibility? {
        return checkIn.getCheckInForFlight(segmentId, orderBoundId)
    }
}
