package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.ChangeEligibilityEntity
import com.obdario.data.order.local.entity.CheckInEligibilityEntity
import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingCompensationEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingEntity
import com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.model.ObdarioCancelEligibility
import com.obdario.data.order.model.ObdarioChangeEligibility
import com.obdario.data.order.model.ObdarioCheckInEligibilityWindow
import com.obdario.data.order.model.ObdarioCheckInTravelerEligibility
import com.obdario.data.order.model.ObdarioDisruptionRebookingDateRange
import com.obdario.data.order.model.ObdarioDisruptionRebookingEligibility
import com.obdario.data.order.model.ObdarioServiceCatalogEligibility
import com.obdario.data.order.model.ObdarioServiceCatalogEligibilityCategory
import com.obdario.data.order.model.ObdarioServiceCatalogEligibilityItem
import com.obdario.data.order.model.ObdarioTravelRequirementsEligibilities
import com.obdario.data.order.model.ObdarioTravelRequirementsEligibility
import com.obdario.data.order.model.ObdarioVoluntaryDeniedBoarding
import com.obdario.data.order.model.ObdarioVoluntaryDeniedBoardingCompensation
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.RedirectionForm
import com.obdario.data.order.model.RedirectionFormParamsItem
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.order.model.ObdarioCheckInEligibility

internal class EligibilitiesToDomainConverter {

    /**
     * Each of the five requirements goes through the private Eligibility extension further down,
     * which keeps only required and status.
     */
    fun toDomainModel(item: TravelRequirementsEligibilities): ObdarioTravelRequirementsEligibilities {
        return ObdarioTravelRequirementsEligibilities(
            destinationAddress = item.destinationAddress.toDomainModel(),
            emergencyContactDetails = item.emergencyContactDetails.toDomainModel(),
            passengerInformation = item.passengerInformation.toDomainModel(),
            residencyAddress = item.residencyAddress.toDomainModel(),
            travelDocument = item.travelDocument.toDomainModel()
        )
    }

    /**
     * A null eligibleDateRanges stays null rather than becoming an empty list; an empty list maps
     * to an empty list.
     */
    fun toDomainModel(item: DisruptionRebookingEligibilityEntity): ObdarioDisruptionRebookingEligibility {
        return ObdarioDisruptionRebookingEligibility(
            eligibleDateRanges = item.eligibleDateRanges?.map { it.toDomainModel() },
            isAllowedToUse = item.isAllowedToUse,
            id = item.id,
            reason = item.reason,
            status = item.status
        )
    }

    fun toDomainModel(item: InvoluntaryCancelEligibilityEntity): ObdarioCancelEligibility {
        return ObdarioCancelEligibility(
            id = item.id,
            isAllowedToUse = item.isAllowedToUse,
            reason = item.reason
        )
    }

    /**
     * Inside the map lambda, item is the category and shadows the parameter, while id,
     * isAllowedToUse and reason still come from the outer catalog. Every category gets the whole
     * categoryServiceItems list and keeps only the rows pointing at its own rowId. A service row
     * whose parentId matches no category ends up in none of them.
     */
    fun toDomainModel(
        item: ServiceCatalogEligibility,
        serviceCatalogEligibilityCategories: List<ServiceCatalogCategoryEligibilityEntity>,
        categoryServiceItems: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>
    ): ObdarioServiceCatalogEligibility {
        return ObdarioServiceCatalogEligibility(
            categories = serviceCatalogEligibilityCategories.map { item ->
                item.toDomainModel(categoryServiceItems)
            },
            id = item.id,
            isAllowedToUse = item.isAllowedToUse,
            reason = item.reason
        )
    }

    /**
     * Traveler rows are matched on item.rowId, not item.id. In showWebCheckInNotAvailable each key
     * is wrapped in SegmentId and each value is kept; a null map stays null.
     */
    fun toDomainModel(
        item: CheckInEligibilityEntity,
        flightTravelerEligibilities: List<CheckInFlightTravelerEligibilityEntity>
    ) = ObdarioCheckInEligibility(
        id = item.id,
        checkinWindow = item.checkinWindow?.let { toDomainModel(it) },
        flightTravelerEligibility = flightTravelerEligibilities.toDomainModel(item.rowId),
        isAllowedToUseCheckIn = item.isAllowedToUseCheckIn,
        isAllowedToAcceptCheckIn = item.isAllowedToAcceptCheckIn,
        isAllowedToCancelCheckIn = item.isAllowedToCancelCheckIn,
        reason = item.reason,
        isApisRequired = item.isApisRequired,
        isCarrierConnect = item.isCarrierConnect,
        version = item.version,
        isExternalCheckIn = item.isExternalCheckIn,
        isExternalModifyCheckIn = item.isExternalModifyCheckIn,
        modifyCheckInUrl = item.modifyCheckInUrl,
        redirect = item.redirect?.let { toDomainModel(it) },
        redirectToWeb = item.redirectToWeb,
        showWebCheckInNotAvailable = item.showWebCheckInNotAvailable?.entries?.associateBy({ SegmentId(it.key) }, { it.value })
    )

    /**
     * start and end are copied unchanged, with no conversion or comparison.
     */
    fun toDomainModel(item: CheckInEligibilityEntity.CheckInEligibilityWindow) = ObdarioCheckInEligibilityWindow(
        start = item.start,
        end = item.end
    )

    /**
     * Keeps only rows of this parent, groups them by segment and orders each group by index. For
     * example, with parentId 7, rows (7,"A",index 1), (7,"A",index 0), (7,"B",index 0) and
     * (9,"A",index 0) give {A: [index 0, index 1], B: [index 0]}; the row of parent 9 is ignored.
     * No matching rows give an empty map.
     */
    private fun List<CheckInFlightTravelerEligibilityEntity>.toDomainModel(parentId: Long) =
        filter { it.parentId == parentId }
            .groupBy { SegmentId(it.segmentId) }
            .mapValues { entry -> entry.value.sortedBy { it.index }.map { it.toDomainModel() } }

