/*
 * Decides where the app should send the user for a check-in operation on one flight, and builds
 * the request bodies that the check-in repository calls need. getCheckInNavigation loads the order
 * with its eligibilities and finds the flight and that flight's check-in eligibility. ACCEPT and
 * MODIFY then go through helpers that try, in this order, a web redirect, the next-gen flow and
 * finally legacy URL navigation. CANCEL builds cancel parameters directly. The request builders
 * read the order hash from OrderRepository, and the only shared state is the singleton that
 * getInstance creates once.
 */
package com.obdario.domain.journey.checkin

import com.obdario.data.checkin.model.CheckInRequestBody
import com.obdario.data.checkin.model.FlightInfo
import com.obdario.data.checkin.model.OrderPassenger
import com.obdario.data.checkin.model.PassengerEditRequestBody
import com.obdario.data.checkin.model.ReassignExitRowSeatsRequest
import com.obdario.data.checkin.repo.CheckInRemote
import com.obdario.data.checkin.repo.CheckInRepository
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order.OrderRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengersWithEligibilities
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.CheckInVersion
import com.obdario.domain.order.model.ObdarioCheckInEligibility
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.getCheckInForFlight
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInDetails
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.PassengerCheckInData
import com.obdario.ui.checkin.model.PassengerSelectionUiModel
import com.obdario.ui.checkin.model.filterInfant
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.model.CheckInCancelParams

/**
 * @suppress
 */
