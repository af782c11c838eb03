/*
 * Drives the economy seat-selection screen: it fetches a seat map through SeatOfferHandler, tracks
 * which SeatPassenger holds which seat, and pushes changes to the view through three Rx subjects.
 * A fetch from updateSeatMapData must finish with processSeatMap returning true before most other
 * methods are usable, because seatMap, seatMapStructureEconomy and identifiedPassenger are
 * lateinit and are set only there. Selection methods edit passengerSelectedSeatMap and emit lists
 * of SeatSelection deltas naming the seat ids whose label changed. The payment flags gate the
 * purchase checks, and purchase hands the new selections to the handler, reports the outcome, and
 * may refresh booking data and post a revenue event.
 */
package com.obdario.ui.seatselection.economy

import com.obdario.BookingRestService
import com.obdario.GA
import com.obdario.backend.AncillaryService
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.db.BookingDao
import com.obdario.event.Event
import com.obdario.analytics.events.RevenueEvent
import com.obdario.extensions.onBackground
import com.obdario.model.SeatPassenger
import com.obdario.model.booking.BookingSummaryInterface
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Passenger
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.booking.PassengerSummary
import com.obdario.model.profile.Profile
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatMap
import com.obdario.model.seatmap.SeatMapType
import com.obdario.model.seatmap.SeatOffer
import com.obdario.repository.BookingRepository
import com.obdario.ui.seatselection.economy.bottomsheet.SeatSelectionHistory
import com.obdario.widget.payment.PaymentMethod
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance serves one selectedFlight and one pfi. booking and userProfile may be null; with no
 * profile, points payment is never offered and an empty member number is passed on.
 */
