/*
 * Turns a bound's check-in eligibility into one of the CheckInUiModel states shown on the
 * schedule. It takes the bound's next or last flight, looks up that segment's eligibility and
 * counts checked-in passengers. It then maps the status at the current time to opening, open,
 * partially or fully completed, closed, or unavailable. Closed and departed flights share one
 * helper that separates flights where someone checked in from those where no one did.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.CheckInStatus
import com.obdario.domain.order.model.Order
import com.obdario.ui.journey.newflightview.schedule.models.CheckInUiModel
import java.time.LocalDateTime
import java.time.OffsetDateTime
import org.koin.core.annotation.Factory

@Factory
class CheckInUiModelMapper {
    operator fun invoke(bound: Bound, order: Order): CheckInUiModel {
        val checkInSegment = bound.nextOrLastFlight
        val checkInFlightSegmentId = checkInSegment.segmentId
        val checkInEligibility = order.eligibilities.getCheckInEligibilityForFlight(
            checkInFlightSegmentId,
            checkInSegment.orderBoundId
        )
        val passengerCount = order.passengers.size
        // Counts the passengers the eligibility reports as checked in on this segment; for
        // example, 3 passengers with 2 checked in gives 2. This count is taken before the null
        // check, so a missing eligibility counts everyone as not checked in.
        val checkInCount =
            order.passengers.map { passenger ->
                checkInEligibility?.isPassengerCheckedIn(
                    passenger.id,
                    checkInFlightSegmentId
                )
                    ?: false
            }.count { it }


        // A missing eligibility, or one flagged as not available for this segment, ends the
        // mapping before any time-based status is worked out.
        if (checkInEligibility == null || checkInEligibility.shouldShowCheckInNotAvailable(
                checkInFlightSegmentId
            )
        ) {
            return CheckInUiModel.Unavailable
        }

        // The status depends on the device's current time, so the same order can map to different
        // states as time passes.
        val currentTime = OffsetDateTime.now()
        val status = checkInEligibility.getCheckInStatus(currentTime, checkInFlightSegmentId)
        return when (status) {
            CheckInStatus.WAITING_FOR_OPENING ->
                with(checkInEligibility.checkinWindow?.start) {
                    CheckInUiModel.OpeningIn(
                        this?.let {
                            // The window start is cut to minute precision, dropping seconds and
                            // the offset; a missing window gives a null opening time.
                            LocalDateTime.of(it.year, it.month, it.dayOfMonth, it.hour, it.minute)
                        }
                    )
                }

            CheckInStatus.OPEN -> when {
                // Everyone checked in must be tested before anyone checked in, or a fully
                // checked-in group would show as partial.
                checkInEligibility.hasEveryoneCheckedIn(checkInFlightSegmentId) -> CheckInUiModel.Completed(
                    totalPassengers = passengerCount
                )

                checkInEligibility.hasAnyoneCheckedIn(checkInFlightSegmentId) -> CheckInUiModel.PartiallyCompleted(
                    checkedInPassengerCount = checkInCount,
                    totalPassengers = passengerCount
                )

                else -> with(checkInEligibility.checkinWindow?.end) {
                    CheckInUiModel.Open(
                        totalPassengers = passengerCount,
                        closingDateTime = this?.let {
                            LocalDateTime.of(it.year, it.month, it.dayOfMonth, it.hour, it.minute)
                        }
                    )
                }
            }

            CheckInStatus.CLOSED -> getCheckInClosedStatus(checkInCount, passengerCount)

            // When there is no status, a departed flight is treated as closed and any other flight
            // as unavailable.
            null -> if (checkInSegment.isDeparted()) {
                getCheckInClosedStatus(checkInCount, passengerCount)
            } else {
                CheckInUiModel.Unavailable
            }
        }
    }

    /**
     * Any checked-in passenger, for example 1 of 4, yields ClosedAndCompleted(1, 4); zero checked
     * in yields Closed.
     */
    private fun getCheckInClosedStatus(checkInCount: Int, passengerCount: Int) =
        if (checkInCount > 0) {
            CheckInUiModel.ClosedAndCompleted(
                checkedInPassengerCount = checkInCount,
                totalPassengers = passengerCount
            )
        } else {
            CheckInUiModel.Closed
        }

}
