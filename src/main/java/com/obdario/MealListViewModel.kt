/*
 * Lets the user pick meal offers for each passenger on one flight and buy them with award points.
 * The constructor reads the booking's ancillary option. `onViewResumed` fetches meals through
 * `MealOfferHandler`, at most once every five minutes, and seeds a map from each meal to its
 * passengers. Selection calls change that map under its own lock, then rebuild
 * `selectedMealOffers` and push the map to `mealPassengersMapSubject`. `purchase` sends the
 * selected offers and reports the outcome on `purchaseStatusSubject`, and
 * `paymentOptionSelectionChanged` feeds the points check in `canPurchaseWithPoints`.
 */
package com.obdario

import android.content.Context
import com.obdario.backend.AncillaryService
import com.obdario.backend.MealOfferHandler
import com.obdario.event.Event
import com.obdario.analytics.events.RevenueEvent
import com.obdario.model.ancillary.AncillaryOption
import com.obdario.model.ancillary.Meal
import com.obdario.model.ancillary.MealOffer
import com.obdario.model.ancillary.PassengersItem
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.profile.Profile
import com.obdario.service.ProfileService
import com.obdario.widget.payment.PaymentMethod
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync

class MealListViewModel(ctx: Context, private val pfi: PassengerFlightInfo, val flight: Flight, private val userProfile: Profile?) {

    var isLoggedInUser: Boolean = false

    /**
     * Starts at 0, so the first `shouldUpdateMealOffer` check always passes and the first resume
     * fetches meals.
     */
    private var mealOfferUpdateTimeStamp: Long = 0

    var pointsSelected: Boolean = false
        private set

    private val disposeBag = CompositeDisposable()

    val mealOfferUpdateStatus: BehaviorSubject<AncillaryService.OffersUpdateStatus> =
            BehaviorSubject.createDefault(AncillaryService.OffersUpdateStatus.NOT_STARTED)

    /**
     * Set only by the `getMeals` callback; it holds the status of the last completed fetch.
     */
    var mealOfferStatus = MealOfferHandler.OfferStatus.NOT_AVAILABLE

    private val currentBooking by lazy {
        flight.journey?.booking
    }

    var mealOfferWindowDescription: String = ""
        private set

    private var recloc: String = ""

    var segmentId: String = ""
        private set

    /**
     * Derived data, fully rebuilt by `updateSelectedOffers` from the passenger map; as a set, an
     * offer that compares equal for two passengers is kept once.
     */
    val selectedMealOffers: MutableSet<MealOffer> = mutableSetOf()

    /**
     * Keys are the meals from fetches; values are the passengers who chose that meal. Writers
     * synchronize on this map itself.
     */
    private val mealPassengersMap: MutableMap<Meal, MutableSet<PassengersItem>> = mutableMapOf()

    /**
     * Receives the live mutable map itself, so subscribers see later changes to the same instance.
     */
    val mealPassengersMapSubject: BehaviorSubject<Map<Meal, Set<PassengersItem>>> = BehaviorSubject.create()

    val purchaseStatusSubject = PublishSubject.create<Boolean>()

    var ancillaryOption: AncillaryOption? = null
        private set

    var isMultiPax: Boolean = false
        private set

    init {
        // Login is judged from `ProfileService.profile`, not from the `userProfile` argument.
        ProfileService.profile?.run {
            isLoggedInUser = true
        }

        // With no booking the record locator is empty, and the ancillary lookup uses that empty
        // key.
        recloc = currentBooking?.typedRecloc?.recLoc ?: ""
        ancillaryOption = AncillaryService.getAncillaries(recloc)
        isMultiPax = ancillaryOption?.isMultiPaxAncillary() ?: false
        segmentId = ancillaryOption?.getSegmentIdFromFlight(flight) ?: ""
    }

    val availableAwardPoints: Int
        get() = userProfile?.awardPoints ?: 0

    val hasSelection: Boolean
        get() {
            return selectedMealOffers.isNotEmpty()
        }

    private fun updateMealOffer() {
        if (shouldUpdateMealOffer()) {
            // Subscribers see ONGOING now and COMPLETED in the callback, whatever status the fetch
            // returns.
            mealOfferUpdateStatus.onNext(AncillaryService.OffersUpdateStatus.ONGOING)

            MealOfferHandler.getMeals(pfi, flight) { status, mealList ->
                mealOfferUpdateStatus.onNext(AncillaryService.OffersUpdateStatus.COMPLETED)
                mealOfferStatus = status
                mealOfferUpdateTimeStamp = System.currentTimeMillis()

                if (status == MealOfferHandler.OfferStatus.AVAILABLE) {
                    synchronized(mealPassengersMap) {
                        // Each fetched meal gets a fresh empty set, replacing any earlier entry
                        // for an equal meal, so a refresh clears its passengers.
                        mealList.forEach { meal ->
                            mealPassengersMap[meal] = mutableSetOf()
                        }
                        // Rebuilt after reseeding so the selected offers match the now-cleared
                        // map.
                        updateSelectedOffers()
                        notifyMealPassengerMapChange()
                    }
                }
            }
        } else {
            // Inside the five-minute window nothing is fetched and the existing map and selections
            // stay.
            mealOfferUpdateStatus.onNext(AncillaryService.OffersUpdateStatus.COMPLETED)
        }
    }

