/*
 * Loads a business-class upgrade offer for one passenger on one flight and works out its total
 * points, money and voucher prices. It reports loading and purchase progress through two Rx
 * subjects. onViewResumed starts loadOfferData, which must reach LOADED before isWaitlist,
 * postRevenueEvent or any purchase call, because they read the lateinit upgradeOffer. The caller
 * must also set selectedPaymentMethod first. After a successful purchase, the code notifies
 * subscribers, can post a revenue event, deducts spent points or vouchers from the stored profile
 * and schedules booking polling.
 */
package com.obdario.ui.businessupgrade

import com.obdario.BookingRestService
import com.obdario.backend.businessupgrade.BusinessUpgradeOfferHandler
import com.obdario.bizupgrade.BusinessUpgradePurchasedCondition
import com.obdario.db.BookingDao
import com.obdario.event.BaseDataUpdatedEvent
import com.obdario.event.Event
import com.obdario.analytics.events.RevenueEvent
import com.obdario.model.ancillary.BusinessUpgradeOfferItem
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.profile.Profile
import com.obdario.repository.BookingRepository
import com.obdario.service.PassengerFlightInfoService
import com.obdario.service.ProfileService
import com.obdario.widget.payment.PaymentMethod

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.Collections

class BusinessUpgradeViewModel(
        private val flight: Flight,
        private val pfi: PassengerFlightInfo,
        bookingDao: BookingDao
) {
    enum class OfferStatus {
        INVALID, LOADING, LOADED
    }

    /**
     * Built on first access, so the DAO is wrapped only once something actually uses the
     * repository.
     */
    val repository: BookingRepository by lazy { BookingRepository(bookingDao) }
    /**
     * A BehaviorSubject replays the latest status, so a view that subscribes after loading still
     * sees LOADED or INVALID. Purchase results use a PublishSubject and reach only subscribers
     * present at the time.
     */
    val offerLoadStatusSubject: BehaviorSubject<OfferStatus> = BehaviorSubject.create()
    val purchaseProcessStatusSubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Cleared on detach with clear rather than dispose, so the container can still be used
     * afterwards.
     */
    private val disposeBag = CompositeDisposable()
    lateinit var selectedPaymentMethod: PaymentMethod
    private lateinit var upgradeOffer: BusinessUpgradeOfferItem
    var currency: String? = null
    var payingViaCheckoutFlow: Boolean = false
    /**
     * Total for every passenger in the offer, not per person; null when the offer has no points
     * price.
     */
    var requiredPoints: Int? = null
    var isMultipax: Boolean = false
        private set
    /**
     * If requiredPoints is null, the balance is compared against Int.MAX_VALUE, so this stays
     * false in practice.
     */
    var isEnoughPoints: Boolean = false
    var passengerCount: Int = 0
        private set
    var requiredValue: Double? = null
    var onlyWaitlistAvailable: Boolean = false
        private set
    var requiredVoucherType: String? = null
    var requiredNumberVouchers: Int? = null

    fun onViewResumed() {
        loadOfferData()
    }

    fun onViewDetached() {
        disposeBag.clear()
    }

    /**
     * Each payment method reads the waitlisted flag from its own price, and a missing price or
     * flag counts as not waitlisted. Calling this before the offer and payment method are set
     * throws UninitializedPropertyAccessException.
     */
    fun isWaitlist(): Boolean {
        return when (selectedPaymentMethod) {
            PaymentMethod.COMPLIMENTARY -> false
            PaymentMethod.CREDIT_CARD -> upgradeOffer.moneyPrice?.waitlisted ?: false
            PaymentMethod.OBDARIO_PLUS_POINTS -> upgradeOffer.pointsPrice?.waitlisted ?: false
            PaymentMethod.VOUCHER -> upgradeOffer.voucherPrice?.waitlisted ?: false
        }
    }

    /**
     * On failure the two flags are not passed on, since handlePurchaseResult ignores them when
     * status is false.
     */
    fun upgradeWithPointsOrVouchers(postRevenueEvent: Boolean = true, updateBookingData: Boolean = true) {
        BusinessUpgradeOfferHandler(repository).purchaseBusinessUpgradeWithPointsOrVouchers(pfi, flight, selectedPaymentMethod) {
            if (it)
                handlePurchaseResult(true, postRevenueEvent, updateBookingData)
            else
                handlePurchaseResult(false)
        }
    }

    /**
     * Subscribers are told the outcome whether it succeeded or failed; the follow-up work runs
     * only on success.
     */
    fun handlePurchaseResult(status: Boolean, postRevenueEvent: Boolean = true, updateBookingData: Boolean = true) {
        notifyPurchaseProcessStatusChange(status)
        if (status) {
            if (postRevenueEvent) {
                postRevenueEvent()
            }
            if (updateBookingData) {
                updateDataAfterSuccessfulPurchase()
            }
        }
    }

    /**
     * Only points map to POINTS; voucher and complimentary purchases are reported as MONEY.
     */
    private fun postRevenueEvent() {
        val paymentType = when (selectedPaymentMethod) {
            PaymentMethod.CREDIT_CARD -> RevenueEvent.PaymentType.MONEY
            PaymentMethod.OBDARIO_PLUS_POINTS -> RevenueEvent.PaymentType.POINTS
            PaymentMethod.VOUCHER -> RevenueEvent.PaymentType.MONEY
            PaymentMethod.COMPLIMENTARY -> RevenueEvent.PaymentType.MONEY
        }
        Event.getBus().post(RevenueEvent(upgradeOffer, paymentType, flight, isWaitlist()))
    }

    /**
     * Points and voucher purchases change the local profile directly. Card purchases post a sticky
     * event, so subscribers that register later still receive it.
     */
    private fun updateDataAfterSuccessfulPurchase() {
        if (selectedPaymentMethod == PaymentMethod.VOUCHER || selectedPaymentMethod == PaymentMethod.OBDARIO_PLUS_POINTS)
            reducePointsOrVoucher()
        else if (selectedPaymentMethod == PaymentMethod.CREDIT_CARD)
            Event.getBus().postSticky(BaseDataUpdatedEvent())

        val reloc = flight.journey?.booking?.typedRecloc
        // Polling is scheduled only when the booking's locator is known.
        if (reloc != null) {
            BookingRestService.scheduleDataPolling(BusinessUpgradePurchasedCondition(pfi, flight), reloc)
        }
    }

    private fun reducePointsOrVoucher() {
        val profile = ProfileService.getProfile()
        if (profile != null) {
            when (selectedPaymentMethod) {
                PaymentMethod.VOUCHER -> reduceVoucher(profile)
                // A null requiredPoints deducts nothing.
                PaymentMethod.OBDARIO_PLUS_POINTS -> profile.awardPoints = profile.awardPoints - (requiredPoints
                        ?: 0)
                else -> {
                }
            }
        }
    }

    /**
     * Spends the required count across vouchers of the matching type, in profile order. Example:
     * needing 3 with vouchers of 2 and 5, the first drops to 0 and is deleted, 1 is still owed,
     * and the second becomes 4. Any matching voucher that already holds 0 is also deleted.
     */
    private fun reduceVoucher(profile: Profile) {
        var reduceAmount = requiredNumberVouchers ?: 0
        for (voucher in profile.allVouchers) {
            if (voucher.type == requiredVoucherType) {
                if (voucher.amount > reduceAmount) {
                    voucher.amount = voucher.amount - reduceAmount
                    reduceAmount = 0
                } else {
                    reduceAmount -= voucher.amount
                    voucher.amount = 0
                }
                // An IllegalArgumentException from deletion is printed and the loop goes on to the
                // next voucher.
                try {
                    if (voucher.amount == 0) {
                        voucher.deleteFromRealm()
                    }
                } catch (e: IllegalArgumentException) {
                    print("delete voucher realm object exception $e")
                }
            }
        }
    }

    /**
     * Sorts the given list in place. The check uses identity (===), so only the exact object
     * returned by findCurrentPfi is pinned first.
     */
    fun sortPassengers(people: ArrayList<PassengerFlightInfo>) {
        val currentPfi = PassengerFlightInfoService(repository).findCurrentPfi(flight)
        // The current passenger goes first, the rest are ordered by last name and first name
        Collections.sort(people) { pfi1: PassengerFlightInfo, pfi2: PassengerFlightInfo ->
            when {
                pfi1 === currentPfi -> {
                    -1
                }
                pfi2 === currentPfi -> {
                    1
                }
                else -> {
                    (pfi1.passenger?.lastName + pfi1.passenger?.firstName)
                            .compareTo(pfi2.passenger?.lastName + pfi2.passenger?.firstName)
                }
            }
        }
    }

    /**
     * LOADING is emitted first, then INVALID when there is no offer. LOADED follows only when the
     * offer's passenger list is non-null; otherwise the status stays at LOADING.
     */
    private fun loadOfferData() {
        notifyOfferLoadingStatusChange(OfferStatus.LOADING)

        val upgradeOffer = BusinessUpgradeOfferHandler(repository).getAvailableBusinessUpgradeOffer(pfi, flight)
        if (upgradeOffer == null) {
            notifyOfferLoadingStatusChange(OfferStatus.INVALID)
        } else {
            this.upgradeOffer = upgradeOffer
            onlyWaitlistAvailable = this.upgradeOffer.hasOnlyWaitlistOption()
            // The multipax flag and the count come from the flight's passengers, while prices
            // scale by the offer's passenger list size.
            isMultipax = flight.passengerFlightInfos().size > 1
            passengerCount = flight.passengerFlightInfos().size
            setUserEmail(PassengerFlightInfoService(repository).getEmailForFlight(flight))

            this.upgradeOffer.passengers?.size?.let {
                // Example: 10000 points with 3 offer passengers gives requiredPoints 30000. The
                // money value and voucher count scale the same way.
                requiredPoints = this.upgradeOffer.pointsPrice?.points?.toInt()?.let { points -> points * it }
                isEnoughPoints = (ProfileService.getProfile()?.awardPoints ?: 0) >= (requiredPoints ?: Int.MAX_VALUE)
                requiredValue = (this.upgradeOffer.moneyPrice?.value?.toDouble()?.times(it))
                currency = this.upgradeOffer.moneyPrice?.currency
                requiredVoucherType = this.upgradeOffer.voucherPrice?.requiredVoucherType
                requiredNumberVouchers = this.upgradeOffer.voucherPrice?.numberOfVouchers?.toInt()?.let { numberOfVouchers ->
                    numberOfVouchers * it }
                notifyOfferLoadingStatusChange(OfferStatus.LOADED)
            }
        }
    }

    /**
     * Both notifiers emit on the calling thread, because the subjects apply no scheduler.
     */
    private fun notifyPurchaseProcessStatusChange(status: Boolean) {
        purchaseProcessStatusSubject.onNext(status)
    }

    private fun notifyOfferLoadingStatusChange(status: OfferStatus) {
        offerLoadStatusSubject.onNext(status)
    }

    // The e-mail is not kept
    fun setUserEmail(email: String) {
    }

}
