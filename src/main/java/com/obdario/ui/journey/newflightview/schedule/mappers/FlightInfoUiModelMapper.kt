/*
 * Builds the flight-info card model for one flight from the order, an optional boarding pass and
 * an optional passenger. Route, time and terminal fields are copied from the flight, and city and
 * airport names are looked up by location code in the order's locations. The gate comes from the
 * flight, combined with the boarding pass and the order's update time. Three derived parts come
 * from private helpers: a wifi-allowance check, plus a seat and surname lookup, feed the Nordic
 * Sky model, while check-in state and barcode presence choose the boarding pass status. Without a
 * passenger, each passenger-specific helper gives false, null or an empty string.
 */
package com.obdario.ui.journey.newflightview.schedule.mappers

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.getPassengerById
import com.obdario.data.order.model.shared.DisplayItemServiceType
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.model.shared.findPassengerSegmentInfo
import com.obdario.data.order.model.shared.getDisplayItemsForSegmentAndPassenger
import com.obdario.data.order.model.shared.validAllowanceList
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getAirportName
import com.obdario.domain.order.model.getCityName
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.NordicSkyUiModel
import com.obdario.ui.journey.newflightview.schedule.models.BoardingPassStatus
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import org.koin.core.annotation.Factory

@Factory
class FlightInfoUiModelMapper {

    /**
     * The destination gate is always null here, and a missing aircraft or operating airline gives
     * an empty name rather than null. A blank gate string is turned into null, so the UI sees only
     * one form of "no gate". The menu state depends only on the flag: true gives the
     * pre-order-only menu and false gives no menu.
     */
    operator fun invoke(
        order: Order,
        flight: Flight,
        boardingPass: ObdarioBoardingPass?,
        passengerId: PassengerId?,
        isOnboardMenuEnabled: Boolean
    ): FlightUiModel.FlightInfo {
        return FlightUiModel.FlightInfo(
            orderFlightKey = flight.flightKey,
            flightNumber = flight.flightNumber.toString(),
            flightDate = flight.departure.dateTime.toLocalDate(),
            originCity = getCityName(
                locations = order.locations,
                locationCode = flight.departure.locationCode
            ),
            originAirportName = getAirportName(
                locations = order.locations,
                locationCode = flight.departure.locationCode
            ),
            destinationCity = getCityName(
                locations = order.locations,
                locationCode = flight.arrival.locationCode
            ),
            destinationAirportName = getAirportName(
                locations = order.locations,
                locationCode = flight.arrival.locationCode
            ),
            originScheduledTime = flight.departure.dateTime.toLocalDateTime(),
            originEstimatedOrScheduledTime = flight.estimatedOrScheduledDeparture.toLocalDateTime(),
            originTerminal = flight.departure.terminal,
            originGate = flight.getBoardingGate(
                boardingPass = boardingPass,
                orderUpdatedAt = order.updatedAt
            )?.ifBlank { null },
            destinationScheduledTime = flight.arrival.dateTime.toLocalDateTime(),
            destinationEstimatedOrScheduledTime = flight.estimatedOrScheduledArrival.toLocalDateTime(),
            destinationTerminal = flight.arrival.terminal,
            destinationGate = null,
            aircraft = flight.aircraft?.name ?: "",
            flightTime = flight.duration,
            operatingAirline = flight.operatingAirline?.name ?: "",
            carrierIconUrl = flight.operatingAirline?.iconUrl,
            nordicSkyUiModel = mapNordicSkyUiModel(
                isPurchased = hasWifiAllowance(order, flight, passengerId),
                flight = flight,
                passengerId = passengerId,
                order = order
            ),
            menuState = if (isOnboardMenuEnabled) MenuState.OnlyPreOrderMenu else MenuState.NoMenu,
            boardingPassStatus = getBoardingPassStatus(
                passengerId = passengerId,
                checkInEligibility = order.eligibilities.getCheckInEligibilityForFlight(
                    segmentId = flight.segmentId,
                    orderBoundId = flight.orderBoundId
                ),
                flight = flight,
                boardingPass = boardingPass
            )
        )
    }