@Suppress("LongParameterList")
class EconomySeatSelectionViewModel(
    private val selectedFlight: Flight,
    val pfi: PassengerFlightInfo,
    private val booking: BookingSummaryInterface?,
    private val userProfile: Profile?,
    private val seatOfferHandler: SeatOfferHandler,
    analytics: GA = GA,
    val performanceMonitor: ASRPerformanceMonitor? = null,
    val bookingDao: BookingDao
) {
    /**
     * Being a BehaviorSubject, it replays only the last delta list to a new subscriber, not the
     * whole current selection.
     */
    val seatSelectionStatusSubject: BehaviorSubject<List<SeatSelection>> = BehaviorSubject.create<List<SeatSelection>>()
    /**
     * Each fetch emits ONGOING first, then COMPLETED or FAILED, and a re-attached view receives
     * the latest of these.
     */
    val seatMapDataUpdateStatusSubject: BehaviorSubject<SeatMapDataUpdateStatus> = BehaviorSubject.create<SeatMapDataUpdateStatus>()
    /**
     * A PublishSubject replays nothing, so the view must be subscribed before a purchase starts or
     * it misses the outcome.
     */
    val purchaseProcessStatusSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * Built from bookingDao on first access and handed to every seat map fetch.
     */
    val repository: BookingRepository by lazy { BookingRepository(bookingDao) }
    val restService: BookingRestService by lazy { BookingRestService }

    /**
     * seatMap and the economy structure are assigned only in processSeatMap, so reading them
     * before a successful fetch throws UninitializedPropertyAccessException.
     */
    lateinit var seatMap: SeatMap
    lateinit var seatMapStructureEconomy: SeatMapStructure
    /**
     * Null when the seat map yields no economy comfort structure; every lookup then uses the
     * economy structure alone.
     */
    var seatMapStructureEconomyComfort: SeatMapStructure? = null
        private set
    /**
     * Keyed by passenger, so each passenger holds at most one seat; updateSeatSelection also frees
     * any other holder so a seat id maps to at most one passenger.
     */
    val passengerSelectedSeatMap: MutableMap<SeatPassenger, SelectedSeat> = mutableMapOf()
    private val disposeBag = CompositeDisposable()
    /**
     * The seat-map passenger whose first and last name match pfi.passenger; it is the default
     * target of single-passenger calls.
     */
    lateinit var identifiedPassenger: SeatPassenger
    /**
     * pointsSelected and creditCardSelected change only together in paymentOptionSelectionChanged,
     * so at most one of them is true.
     */
    var pointsSelected = false
        private set
    private var creditCardSelected = false
    var payingViaCheckoutFlow = false

    /**
     * Refetches on every resume, so returning to the screen replaces seatMap and both structures.
     */
    fun onViewResumed() {
        updateSeatMapData()
    }

    /**
     * clear disposes the pending fetch but leaves the bag usable on the next resume; purchase
     * callbacks and the booking refresh coroutine are not held here.
     */
    fun onViewDetached() {
        disposeBag.clear()
    }

    /**
     * Any other PaymentMethod leaves both flags as they were.
     */
    fun paymentOptionSelectionChanged(paymentMethod: PaymentMethod) =
        when (paymentMethod) {
            PaymentMethod.OBDARIO_PLUS_POINTS -> {
                pointsSelected = true
                creditCardSelected = false
            }
            PaymentMethod.CREDIT_CARD -> {
                pointsSelected = false
                creditCardSelected = true
            }
            else -> Unit
        }

    fun hasMultiplePassengers() = seatMap.hasMultiplePassengers()

    /**
     * Entries whose requested seat id equals the held one emit nothing. A null seat releases the
     * passenger's current seat, and a new seat goes through updateSeatSelection, which emits its
     * own delta; for example {A: null} while A holds 12C emits [12C cleared].
     */
    fun updateSeatSelectionForMultipax(selectedSeats: Map<SeatPassenger, SelectedSeat?>) =
        selectedSeats.forEach { (passenger: SeatPassenger, seat: SelectedSeat?) ->
            with(passengerSelectedSeatMap[passenger]) {
                // Here this is the passenger's current SelectedSeat, or null if they hold none.
                if (this?.seatId != seat?.seatId) {
                    if (seat == null) {
                        unselectMultipaxSeat(this)
                    } else {
                        updateSeatSelection(seat.seatId, passenger)
                    }
                }
            }
        }

    /**
     * Builds one delta list in three steps: free the seat from whoever holds it, free the
     * passenger's previous seat, then try to assign. If P holds 14A and picks 15B held by Q, it
     * emits [15B cleared, 14A cleared, 15B with P's initials]; picking 14A again emits [14A
     * cleared, 14A with initials].
     */
    fun updateSeatSelection(seatId: String, passenger: SeatPassenger = identifiedPassenger) {
        val seatSelections = mutableListOf<SeatSelection>()

        if (unselectSeat(seatId)) {
            seatSelections.add(SeatSelection(seatId, null))
        }

        passengerSelectedSeatMap[passenger]?.let {
            seatSelections.add(SeatSelection(it.seatId, null))
            passengerSelectedSeatMap.remove(passenger)
        }

        // selectSeat fails when the id is in neither structure or the seat map has no offer for
        // this passenger, and the passenger is then left with no seat.
        if (selectSeat(seatId, passenger)) {
            seatSelections.add(SeatSelection(seatId, passenger.nameInitials()))
        }

        notifySeatSelectionStatusChange(seatSelections)
    }

    /**
     * Offers without a points price add 0 to the total.
     */
    fun getTotalPointsOfOffers() = seatSelections().sumOf { it.seatOffer.points ?: 0 }

    fun getTotalValueOfOffers(): Double = seatSelections().sumOf { it.seatOffer.value }

    /**
     * Uses the first non-null currency found among all passengers' offers, and an empty string
     * when there is none.
     */
    fun getOfferCurrency(): String = seatMap.passengers
        ?.mapNotNull { it.offers }
        ?.flatten()
        ?.firstOrNull { it.currency != null }?.currency ?: ""

    /**
     * A currency of "EUR" and a total of 25.5 give "EUR 25.50"; format uses the default locale, so
     * the decimal separator can differ.
     */
    fun getTotalWithPriceTag() = "%s %.2f".format(getOfferCurrency(), getTotalValueOfOffers())

    /**
     * With no profile the member number is empty, and payWithPoints then reports failure without
     * calling the handler. The complimentary path ignores the member number.
     */
    fun purchaseWithPoints(shouldPostRevenueEvent: Boolean = true, updateBookingData: Boolean = true) =
        purchase(
            RevenueEvent.PaymentType.POINTS,
            userProfile?.memberNumber ?: "",
            shouldPostRevenueEvent,
            updateBookingData
        )

    fun selectComplimentarySeat(shouldPostRevenueEvent: Boolean = true, updateBookingData: Boolean = true) =
        purchase(
            RevenueEvent.PaymentType.COMPLIMENTARY,
            userProfile?.memberNumber ?: "",
            shouldPostRevenueEvent,
            updateBookingData
        )

    /**
     * Needs a new selection, points chosen, total points not above awardPoints, and a non-empty
     * member number.
     */
    fun canPurchaseWithPoints() =
        hasSelectedSeat() && pointsSelected && enoughPointsToPurchase() && !userProfile?.memberNumber.isNullOrEmpty()

    fun canPurchaseWithCreditCard(): Boolean = hasSelectedSeat() && creditCardSelected

    /**
     * Only entries whose preSelection is false count as new selections for totals, checks and
     * purchase.
     */
    private fun seatSelections() = passengerSelectedSeatMap.values.filter { it.preSelection == false }

    /**
     * Returns the seat count of the widest row across all cabins, and 0 when there are no cabins.
     */
    fun numberOfSeatColumns(): Int = seatMap.cabins?.flatMap { it.rows ?: mutableListOf() }
        ?.map { it.seats ?: mutableListOf() }
        ?.maxByOrNull { it.size }?.size ?: 0

    /**
     * False with no profile. Otherwise the map needs at least one points-priced offer and every
     * new selection needs a points price, which holds trivially when nothing is selected.
     */
    fun isPayWithPointsAvailable(): Boolean {
        return userProfile?.let {
            // Profiles flagged isObdarioId never get the points option, however many points they
            // hold.
            !it.isObdarioId &&
                    seatMap.hasAtLeastOneOfferWithPointPrice() &&
                    seatSelections().all { it.seatOffer.points != null }
        } ?: false
    }

    /**
     * Emits a cleared delta only when some passenger actually held the seat.
     */
    fun unselectSeat(seat: SelectedSeat?) {
        if (seat != null && unselectSeat(seat.seatId)) {
            notifySeatSelectionStatusChange(listOf(SeatSelection(seat.seatId, null)))
        }
    }

    /**
     * Sorted by full name; apply also sets each passenger's infant field as a side effect before
     * the list is returned.
     */
    fun currentSeatSelection() =
        seatSelections().sortedBy { it.passenger.fullName() }.apply {
            forEach { selectedSeat ->
                selectedSeat.passenger.infant = accompanyingInfant(selectedSeat.passenger)
            }
        }

    /**
     * Builds one history entry per seat-map passenger: the held seat, a softClone snapshot of it,
     * whether it is the seat being picked, and whether the passenger may take that seat. A
     * pre-selected seat with a non-empty offer forces that last value to false; with no passenger
     * list the result is empty.
     */
    fun generateAllPassengersSeatSelectionHistory(seatToBeSelectedId: String) =
        seatMap.passengers?.map { passenger ->
            val selectedSeat = passengerSelectedSeatMap[passenger]
            SeatSelectionHistory(
                passenger,
                selectedSeat,
                selectedSeat?.softClone(),
                selectedSeat?.seatId == seatToBeSelectedId,
                if (selectedSeat?.preSelection == true && selectedSeat.seatOffer.emptyOffer.not()) false else canSelectSeat(passenger, seatToBeSelectedId)
            )
        }?.sorted() ?: mutableListOf()

    /**
     * After a refetch, keeps held seats that are still available and releases the rest as cleared,
     * then overlays the seats stored on the booking, all in one emission.
     */
    fun reloadCurrentSeatSelection() {
        val seatSelections = mutableListOf<SeatSelection>()

        if (hasSelectedSeat()) {
            // Iterates over a copy because unselectSeat removes entries; removing while iterating
            // the map itself would throw ConcurrentModificationException.
            val selectedSeatsCopy = passengerSelectedSeatMap.toList()
            selectedSeatsCopy.forEach { (seatPassenger: SeatPassenger, selectedSeat: SelectedSeat) ->
                val seatId = selectedSeat.seatId
                if (seatIsAvailable(seatId)) {
                    seatSelections.add(SeatSelection(seatId, seatPassenger.nameInitials()))
                } else {
                    unselectSeat(selectedSeat)
                    seatSelections.add(SeatSelection(seatId, null))
                }
            }
        }

        // Runs after the availability pass so seats stored on the booking override held ones, and
        // adds its deltas to the same list.
        loadPassengerSelectionFromBooking(seatSelections)
        notifySeatSelectionStatusChange(seatSelections)
    }

    /**
     * Falls back to identifiedPassenger when passenger is null.
     */
    fun seatOffer(seatId: String, passenger: SeatPassenger?): SeatOffer? {
        return seatMap.getSeatOffer(
            passenger = passenger ?: identifiedPassenger,
            seatId = seatId
        )
    }

    /**
     * Comfort seats are searched before economy seats; an unknown id yields convertToType("") and
     * false.
     */
    fun seatType(seatId: String): Pair<SeatCabin.SeatRow.Seat.Type, Boolean> =
        (seatMapStructureEconomyComfort?.seats.orEmpty() + seatMapStructureEconomy.seats).firstOrNull { it.id == seatId }
            .let {
                return@let Pair(SeatCabin.SeatRow.Seat.Type.convertToType(it?.type ?: ""), it?.isExitRow ?: false)
            }

    fun isExitSeat(seatToBeSelectedId: String): Boolean =
        isExitSeat(seatMapStructureEconomy.seats, seatToBeSelectedId) || isExitSeat(seatMapStructureEconomyComfort?.seats, seatToBeSelectedId)

    fun hasSelectedSeat() = seatSelections().isNotEmpty()

    /**
     * lowestSeatValue and lowestPointsValue return null for a null passenger, null offers, or no
     * matching values.
     */
    fun lowestSeatValue(passenger: SeatPassenger? = identifiedPassenger): Double? =
        passenger?.offers?.map { it.value }?.minOrNull()

    fun lowestPointsValue(passenger: SeatPassenger? = identifiedPassenger): Int? =
        passenger?.offers?.mapNotNull { it.points }?.minOrNull()

    fun hasEconomyComfort() = seatMapStructureEconomyComfort != null

    fun allOffersAreComplimentary(passenger: SeatPassenger? = identifiedPassenger) =
        passenger?.offers?.all { it.isComplimentary } ?: false

    /**
     * True only with at least one new selection and no chargeable offer among them.
     */
    fun allSelectedSeatsAreComplimentary() = hasSelectedSeat() && seatSelections().none { it.seatOffer.chargeable }

    /**
     * Comfort offers are ignored; no offers or an empty filtered list gives false, so all() is not
     * trivially true.
     */
    fun allEconomySeatsAreComplimentary(passenger: SeatPassenger = identifiedPassenger) =
        passenger.offers?.filter { it.convertedType != SeatCabin.SeatRow.Seat.Type.ECONOMY_COMFORT }
            ?.let { it.isNotEmpty() && it.all { offer -> offer.isComplimentary } }
            ?: false

    fun allEcoComfortSeatsAreComplimentary(passenger: SeatPassenger = identifiedPassenger) =
        passenger.offers?.filter { it.convertedType == SeatCabin.SeatRow.Seat.Type.ECONOMY_COMFORT }
            ?.let { it.isNotEmpty() && it.all { offer -> offer.isComplimentary } }
            ?: false

    /**
     * The child and infant rules block only when the seat is found and its flag is false; an
     * unknown seat or a null flag passes. The passenger then needs an offer whose seatPriceId is
     * among the seat's price ids, and a null on either side gives false.
     */
    fun canSelectSeat(passenger: SeatPassenger, seatId: String): Boolean {
        val offerPriceIds = passenger.offers?.map { it.seatPriceId }
        val seatPriceIds = seatMap.getSeatPriceIds(seatId)
        val seatAcceptingChild = seatMap.getSeat(seatId)
        if ((!(seatAcceptingChild?.childAccepted ?: true) && passenger.isChild) ||
            (!(seatAcceptingChild?.infantAccepted ?: true) && passenger.withInfant)) {
            return false
        }
        return offerPriceIds?.let { oInfo ->
            seatPriceIds?.let { sPrice ->
                oInfo.any { sPrice.contains(it) }
            }
        } ?: false
    }

    private fun isExitSeat(seats: MutableList<SeatMapStructure.Seat>?, seatToBeSelectedId: String) =
        seats?.find { it.id == seatToBeSelectedId }?.isExitRow ?: false

    /**
     * Finds the booking passenger with the same names, then returns another entry sharing its
     * passengerNum that is a different object. Returns null unless withInfant is set and the
     * booking has passengers.
     */
    private fun accompanyingInfant(passenger: SeatPassenger): Passenger? {
        if (passenger.withInfant) {
            selectedFlight.journey?.booking?.passengers?.let { passengers ->
                val adultPassenger = passengers.firstOrNull { it.firstName == passenger.firstName && it.lastName == passenger.lastName }
                return passengers.firstOrNull { it.passengerNum == adultPassenger?.passengerNum && !(it === adultPassenger) }
            }
        }
        return null
    }

    /**
     * Succeeds only when both the structure seat and the passenger's offer exist; otherwise the
     * map is left untouched.
     */
    private fun selectSeat(seatId: String, passenger: SeatPassenger): Boolean =
        getSeatFromStructure(seatId)?.let { seat ->
            seatOffer(seatId, passenger)?.let { offer: SeatOffer ->
                passengerSelectedSeatMap[passenger] = SelectedSeat(passenger, seatId, seat, offer)
                true
            } ?: false
        } ?: false

    /**
     * Removes whichever passenger holds seatId and reports whether one did.
     */
    private fun unselectSeat(seatId: String): Boolean = getSelectedPassenger(seatId)?.let {
        passengerSelectedSeatMap.remove(it)
        true
    } ?: false

    /**
     * Emits a cleared delta for the seat whether or not the removal found a holder.
     */
    private fun unselectMultipaxSeat(seat: SelectedSeat?) {
        seat?.let {
            unselectSeat(it.seatId)
            notifySeatSelectionStatusChange(listOf(SeatSelection(it.seatId, null)))
        }
    }

    // region Seat Map

    fun updateSeatMapData() {
        // ONGOING is sent before the asynchronous fetch, so the view can show progress at once.
        notifySeatDataFetchStatusChange(SeatMapDataUpdateStatus.ONGOING)
        // retry(1) resubscribes once after an error, so doOnSubscribe starts monitoring again on
        // the second attempt and doOnError stops it after each failed attempt.
        val single = seatOfferHandler
            .fetchSeatMapData(
                selectedFlightInfo = pfi,
                selectedFlight = selectedFlight,
                booking = selectedFlight.journey?.booking,
                repository = repository
            )
            .retry(1)
            .doOnSubscribe {
                performanceMonitor?.startMonitoring(ASRPerformanceMonitor.TraceType.SEATMAP_FETCHING)
            }
            .doOnError {
                performanceMonitor?.stopMonitoring()
            }

        val disposable = onBackground(single).subscribe { seatMapResponse: SeatMap?, error: Throwable? ->
            if (seatMapResponse != null && error == null) {
                // A response that processSeatMap rejects (no economy structure or no identified
                // passenger) is reported as FAILED.
                notifySeatDataFetchStatusChange(if (processSeatMap(seatMapResponse)) SeatMapDataUpdateStatus.COMPLETED else SeatMapDataUpdateStatus.FAILED)
            } else {
                notifySeatDataFetchStatusChange(SeatMapDataUpdateStatus.FAILED)
            }
            performanceMonitor?.stopMonitoring()
        }

        disposable.addTo(disposeBag)
    }

    /**
     * If the id is in the comfort structure but unavailable there, the economy structure is still
     * searched.
     */
    private fun seatIsAvailable(seatId: String): Boolean =
        seatMapStructureEconomyComfort?.seats?.find { it.id == seatId && it.isAvailable }?.let { true }
            ?: run {
                seatMapStructureEconomy.seats.find { it.id == seatId && it.isAvailable }?.let { true }
                    ?: false
            }

    /**
     * seatMap is replaced before validation, so a rejected map still becomes current. The economy
     * structure is required and the comfort one optional. Availability is narrowed next, using
     * seatMap.passengers through canSelectSeat, and identifiedPassenger must then resolve.
     */
    fun processSeatMap(seatMap: SeatMap): Boolean {
        this.seatMap = seatMap
        seatOfferHandler.extractSeatMapStructures(SeatMapType.ECONOMY, seatMap)?.also {
            seatMapStructureEconomy = it
        } ?: return false

        seatMapStructureEconomyComfort = seatOfferHandler.extractSeatMapStructures(SeatMapType.ECONOMY_COMFORT, seatMap)

        updateSeatsAvailability()
        identifiedPassenger = extractIdentifiedPassenger() ?: return false
        return true
    }

    /**
     * Availability only narrows: a seat stays available only if it already was and some passenger
     * can select it. A seat with childAccepted false on a flight with only child passengers
     * becomes unavailable.
     */
    private fun updateSeatsAvailability() {
        seatMapStructureEconomy.seats.forEach {
            it.isAvailable = it.isAvailable && atLeastOnePassengerCanSelect(it.id)
        }
        seatMapStructureEconomyComfort?.let {
            it.seats.forEach {
                it.isAvailable = it.isAvailable && atLeastOnePassengerCanSelect(it.id)
            }
        }
    }

    /**
     * False when the seat map has no passenger list.
     */
    private fun atLeastOnePassengerCanSelect(seatId: String) = seatMap.passengers?.let { passengers ->
        passengers.any { passenger ->
            canSelectSeat(passenger, seatId)
        }
    } ?: false

    /**
     * For each flight passenger with a stored seat and a name match in the seat map, rebuilds the
     * seat id and stores it as pre-selected with its offer, or with an empty offer if there is
     * none. A different seat that the passenger held is emitted as cleared.
     */
    private fun loadPassengerSelectionFromBooking(seatSelections: MutableList<SeatSelection>) {
        with(selectedFlight.passengerFlightInfos()) {
            forEach { pfi ->
                pfi.seat?.let {
                    pfi.passenger?.let { foundPassenger(it) }?.let { passenger ->
                        val seatId = "${it.row}${it.col}"
                        getSeatFromStructure(seatId)?.let { seat ->
                            (seatOffer(seatId, passenger) ?: SeatOffer.emptyOffer()).let { soffer ->
                                passengerSelectedSeatMap[passenger]?.takeIf { held -> held.seatId != seatId }?.let { held ->
                                    seatSelections.add(SeatSelection(held.seatId, null))
                                }
                                passengerSelectedSeatMap[passenger] = SelectedSeat(passenger, seatId, seat, soffer, true)
                                seatSelections.add(SeatSelection(seatId, pfi.passenger?.nameInitials, true))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null when pfi.passenger is null or has no name match, which makes processSeatMap fail.
     */
    private fun extractIdentifiedPassenger(): SeatPassenger? =
        pfi.passenger?.let { foundPassenger(it) }

    /**
     * Matches on first and last name only; with two passengers of the same name, the first one
     * wins.
     */
    private fun foundPassenger(passengerSummary: PassengerSummary): SeatPassenger? =
        seatMap.passengers?.firstOrNull { it.firstName == passengerSummary.firstName && it.lastName == passengerSummary.lastName }

    private fun getSelectedPassenger(seatId: String): SeatPassenger? =
        passengerSelectedSeatMap.entries.find { it.value.seatId == seatId }?.key

    // endregion

    // region Payment

    private fun enoughPointsToPurchase() = getTotalPointsOfOffers() <= (userProfile?.awardPoints ?: 0)

    /**
     * Works on a snapshot of the new selections; an empty snapshot emits false without calling the
     * handler. Only POINTS and COMPLIMENTARY are routed, and any other type emits nothing.
     */
    private fun purchase(
        paymentType: RevenueEvent.PaymentType,
        memberNumber: String,
        shouldPostRevenueEvent: Boolean,
        updateBookingData: Boolean
    ) {
        performanceMonitor?.startMonitoring(ASRPerformanceMonitor.TraceType.SEAT_PURCHASE)
        val selectedSeats = seatSelections().toList()
        if (selectedSeats.isEmpty()) {
            notifyPurchaseProcessStatusChange(false)
        } else {
            when (paymentType) {
                RevenueEvent.PaymentType.POINTS -> payWithPoints(memberNumber, selectedSeats, paymentType, shouldPostRevenueEvent, updateBookingData)
                RevenueEvent.PaymentType.COMPLIMENTARY -> purchaseComplimentary(
                    selectedSeats,
                    paymentType,
                    shouldPostRevenueEvent,
                    updateBookingData
                )
                else -> Unit
            }
        }
    }

    private fun payWithPoints(
        memberNumber: String,
        selectedSeats: List<SelectedSeat>,
        paymentType: RevenueEvent.PaymentType,
        shouldPostRevenueEvent: Boolean,
        updateBookingData: Boolean
    ) {
        // A blank member number fails at once and skips the handler.
        if (memberNumber.isBlank()) {
            notifyPurchaseProcessStatusChange(false)
        } else {
            // The outcome arrives through the callback, where the result is processed and
            // monitoring stops.
            seatOfferHandler.purchaseSeatWithPoints(booking, selectedSeats, memberNumber) {
                processPurchaseResult(it, selectedSeats, paymentType, shouldPostRevenueEvent, updateBookingData)
                performanceMonitor?.stopMonitoring()
            }
        }
    }

    private fun purchaseComplimentary(
        selectedSeats: List<SelectedSeat>,
        paymentType: RevenueEvent.PaymentType,
        shouldPostRevenueEvent: Boolean,
        updateBookingData: Boolean
    ) {
        seatOfferHandler.selectComplimentarySeat(booking, selectedSeats) {
            processPurchaseResult(it, selectedSeats, paymentType, shouldPostRevenueEvent, updateBookingData)
            performanceMonitor?.stopMonitoring()
        }
    }

    /**
     * Emits the outcome first, then refreshes booking data whenever updateBookingData is set
     * whatever the outcome, and posts the revenue event only on success.
     */
    private fun processPurchaseResult(
        purchaseSuccessful: Boolean,
        selectedSeats: List<SelectedSeat>,
        paymentType: RevenueEvent.PaymentType,
        shouldPostRevenueEvent: Boolean,
        updateBookingData: Boolean
    ) {
        notifyPurchaseProcessStatusChange(purchaseSuccessful)
        if (updateBookingData) {
            updateDataAfterSuccessfulPurchase()
        }
        if (purchaseSuccessful && shouldPostRevenueEvent) {
            postRevenueEvent(selectedSeats, paymentType)
        }
    }

    /**
     * The default argument calls seatSelections() at call time, so the event reflects the
     * selection as it stands then.
     */
    fun postRevenueEvent(selectedSeats: List<SelectedSeat> = seatSelections(), paymentType: RevenueEvent.PaymentType) =
        Event.bus.post(RevenueEvent(selectedSeats.map { it.seatOffer }, paymentType, selectedFlight))

    /**
     * Returns quietly without a journey or booking; the ancillary refresh runs before the
     * last-name check, so it still happens when that name is missing.
     */
    fun updateDataAfterSuccessfulPurchase() {
        val journey = selectedFlight.journey ?: return
        val booking = journey.booking ?: return

        AncillaryService.refresh(booking)

        val lastName = pfi.passenger?.lastName ?: return
        // The coroutine normalizes the last name and then refetches the booking on the IO
        // dispatcher; it is not tied to disposeBag, so onViewDetached does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            val normalizedLastName = restService.normalizeLastName(booking, lastName)
            restService.fetchBookingWithoutOffer(normalizedLastName)
        }
    }

    // endregion

    private fun getSeatFromStructure(seatId: String): SeatMapStructure.Seat? =
        seatMapStructureEconomy.getSeat(seatId) ?: seatMapStructureEconomyComfort?.getSeat(seatId)

    private fun notifyPurchaseProcessStatusChange(success: Boolean) = purchaseProcessStatusSubject.onNext(success)

    /**
     * These notify helpers call onNext directly, so subscribers run synchronously on the calling
     * thread, which for fetch results is the thread the subscribe callback runs on.
     */
    private fun notifySeatSelectionStatusChange(seatSelectionStatuses: List<SeatSelection>) =
        seatSelectionStatusSubject.onNext(seatSelectionStatuses)

    private fun notifySeatDataFetchStatusChange(seatMapDataUpdateStatus: SeatMapDataUpdateStatus) =
        seatMapDataUpdateStatusSubject.onNext(seatMapDataUpdateStatus)
}
