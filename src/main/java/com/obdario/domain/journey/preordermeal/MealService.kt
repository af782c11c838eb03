/*
 * Builds the pre-order meal list for one flight segment and decides whether meals are available,
 * purchased or not available. getMeals takes meal variants either from locally stored offers,
 * filtered by passenger, flight and eligibility, or, without offers, from the meal services
 * already included in the order. It asks PreOrderMealService for content for those variants and
 * maps each item to a Meal with its matching offers and the passengers who bought that variant.
 * getPurchasedMeals reuses getMeals without offers, while getMealOfferStatus checks included
 * services, then pending ones, then offers. One shared instance is kept in the companion object.
 */
package com.obdario.domain.journey.preordermeal

import com.obdario.data.offers.model.MobileGetOffersCategory
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.offers.model.filterBy
import com.obdario.data.order.model.ObdarioServiceItem
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.getPassengerServiceSelectionItems
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.preorder_meal.model.MobileMealCMSItem
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.firstOrNull

class MealService(private val preOrderMealService: PreOrderMealService, private val mobileOffersService: MobileOffersService) {
    @Suppress("LongMethod")
    suspend fun getMeals(
        orderId: OrderId,
        flight: Flight,
        withOffers: Boolean,
        eligibilities: ObdarioEligibilities?,
        services: ObdarioServices?
    ): Pair<MealOfferStatus, List<Meal>> {
        // Offers are used only when requested and eligibilities are present; missing local offers
        // or categories end the whole call with NOT_AVAILABLE, while the else branch leaves
        // mealOffers empty so variants come from included services.
        val mealOffers = if (withOffers && eligibilities != null) {
            // Offers are read from the locally stored copy
            mobileOffersService.getOffersLocal(orderId.value).firstOrNull()?.categories?.let {
                // A null passenger id makes filterServiceItem skip both the passenger match and
                // the eligibility check, so qualifying offers for every passenger are kept.
                filterMealOffersByPaxAndFlight(
                    offers = it,
                    currentAppUserPassengerId = null,
                    flight = flight,
                    eligibilities = eligibilities
                )
            } ?: return Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
        } else {
            emptyList()
        }
        val variants = filterSpecialServiceRequests(mealOffers, withOffers, flight, services)
        // Variants may hold null entries from offers; a list of only nulls is not empty here and
        // reaches getMealContent as an empty list.
        if (variants.isEmpty()) return Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
        // A null content result counts as no meals rather than an error.
        val meals = preOrderMealService.getMealContent(flight, variants.filterNotNull()) ?: return Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
        val mappedMeals = mapMeals(meals, mealOffers, flight, services)
        return if (mappedMeals.isEmpty()) {
            Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
        } else {
            Pair(MealOfferStatus.AVAILABLE, mappedMeals)
        }
    }

    private fun mapMeals(
        meals: List<MobileMealCMSItem>,
        mealOffers: List<MobileGetOffersServiceItem>,
        flight: Flight,
        services: ObdarioServices?
    ): List<Meal> = meals.map {
        Meal(
            image = it.imgUrl,
            images = it.images?.mapKeys { entry ->
                try {
                    // An image key that is not an integer becomes 0; because mapKeys keeps the
                    // later value on equal keys, several bad keys leave only the last of those
                    // images.
                    entry.key.toInt()
                } catch (e: NumberFormatException) {
                    Log.e("Failed to parse image key:$entry")
                    FirebaseCrashlytics.getInstance().recordException(e)
                    0
                }
            } ?: emptyMap(),
            type = it.variant,
            ingredients = it.ingredients,
            title = it.title,
            mealOffers = mealOffers.filter { offer -> offer.variant == it.variant },
            purchasedForPassengers = findPurchasedForPassengers(flight, it.variant, services),
            teaserTitle = it.teaserTitle
        )
    }

    /**
     * Without offers, the variants are those of included meal services with a positive price on
     * this segment, deduplicated through a set; with offers, there is one entry per offer and
     * duplicates or nulls stay.
     */
    private fun filterSpecialServiceRequests(
        mealOffers: List<MobileGetOffersServiceItem>,
        withOffers: Boolean,
        flight: Flight,
        services: ObdarioServices?
    ): List<String?> {
        return if (!withOffers) {
            findMealsWithStatus(
                currentAppUserPassengerId = null,
                flight = flight,
                statuses = services?.included
            ).mapNotNull { it.variant }.toSet().toList()
        } else {
            mealOffers.map { it.variant }
        }
    }

    /**
     * With withOffers false and no eligibilities, getMeals draws only on included services. The
     * result keeps each meal bought by at least one of the given passengers, mapped to just those
     * passengers; for example, a meal bought for A and B with passengers [B, C] gives that meal
     * mapped to {B}, and a meal bought by none of them is left out.
     */
    suspend fun getPurchasedMeals(
        orderId: OrderId,
        flight: Flight,
        passengers: List<PassengerId>,
        services: ObdarioServices?
    ): Map<Meal, Set<PassengerId>> =
        getMeals(orderId, flight, false, null, services).second.let {
            val purchased = mutableMapOf<Meal, Set<PassengerId>>()
            it.forEach { meal ->
                val purchasedForPassengers = mutableSetOf<PassengerId>()
                passengers.forEach { passenger ->
                    if (meal.purchasedForPassengers?.contains(passenger) == true) {
                        purchasedForPassengers.add(passenger)
                    }
                }
                if (purchasedForPassengers.isNotEmpty()) {
                    purchased[meal] = purchasedForPassengers
                }
            }
            purchased
        }

