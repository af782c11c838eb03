/*
 * Builds the per-flight view models that journey screens show, using only the services passed to
 * the constructor and no other state. buildFlightViewUiModels looks up the app user's passenger on
 * the order once. Then, flight by flight, it gathers that passenger's display items and
 * allowances, the check-in eligibility and the purchased meal. It also calls
 * buildFlightInfoWithPurchasedOffersUiModel, which asks the offers, seat and meal services for
 * what can still be bought. Both builders are protected suspend functions, so subclasses call them
 * from a coroutine.
 */
package com.obdario.ui.journey.common

import androidx.lifecycle.ViewModel
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.DisplayItem
import com.obdario.data.order.model.shared.DisplayItemServiceType
import com.obdario.data.order.model.shared.getDisplayItemsForSegment
import com.obdario.data.order.model.shared.getDisplayItemsForSegmentAndPassenger
import com.obdario.data.order.model.shared.validAllowanceList
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getBoardingPass
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.common.widgets.allowance.AllowanceUiModel
import com.obdario.ui.common.widgets.highlight.HighlightUiModel
import com.obdario.ui.journey.model.EligibilityCancelUiModel
import com.obdario.ui.journey.model.EligibilityChangeUiModel
import com.obdario.ui.journey.model.FlightInfoWithOffersUiModel
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.journey.model.PurchasedMealsState
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.firstOrNull

/**
 * What the screens of a journey share: the services they read offers, meals, seats and content
 * from, and the flight's info with the offers the app user can still buy for it.
 */