    /**
     * Unlike the overloads, this one has its own name; it copies id, isAllowedToUse, reason and
     * status.
     */
    fun obdarioChangeEligibilityToDomainModel(item: ChangeEligibilityEntity): ObdarioChangeEligibility {
        return ObdarioChangeEligibility(
            id = item.id,
            isAllowedToUse = item.isAllowedToUse,
            reason = item.reason,
            status = item.status
        )
    }

    /**
     * A null params list stays null; otherwise each pair goes through paramsItemToToDomainModel in
     * order.
     */
    fun toDomainModel(item: CheckInEligibilityEntity.RedirectionForm) = RedirectionForm(
        method = item.method,
        params = item.params?.map { paramsItemToToDomainModel(it) },
        url = item.url
    )

    fun paramsItemToToDomainModel(item: CheckInEligibilityEntity.RedirectionForm.ParamsItem): RedirectionFormParamsItem {
        return RedirectionFormParamsItem(
            name = item.name,
            value = item.value
        )
    }

    /**
     * Here this.rowId is the category's row id. The qualified receiver selects the class's list
     * overload below; an unqualified call would resolve to this same extension on the category and
     * call itself.
     */
    private fun ServiceCatalogCategoryEligibilityEntity.toDomainModel(
        serviceMapItems: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>
    ): ObdarioServiceCatalogEligibilityCategory {
        return ObdarioServiceCatalogEligibilityCategory(
            category = this.category,
            services = this@EligibilitiesToDomainConverter.toDomainModel(
                serviceMapItems.filter { it.parentId == this.rowId }
            ),
            subCategory = this.subCategory
        )
    }

    /**
     * Groups first by fragmentId into SegmentId keys, then by passengerId into PassengerId keys.
     * For example, rows (F1,P1), (F1,P2) and (F2,P1) give {F1: {P1, P2}, F2: {P1}}. The assert
     * expects exactly one row per segment and passenger pair, but Kotlin's assert only runs when
     * JVM assertions are enabled.
     */
    fun toDomainModel(items: List<ServiceCatalogCategoryFragmentPassengerEligibilityEntity>): Map<SegmentId, Map<PassengerId, ObdarioServiceCatalogEligibilityItem>> {
        return items.groupBy { SegmentId(it.fragmentId) }
            .mapValues { fragmentMap ->
                fragmentMap.value
                    .groupBy { PassengerId(it.passengerId) }
                    .mapValues { passengerServiceMap ->
                        assert(passengerServiceMap.value.size == 1)
                        // When assertions are off and a pair has several rows, the first in list
                        // order is used and the others are dropped.
                        passengerServiceMap.value
                            .first()
                            .toDomainModel()
                    }
            }
    }

    /**
     * Each raw traveler id is wrapped in PassengerId in the stored order. A null
     * voluntaryDeniedBoarding stays null.
     */
    private fun CheckInFlightTravelerEligibilityEntity.toDomainModel(): ObdarioCheckInTravelerEligibility {
        return ObdarioCheckInTravelerEligibility(
            isAllowedToUseCheckIn = this.isAllowedToUseCheckIn,
            isAllowedToAcceptCheckIn = this.isAllowedToAcceptCheckIn,
            isAllowedToUseBoardingPass = this.isAllowedToUseBoardingPass,
            isCheckedIn = this.isCheckedIn,
            reason = this.reason,
            travelerIds = this.travelerIds.map { PassengerId(it) },
            voluntaryDeniedBoarding = this.voluntaryDeniedBoarding?.toDomainModel()
        )
    }

    /**
     * Both date-times are copied as stored, with no parsing or ordering check.
     */
    private fun DisruptionRebookingEligibilityEntity.DateRange.toDomainModel(): ObdarioDisruptionRebookingDateRange {
        return ObdarioDisruptionRebookingDateRange(
            fromDateTime = fromDateTime,
            toDateTime = toDateTime
        )
    }

    /**
     * Only the flag and reason are kept; the segment and passenger ids have already been turned
     * into the map keys by the caller above.
     */
    private fun ServiceCatalogCategoryFragmentPassengerEligibilityEntity.toDomainModel(): ObdarioServiceCatalogEligibilityItem {
        return ObdarioServiceCatalogEligibilityItem(
            isAllowedToUse = this.isAllowedToUse,
            reason = this.reason
        )
    }

    /**
     * Maps one requirement entry for the travel requirements overload.
     */
    private fun TravelRequirementsEligibilities.Eligibility.toDomainModel(): ObdarioTravelRequirementsEligibility {
        return ObdarioTravelRequirementsEligibility(
            required = this.required,
            status = this.status
        )
    }

    /**
     * A null compensation stays null; both flags are copied unchanged.
     */
    private fun ObdarioVoluntaryDeniedBoardingEntity.toDomainModel(): ObdarioVoluntaryDeniedBoarding {
        return ObdarioVoluntaryDeniedBoarding(
            compensation = compensation?.toDomainModel(),
            isAllowedToUseVoluntaryDeniedBoarding = isAllowedToUseVoluntaryDeniedBoarding,
            isOptedIn = isOptedIn
        )
    }

    /**
     * avios, giftCard and monetary are copied as stored, with no conversion between them.
     */
    private fun ObdarioVoluntaryDeniedBoardingCompensationEntity.toDomainModel(): ObdarioVoluntaryDeniedBoardingCompensation {
        return ObdarioVoluntaryDeniedBoardingCompensation(
            avios = avios,
            giftCard = giftCard,
            monetary = monetary
        )
    }

}