    fun getMealOfferStatus(
        offers: List<MobileGetOffersCategory>,
        currentAppUserPassengerId: String?,
        flight: Flight,
        eligibilities: ObdarioEligibilities?,
        services: ObdarioServices?
    ): MealOfferStatus =
        when {
            // The order of checks matters: a priced included meal yields PURCHASED first; if none
            // is included, any match in included plus pending can only come from pending, which
            // yields NOT_AVAILABLE before offers are considered.
            eligibilities == null -> MealOfferStatus.NOT_AVAILABLE
            findMealsWithStatus(currentAppUserPassengerId, flight, services?.included).isNotEmpty() -> MealOfferStatus.PURCHASED
            findMealsWithStatus(
                currentAppUserPassengerId,
                flight,
                (services?.included ?: emptyList()) + (services?.pending ?: emptyList())
            ).isNotEmpty() -> MealOfferStatus.NOT_AVAILABLE

            filterMealOffersByPaxAndFlight(offers, currentAppUserPassengerId, flight, eligibilities).isNotEmpty() -> MealOfferStatus.AVAILABLE
            else -> MealOfferStatus.NOT_AVAILABLE
        }

    /**
     * Matches meal selections on the flight's segment for the given passenger, or for all
     * passengers when the id is null; a selection with no total price counts as 0.0 and is
     * dropped, so free meals never count as purchased.
     */
    fun findMealsWithStatus(
        currentAppUserPassengerId: String?,
        flight: Flight,
        statuses: List<ObdarioServiceItem>?
    ) =
        statuses.getPassengerServiceSelectionItems(
            categoryFilter = {
                it.category == AncillaryCategory.MEAL
            },
            segmentFilter = {
                it.id == flight.segmentId
            },
            passengerServiceItemFilter = { passengerServiceItem ->
                currentAppUserPassengerId == null || passengerServiceItem.id == currentAppUserPassengerId
            },
            passengerServiceSelectionFilter = {
                (it.totalPrice?.amount?.toDouble() ?: 0.0) > 0.0
            }
        )

    /**
     * Keeps categories whose API name is the meal category, then within them only the service
     * items that pass filterServiceItem.
     */
    private fun filterMealOffersByPaxAndFlight(
        offers: List<MobileGetOffersCategory>,
        currentAppUserPassengerId: String?,
        flight: Flight,
        eligibilities: ObdarioEligibilities
    ) = offers.filterBy(
        categoryFilterCondition = {
            it.category == AncillaryCategory.MEAL.apiName
        },
        serviceItemFilterCondition = {
            filterServiceItem(it, currentAppUserPassengerId, flight, eligibilities)
        }
    ).toList()

    private fun filterServiceItem(
        item: MobileGetOffersServiceItem,
        currentAppUserPassengerId: String?,
        flight: Flight,
        eligibilities: ObdarioEligibilities
    ): Boolean {
        // Lazy so that checkNotNull runs only when the eligibility check is actually reached,
        // which at the end of the chain below happens only for a non-null passenger id.
        val isSuitableEligibility by lazy {
            val category = AncillaryCategory.MEAL
            val subCategory = AncillarySubCategory.fromApiName(item.subCategory)
            val segmentId = flight.segmentId
            val orderBoundId = flight.orderBoundId
            val passengerId = checkNotNull(currentAppUserPassengerId)

            eligibilities.isServiceSubCategoryAllowed(
                category = category,
                subCategory = subCategory,
                segmentId = segmentId,
                boundId = orderBoundId,
                passengerId = PassengerId(passengerId)
            )
        }
        // An offer qualifies only if it belongs to the passenger (or any passenger when the id is
        // null), allows at least one item, is a service, has a positive price, applies to this
        // segment or bound, and passes the eligibility check for that passenger.
        return (currentAppUserPassengerId == null || item.passengerId == currentAppUserPassengerId) &&
            item.maxNumberItems > 0 &&
            item.isService &&
            item.totalPrice.amount > 0.0 &&
            item.isForSegmentOrBound(flight.segmentId, flight.orderBoundId) &&
            (currentAppUserPassengerId == null || isSuitableEligibility)
    }

    /**
     * Collects, across all bounds, the passengers on this segment whose included meal services
     * contain the given variant; a passenger appears once per matching segment entry, since the
     * list is not deduplicated, and null services give an empty list.
     */
    private fun findPurchasedForPassengers(flight: Flight, variant: String?, services: ObdarioServices?) =
        services?.included
            ?.asSequence()
            ?.filter { it.category == AncillaryCategory.MEAL }
            ?.flatMap { it.bounds }
            ?.flatMap { bound -> bound.segments.filter { it.id == flight.segmentId } }
            ?.flatMap { it.passengers }
            ?.filter { passenger -> passenger.services.any { it.variant == variant } }
            ?.map { PassengerId(it.id) }
            ?.toList()
            ?: emptyList()

    companion object {

        // Volatile so a thread that skips the synchronized block still sees a fully published
        // instance.
        @Volatile
        private var instance: MealService? = null

        // Double-checked locking creates the instance once; later calls return it and ignore the
        // services passed in.
        fun getInstance(preOrderMealService: PreOrderMealService, mobileOffersService: MobileOffersService): MealService =
            instance ?: synchronized(this) {
                instance ?: MealService(preOrderMealService, mobileOffersService).also { instance = it }
            }
    }
}