    /**
     * Returns true only if every link is present: a passenger, the order's display items, the
     * items for that passenger on this flight's segment, and a valid allowance list containing an
     * entry whose type equals the WIFI service type value. Any missing link gives false.
     */
    private fun hasWifiAllowance(
        order: Order,
        flight: Flight,
        passengerId: PassengerId?
    ): Boolean {
        val displayItems = order.displayItems
        // The lookup is skipped when either the passenger or the display items are null, so an
        // order without a passenger never counts as having bought wifi.
        val displayItemServices = if (passengerId != null && displayItems != null) {
            displayItems.getDisplayItemsForSegmentAndPassenger(
                passengerId = passengerId,
                segmentId = flight.segmentId
            )
        } else {
            null
        }
        // A null service list, or a null allowance list, ends the check early with false.
        val allowanceList = displayItemServices?.validAllowanceList ?: return false
        return allowanceList.any { it.type == DisplayItemServiceType.WIFI.value }
    }

    /**
     * Finds the seat number in the order's passenger segment info that matches both this segment
     * and this passenger. The result is null when there is no passenger, no list, no match or no
     * seat.
     */
    private fun getSeatNumber(
        passengerId: PassengerId?,
        segmentId: SegmentId,
        passengerSegmentInfos: List<PassengerSegmentInfo>?
    ): String? {
        if (passengerId == null) return null
        return passengerSegmentInfos
            ?.findPassengerSegmentInfo(segmentId, passengerId)
            ?.seat
            ?.seatNumber
    }

    /**
     * Returns the model only when the flight reports wifi available as exactly true, and the
     * flight is either en route or wifi was purchased; otherwise it returns null. Example: wifi
     * available, not en route and not purchased gives null; the same flight with a purchase gives
     * a model with isFlightEnRoute false.
     */
    private fun mapNordicSkyUiModel(
        isPurchased: Boolean,
        flight: Flight,
        passengerId: PassengerId?,
        order: Order,
    ): NordicSkyUiModel? {
        val isEnRoute = flight.isEnRoute()
        // A missing seat becomes an empty string, so the model always receives a non-null seat and
        // surname.
        val seatNumber =
            getSeatNumber(passengerId, flight.segmentId, order.passengerSegmentInfo) ?: ""
        val passenger = passengerId?.let { order.passengers.getPassengerById(it) }
        val lastName = passenger?.lastName ?: ""
        return NordicSkyUiModel(
            isPurchased = isPurchased,
            isFlightEnRoute = isEnRoute,
            seat = seatNumber,
            lastName = lastName
        ).takeIf { flight.isWifiAvailable == true && (flight.isEnRoute() || isPurchased) }
    }

    /**
     * Gives Mobile when the passenger is checked in and the pass has a barcode, and Printed when
     * the passenger is checked in without one. Every other case gives Unavailable, including a
     * barcode for a passenger who is not checked in.
     */
    private fun getBoardingPassStatus(
        passengerId: PassengerId?,
        checkInEligibility: ObdarioCheckInEligibility?,
        flight: Flight,
        boardingPass: ObdarioBoardingPass?
    ): BoardingPassStatus {
        // A null passenger, a null eligibility, or a null answer from the eligibility all count as
        // not checked in.
        val isCheckedIn = passengerId?.let {
            checkInEligibility?.isPassengerCheckedIn(
                passengerId = passengerId,
                segmentId = flight.segmentId
            )
        } ?: false

        val hasBoardingBarCode = boardingPass?.hasBoardingBarCode() ?: false

        return when {
            isCheckedIn && hasBoardingBarCode -> BoardingPassStatus.Mobile
            isCheckedIn -> BoardingPassStatus.Printed
            else -> BoardingPassStatus.Unavailable
        }
    }
}