class CheckInService internal constructor(
    private val checkInRepository: CheckInRepository,
    private val orderRepository: OrderRepository,
    private val passengerService: PassengerService,
    private val remoteConfService: RemoteConfService,
    private val languageRepository: LanguageRepository
) {

    /**
     * Returns null when the order, the flight or its check-in eligibility cannot be found, so
     * callers must handle the case where there is no navigation. allowNextGen = false makes the
     * helpers skip the next-gen branch, and isTryAgain only reaches the NonSchengen navigation.
     */
    suspend fun getCheckInNavigation(
        operation: CheckInOperation,
        flightKey: OrderFlightKey,
        allowNextGen: Boolean = true,
        isTryAgain: Boolean = false
    ): CheckInNavigation? {
        val orderId = flightKey.orderId
        val orderWithEligibility = orderRepository.getPassengersWithEligibilitiesByOrderId(orderId) ?: return null
        val flight = orderWithEligibility.findFlightByFlightKey(flightKey) ?: return null
        // The eligibility is matched by both segment id and bound id. A flight with no check-in
        // entry ends the lookup with null.
        val obdarioCheckInEligibility =
            orderWithEligibility.eligibilities.checkIn.getCheckInForFlight(flight.segmentId, flight.orderBoundId)
                ?: return null

        // If the above validation does not fail, it means that the order and
        // the specific flight exist.

        return when (operation) {
            CheckInOperation.ACCEPT -> {
                getCheckInNavigationOnAccept(
                    allowNextGen = allowNextGen,
                    eligibility = obdarioCheckInEligibility,
                    flight = flight,
                    operation = operation,
                    order = orderWithEligibility,
                    isTryAgain = isTryAgain
                )
            }

            CheckInOperation.MODIFY -> {
                getCheckInNavigationOnModify(
                    allowNextGen = allowNextGen,
                    eligibility = obdarioCheckInEligibility,
                    flight = flight,
                    operation = operation,
                    order = orderWithEligibility,
                    isTryAgain = isTryAgain
                )
            }

            // The CANCEL branch never returns null once the lookups above have succeeded.
            CheckInOperation.CANCEL -> {
                val nonInfantPassengers = getNonInfantPassengers(
                    orderWithEligibility = orderWithEligibility,
                    segmentId = flight.segmentId,
                    boundId = flight.orderBoundId
                )

                // The selection screen appears only for more than one non-infant passenger. For
                // example, two adults and an infant give a list of 2 and a screen, while one adult
                // and an infant give a list of 1 and no screen.
                val passengerSelectionScreen =
                    if (nonInfantPassengers.size > 1) {
                        PassengerSelectionUiModel.from(operation, nonInfantPassengers)
                    } else {
                        null
                    }
                // Cancel check-in should include only passengers whose cancel check-in flow is enabled.
                val readyToCancel = nonInfantPassengers
                    .filter { it.isEnabled(CheckInOperation.CANCEL) }
                    .map { it.passengerId }

                // The order id comes from the loaded eligibility data rather than from
                // flightKey.orderId.
                val cancelParams = CheckInCancelParams(
                    orderId = orderWithEligibility.id,
                    segmentId = flight.segmentId,
                    travelIds = readyToCancel
                )
                CheckInNavigation.CancelCheckIn(
                    passengerSelection = passengerSelectionScreen,
                    checkInCancelParams = cancelParams
                )
            }
        }
    }

    /**
     * Wraps a single passenger with the current order hash. The hash becomes an empty string when
     * the repository has none for this order.
     */
    suspend fun getPassengerEditRequestBody(
        orderId: OrderId,
        orderPassenger: OrderPassenger
    ): PassengerEditRequestBody {
        val orderHash = orderRepository.getHashByOrderId(orderId)
        return PassengerEditRequestBody(
            hash = orderHash ?: "",
            passengers = listOf(orderPassenger)
        )
    }

    /**
     * Every segment id gets the same FlightInfo holding all travel ids. For example, flights [S1,
     * S2] and travel ids [a, b] give {S1: [a, b], S2: [a, b]}. A repeated segment id collapses
     * into one map key.
     */
    suspend fun getCheckInRequestBody(
        flightIds: List<SegmentId>,
        travelIds: List<String>,
        orderId: OrderId,
    ): CheckInRequestBody {
        val orderHash = orderRepository.getHashByOrderId(orderId) ?: ""
        return CheckInRequestBody(
            hash = orderHash,
            flights = flightIds.associateWith { FlightInfo(travelIds.map(::PassengerId)) }
        )
    }

    /**
     * Passes the locale straight to the repository with no added logic.
     */
    fun fetchDangerousGoodsContent(locale: String) = checkInRepository.fetchDangerousGoodsContent(locale)

    /**
     * Finnish selects the Finnish passenger-rights URL, and every other saved or fallback language
     * gets the English one.
     */
    fun getPassengerRightsUrl(): String {
        return when (languageRepository.getSavedOrFallbackLanguage()) {
            LanguageRepository.Language.FINNISH -> RemoteConfService.getObdarioPassengerRightsFi()
            else -> RemoteConfService.getObdarioPassengerRightsEn()
        }
    }

    /**
     * Overwrites any hash already in the body with the repository's current hash. Here a null hash
     * is passed on as is, with no empty-string fallback.
     */
    suspend fun editOrderPassenger(
        orderId: OrderId,
        passengerEditRequestBody: PassengerEditRequestBody
    ) = checkInRepository.editOrderPassenger(
        orderId = orderId,
        requestBody = passengerEditRequestBody.copy(hash = orderRepository.getHashByOrderId(orderId))
    )

    /**
     * Delegates directly; the caller must have built the body, for example with
     * getCheckInRequestBody.
     */
    suspend fun completeCheckIn(orderId: OrderId, requestBody: CheckInRequestBody) =
        checkInRepository.completeCheckIn(orderId, requestBody)

    /**
     * Unlike the other calls, the caller supplies the hash here instead of it being read from
     * OrderRepository.
     */
    suspend fun confirmVoluntaryDeniedBoarding(orderId: OrderId, hash: String, journeyIds: List<String>) =
        checkInRepository.confirmVoluntaryDeniedBoarding(orderId, hash, journeyIds)

    /**
     * Keeps the segment keys and reduces each FlightInfo to its travelerIds list before adding the
     * order hash, which falls back to an empty string.
     */
    suspend fun reassignExitRowSeats(orderId: OrderId, flightsAndTravelers: Map<SegmentId, FlightInfo>) {
        val orderHash = orderRepository.getHashByOrderId(orderId)
        val request = ReassignExitRowSeatsRequest(orderHash ?: "", flightsAndTravelers.mapValues { it.value.travelerIds })
        checkInRepository.reassignExitSeats(orderId, request)
    }

    /**
     * Returns false when the order or the segment cannot be found. Otherwise it cancels for every
     * segment in the flight's bound, not only flightId. For example, flightId S1 in a bound of S1
     * and S2 sends both segments with the same passenger ids.
     */
    suspend fun cancelCheckIn(orderId: OrderId, flightId: SegmentId, passengerIds: List<PassengerId>): Boolean {
        val order = orderRepository.findOrderByOrderId(orderId) ?: return false
        val flight = order.findFlightBySegmentId(flightId) ?: return false
        val bound = order.findBound(flight.orderBoundId)

        val orderHash = order.hash ?: ""
        val cancelCheckInRequestBody = CheckInRequestBody(orderHash, flights =
            bound.flightList
                .map { it.segmentId }
                .associateWith {
                    FlightInfo(passengerIds)
                }
        )

        // The result is the repository's own Boolean for the cancel call.
        return checkInRepository.cancelCheckIn(orderId, cancelCheckInRequestBody)
    }

    /**
     * Builds per-passenger check-in data for one segment and bound, then applies filterInfant.
     * Passenger selection and cancellation both depend on this list.
     */
    private fun getNonInfantPassengers(
        orderWithEligibility: PassengersWithEligibilities,
        segmentId: SegmentId,
        boundId: String,
    ): List<PassengerCheckInData> {
        val passengersWithCheckInInfo = PassengerCheckInData.from(
            passengers = orderWithEligibility.passengers,
            eligibilities = orderWithEligibility.eligibilities,
            segmentId = segmentId,
            boundId = boundId,
        )
        return passengersWithCheckInInfo.filterInfant()
    }

    /**
     * The checks run in a fixed order: web redirect first, then next-gen, then the legacy URLs. A
     * null redirectToWeb counts as false because of the == true comparison.
     */
    private suspend fun getCheckInNavigationOnModify(
        allowNextGen: Boolean,
        eligibility: ObdarioCheckInEligibility,
        flight: Flight,
        operation: CheckInOperation,
        order: PassengersWithEligibilities,
        isTryAgain: Boolean
    ): CheckInNavigation? {
        if (eligibility.redirectToWeb == true) {
            // The redirect URL uses the saved language code, the order id and the first
            // passenger's last name in upper case. A missing last name becomes an empty string.
            val languageCode = languageRepository.getSavedOrFallbackLanguageCode()
            val amadeusURL = remoteConfService.getNonSchengenUrl(
                lang = languageCode,
                orderId = order.id.toString(),
                lastName = order.passengers.first().lastName?.uppercase() ?: ""
            )

            return CheckInNavigation.NonSchengen(
                url = amadeusURL,
                orderFlightKey = flight.flightKey,
                operation = operation,
                isTryAgain = isTryAgain
            )
        }

        if (allowNextGen && eligibility.version == CheckInVersion.NEXTGEN) {
            return getNextGenCheckIn(order, flight, operation)
        }

//      prefer modify link in case current passenger has checked in, either way prefer check-in link
        if (eligibility.modifyCheckInUrl == null) {
            return getLegacyAcceptCheckInNavigation(eligibility, flight, operation)
        }

        // This lookup of the app user's own check-in state is reached only when a modify URL
        // exists.
        val currentPassengerHasCheckedIn = isCurrentPassengerCheckedIn(
            eligibility = eligibility,
            segmentId = flight.segmentId,
            order = order
        )

        // A checked-in user gets the modify URL, opened externally only when
        // isExternalModifyCheckIn is true. Otherwise it opens in the web-view navigation, which
        // also reports whether anyone on the segment has checked in.
        return if (currentPassengerHasCheckedIn) {
            val modifyCheckInUrl = eligibility.modifyCheckInUrl

            if (eligibility.isExternalModifyCheckIn == true) {
                CheckInNavigation.ExternalCheckIn(modifyCheckInUrl)
            } else {
                CheckInNavigation.AmadeusWebView(
                    url = modifyCheckInUrl,
                    orderFlightKey = flight.flightKey,
                    anyoneHasCheckedIn = eligibility.hasAnyoneCheckedIn(flight.segmentId),
                    operation = operation
                )
            }
        } else {
            // A user who has not checked in gets the same legacy navigation as ACCEPT.
            getLegacyAcceptCheckInNavigation(eligibility, flight, operation)
        }
    }

    /**
     * Uses the same redirect and next-gen checks as MODIFY, but then goes straight to the legacy
     * check-in URL without looking at the current passenger's state.
     */
    private fun getCheckInNavigationOnAccept(
        allowNextGen: Boolean,
        eligibility: ObdarioCheckInEligibility,
        flight: Flight,
        operation: CheckInOperation,
        order: PassengersWithEligibilities,
        isTryAgain: Boolean
    ): CheckInNavigation? {
        if (eligibility.redirectToWeb == true) {
            val languageCode = languageRepository.getSavedOrFallbackLanguageCode()
            val amadeusURL = remoteConfService.getNonSchengenUrl(
                lang = languageCode,
                orderId = order.id.toString(),
                lastName = order.passengers.first().lastName?.uppercase() ?: ""
            )

            return CheckInNavigation.NonSchengen(
                url = amadeusURL,
                orderFlightKey = flight.flightKey,
                operation = operation,
                isTryAgain = isTryAgain
            )
        }

        if (allowNextGen && eligibility.version == CheckInVersion.NEXTGEN) {
            return getNextGenCheckIn(order, flight, operation)
        }

        return getLegacyAcceptCheckInNavigation(eligibility, flight, operation)
    }

    /**
     * Always returns a NextGenCheckIn, with a passenger-selection model only when more than one
     * non-infant passenger exists. The third CheckInDetails argument is always null here.
     */
    private fun getNextGenCheckIn(
        order: PassengersWithEligibilities,
        flight: Flight,
        operation: CheckInOperation
    ): CheckInNavigation.NextGenCheckIn {
        val nonInfantPassengers = getNonInfantPassengers(
            orderWithEligibility = order,
            segmentId = flight.segmentId,
            boundId = flight.orderBoundId
        )
        // If there are more than one passenger, display passenger selection
        val passengerSelectionScreen =
            if (nonInfantPassengers.size > 1) {
                PassengerSelectionUiModel.from(operation, nonInfantPassengers)
            } else {
                null
            }
        return CheckInNavigation.NextGenCheckIn(
            passengerSelection = passengerSelectionScreen,
            checkInDetails = CheckInDetails(flightKey = flight.flightKey, operation = operation, null)
        )
    }

    /**
     * Returns false when no passenger of the order matches the current app user. A null answer
     * from isPassengerCheckedIn also counts as not checked in.
     */
    private suspend fun isCurrentPassengerCheckedIn(
        eligibility: ObdarioCheckInEligibility,
        segmentId: SegmentId,
        order: PassengersWithEligibilities
    ): Boolean {
        val currentPassengerId =
            passengerService
                .findCurrentAppUserPassengerIdForOrder(order.id, order.passengers) ?: return false

        return eligibility.isPassengerCheckedIn(currentPassengerId, segmentId) == true
    }

    /**
     * Returns null when the eligibility has no check-in URL. isExternalCheckIn set to true opens
     * the URL externally, while null or false uses the web-view navigation.
     */
    private fun getLegacyAcceptCheckInNavigation(
        eligibility: ObdarioCheckInEligibility,
        flight: Flight,
        operation: CheckInOperation
    ): CheckInNavigation? {
        val checkInUrl = eligibility.getCheckInUrl() ?: return null

        return if (eligibility.isExternalCheckIn == true) {
            CheckInNavigation.ExternalCheckIn(checkInUrl)
        } else {
            CheckInNavigation.AmadeusWebView(
                url = checkInUrl,
                orderFlightKey = flight.flightKey,
                anyoneHasCheckedIn = eligibility.hasAnyoneCheckedIn(flight.segmentId),
                operation = operation
            )
        }
    }

    companion object {
        @Volatile
        private var instance: CheckInService? = null

        /**
         * Arguments only matter on the first call that creates the instance, and later calls
         * return that instance and ignore them. Missing arguments fall back to a repository built
         * on CheckInRemote and to the other singletons.
         */
        fun getInstance(
            checkInRepository: CheckInRepository? = null,
            orderRepository: OrderRepository? = null,
            passengerService: PassengerService? = null
        ): CheckInService {
            // The second null check inside synchronized stops two threads that both saw null from
            // each building a service.
            return instance ?: synchronized(this) {
                instance ?: CheckInService(
                    checkInRepository ?: CheckInRepository(CheckInRemote(HeadersProvider.getInstance())),
                    orderRepository ?: OrderRepository.getInstance(),
                    passengerService ?: PassengerService.getInstance(),
                    RemoteConfService,
                    LanguageRepository
                ).also { instance = it }
            }
        }
    }
}
