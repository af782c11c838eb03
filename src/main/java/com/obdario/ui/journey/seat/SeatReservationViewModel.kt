/*
 * Runs the seat selection screen for one flight of an order. The flight key from navigation is
 * turned into booking data (order, flight, passengers, booked services) on the IO dispatcher. That
 * data and the seat map from SeatMapService are combined into a SeatReservationUiModel, which is
 * published through seatMapDataUpdateStatus as idle, then Loading, then a result or an error. The
 * user's picks live in one map keyed by seat id, and seatSelections joins that map with the
 * published model. Selection calls do nothing until a model has been published. Purchase, checkout
 * and shopping cart actions read the current picks, then report through purchaseProcessStatus or
 * checkoutRedirect, and send analytics events along the way.
 */
package com.obdario.ui.journey.seat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.CheckoutOrigin
import com.obdario.analytics.events.EcommerceEvent
import com.obdario.analytics.events.RevenueEvent
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.offers.repo.OfferUpdateMode
import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.getInfantsOfParent
import com.obdario.data.order.model.getPassengerServiceSelectionItems
import com.obdario.data.order.model.isWithInfant
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.model.shared.findPassengerSegmentInfosForSegment
import com.obdario.data.order.remote.polling.SeatBookingPollingCondition
import com.obdario.domain.cart.getSeatDetails
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.journey.seatmap.SeatMapService
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Locations
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.model.SeatPassenger
import com.obdario.model.seatmap.Location
import com.obdario.model.seatmap.MobileSeatOfferAndMapResponse
import com.obdario.model.seatmap.SeatMap
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.model.seatmap.SeatOffer
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.widgets.flight_info.FlightInfoType
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.journey.checkout.CreditCardPaymentData
import com.obdario.ui.journey.seat.model.PurchaseProcessStatusUiModel
import com.obdario.ui.journey.seat.model.SeatReservationUiModel
import com.obdario.ui.journey.seat.model.SeatSelection
import com.obdario.ui.journey.seat.model.SeatSelectionHistoryItemUiModel
import com.obdario.ui.journey.seat.model.SeatSelectionsUiModel
import com.obdario.ui.journey.seat.model.SelectedSeatsContainer
import com.obdario.ui.journey.seat.widget.bottomsheet.SeatSelectionHistoryUiModel
import com.obdario.ui.journey.seat.widget.seatmap.PreSelectionDisplayStyle
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.toAnalyticsCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

