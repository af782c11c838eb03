/*
 * Serves a booking's ancillary offers. It reads locally stored offers for an order as flows and
 * extracts the class-upgrade options for one flight segment. It also builds and submits upgrade
 * purchases paid with money, points or vouchers, and picks the cheapest sellable service item for
 * a segment. Every read goes through getOffersLocal; the versioned and upgrade flows add
 * distinctUntilChanged so collectors see only changed results. The purchase path builds the
 * request first and stops with false when no payment option matches, and the companion object
 * hands out one shared instance.
 */
package com.obdario.domain.journey.offers

import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.data.common.utils.containsSegmentId
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.offers.model.LowestPrice
import com.obdario.data.offers.model.MobileGetOffersCategory
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.offers.model.OneUpgradeOffer
import com.obdario.data.offers.model.OneUpgradePassenger
import com.obdario.data.offers.model.OneUpgradePaymentOptions
import com.obdario.data.offers.model.OneUpgradeProduct
import com.obdario.data.offers.model.filterBy
import com.obdario.data.offers.repo.MobileOffersRepository
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.domain.journey.offers.model.ClassUpgradesForPassengersEntity
import com.obdario.domain.journey.offers.model.LowestPriceGetOffersServiceItem
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.model.offers.MobileOneUpgradeFlight
import com.obdario.model.offers.MobileOneUpgradeMoneyPayment
import com.obdario.model.offers.MobileOneUpgradePayment
import com.obdario.model.offers.MobileOneUpgradePointsPayment
import com.obdario.model.offers.MobileOneUpgradeVoucherPayment
import com.obdario.ui.common.widgets.payment.PaymentMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The constructor is private, so callers obtain the shared instance through getInstance.
 */
