/*
 * Builds the meal list and meal offer status for one flight segment from three sources: cached
 * offers from MobileOffersService, meal content from PreOrderMealService, and the included and
 * pending services of an order. getMeals first picks the meal variants to request. After passenger
 * selection, with eligibilities present, these are the offer variants; otherwise they are the
 * variants of meals already included. It then fetches content for them and maps each item to a
 * Meal. Each Meal carries its matching offers and the passengers who bought that variant.
 * getPurchasedMeals and getMealOfferStatus build on the same filters, and one shared instance is
 * kept in the companion.
 */
package com.obdario.domain.journey.preorder_meal

import com.obdario.data.offers.model.MobileGetOffersCategory
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.offers.model.filterBy
import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem
import com.obdario.data.order.model.ObdarioServiceItem
import com.obdario.data.order.model.ObdarioServices
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.getPassengerServiceSelectionItems
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.preorder_meal.model.MobileMealCMSItem
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preorder_meal.model.Meal
import com.obdario.domain.journey.preorder_meal.model.MealOfferStatus
import com.obdario.domain.order.model.ObdarioEligibilities
import com.obdario.domain.order.model.Flight
import com.obdario.logger.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.firstOrNull

class MealService(
    private val preOrderMealService: PreOrderMealService,
    private val mobileOffersService: MobileOffersService
) {

    companion object {
        @Volatile
        private var INSTANCE: MealService? = null

        fun getInstance(
            preOrderMealService: PreOrderMealService,
            mobileOffersService: MobileOffersService
        ): MealService {
            // if the instance is not null, return it, otherwise create a new instance
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: MealService(preOrderMealService, mobileOffersService)
                INSTANCE = instance
                instance
            }
        }
    }

    suspend fun getMeals(
        passengerId: String?,
        flight: Flight,
        isPassengerSelectionDone: Boolean,
        eligibilities: ObdarioEligibilities?,
        purchasedServices: ObdarioServices?
    ): Pair<MealOfferStatus, List<Meal>> {
        // If offers or their categories are missing, getMeals ends early with NOT_AVAILABLE. The
        // filter is given a null passenger, so offers for every passenger are kept and no
        // eligibility lookup runs. Without a selection or eligibilities, offers stay empty, so
        // every Meal gets an empty offer list.
        val offers = if (isPassengerSelectionDone && eligibilities != null) {
            mobileOffersService.getOffersLocal(passengerId).firstOrNull()?.categories?.let {
                filterMealOffersByPaxAndFlight(it, null, flight, eligibilities)
            } ?: return Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
        } else emptyList()
        val variantsFilter = filterSpecialServiceRequests(
            offers,
            isPassengerSelectionDone,
            flight,
            purchasedServices
        )

        // With no variants, content is never requested.
        if (variantsFilter.isEmpty()) {
            return Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
        }

        // Both null content and an empty mapped list yield NOT_AVAILABLE. The return inside the
        // second let exits getMeals directly, not just the lambda.
        return preOrderMealService.getMealContent(flight, variantsFilter)?.let {
            mapMeals(it, offers, flight, purchasedServices)
        }?.let {
            if (it.isEmpty()) {
                return Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
            }
            Pair(MealOfferStatus.AVAILABLE, it)
        } ?: Pair(MealOfferStatus.NOT_AVAILABLE, emptyList())
    }

    private fun mapMeals(
        meals: List<MobileMealCMSItem>,
        offers: List<MobileGetOffersServiceItem>,
        flight: Flight,
        purchasedServices: ObdarioServices?
    ): List<Meal> = meals.map { meal ->
        val images = meal.images?.entries?.associate {
            // A non-numeric key is logged, reported, and stored under 0. Because associate keeps
            // the last value for a key, several bad keys leave only the last one's image under 0.
            val number = try {
                it.key.toInt()
            } catch (e: NumberFormatException) {
                Log.e("Failed to parse image key:$it")
                FirebaseCrashlytics.getInstance().recordException(e)
                0
            }
            number to it.value
        } ?: emptyMap()
        Meal(
            meal.imgUrl,
            images,
            meal.variant,
            meal.ingredients,
            meal.title,
            offers.filter { offer -> offer.variant == meal.variant },
            findPurchasedForPassengers(flight, meal.variant, purchasedServices),
            meal.teaserTitle
        )
    }

    /**
     * Returns the variants whose content will be requested. With a selection, offer variants are
     * kept in order, duplicates and nulls included. Without one, the result is the distinct
     * non-null variants of priced included meals on this segment for any passenger. For example,
     * two passengers with included variant "A" give ["A"].
     */
    private fun filterSpecialServiceRequests(
        extraMeals: List<MobileGetOffersServiceItem>,
        isPassengerSelectionDone: Boolean,
        flight: Flight,
        purchasedServices: ObdarioServices?
    ): List<String?> =
        if (isPassengerSelectionDone.not()) {
            // Without a passenger selection only already included meal variants are used
            findMealsWithStatus(null, flight, purchasedServices?.included).mapNotNull {
                it.variant
            }.toSet().toList()
        } else {
            extraMeals.map { it.variant }
        }

    /**
     * Calls getMeals with no selection and null eligibilities, so only included meal variants are
     * loaded and each Meal's offer list is empty.
     */
    suspend fun getPurchasedMeals(
        passengerId: String?,
        flight: Flight,
        passengerIds: List<PassengerId>,
        purchasedServices: ObdarioServices?
    ): Map<Meal, Set<PassengerId>> {
        val meals = getMeals(
            passengerId,
            flight,
            false,
            null,
            purchasedServices
        ).second

        return meals.mapNotNull {
            val purchasedForPassengers = it.purchasedForPassengers
            // Keeps only the ids from passengerIds that appear in the meal's
            // purchasedForPassengers. If that list is null, the set stays empty, and the meal is
            // dropped below.
            val paxIds = passengerIds.fold(mutableSetOf<PassengerId>()) { set, paxId ->
                purchasedForPassengers?.let {
                    if (purchasedForPassengers.contains(paxId)) {
                        set.add(paxId)
                    }
                }
                set
            }
            if (paxIds.isNotEmpty()) {
                it to paxIds
            } else null
        }.toMap()
    }

    /**
     * The branch order sets the priority. A priced included meal gives PURCHASED. If none is
     * included but the combined included plus pending list has one, it must be pending, which
     * gives NOT_AVAILABLE. Only then do matching offers give AVAILABLE.
     */
    fun getMealOfferStatus(
        offers: List<MobileGetOffersCategory>,
        passengerId: String?,
        flight: Flight,
        eligibilities: ObdarioEligibilities?,
        purchasedServices: ObdarioServices?
    ): MealOfferStatus = when {
        // A null eligibilities gives NOT_AVAILABLE even when meals were already purchased, because
        // this branch is checked first.
        eligibilities == null /*is eligibilities / offers already fetched?*/ -> {
            MealOfferStatus.NOT_AVAILABLE
        }
        findMealsWithStatus(passengerId, flight, purchasedServices?.included).isNotEmpty() -> {
            MealOfferStatus.PURCHASED
        }
        findMealsWithStatus(
            passengerId,
            flight,
            purchasedServices?.included.orEmpty() + (purchasedServices?.pending ?: emptyList())
        ).isNotEmpty() -> {
            MealOfferStatus.NOT_AVAILABLE
        }
        filterMealOffersByPaxAndFlight(
            offers,
            passengerId,
            flight,
            eligibilities
        ).isNotEmpty() -> {
            MealOfferStatus.AVAILABLE
        }
        else -> {
            MealOfferStatus.NOT_AVAILABLE
        }
    }

    /**
     * Passes four predicates in turn: the MEAL category, a segment id equal to the flight's, the
     * passenger (null accepts all), and a positive total price. A missing price counts as 0.0, so
     * such selections are excluded.
     */
    fun findMealsWithStatus(
        passengerId: String?,
        flight: Flight,
        services: List<ObdarioServiceItem>?
    ): List<ObdarioPassengerServiceSelectionItem> =
        services.getPassengerServiceSelectionItems(
            { serviceItem ->
                return@getPassengerServiceSelectionItems serviceItem.category == AncillaryCategory.MEAL
            },
            { segmentBound ->
                return@getPassengerServiceSelectionItems segmentBound.id == flight.segmentId
            },
            { passengerServiceItem ->
                return@getPassengerServiceSelectionItems passengerId == null || passengerServiceItem.id == passengerId
            },
            { passengerServiceSelectionItem ->
                return@getPassengerServiceSelectionItems (passengerServiceSelectionItem.totalPrice?.amount?.toDouble()
                    ?: 0.0) > 0.0
            }
        )

    /**
     * Keeps service items only from categories whose name equals the MEAL api name, and only those
     * that match the passenger, flight and eligibilities.
     */
    private fun filterMealOffersByPaxAndFlight(
        categories: List<MobileGetOffersCategory>,
        passengerId: String?,
        flight: Flight,
        paxEligibilities: ObdarioEligibilities
    ): List<MobileGetOffersServiceItem> =
        categories.filterBy(
            { category ->
                return@filterBy category.category == AncillaryCategory.MEAL.apiName
            },
            { serviceItem ->
                return@filterBy serviceItem.matches(passengerId, flight, paxEligibilities)
            }
        ).toList()

    /**
     * An offer matches when five conditions hold: the passenger matches or none is given, at least
     * one item is allowed, it is a service with a positive price, it applies to the segment or
     * bound, and eligibilities allow its subcategory.
     */
    private fun MobileGetOffersServiceItem.matches(
        passengerId: String?,
        flight: Flight,
        paxEligibilities: ObdarioEligibilities
    ): Boolean {
        // Lazy so the eligibility lookup runs only when the earlier && conditions pass.
        // checkNotNull cannot throw here because the null case already returned true.
        val isRequestedPassenger: Boolean by lazy {
            return@lazy if (passengerId == null) {
                true
            } else {
                paxEligibilities.isServiceSubCategoryAllowed(
                    category = AncillaryCategory.MEAL,
                    subCategory = AncillarySubCategory.fromApiName(subCategory),
                    segmentId = flight.segmentId,
                    boundId = flight.boundId,
                    paxId = checkNotNull(passengerId)
                )
            }
        }

        return (passengerId == null || this.passengerId == passengerId) &&
            (maxNumberItems > 0) &&
            (isService && totalPrice.amount > 0.0) &&
            (isForSegmentOrBound(flight.segmentId, flight.boundId)) &&
            (isRequestedPassenger)
    }

    /**
     * Walks every bound of each included MEAL service and keeps segments equal to the flight's.
     * From those, it lists the passengers whose services include this variant. A passenger
     * matching in several service items or bounds appears once for each.
     */
    private fun findPurchasedForPassengers(
        flight: Flight,
        variant: String?,
        purchasedServices: ObdarioServices?
    ): List<PassengerId> {
        return purchasedServices?.included?.asSequence()
            ?.filter {
                it.category == AncillaryCategory.MEAL
            }
            ?.flatMap {
                it.bounds
            }
            ?.flatMap { bound ->
                bound.segments.filter {
                    it.id == flight.segmentId
                }
            }
            ?.flatMap {
                it.passengers
            }
            ?.filter {
                it.services.any {
                    it.variant == variant
                }
            }
            ?.map {
                PassengerId(it.id)
            }
            ?.toList().orEmpty()
    }
}