class SeatReservationViewModel(
    navArgFlightOrderFlightKey: OrderFlightKey,
    private val offersEnabledPassengerIds: List<PassengerId>?,
    private val orderService: OrderService,
    private val passengerService: PassengerService,
    private val seatMapService: SeatMapService = SeatMapService.getInstance(),
    private val aSRPerformanceMonitor: ASRPerformanceMonitor = ASRPerformanceMonitor,
    val isShoppingCartMode: Boolean,
    val shoppingCartService: ShoppingCartService,
    private val loginStateHandler: LoginStateHandler = GlobalContext.get().scopeRegistry.rootScope.get(),
    private val prefetchedSeatMapId: OrderFlightKey?,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val ecommerceTrackingService: GA4EcommerceTrackingService,
) : ViewModel() {


    /**
     * Compared with each passenger's entry in an offer's statuses map in createSeatOfferMap. A
     * passenger gets an offer for a seat only when that entry equals this value.
     */
    private val SEAT_STATUS_AVAILABLE = "available"

    /**
     * A cold flow: every collector (init, currentBookingData and each tracking call) runs
     * loadBookingData again, so each one fetches the order from orderService anew. The fetch runs
     * on the IO dispatcher whatever the collector's dispatcher is.
     */
    private val bookingData = flowOf(navArgFlightOrderFlightKey)
        .map { flightKey ->
            loadBookingData(flightKey)
        }
        .flowOn(dispatcherProvider.io())

    /**
     * Set to Loading and then to Result or error by updateSeatMapData, or set straight to error by
     * init when booking data can't be loaded. currentUiModel and seatSelections read only the
     * Result case.
     */
    private val _seatMapDataUpdateStatus = MutableStateFlow<UiViewState<SeatReservationUiModel>>(UiViewState.idle())
    val seatMapDataUpdateStatus: Flow<UiViewState<SeatReservationUiModel>> = _seatMapDataUpdateStatus

    private val _purchaseProcessStatus = MutableStateFlow<UiViewState<PurchaseProcessStatusUiModel>>(UiViewState.idle())
    val purchaseProcessStatus: Flow<UiViewState<PurchaseProcessStatusUiModel>> = _purchaseProcessStatus

    /**
     * Holds the committed selections. Selection methods edit a copy and write it back in one
     * assignment, so collectors see a single update per user action. Tracking code checks this
     * committed value to decide whether a seat is new or was really removed. trySelectSeat first
     * clears the passenger's earlier seat, which keeps one seat per passenger on that path.
     */
    private val seatIdToSeatSelection = MutableStateFlow<Map<String, SeatSelection>>(emptyMap())

    /**
     * combine waits for both flows. While the status is idle, loading or an error, asResult()
     * gives no data, so the lambda yields null and filterNotNull drops it. No selections are
     * emitted until a seat map result exists.
     */
    val seatSelections: Flow<SeatSelectionsUiModel?> = seatIdToSeatSelection.combine(seatMapDataUpdateStatus) { selections, asrUiState ->
        asrUiState.asResult()?.data?.let { mapSeatSelections(it, selections) }
    }.filterNotNull()

    /**
     * With replay = 1, each new collector receives the last redirect again. Either a navigation
     * direction (openCheckoutFlow) or true (addSeatsToShoppingCart) is emitted, so collectors tell
     * them apart by payload type.
     */
    private val _checkoutRedirect = MutableSharedFlow<Consumable<Any>>(replay = 1)
    val checkoutRedirect: SharedFlow<Consumable<Any>> = _checkoutRedirect

    init {
        viewModelScope.launch(dispatcherProvider.default()) {
            // A null from loadBookingData is filtered out, which ends the flow empty, so
            // firstOrNull returns null and the error branch runs.
            val bookingData = bookingData.filterNotNull().firstOrNull()
            if (bookingData != null) {
                updateSeatMapData(bookingData)
            } else {
                notifySeatDataFetchStatusChange(UiViewState.error("Failed to load seatmap"))
            }
        }
    }

    /**
     * Null until updateSeatMapData has published a Result, and null again if a later status is not
     * a Result.
     */
    val currentUiModel
        get() = _seatMapDataUpdateStatus.value.asResult()?.data

    val selectedSeats: Collection<SeatSelection>
        get() = seatIdToSeatSelection.value.values

    /**
     * Returns null when the order is missing, the flight key matches no flight, no passenger is
     * found for the app user, or the order has no services. Any of these makes init publish the
     * seat map error. The services check returns from the whole method in the middle of building
     * the result.
     */
    private suspend fun loadBookingData(flightKey: OrderFlightKey): BookingData? {
        val order = orderService.getOrder(flightKey.orderId)
        val flight = order?.findFlightByFlightKey(flightKey) ?: return null
        val currentAppUserPassengerId = passengerService.findCurrentAppUserPassengerIdForOrder(order.id, order.passengers) ?: return null
        return BookingData(
            flight = flight,
            passengers = order.passengers,
            currentAppUserPassengerId = currentAppUserPassengerId,
            services = order.services ?: return null,
            passengerSegmentInfo = order.passengerSegmentInfo,
            locations = order.locations
        )
    }

    /**
     * Starts a fresh load on every call. If the load gives null, first() finds no element and
     * throws NoSuchElementException inside the calling coroutine.
     */
    private suspend fun currentBookingData(): BookingData = bookingData.filterNotNull().first()

    private fun findSeatSelectionByFlightAndPassenger(
        passengerId: PassengerId,
        flight: Flight,
        services: ObdarioServices
    ): ObdarioPassengerServiceSelectionItem? {
        // Keeps only seat items for this flight's segment and this passenger. It sorts them with
        // the companion comparator so the pick is stable when several exist, then returns the
        // first one that carries a seat number.
        return services.included.getPassengerServiceSelectionItems(
            categoryFilter = { it.category == AncillaryCategory.SEAT },
            segmentFilter = { it.id == flight.segmentId },
            passengerServiceItemFilter = { it.id == passengerId.passengerId }
        ).asSequence()
            .sortedWith(comparator)
            .firstOrNull { it.seatNumber != null }
    }

    /**
     * Destructured by position in prefetchOrRetryFetchSeatMap. Reordering the properties would
     * silently assign the wrong values there.
     */
    private data class BookingData(
        val flight: Flight,
        val passengers: List<Passenger>,
        val currentAppUserPassengerId: PassengerId,
        val services: ObdarioServices,
        val passengerSegmentInfo: List<PassengerSegmentInfo>?,
        val locations: Locations
    )

    /**
     * Applies several passengers' choices at once. A non-null item selects its seat, and null
     * clears that passenger's seat. Example: passenger A moves from 12A to 14C. Unselecting 12A
     * fires a remove event because 12A is committed and differs from 14C. Then 14C fires an add
     * event because it is not yet committed.
     */
    fun updateSeatSelectionForMultipax(selectedSeats: Map<SeatPassenger, SeatSelectionHistoryItemUiModel?>) {
        viewModelScope.launch(dispatcherProvider.default()) {
            currentUiModel?.let { currentUiState ->
                val seatIdToSeatSelection = seatIdToSeatSelection.value.toMutableMap()
                selectedSeats.forEach { (seatPassenger, seatSelectionHistoryUiModel) ->
                    if (seatSelectionHistoryUiModel != null) {
                        val seatId = seatSelectionHistoryUiModel.seatId
                        trySelectSeat(seatIdToSeatSelection, seatId, seatPassenger, currentUiState)
                    } else {
                        unselectSeatForPassenger(seatPassenger.passengerId, seatIdToSeatSelection)
                    }
                }
                // The qualified name is needed because the local copy shadows the property of the
                // same name.
                this@SeatReservationViewModel.seatIdToSeatSelection.value = seatIdToSeatSelection.toMap()
            }
        }
    }

    /**
     * Runs the complimentary purchase with the selections committed at the moment the booking data
     * finishes loading.
     */
    fun selectComplimentarySeat(updateBookingData: Boolean = true) {
        viewModelScope.launch(dispatcherProvider.default()) {
            val bookingData = currentBookingData()
            purchase(RevenueEvent.PaymentType.COMPLIMENTARY, updateBookingData, selectedSeats, bookingData)
        }
    }

    /**
     * Builds one history row per seat map passenger for the seat the user tapped. The passenger's
     * current selection is used first, and if there is none, the seat already booked in the order.
     * previousSelection and currentSelection start as equal but separate objects. Returns an empty
     * list before the seat map has loaded.
     */
    fun generateAllPassengersSeatSelectionHistory(seatToBeSelectedId: String): List<SeatSelectionHistoryUiModel> {
        return currentUiModel?.let { currentUiState ->
            val seatMap = currentUiState.seatMap
            seatMap.passengers.map { currentPassenger ->
                // Check if the seat was previously selected
                var seatSelectionHistoryItem = getHistoryItemByCurrentSeatSelection(currentPassenger)

                // Check if the seat was pre-selected
                if(seatSelectionHistoryItem == null) {
                    seatSelectionHistoryItem = getHistoryItemByPreSelection(seatMap, currentPassenger)
                }

                SeatSelectionHistoryUiModel(
                    passenger = currentPassenger,
                    previousSelection = seatSelectionHistoryItem,
                    currentSelection = seatSelectionHistoryItem?.copy(),
                    isCurrentlySelectedForThisSeat = seatSelectionHistoryItem?.seatId == seatToBeSelectedId,
                    canSelectSeat = currentUiState.canSelectSeat(seatToBeSelectedId, currentPassenger.passengerId)
                )
            }
        } ?: emptyList()
    }

    /**
     * Finds the first committed entry held by this passenger and passes false where
     * getHistoryItemByPreSelection passes true.
     */
    private fun getHistoryItemByCurrentSeatSelection(currentPassenger: SeatPassenger): SeatSelectionHistoryItemUiModel? {
        val selection = seatIdToSeatSelection.value.firstNotNullOfOrNull { (seatId, seatSelection) ->
            if (seatSelection.passenger.passengerId == currentPassenger.passengerId) {
                seatId to seatSelection
            } else {
                null
            }
        } ?: return null
        return SeatSelectionHistoryItemUiModel(selection.first, false, currentPassenger)
    }

    private fun getHistoryItemByPreSelection(seatMap: SeatMap, currentPassenger: SeatPassenger): SeatSelectionHistoryItemUiModel? {
        // The lookup works because preSelection keys and seatMap.passengers are the same
        // SeatPassenger objects built by createSeatPassengers.
        return seatMap.preSelection[currentPassenger]?.let {
            SeatSelectionHistoryItemUiModel(it.seatId, true, currentPassenger)
        }
    }

    /**
     * Edits the caller's working copy only. Nothing happens if the model refuses the seat for this
     * passenger. If the seat key already holds another passenger's selection, the final assignment
     * replaces it without a remove event.
     */
    private fun trySelectSeat(
        selections: MutableMap<String, SeatSelection>,
        seatId: String,
        selectedPassenger: SeatPassenger,
        seatReservationUiState: SeatReservationUiModel
    ) {
        val canSelectSeat = seatReservationUiState.canSelectSeat(seatId, selectedPassenger.passengerId)
        if (canSelectSeat) {
            // Passing seatId means re-picking the seat the passenger already holds fires no remove
            // event. The old seat is cleared even if the model then returns no selection.
            unselectSeatForPassenger(selectedPassenger.passengerId, selections, seatId)
            seatReservationUiState.createSeatSelectionBySeatIdAndPassengerId(
                seatId,
                selectedPassenger.passengerId
            )?.let { seatSelection ->
                if (!seatIdToSeatSelection.value.contains(seatId)) {
                    // Fires only for seats not in the committed map, so re-applying an existing
                    // choice is not counted twice.
                    trackAddToCartEvent(seatSelection)
                }
                selections[seatId] = seatSelection
            }
        }
    }

    /**
     * Removes the first entry in the working copy held by this passenger. The remove event fires
     * only if that seat was committed and is not the seat being chosen next, so entries added in
     * the same batch and then dropped are not tracked.
     */
    private fun unselectSeatForPassenger(
        passengerId: PassengerId,
        selections: MutableMap<String, SeatSelection>,
        newSeatId: String? = null
    ) {
        selections.entries
            .firstOrNull { it.value.passenger.passengerId == passengerId }
            ?.let {
                if (seatIdToSeatSelection.value.contains(it.key) && it.key != newSeatId) {
                    trackRemoveFromCartEvent(it.value)
                }
                selections.remove(it.key)
            }
    }

    private suspend fun updateSeatMapData(bookingData: BookingData) {
        notifySeatDataFetchStatusChange(UiViewState.Loading)
        // Cart items are read only in shopping cart mode. Otherwise the seat map is built without
        // cart offers and processSeatMap leaves the selections alone.
        val shoppingCartItems = if (isShoppingCartMode) {
            shoppingCartService.getSeatItemsResult(bookingData.flight.segmentId).items
        } else {
            emptyList()
        }
        val seatMap = prefetchOrRetryFetchSeatMap(bookingData, shoppingCartItems)
        if (seatMap != null) {
            // The app user must appear among the seat map passengers, which excludes infants.
            // Otherwise an error is published even though the map loaded.
            val identifiedPassenger = seatMap.getPassengerByPassengerId(bookingData.currentAppUserPassengerId)
            if (identifiedPassenger != null) {
                val processedUiState = processSeatMap(seatMap, bookingData, identifiedPassenger, shoppingCartItems)
                notifySeatDataFetchStatusChange(UiViewState.Result(processedUiState))
            } else {
                notifySeatDataFetchStatusChange(UiViewState.error("Failed to load identified passenger"))
            }
        } else {
            notifySeatDataFetchStatusChange(UiViewState.error("Failed to load seatmap"))
        }
    }

    private suspend fun prefetchOrRetryFetchSeatMap(
        bookingData: BookingData,
        shoppingCartItems: List<ShoppingCartItem>
    ): SeatMap? {
        val (flight, passengers, _, services, passengerSegmentInfor) = bookingData
        // The prefetched key is handed to SeatMapService. A null response makes this return null,
        // which leads to the seat map error. Segment infos are narrowed to this flight's segment
        // before eligibility is computed.
        return seatMapService.getSeatMap(flight, prefetchedSeatMapId)?.let {
            createSeatMap(
                response = it,
                flight = flight,
                bookingPassengers = passengers,
                services = services,
                shoppingCartItems = shoppingCartItems,
                passengerSegmentInfo = passengerSegmentInfor?.findPassengerSegmentInfosForSegment(flight.segmentId)
            )
        }
    }

    private fun createSeatMap(
        response: MobileSeatOfferAndMapResponse,
        flight: Flight,
        bookingPassengers: List<Passenger>,
        services: ObdarioServices,
        shoppingCartItems: List<ShoppingCartItem>,
        passengerSegmentInfo: List<PassengerSegmentInfo>?
    ): SeatMap {
        // Seats already booked in the order are collected for every non-infant passenger. They
        // feed both the pre-selections and the rule that limits passengers with paid seats to free
        // offers.
        val seatPassengers = createSeatPassengers(bookingPassengers)
        val selectedSeats = findSelectedSeatsFromBooking(
            flight = flight,
            passengers = seatPassengers,
            services = services,
        )
        // Cart items are grouped by their seat number so each physical seat can look up its own
        // items. Items with no seat details go under a fallback key.
        val shoppingCartItemsPerSeat = shoppingCartItems.groupBy { shoppingCartItem ->
            shoppingCartItem.getSeatDetails()?.seatNumber ?: ""
        }

        // Booked seats not flagged as complementary mark their passenger as having paid. Such a
        // passenger is offered only zero-priced seats in createSeatOfferMap.
        val nonComplimentarySelections = selectedSeats
            .filter { !it.second.isComplementary }
            .map { it.first.passengerId }

        val seatMapSeats = createSeatOfferMap(
            response = response,
            passengersEligibleForSeatOffers = createEligiblePassengers(seatPassengers, passengerSegmentInfo),
            passengerHasNonComplimentarySeat = nonComplimentarySelections,
            shoppingCartItemsPerSeat = shoppingCartItemsPerSeat,
        )

        return SeatMap(
            passengers = seatPassengers,
            seats = seatMapSeats,
            physicalInfo = response.physicalInfo,
            preSelection = createPreSelections(
                selections = selectedSeats,
            )
        )
    }

    /**
     * Physical seats with no matching offer in the response are dropped from the map. For each
     * remaining seat, an eligible passenger gets an offer only if all three hold: some price lists
     * their id, they hold no paid seat or the price is 0.0, and their status is available.
     * Example: P1 already paid for a seat. A 25.0 seat gives P1 nothing, while a 0.0 seat gives P1
     * an offer.
     */
    private fun createSeatOfferMap(
        response: MobileSeatOfferAndMapResponse,
        passengersEligibleForSeatOffers: List<SeatPassenger>,
        passengerHasNonComplimentarySeat: List<PassengerId>,
        shoppingCartItemsPerSeat: Map<String, List<ShoppingCartItem>>
    ): Map<String, SeatMapSeat> {
        return response.physicalInfo.seats.mapNotNull { physicalInfoSeat ->
            val node = Location(
                x = physicalInfoSeat.location.x,
                y = physicalInfoSeat.location.y
            )
            // Only the first offer with this seat number is used if the response repeats one.
            val seatOffer = response.offers.firstOrNull { it.seatNumber == physicalInfoSeat.seatNumber }
            seatOffer?.let {
                val type = SeatMapSeat.Type.convertToType(it.seatType)
                val offers = passengersEligibleForSeatOffers.map { passenger -> passenger.passengerId }
                    .mapNotNull { currentPassengerId ->
                        val seatPrice = it.prices.firstOrNull { seatPrice ->
                            seatPrice.travelerIds.any { id ->
                                id == currentPassengerId
                            }
                        }
                        if (seatPrice != null
                            && (!passengerHasNonComplimentarySeat.contains(currentPassengerId)
                                || seatPrice.price.amount == 0.0)
                            && it.statuses[currentPassengerId] == SEAT_STATUS_AVAILABLE
                        ) {
                            val seatOfferModel = SeatOffer(
                                seatNumber = physicalInfoSeat.seatNumber,
                                currency = seatPrice.price.currencyCode,
                                value = seatPrice.price.amount,
                                points = seatPrice.pointsPrice?.amount?.toInt(),
                                seatType = type,
                                type = it.type,
                                isExitRowSeat = it.isExitRowSeat
                            )
                            seatOfferModel
                        } else {
                            null
                        }?.let { offer ->
                            currentPassengerId to offer
                        }
                    }.toMap()
                SeatMapSeat(
                    seatNumber = physicalInfoSeat.seatNumber,
                    column = physicalInfoSeat.column,
                    row = physicalInfoSeat.row,
                    type = it.type,
                    seatType = type,
                    location = node,
                    isExitRowSeat = it.isExitRowSeat,
                    offers = appendOffersFromShoppingCart(
                        physicalInfoSeat.seatNumber,
                        it.isExitRowSeat,
                        type,
                        it.type,
                        offers,
                        shoppingCartItemsPerSeat
                    ),
                )
            }?.let { model -> physicalInfoSeat.seatNumber to model }
        }.toMap()
    }

    /**
     * Infants are left out, and indices count only the remaining passengers. Example: [adult A,
     * infant I, adult B] gives A index 0 and B index 1. Each adult carries its infant, if any.
     */
    private fun createSeatPassengers(
        orderPassengers: List<Passenger>
    ): List<SeatPassenger> = orderPassengers
        .filterNot { it.isInfant }
        .mapIndexed { passengerIndex, passenger ->
            SeatPassenger(
                passengerIndex = passengerIndex,
                frequentFlyerNumber = passenger.obdarioFrequentFlyerNumber,
                passengerId = passenger.id,
                firstName = passenger.firstName,
                lastName = passenger.lastName,
                email = passenger.email,
                withInfant = orderPassengers.isWithInfant(passenger),
                infant = accompanyingInfant(passenger, orderPassengers, passengerIndex)
            )
        }

    /**
     * A passenger is eligible only when their segment info allows seat selection. When
     * offersEnabledPassengerIds is set, they must also be in that list, and when it is null only
     * the first rule applies. Missing segment infos make nobody eligible.
     */
    private fun createEligiblePassengers(
        passengers: List<SeatPassenger>,
        passengerSegmentInfo: List<PassengerSegmentInfo>?
    ): List<SeatPassenger> {
        val eligibleForSelectingSeat = (passengerSegmentInfo ?: emptyList())
            .filter { it.seat?.isSelectingSeatAllowed ?: false }
            .map { it.passengerId }
        return passengers.filter { it.passengerId in (offersEnabledPassengerIds ?: eligibleForSelectingSeat) && it.passengerId in eligibleForSelectingSeat }
    }

    private fun appendOffersFromShoppingCart(
        shoppingCartSeatNumber: String,
        isExitRowSeat: Boolean,
        seatType: SeatMapSeat.Type,
        seatShown: String,
        offers: Map<PassengerId, SeatOffer>,
        shoppingCartItems: Map<String, List<ShoppingCartItem>>
    ): Map<PassengerId, SeatOffer> {
        // associate keeps the last cart item when one seat has several items for the same
        // passenger.
        val cartOffers = shoppingCartItems[shoppingCartSeatNumber]?.associate { cartItem ->
            cartItem.passengerId to SeatOffer(
                seatNumber = shoppingCartSeatNumber,
                currency = cartItem.price.currency,
                value = cartItem.price.money,
                points = cartItem.price.points,
                seatType = seatType,
                type = seatShown,
                isExitRowSeat = isExitRowSeat
            )
        }
        return if (cartOffers != null) offers + cartOffers else offers
    }

    /**
     * Keeps passenger order and skips passengers with no booked seat on this flight.
     */
    private fun findSelectedSeatsFromBooking(
        flight: Flight,
        passengers: List<SeatPassenger>,
        services: ObdarioServices
    ): List<Pair<SeatPassenger, ObdarioPassengerServiceSelectionItem>> {
        return buildList {
            passengers.forEach { passenger ->
                val selectedSeatInBooking = findSeatSelectionByFlightAndPassenger(
                    passengerId = passenger.passengerId,
                    flight = flight,
                    services = services
                )
                if (selectedSeatInBooking != null) {
                    add(passenger to selectedSeatInBooking)
                }
            }
        }
    }

    /**
     * Each pair comes from findSelectedSeatsFromBooking, which picks items that have a seat
     * number. Every booked seat is shown as an enabled pre-selection with the passenger's
     * initials.
     */
    private fun createPreSelections(
        selections: List<Pair<SeatPassenger, ObdarioPassengerServiceSelectionItem>>
    ): Map<SeatPassenger, SeatDisplayInfoUiModel> {
        return selections
            .associate { selection ->
                selection.first to SeatDisplayInfoUiModel(
                    seatId = selection.second.seatNumber ?: "",
                    passengerInitials = selection.first.nameInitials(),
                    preSelectionDisplayStyle = PreSelectionDisplayStyle.ENABLED,
                    passengerId = selection.first.passengerId
                )
            }
    }

    private fun accompanyingInfant(
        passenger: Passenger,
        orderPassengers: List<Passenger>,
        passengerIndex: Int
    ): SeatPassenger? {
        // Only the first infant linked to the parent is attached. It gets the parent's index and
        // no frequent flyer number.
        val infant = orderPassengers.getInfantsOfParent(passenger.id).firstOrNull()
        return infant?.let { accompanyingInfant ->
            SeatPassenger(
                passengerIndex = passengerIndex,
                frequentFlyerNumber = null,
                passengerId = accompanyingInfant.id,
                firstName = accompanyingInfant.firstName,
                lastName = accompanyingInfant.lastName,
                email = accompanyingInfant.email,
                withInfant = false,
                infant = null
            )
        }
    }

    /**
     * Builds the UI model from the extracted seat map structures. When cart items exist, it then
     * replaces all committed selections with the cart seats the model accepts. Cart items that are
     * not accepted are dropped, and no add-to-cart events fire for this restore.
     */
    private fun processSeatMap(
        seatMap: SeatMap,
        bookingData: BookingData,
        identifiedPassenger: SeatPassenger,
        shoppingCartItems: List<ShoppingCartItem>,
    ): SeatReservationUiModel {
        val seatMapStructure = seatMapService.extractSeatMapStructures(seatMap)
        val asrUiModel = SeatReservationUiModel.from(
            seatMapStructure = seatMapStructure,
            seatMap = seatMap,
            flight = bookingData.flight,
            isShoppingCartMode = isShoppingCartMode,
            offersEnabledPassengerIds = offersEnabledPassengerIds,
            identifiedPassenger = identifiedPassenger,
            flightInfoUiModel = buildFlightInfoUiModel(bookingData.flight, bookingData.locations)
        )
        // If has shopping cart items, select them
        if (shoppingCartItems.isNotEmpty()) {
            seatIdToSeatSelection.value = buildMap {
                shoppingCartItems.forEach { shoppingCartItem ->
                    val seatDetails = shoppingCartItem.getSeatDetails()
                    if (seatDetails != null
                        && asrUiModel.canSelectSeat(
                            seatId = seatDetails.seatNumber,
                            passengerId = shoppingCartItem.passengerId
                        )
                    ) {
                        val seatSelection = asrUiModel.createSeatSelectionBySeatIdAndPassengerId(
                            seatId = seatDetails.seatNumber,
                            passengerId = shoppingCartItem.passengerId
                        )
                        seatSelection?.let {
                            // Keyed by seat number, so two cart items for one seat leave only the
                            // last accepted one.
                            this@buildMap[seatDetails.seatNumber] = seatSelection
                        }
                    }
                }
            }
        }
        return asrUiModel
    }

    /**
     * Builds the service request from the committed selections, packs it with success texts and
     * the payment method into the checkout direction, and emits it. The begin-checkout event is
     * sent after the redirect is emitted and is counted as a money payment.
     */
    fun openCheckoutFlow(paymentMethod: PaymentMethod) {
        viewModelScope.launch(dispatcherProvider.default()) {
            val bookingData = currentBookingData()
            val orderPayload = buildOrderPayload(bookingData)
            val successTitle = AndroidStringResource(R.string.purchase_success_title)
            val successDescription = AndroidStringResource(R.string.ancillary_purchase_confirmation_description)
            val nextStep = SeatReservationFragmentDirections.openCheckout(
                bookingData.flight.flightKey.orderId,
                CreditCardPaymentData(
                    orderPayload,
                    successTitle,
                    successDescription,
                    CheckoutServiceName.ANCILLARY
                ),
                paymentMethod,
                getSelectedSeatsForCheckout(), CheckoutOrigin.SeatSelection
            )
            _checkoutRedirect.emit(nextStep.toConsumable())
            trackBeginCheckoutEvent(selectedSeats.toList(), EcommerceEvent.PaymentType.Money)
        }
    }

    /**
     * Uses the property selectedSeats, not a parameter, so it reflects the committed selections at
     * the time of the call.
     */
    private suspend fun buildOrderPayload(bookingData: BookingData): ManageServicesRequest {
        return seatMapService.buildSeatOffersPayload(selectedSeats, bookingData.flight)
    }

    /**
     * Performance monitoring starts before any check. An empty selection reports a failed purchase
     * at once. Since all() on an empty collection is true, that report counts as complimentary,
     * but the error texts are still chosen because success is false. Only the complimentary type
     * leads to a service call.
     */
    private suspend fun purchase(
        type: RevenueEvent.PaymentType,
        updateBookingData: Boolean,
        selectedSeats: Collection<SeatSelection>,
        bookingData: BookingData,
    ) {
        aSRPerformanceMonitor.startMonitoring(ASRPerformanceMonitor.TraceType.SEAT_PURCHASE)

        if (selectedSeats.isEmpty()) {
            notifyPurchaseProcessStatusChange(false, selectedSeats)
            return
        }
        if (type == RevenueEvent.PaymentType.COMPLIMENTARY) {
            trackBeginCheckoutEvent(selectedSeats.toList(), EcommerceEvent.PaymentType.Complimentary)
            purchaseComplimentary(selectedSeats, type, updateBookingData, bookingData)
        }
    }

    /**
     * The service call returns a plain success flag. The purchase event is tracked only on
     * success, the result is then processed, and monitoring stops after that.
     */
    private suspend fun purchaseComplimentary(
        selectedSeats: Collection<SeatSelection>,
        type: RevenueEvent.PaymentType,
        updateBookingData: Boolean,
        bookingData: BookingData,
    ) {
        val selectedSuccessfully: Boolean = seatMapService.selectComplimentarySeat(
            selectedSeats = selectedSeats,
            flight = bookingData.flight
        )

        if (selectedSuccessfully) {
            val order = bookingData.flight.flightKey.orderId
            trackPurchaseEvent(order, selectedSeats.toList(), EcommerceEvent.PaymentType.Complimentary)
        }

        processPurchaseResult(selectedSuccessfully, selectedSeats, type, updateBookingData, bookingData)
        aSRPerformanceMonitor.stopMonitoring()
    }

    /**
     * The status goes to the UI first whatever the outcome. updateBookingData = false skips the
     * order refresh or polling that would follow.
     */
    private suspend fun processPurchaseResult(
        success: Boolean,
        selectedSeats: Collection<SeatSelection>,
        paymentType: RevenueEvent.PaymentType,
        updateBookingData: Boolean,
        bookingData: BookingData
    ) {
        notifyPurchaseProcessStatusChange(success, selectedSeats)

        if (updateBookingData) {
            if (success) {
                updateDataAfterSuccessfulPurchase(selectedSeats, bookingData.flight.flightKey.orderId)
            } else {
                updateDataAfterFailedPurchase()
            }
        }
    }

    /**
     * Schedules order polling with a stop condition built from the order id and the purchased seat
     * numbers.
     */
    fun updateDataAfterSuccessfulPurchase(selectedSeats: Collection<SeatSelection>, orderId: OrderId) {
        val seatIds = selectedSeats.map { it.seatId }
        orderService.scheduleDataPolling(
            stopPollingCondition = SeatBookingPollingCondition(
                orderId = orderId,
                seatNumbers = seatIds
            ),
            orderId = orderId,
            offerUpdateMode = OfferUpdateMode.NORMAL,
        )
    }

    /**
     * Launched in a new scope, not viewModelScope, so the refresh keeps running after the
     * ViewModel is cleared.
     */
    fun updateDataAfterFailedPurchase() {
        CoroutineScope(dispatcherProvider.io()).launch {
            val bookingData = currentBookingData()
            orderService.launchUpdateOrder(bookingData.flight.flightKey.orderId, true)
        }
    }

    private suspend fun notifyPurchaseProcessStatusChange(success: Boolean, selectedSeats: Collection<SeatSelection>) {
        // The complimentary texts are used only when every seat's offer is complimentary. One paid
        // seat switches to the generic texts.
        val isComplimentary = selectedSeats.all { it.seatOffer.isComplimentary }
        val statusUiModel = PurchaseProcessStatusUiModel(
            feedbackViewUiModel = buildFeedbackViewUiModelForPurchase(success, isComplimentary)
        )
        _purchaseProcessStatus.emit(UiViewState.result(statusUiModel))
    }

    /**
     * The login state is read each time the combine lambda runs, which happens only when
     * selections or the seat map status change.
     */
    private fun mapSeatSelections(
        currentSeatReservationUiModel: SeatReservationUiModel,
        selections: Map<String, SeatSelection>
    ): SeatSelectionsUiModel {
        return SeatSelectionsUiModel.from(
            isUserLoggedIn = loginStateHandler.isLoggedIn(),
            uiModel = currentSeatReservationUiModel,
            seatSelections = selections.values.toList()
        )
    }

    /**
     * A MutableStateFlow skips an emission equal to its current value.
     */
    private suspend fun notifySeatDataFetchStatusChange(newStatus: UiViewState<SeatReservationUiModel>) {
        _seatMapDataUpdateStatus.emit(newStatus)
    }

    private fun getSelectedSeatsForCheckout() = SelectedSeatsContainer(selectedSeats.toList())

    /**
     * Saves the committed selections for this flight to the cart, then emits true so the screen
     * can leave.
     */
    fun addSeatsToShoppingCart() {
        viewModelScope.launch(dispatcherProvider.default()) {
            val bookingData = currentBookingData()
            shoppingCartService.setSelections(bookingData.flight, selectedSeats)
            _checkoutRedirect.emit(true.toConsumable())
        }
    }

    /**
     * Runs on the caller's thread, unlike the multi-passenger variant which launches a coroutine.
     * It always assigns the seat to the identified app user and does nothing before the model has
     * loaded.
     */
    fun selectSeatForCurrentPassenger(seatId: String) {
        currentUiModel?.let { currentUiState ->
            val seatIdToSeatSelection = seatIdToSeatSelection.value.toMutableMap()
            trySelectSeat(seatIdToSeatSelection, seatId, currentUiState.identifiedPassenger, currentUiState)
            this@SeatReservationViewModel.seatIdToSeatSelection.value = seatIdToSeatSelection.toMap()
        }
    }

    /**
     * The remove event fires only when the seat was selected. Writing back an unchanged map makes
     * no new emission, because a StateFlow compares values by equality.
     */
    fun unselectSeat(seatId: String) {
        val seatIdToSeatSelection = seatIdToSeatSelection.value.toMutableMap()
        if (seatIdToSeatSelection.contains(seatId)) {
            seatIdToSeatSelection[seatId]?.let {
                trackRemoveFromCartEvent(it)
            }
            seatIdToSeatSelection.remove(seatId)
        }
        this@SeatReservationViewModel.seatIdToSeatSelection.value = seatIdToSeatSelection.toMap()
    }

    fun buildFeedbackViewUiModelForSeatMapFetchFail(): FeedbackViewUiModel {
        return FeedbackViewUiModel(
            icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_cross_round_filled),
            title = AndroidStringResource(R.string.buy_asr_map_loading_feedback_title),
            description = AndroidStringResource(R.string.buy_asr_map_loading_feedback_text),
            buttonText = AndroidStringResource(R.string.buy_asr_feedback_button),
            gaScreen = AnalyticConstants.GA4.Screen.SeatSelectionLoadFailure
        )
    }

    /**
     * Success with only complimentary seats uses complimentary texts, and other successes use the
     * generic purchase texts. Failure uses error texts whether or not the seats were
     * complimentary. The icon and analytics screen depend only on success.
     */
    private fun buildFeedbackViewUiModelForPurchase(
        isSuccess: Boolean,
        isComplimentary: Boolean
    ): FeedbackViewUiModel {
        val titleResId = when {
            isSuccess && isComplimentary -> R.string.buy_asr_complimentary_feedback_title
            isSuccess -> R.string.purchase_success_title
            else -> R.string.buy_asr_feedback_error_title
        }
        val contentTextResId = when {
            isSuccess && isComplimentary -> R.string.buy_asr_complimentary_feedback_text
            isSuccess -> R.string.ancillary_purchase_confirmation_description
            else -> R.string.buy_asr_feedback_error_description
        }

        return FeedbackViewUiModel(
            icon = AndroidImageResource(if (isSuccess) com.obdario.resources.R.drawable.ic_checkmark_round_filled else com.obdario.resources.R.drawable.ic_cross_round_filled),
            title = AndroidStringResource(titleResId),
            description = AndroidStringResource(contentTextResId),
            buttonText = AndroidStringResource(R.string.buy_asr_feedback_button),
            gaScreen = if (isSuccess) {
                AnalyticConstants.GA4.Screen.SeatSelectionSuccess
            } else {
                AnalyticConstants.GA4.Screen.SeatSelectionFailure
            },
        )
    }

    fun buildFlightInfoUiModel(
        flight: Flight,
        locations: Locations
    ) = FlightInfoUiModel.from(
        flight,
        FlightInfoType.AIRCRAFT_ROUTE,
        flight.aircraft?.name ?: "",
        locations
    )

    fun getPaymentLegalInfo() = RemoteConfService.getPaymentLegalInfo()

    /**
     * Like the other tracking methods, this collects bookingData without filtering, so a failed
     * load passes a null cabin class to toAnalyticsCategory. Each call also loads the order again.
     */
    fun trackSelectEvent(seatReservation: SeatReservationUiModel, seatId: String) {
        viewModelScope.launch(dispatcherProvider.default()) {
            val bookingData = bookingData.first()
            val cabinClass = bookingData?.flight?.cabinClass
            val category = cabinClass.toAnalyticsCategory()
            ecommerceTrackingService.trackSelectEvent(seatReservation, seatId, category, isShoppingCartMode)
        }
    }

    private fun trackAddToCartEvent(seatSelection: SeatSelection) {
        viewModelScope.launch(dispatcherProvider.default()) {
            val bookingData = bookingData.first()
            val cabinClass = bookingData?.flight?.cabinClass
            val category = cabinClass.toAnalyticsCategory()
            ecommerceTrackingService.trackAddToCartEvent(seatSelection, category, isShoppingCartMode)
        }
    }

    private fun trackRemoveFromCartEvent(seatSelection: SeatSelection) {
        // Launches on viewModelScope's own dispatcher rather than the default dispatcher used by
        // the other tracking calls. The order load still runs on IO because of flowOn.
        viewModelScope.launch {
            val bookingData = bookingData.first()
            val cabinClass = bookingData?.flight?.cabinClass
            val category = cabinClass.toAnalyticsCategory()
            ecommerceTrackingService.trackRemoveFromCartEvent(seatSelection, category, isShoppingCartMode)
        }
    }

    private fun trackBeginCheckoutEvent(seats: List<SeatSelection>, paymentType: EcommerceEvent.PaymentType) {
        viewModelScope.launch(dispatcherProvider.default()) {
            val bookingData = bookingData.first()
            val cabinClass = bookingData?.flight?.cabinClass
            val category = cabinClass.toAnalyticsCategory()
            ecommerceTrackingService.trackBeginCheckoutSeatsEvent(
                seats,
                category,
                isShoppingCartMode,
                paymentType
            )
        }
    }

    /**
     * Always reports the economy seat selection screen, whatever the flight's cabin class.
     */
    fun trackPurchaseEvent(orderId: OrderId, seats: List<SeatSelection>, paymentType: EcommerceEvent.PaymentType) {
        viewModelScope.launch(dispatcherProvider.default()) {
            val bookingData = bookingData.first()
            val cabinClass = bookingData?.flight?.cabinClass
            val category = cabinClass.toAnalyticsCategory()
            ecommerceTrackingService.trackPurchaseEvent(
                orderId,
                SelectedSeatsContainer(seats),
                category,
                paymentType,
                screen = AnalyticConstants.GA4.Screen.SeatSelectionEconomy
            )
        }
    }

    private companion object {
        /**
         * Orders candidate seat items by property id, then item id, status and seat number. This
         * makes findSeatSelectionByFlightAndPassenger return the same item whatever order the
         * services list them in.
         */
        val comparator: Comparator<ObdarioPassengerServiceSelectionItem> =
            compareBy(
                { it.propertyId },
                { it.id },
                { it.status },
                { it.seatNumber }
            )
    }
}