class MobileOffersService private constructor(
    private val mobileOffersRepository: MobileOffersRepository,
    private val languageService: LanguageRepository
) {

    fun getOffersLocal(recLoc: String): Flow<MobileOffersEntity?> =
        mobileOffersRepository.getOffersByOrderIdLocal(recLoc)

    /**
     * Emits the same offers as getOffersLocal but drops a new emission when it differs from the
     * previous one only in its last-update timestamp; the upstream local read runs on the IO
     * dispatcher.
     */
    fun getVersionedOffersLocal(orderId: OrderId): Flow<MobileOffersEntity?> =
        getOffersLocal(orderId.value)
            .distinctUntilChanged(::areEqualExcludingLastUpdateTimestamp)
            .flowOn(Dispatchers.IO)

    /**
     * Returning true marks the pair as unchanged. Two nulls count as equal, and two entities are
     * equal when they match apart from the timestamp, so a switch between null and stored offers
     * is always delivered as a change.
     */
    internal fun areEqualExcludingLastUpdateTimestamp(
        old: MobileOffersEntity?,
        entity: MobileOffersEntity?
    ): Boolean {
        return if (old != null && entity != null) {
            old.areEqualExcludingLastUpdateTimestamp(entity)
        } else {
            old == null && entity == null
        }
    }

    /**
     * The repository takes the category as a string, so the enum is passed by its apiName.
     */
    suspend fun getAncillaryDisplayItemForSegmentLocal(
        orderId: String,
        segmentId: String,
        ancillaryCategory: AncillaryCategory
    ) =
        mobileOffersRepository.getAncillaryDisplayItemForSegmentLocal(
            orderId = orderId,
            segmentId = segmentId,
            category = ancillaryCategory.apiName
        )

    suspend fun removeOneUpgradeLocal(recLoc: String): Boolean {
        // Reads only the first emission of the local offers, so this returns false when nothing is
        // stored or that first value is null.
        val offers = getOffersLocal(recLoc).firstOrNull() ?: return false
        // Clears only the one-upgrade part and writes the copy back; the result is whatever the
        // repository update reports.
        val updatedOffers = offers.copy(oneUpgradeOffer = null)
        return mobileOffersRepository.updateMobileOffersLocal(updatedOffers)
    }

    /**
     * Each offers emission becomes the upgrade entity for the flight's segment, or null when there
     * is no one-upgrade offer, no flight with that segment, or no upgrades list. An upgrades list
     * that ends up empty after filtering still yields an entity, not null, and
     * distinctUntilChanged suppresses results equal to the previous one.
     */
    fun getTravelClassUpgradesExceptNotAvailable(
        flight: Flight,
        oneUpgradeProductFilter: ((OneUpgradeProduct) -> Boolean)? = null
    ): Flow<ClassUpgradesForPassengersEntity?> {
        val offers = getOffersLocal(flight.flightKey.orderId.value)
        return offers.map { offersEntity ->
            offersEntity?.oneUpgradeOffer?.run {
                getFlightWithClassUpgradeOffers(flight.segmentId)?.let { offerFlight ->
                    offerFlight.upgrades?.filter { upgrade ->
                        upgrade.upgradeStatus != "NOT_AVAILABLE"
                    }?.filter {
                        // A null filter counts as a pass, so every upgrade that is not
                        // NOT_AVAILABLE is kept.
                        oneUpgradeProductFilter?.invoke(it) ?: true
                    }?.let { filterUpgrades ->
                        ClassUpgradesForPassengersEntity(
                            filterUpgrades,
                            booking.passengers,
                            offerFlight.segmentInfo.flightId,
                            customerPointsVouchersBalance,
                            benefits
                        )
                    }
                }
            }
        }.distinctUntilChanged()
    }

    suspend fun purchaseTravelClassUpgradeWithPointsOrVouchers(
        productName: String,
        oneUpgradePaymentOptions: OneUpgradePaymentOptions,
        passengers: List<OneUpgradePassenger>,
        flightId: String,
        paymentMethod: PaymentMethod,
        flight: Flight,
        email: String
    ): Boolean {
        // When no request can be built, for example when the chosen payment method has no matching
        // option, the repository is never called and false is returned.
        val oneUpgradeRequest = buildOneUpgradeRequest(
            productName,
            oneUpgradePaymentOptions,
            passengers,
            flightId,
            paymentMethod,
            email
        ) ?: return false
        return mobileOffersRepository.purchaseTravelClassUpgradeWithPointsOrVouchers(
            oneUpgradeRequest,
            flight.flightKey.orderId
        )
    }

    /**
     * Chooses one payment from the options according to the payment method and returns null when
     * that option is missing or the method is not handled. All passengers share the same payment
     * object, product name and flight id in the resulting request.
     */
    fun buildOneUpgradeRequest(
        productName: String,
        oneUpgradePaymentOptions: OneUpgradePaymentOptions,
        passengers: List<OneUpgradePassenger>,
        flightId: String,
        paymentMethod: PaymentMethod,
        email: String
    ): MobileOneUpgradeRequest? {
        val payment = when (paymentMethod) {
            // The money price is sent as its string form together with the currency.
            PaymentMethod.CREDIT_CARD -> oneUpgradePaymentOptions.money?.let { money ->
                MobileOneUpgradePayment(
                    moneyPayment = MobileOneUpgradeMoneyPayment(money.price.toString(), money.currency)
                )
            }
            PaymentMethod.OBDARIO_PLUS_POINTS -> oneUpgradePaymentOptions.points?.let { points ->
                MobileOneUpgradePayment(
                    pointsPayment = MobileOneUpgradePointsPayment(points.price)
                )
            }
            // For the voucher methods, the first offered voucher whose product name maps back to
            // the selected method is used; when no voucher maps to it, the payment is null.
            PaymentMethod.VOUCHER_EUROPE,
            PaymentMethod.VOUCHER_UPGRADE_BENEFIT,
            PaymentMethod.VOUCHER_LONG_HAUL -> oneUpgradePaymentOptions.vouchers?.firstOrNull { offerVoucher ->
                PaymentMethod.getPaymentMethodForVoucher(offerVoucher.productName) == paymentMethod
            }?.let { voucher ->
                MobileOneUpgradePayment(
                    voucherPayment = MobileOneUpgradeVoucherPayment(voucher.productName, voucher.price)
                )
            }
            else -> null
        }
        payment ?: return null
        // The language code and country come from the language repository and are read only after
        // a payment has been found.
        val language = languageService.getLanguageCodeAndCountry()
        // Produces one flight entry per passenger, so an empty passenger list produces a request
        // with no flights.
        val flights = passengers.map { passenger ->
            MobileOneUpgradeFlight(
                passenger.passengerId, productName, flightId, payment
            )
        }
        return MobileOneUpgradeRequest(
            email = email,
            languageCodeAndCountry = language,
            flights = flights
        )
    }

    /**
     * Returns the status string of the first upgrade with the given product name on the flight's
     * segment, or null when the segment or the product is not found.
     */
    fun getTravelClassUpgradeStatus(
        upgradeProductName: String,
        offer: OneUpgradeOffer,
        flight: Flight
    ): String? =
        offer.getFlightWithClassUpgradeOffers(flight.segmentId)?.upgrades?.firstOrNull { oneUpgradeProduct ->
            oneUpgradeProduct.upgradeProductName == upgradeProductName
        }?.upgradeStatus

    /**
     * The offer stores segment ids as raw strings, so each one is wrapped in SegmentId before it
     * is compared; the first flight that matches wins.
     */
    private fun OneUpgradeOffer.getFlightWithClassUpgradeOffers(segmentId: SegmentId) =
        booking.flights.firstOrNull { oneUpgradeFlight ->
            SegmentId(oneUpgradeFlight.segmentInfo.segmentId) == segmentId
        }

    /**
     * Runs on the Default dispatcher. It gathers the requested category's service items for each
     * passenger that passes filterPassengers, on the given segment or bound. An item is kept only
     * when eligibilities explicitly allows it, so null eligibilities yields no items and a null
     * result. Sorting by segmentId, then passengerId, then amount makes this the cheapest item of
     * the first-sorting passenger, not the cheapest overall: passenger A at 30 and passenger B at
     * 10 yields A's 30.
     */
    suspend fun getOfferWithLowestPriceForSegment(
        offers: List<MobileGetOffersCategory>,
        category: String,
        segmentId: SegmentId?,
        boundId: String,
        passengers: List<Passenger>,
        eligibilities: ObdarioEligibilities?,
        filterPassengers: (Passenger) -> Boolean
    ): LowestPriceGetOffersServiceItem? =
        withContext(Dispatchers.Default) {
            // A null segment gives a null result before any filtering is done.
            segmentId ?: return@withContext null

            passengers
                .asSequence()
                .filter(filterPassengers)
                .flatMap { passenger ->
                    offers.filterBy(
                        { it.category == category },
                        { item ->
                            item.passengerId == passenger.id.passengerId &&
                              item.isForSegmentOrBound(segmentId, boundId) &&
                              item.isService &&
                              eligibilities?.isServiceSubCategoryAllowed(
                                subCategory = AncillarySubCategory.fromApiName(item.subCategory),
                                category = AncillaryCategory.fromApiName(category),
                                segmentId = segmentId,
                                boundId = boundId,
                                passengerId = passenger.id,
                              ) == true
                        }
                    )
                }.filter { it.sellableNumberItems > 0 }
                .sortedWith(
                    compareBy(
                        { it.segmentId },
                        { it.passengerId },
                        { it.totalPrice.amount }
                    )
                )
                .firstOrNull()?.let { item ->
                    val lowestPrice = getLowestPriceForCategorySegmentPassenger(
                        offers = offers,
                        category = category,
                        segmentId = segmentId.segmentId,
                        passengerId = item.passengerId
                    )
                    LowestPriceGetOffersServiceItem(
                        segmentId = item.segmentId,
                        passengerId = item.passengerId,
                        totalPrice = item.totalPrice,
                        totalPoints = item.totalPoints,
                        lowestPrice = lowestPrice,
                        variant = item.variant,
                        availableNumberItems = item.sellableNumberItems,
                        translations = item.translations
                    )
                }
        }

    /**
     * Takes the first category entry with this name, then the first of its lowest prices whose
     * segmentId contains the segment and whose passengerId matches. When the category has no such
     * entry or no matching price, the result is null.
     */
    internal fun getLowestPriceForCategorySegmentPassenger(
        offers: List<MobileGetOffersCategory>,
        category: String,
        segmentId: String,
        passengerId: String
    ): LowestPrice? {
        val lowestPrice =
            offers
                .firstOrNull { it.category == category }
                ?.lowestPrice
                ?.firstOrNull { it.segmentId.containsSegmentId(segmentId) && it.passengerId == passengerId }

        // A zero price falls back to the first paid price for the segment when the category has several prices
        return if (lowestPrice?.money?.amount == 0.0 && (offers.firstOrNull { it.category == category }?.lowestPrice?.size ?: 0) > 1) {
            // The fallback does not check the passenger. With prices of 0.0 for P1 and 25.0 for P2
            // on the same segment, a query for P1 returns P2's 25.0 entry. If no positive price
            // exists, the result is null rather than the zero entry.
            offers
                .firstOrNull { it.category == category }
                ?.lowestPrice
                ?.firstOrNull {
                    // A price with no money amount is read as 0.0, so it is skipped as unpaid.
                    it.segmentId.containsSegmentId(segmentId) &&
                        (it.money?.amount ?: 0.0) > 0
                }
        } else {
            lowestPrice
        }
    }

    companion object {
        /**
         * Volatile makes an instance written by one thread visible to the unsynchronized first
         * check in others.
         */
        @Volatile
        private var instance: MobileOffersService? = null

        fun getInstance(
            mobileOffersRepository: MobileOffersRepository = MobileOffersRepository.getInstance(),
            languageService: LanguageRepository = LanguageRepository
        ): MobileOffersService {
            // Uses double-checked locking: only the first call creates the service, and the
            // arguments passed on later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: MobileOffersService(mobileOffersRepository, languageService).also {
                    instance = it
                }
            }
        }
    }
}