    /**
     * Forces subscribers of the mealPassengersMapSubject to run.
     */
    private fun notifyMealPassengerMapChange() {
        mealPassengersMapSubject.onNext(mealPassengersMap)
    }

    /**
     * 300000 ms is five minutes; for example, a resume 240000 ms after the last fetch returns
     * false.
     */
    private fun shouldUpdateMealOffer(): Boolean = (System.currentTimeMillis() - mealOfferUpdateTimeStamp) > 300000

    /**
     * Check if the available points from the users profile
     * are equal or greater to the selected amount of
     * points required for the selected meal offers
     */
    private fun enoughPointsToPurchase(): Boolean {
        // Uses the global profile, while `availableAwardPoints` uses the constructor's
        // `userProfile`.
        val availablePoints = ProfileService.profile?.awardPoints ?: 0
        return totalPointsOfOffers <= availablePoints
    }

    val totalPointsOfOffers: Int
        get() = if (selectedMealOffers.isEmpty()) {
            0
        } else {
            // Offers without a points price are skipped; for example, 1500, null and 2000 sum to
            // 3500.
            selectedMealOffers.mapNotNull { it.points }.sum()
        }

    val totalValueOfOffers: Double
        get() = if (selectedMealOffers.isEmpty()) {
            0.0
        } else {
            selectedMealOffers.mapNotNull { it.value }.sum()
        }

    val totalPriceTag: String
        get() = String.format("%s %.2f", offerCurrency, totalValueOfOffers)

    val offerCurrency: String
        get() {
            // Taken from the first offer of the first meal; empty when there are none.
            return ancillaryOption?.meals?.firstOrNull()?.mealOffers?.firstOrNull()?.currency ?: ""
        }

    /**
     * A missing profile gives a blank member number, which `purchase` answers with false.
     */
    fun purchaseWithPoints() = purchase(RevenueEvent.PaymentType.POINTS, (ProfileService.profile?.memberNumber.orEmpty()))

    val minimumPriceValue: Double?
        get() = ancillaryOption?.meals?.mapNotNull { meal ->
            meal?.mealOffers?.mapNotNull { offer -> offer?.value }?.minOrNull()
        }?.minOrNull()

    val minimumPointsValue: Int?
        get() = ancillaryOption?.meals?.mapNotNull { meal ->
            meal?.mealOffers?.mapNotNull { offer -> offer?.points }?.minOrNull()
        }?.minOrNull()

    val isPayWithPointsAvailable: Boolean
        // Not for Obdario ID accounts; every selected offer needs a points price
        get() {
            // With no `userProfile` the answer is false. With no selection, `all` is true, so a
            // non-Obdario-ID profile returns true.
            userProfile?.run {
                return !isObdarioId && selectedMealOffers.all { it.points != null }
            }
            return false
        }

    fun canPurchaseWithPoints() = hasSelectedMeal() && pointsSelected && enoughPointsToPurchase()

    fun purchase(type: RevenueEvent.PaymentType, ffnumber: String) {
        if (selectedMealOffers.isEmpty()) {
            purchaseStatusSubject.onNext(false)
        } else {
            // Only points payment is handled; any other type, or a blank number, reports false
            // without a network call.
            if (type == RevenueEvent.PaymentType.POINTS && !ffnumber.isBlank()) {
                MealOfferHandler.purchaseMealWithPoints(currentBooking, selectedMealOffers, ffnumber) { success ->
                    purchaseStatusSubject.onNext(success)
                    // The selection is checked again when the callback runs, since it may have
                    // changed during the request.
                    if (success && selectedMealOffers.isNotEmpty()) {
                        updateDataAfterSuccessfulPurchase(success, type)
                    }
                }
            } else {
                purchaseStatusSubject.onNext(false)
            }
        }
    }

    /**
     * Update data after successful purchase
     */
    fun updateDataAfterSuccessfulPurchase(success: Boolean, type: RevenueEvent.PaymentType) {
        // Posts the selected set itself, then refreshes the booking's ancillaries so purchased
        // state can reload.
        Event.bus.post(RevenueEvent(selectedMealOffers, type, flight))
        currentBooking?.run {
            AncillaryService.refresh(this)
        }
    }

