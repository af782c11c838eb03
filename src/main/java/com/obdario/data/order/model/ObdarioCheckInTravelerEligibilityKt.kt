/*
 * Turns per-segment eligibility lists into flat database entity rows, and converts nested
 * denied-boarding and compensation objects into their entity forms. Each conversion maps null
 * nested values to null.
 */
@file:JvmName("ObdarioCheckInTravelerEligibilityKt")

package com.obdario.data.order.model

import com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingCompensationEntity
import com.obdario.data.order.local.entity.ObdarioVoluntaryDeniedBoardingEntity
import com.obdario.domain.order.model.OrderId

/**
 * index is the position within one segment's list, so it restarts at 0 for each segment. For
 * example, segments with 2 and 1 entries give the indices 0, 1, 0. An empty map gives an empty
 * list.
 */
fun Map<SegmentId, List<ObdarioCheckInTravelerEligibility>>.toFlightTravelerEligibilityEntityList(
	orderId: OrderId,
	parentId: Long
): List<CheckInFlightTravelerEligibilityEntity> = flatMap { (segmentId, eligibilityList) ->
	eligibilityList.mapIndexed { elementIndex, eligibility ->
		eligibility.run {
			CheckInFlightTravelerEligibilityEntity(
				index = elementIndex,
				segmentId = segmentId.segmentId,
				orderId = orderId.value,
				parentId = parentId,
				isAllowedToUseCheckIn = isAllowedToUseCheckIn,
				isAllowedToAcceptCheckIn = isAllowedToAcceptCheckIn,
				isAllowedToUseBoardingPass = isAllowedToUseBoardingPass,
				isCheckedIn = isCheckedIn,
				reason = reason,
				travelerIds = travelerIds.map { it.passengerId },
				voluntaryDeniedBoarding = voluntaryDeniedBoarding?.toEntity()
			)
		}
	}
}

/**
 * A null compensation stays null, and the two flags carry over unchanged.
 */
fun ObdarioVoluntaryDeniedBoarding.toEntity() = ObdarioVoluntaryDeniedBoardingEntity(
	compensation = compensation?.toEntity(),
	isAllowedToUseVoluntaryDeniedBoarding = isAllowedToUseVoluntaryDeniedBoarding,
	isOptedIn = isOptedIn
)

fun ObdarioVoluntaryDeniedBoardingCompensation.toEntity() = ObdarioVoluntaryDeniedBoardingCompensationEntity(
	avios = avios,
	giftCard = giftCard,
	monetary = monetary,
)
