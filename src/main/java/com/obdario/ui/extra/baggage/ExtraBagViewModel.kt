/*
 * Backs the extra-baggage purchase screen for one passenger's flight by deriving allowance figures
 * from the passenger flight info, pricing the selected quantity from the bag offer and running the
 * purchase. A points purchase goes through BagOfferHandler and reports its outcome on
 * purchaseProcessStatusSubject. A card purchase is reported by the caller through
 * purchaseSuccessfulWithCreditCard. A successful purchase by either route posts a revenue event,
 * marks the extra bags on each journey flight's current PFI, refreshes ancillaries and starts
 * polling until the stored allowance grows.
 */
package com.obdario.ui.extra.baggage

import com.obdario.BookingRestService
import com.obdario.PollDataCondition
import com.obdario.backend.AncillaryService
import com.obdario.backend.BagOfferHandler
import com.obdario.db.BookingDao
import com.obdario.event.Event
import com.obdario.analytics.events.RevenueEvent
import com.obdario.model.ancillary.PrePaidBaggagesItem
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.profile.Profile
import com.obdario.repository.BookingRepository
import com.obdario.service.PassengerFlightInfoService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ExtraBagViewModel(private var flight: Flight, private var journey: Journey,
                                 private var pfi: PassengerFlightInfo,
                                 private var bagOffer: PrePaidBaggagesItem,
                                 val userProfile: Profile?,
                                 val bookingDao: BookingDao) {
    val purchaseProcessStatusSubject = PublishSubject.create<Boolean>()
    val repository by lazy { BookingRepository(bookingDao) }
    /**
     * Taken from the first offer only, and empty when there are no offers.
     */
    val offerCurrency = bagOffer.offers?.firstOrNull()?.currency.orEmpty()
    private val disposeBag = CompositeDisposable()
    var quantity = 1
        private set
    /**
     * Evaluated once during construction, so it must stay below quantity, which would otherwise
     * still read 0. It is not recomputed after purchaseWithPoints deducts points.
     */
    val enoughPoints: Boolean = enoughPointsToPurchase()
    val isBusinessClass: Boolean = flight.isBusiness() || flight.isBusinessAY()

    private val extraBags = pfi.totalAdditionalBaggageAllowancePieces()
    val carryOnAllowance = pfi.carryOnAllowance.pieces
    val showCarryOnRow = carryOnAllowance > 0
    /**
     * The row is hidden only when free pieces, free kilograms and extra pieces are all zero or
     * below.
     */
    val showCheckedBagsRow = !(pfi.freeAllowance.pieces <= 0 && pfi.freeAllowance.maxTotalKg <= 0 && extraBags <= 0)
    val freeSportsEquipment = pfi.freeAllowance.sportsEquipment
    val baggageAllowance = pfi.freeAllowance.pieces + extraBags
    val freeAllowanceTotalKg = pfi.freeAllowance.maxTotalKg

    fun onViewDetached() {
        disposeBag.clear()
    }

    fun isMultiLeg() = journey.isMultiLeg()

    fun getMoneyPriceFromOffer(): Double {
        val offers = bagOffer.offers ?: return 0.0
        // Picks the first offer whose quantity equals the selected one. For example, quantity 2
        // with offers for 1, 2 and 3 returns the second offer's value, and no match yields 0.0.
        return offers.firstOrNull { it?.quantity == quantity }?.value ?: 0.0
    }

    fun getPointsPriceFromOffer(): Int {
        val offers = bagOffer.offers ?: return 0
        return offers.firstOrNull { it?.quantity == quantity }?.points ?: 0
    }

    fun isPayWithPointsAvailable() = userProfile != null && !userProfile.isObdarioId

    fun getOrderPayLoad() = BagOfferHandler.buildCheckoutOrderPayload(bagOffer, quantity)

    /**
     * This is the count of offer entries, and it is null when the offer carries no list.
     */
    fun getMaxAmountOfExtraBags() = bagOffer.offers?.size

    fun getAllFlights() = journey.flights

    fun getFlight() = flight

    fun getBooking() = flight.journey?.booking

    fun getBagOffer() = bagOffer

    fun purchaseWithPoints() {
        userProfile?.let { profile ->
            BagOfferHandler.purchaseBagWithPoints(getBooking(), getBagOffer(), quantity, profile.memberNumber) { purchaseSuccessful ->
                notifyPurchaseProcessStatusChange(purchaseSuccessful)
                // On failure only the status is emitted, with no event, no point deduction and no
                // refresh.
                if (!purchaseSuccessful) return@purchaseBagWithPoints
                postRevenueEvent(RevenueEvent.PaymentType.POINTS)
                // The local balance is adjusted at the current quantity's price, so 5000 points
                // less a 1500-point offer leaves 3500.
                profile.awardPoints = profile.awardPoints - getPointsPriceFromOffer()
                updateDataAfterSuccessfulPurchase()
            }
        }
    }

    fun purchaseSuccessfulWithCreditCard() {
        postRevenueEvent(RevenueEvent.PaymentType.MONEY)
        updateDataAfterSuccessfulPurchase()
    }

    private fun postRevenueEvent(paymentType: RevenueEvent.PaymentType) {
        when (paymentType) {
            RevenueEvent.PaymentType.POINTS -> RevenueEvent(getPointsPriceFromOffer(), paymentType, getFlight())
            RevenueEvent.PaymentType.MONEY -> RevenueEvent(getMoneyPriceFromOffer(), offerCurrency, paymentType, getFlight())
            else -> null
        }?.let { Event.getBus().post(it) }
    }

    private fun updateDataAfterSuccessfulPurchase() {
        // Each journey flight whose current PFI is found gets the purchased quantity recorded.
        getAllFlights()?.forEach { flight ->
            PassengerFlightInfoService(repository).findCurrentPfi(flight)?.markExtraBagPurchased(quantity)
        }
        getBooking()?.let { locallyUpdatedBooking ->
            AncillaryService.refresh(locallyUpdatedBooking)
            // The condition is built after the local marking above, so its baseline is read from
            // the repository at this point.
            BookingRestService.scheduleDataPolling(ExtraBagPurchasedCondition(getFlight().uniqueId, repository), locallyUpdatedBooking.typedRecloc)
        }
    }

    // Polling continues until the flight's additional allowance exceeds the value seen at creation
    class ExtraBagPurchasedCondition(private val flightId: String, private val repository: BookingRepository) : PollDataCondition {

        /**
         * The baseline is read once at construction, and it is 0 when no PFI exists.
         */
        private val currentAdditionalAllowancePieces = PassengerFlightInfoService(repository).findCurrentPfi(flightId)?.additionalAllowancePieces ?: 0

        override fun shouldContinuePolling(): Boolean {
            return PassengerFlightInfoService(repository).findCurrentPfi(flightId)?.let {
                // Polling continues while the stored pieces are at or below the baseline. With a
                // baseline of 1, a stored value of 2 stops it, and a missing PFI also stops it.
                it.additionalAllowancePieces <= currentAdditionalAllowancePieces
            } ?: false
        }
    }

    private fun enoughPointsToPurchase(): Boolean {
        // Without a profile the balance counts as 0, so only a zero-point price passes.
        val availablePoints = userProfile?.awardPoints ?: 0
        val requiredPointsForOrder = getPointsPriceFromOffer()
        return (requiredPointsForOrder <= availablePoints)
    }

    private fun notifyPurchaseProcessStatusChange(purchaseSuccessful: Boolean) {
        this.purchaseProcessStatusSubject.onNext(purchaseSuccessful)
    }
}