    /**
     * Returns one pair per non-null passenger in the option's order; the meal is null when none is
     * chosen or purchased.
     */
    fun generateMultiPaxSelectionInfo(): ArrayList<Pair<PassengersItem, Meal?>> {
        val ancillaryItemList: ArrayList<Pair<PassengersItem, Meal?>> = ArrayList<Pair<PassengersItem, Meal?>>()

        ancillaryOption?.passengerItems?.filterNotNull()?.forEach { passenger ->
            ancillaryItemList.add(Pair(passenger, findSelectedMealForPassenger(passenger.passengerId)))
        }

        return ancillaryItemList
    }

    private fun findSelectedMealForPassenger(passengerId: String): Meal? {
        var foundMeal: Meal? = null

        // An already purchased meal wins at once and is flagged `purchased`. Otherwise the last
        // meal in iteration order whose set holds the passenger is returned.
        mealPassengersMap.forEach { entry ->
            val meal = entry.key
            val passengers = entry.value

            if (meal.isPurchased(passengerId, segmentId)) {
                foundMeal = meal.apply {
                    purchased = true
                }
                return foundMeal
            }

            passengers.forEach { passenger ->
                if (passenger.passengerId == passengerId) {
                    foundMeal = meal
                }
            }
        }

        return foundMeal
    }


    /**
     * For passed in passengers, this method removes
     * their meal selections from all other meal options
     * and adds them to the given meal.
     *
     * Passing null as meal parameter resets the selections
     * of these passengers, giving them no meal.
     *
     * Meal cannot be null if intention is to add meal selection
     */
    fun updateMealForPassenger(meal: Meal?, passengers: Set<PassengersItem>) {
        // The map is changed on a background thread, while removePassengerSelection changes it on
        // the caller's thread. Both hold the map's lock while changing the collections.
        doAsync {
          // Each passenger is first removed from every meal other than the target, so a passenger
          // ends up with at most one meal.
          synchronized(mealPassengersMap) {
            passengers.forEach { passenger ->
                // Go through the map and find if passenger is
                // added to the meal. If so, remove it from the meal
                mealPassengersMap.forEach { (currentMeal, passengerList) ->
                    if (passengerList.contains(passenger)) {
                        // A passenger already on the target meal is left in place rather than
                        // removed and re-added.
                        if (currentMeal != meal) {
                            // remove it
                            passengerList.remove(passenger)
                        }
                    }
                }

                // With a null meal, or a meal not among the map's keys, nothing is added and the
                // passenger ends with no meal.
                meal?.also {
                    // add it to the meal
                    mealPassengersMap[it]?.add(passenger)
                }
            }

            updateSelectedOffers()
            notifyMealPassengerMapChange()
          }
        }
    }

    fun removePassengerSelection(meal: Meal, passenger: PassengersItem) {
        // Same lock as `updateMealForPassenger`, so this removal cannot interleave with a
        // background update.
        synchronized(mealPassengersMap) {
            mealPassengersMap[meal]?.remove(passenger)
            updateSelectedOffers()
            notifyMealPassengerMapChange()
        }
    }

    /**
     * Clears and updates selectedMealOffers set to represent
     * current selected meals and their passenger selection.
     */
    private fun updateSelectedOffers() {
        // Cleared first so offers of passengers who were removed don't linger.
        selectedMealOffers.clear()
        mealPassengersMap.forEach { (meal, passengers) ->
            passengers.forEach { passenger ->
                meal.mealOfferForPfi(passenger.passengerId, segmentId)?.apply {
                    selectedMealOffers.add(this)
                }
            }
        }
    }

    /**
     * Returns one pair per meal in the map, true when at least one passenger chose it.
     */
    fun getMealSelectionStatus(): List<Pair<Meal, Boolean>> {
        val mealSelectionStatusList: ArrayList<Pair<Meal, Boolean>> = arrayListOf()
        mealPassengersMap.forEach { (meal, passengers) ->
            mealSelectionStatusList.add(Pair(meal, passengers.isNotEmpty()))
        }
        return mealSelectionStatusList
    }

    fun paymentOptionSelectionChanged(paymentMethod: PaymentMethod) {
        // Only the points payment method turns on `pointsSelected`; any other method turns it off.
        pointsSelected = paymentMethod == PaymentMethod.OBDARIO_PLUS_POINTS
    }

    /**
     * True as soon as any meal has a passenger; an empty map gives false.
     */
    fun hasSelectedMeal(): Boolean {
        mealPassengersMap.entries.forEach { entry ->
            if (entry.value.isNotEmpty()) {
                return true
            }
        }

        return false
    }

    fun onViewResumed() {
        // Each resume asks for a fetch, which the five-minute check may skip.
        updateMealOffer()
    }

    fun onViewDetached() {
        disposeBag.clear()
    }

    enum class MenuState {
        BothMenus,
        OnlyPreOrderMenu,
        OnlyOnBoardMenu,
        NoMenu
    }

    companion object {

    }
}