abstract class BaseJourneyViewModel(
    protected val mobileOffersService: MobileOffersService,
    protected val remoteConfigService: RemoteConfService,
    protected val passengerService: PassengerService,
    protected val seatOfferHandler: SeatOfferHandler,
    protected val mealService: MealService,
    protected val cmsService: CmsService,
) : ViewModel() {

    /** One row per allowance of the given display items that has values. */
    protected fun buildAllowanceUiModels(displayItems: List<DisplayItem>?): List<AllowanceUiModel>? =
        displayItems?.validAllowanceList?.map { AllowanceUiModel.from(it, showDescriptionOnly = false) }

    /**
     * The flight's travel class and, per extra, the lowest priced offer for the app user (for all
     * passengers when the app user is not on the order).
     */
    protected suspend fun buildFlightInfoWithPurchasedOffersUiModel(
        nextFlight: Flight,
        offersEntity: MobileOffersEntity?,
        authenticatedPassenger: PassengerId?,
        isMenuEnabled: Boolean,
        flightAllowances: List<AllowanceUiModel>?,
        orderModelServices: ObdarioServices?,
        passengerItinerary: ObdarioEligibilities?,
        passengers: List<Passenger>,
    ): FlightInfoWithOffersUiModel {
        // A missing offers entity or category list becomes an empty list, so every lookup below
        // runs against no offers.
        val offers = offersEntity?.categories.orEmpty()
        // A local helper that binds the flight, passengers and eligibilities shared by every
        // category lookup. The filter keeps every passenger when authenticatedPassenger is null,
        // and otherwise only the one with the matching id. For example, with passengers A and B
        // and authenticatedPassenger B, only B passes the filter.
        suspend fun lowestOffer(category: AncillaryCategory) = mobileOffersService.getOfferWithLowestPriceForSegment(
            offers = offers,
            category = category.apiName,
            segmentId = nextFlight.segmentId,
            boundId = nextFlight.orderBoundId,
            passengers = passengers,
            eligibilities = passengerItinerary,
            filterPassengers = { authenticatedPassenger == null || it.id == authenticatedPassenger },
        )
        // Arguments are evaluated in order, so the suspending lookups run one at a time, not in
        // parallel. firstOrNull takes the first upgrade list the flow emits, or null if it ends
        // without one. Seat and meal lookups get a null passenger id when authenticatedPassenger
        // is null. hasWiFiAllowance is false when flightAllowances is null, because null == true
        // is false.
        return FlightInfoWithOffersUiModel.from(
            flight = nextFlight,
            classUpgradesForPassengers = mobileOffersService.getTravelClassUpgradesExceptNotAvailable(nextFlight).firstOrNull(),
            checkedOrHeavyBagOffer = lowestOffer(AncillaryCategory.BAGGAGE),
            carryOnBagOffer = lowestOffer(AncillaryCategory.CABIN_BAGGAGE),
            hasSeatOffer = seatOfferHandler.hasSeatOffer(offers, nextFlight),
            seatOffer = seatOfferHandler.getSeatOfferNew(offers, nextFlight, authenticatedPassenger?.passengerId),
            mealOfferStatus = mealService.getMealOfferStatus(
                offers, authenticatedPassenger?.passengerId, nextFlight, passengerItinerary, orderModelServices
            ),
            mealOffer = lowestOffer(AncillaryCategory.MEAL),
            sportOffer = lowestOffer(AncillaryCategory.SPORT),
            petOffer = lowestOffer(AncillaryCategory.PET),
            wifiOffer = lowestOffer(AncillaryCategory.WIFI),
            loungeOffer = lowestOffer(AncillaryCategory.LOUNGE),
            onboardMenuEnabled = isMenuEnabled,
            hasWiFiAllowance = flightAllowances?.any { it.type == DisplayItemServiceType.WIFI.value } == true,
            priorityOffer = lowestOffer(AncillaryCategory.PRIORITY),
        )
    }

    /**
     * One flight view per flight of the bound, for the app user on the order: its seat, boarding
     * pass, allowances, purchased meal and offers (the offers of all passengers when the app user
     * is not on the order).
     */
    protected suspend fun buildFlightViewUiModels(
        bound: Bound,
        order: Order,
        offersEntity: MobileOffersEntity?,
        now: OffsetDateTime,
    ): List<FlightViewUiModel> {
        // Looked up once and reused for every flight of the bound. When it is null, display items,
        // allowances, meal and boarding pass all come out null below.
        val passenger = passengerService.findCurrentAppUserPassengerForOrder(order.id, order.passengers)
        // Flights keep the bound's order, and an empty flight list gives an empty result. Each
        // flight's suspending calls finish before the next flight starts.
        return bound.flightList.map { flight ->
            val displayItems = passenger?.let {
                order.displayItems?.getDisplayItemsForSegmentAndPassenger(it.id, flight.segmentId)
            }
            val allowances = buildAllowanceUiModels(displayItems)
            val isMenuEnabled = cmsService.isOnboardMenuEnabled(flight)
            // Fetched once per flight and used both for the seat-purchase condition and in the
            // flight view.
            val checkInEligibility =
                order.eligibilities.getCheckInEligibilityForFlight(flight.segmentId, flight.orderBoundId)
            val flightInfo = buildFlightInfoWithPurchasedOffersUiModel(
                flight, offersEntity, passenger?.id, isMenuEnabled, allowances,
                order.services, order.eligibilities, order.passengers
            )
            // Only the first key of the purchased-meals map is kept. It is null when the map is
            // empty or there is no passenger.
            val meal = passenger?.let {
                mealService.getPurchasedMeals(order.id, flight, listOf(it.id), order.services).keys.firstOrNull()
            }
            FlightViewUiModel.from(
                flight = flight,
                services = order.services,
                aircraftName = flight.aircraft?.name.orEmpty(),
                bound = bound,
                currentAppUserAsPassenger = passenger,
                boardingPassForCurrentPassenger = passenger?.let {
                    order.boardingPasses?.getBoardingPass(it.id, flight.segmentId)
                },
                passengers = order.passengers,
                passengerSegmentInfo = order.passengerSegmentInfo,
                flightInfoWithOffersUiData = flightInfo,
                extraSections = offersEntity?.extraSections,
                purchasedMealsState = PurchasedMealsState(meal, isMenuEnabled),
                changeEligibility = EligibilityChangeUiModel.from(bound, order.eligibilities),
                cancelEligibility = EligibilityCancelUiModel.from(bound, remoteConfigService, order.eligibilities),
                // A seat is bought through modify check-in once the app user is checked in.
                modifyCheckInToPurchaseSeat = CheckInOperation.MODIFY.takeIf {
                    // Both a seat offer and modify check-in being enabled are needed. A null
                    // eligibility gives null == true, which is false, so no MODIFY operation is
                    // offered.
                    flightInfo.hasSeatOffer && checkInEligibility?.isModifyCheckInEnabled(flight.segmentId) == true
                },
                lightTicketInfoBoxUiModel = displayItems?.firstNotNullOfOrNull { it.lightTicketInfoBox }
                    ?.let { HighlightUiModel.from(it) },
                allowances = allowances,
                displayItemsForSegment = order.displayItems?.getDisplayItemsForSegment(flight.segmentId),
                isA350Aircraft = flight.isA350(),
                checkInEligibility = checkInEligibility,
                apiAuthLastName = order.getApiAuthLastName(),
                now = now,
                locations = order.locations,
            )
        }
    }
}
