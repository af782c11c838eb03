/*
 * Drives the meal pre-order screen for one flight of an order: on creation it loads the order,
 * finds the flight by its key, starts an onboard-menu lookup and asks the meal service for the
 * meal offers and their availability. The offered meals become keys of an insertion-ordered map
 * from each meal to the passengers who picked it, which is the shared selection state. Each change
 * to that map rebuilds the set of selected offer items and emits a fresh snapshot UI model through
 * a state flow exposed as LiveData. Checkout reads the selected offers to build payment data, and
 * after a purchase the order is polled until the booked meals appear. Analytics events are sent
 * for the list view, for selection and for cart changes, using the meal's 1-based position in the
 * map.
 */
package com.obdario.ui.journey.meals.selection

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.offers.repo.OfferUpdateMode
import com.obdario.data.order.OrderRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.remote.polling.MealBookingPollingCondition
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.widgets.flight_info.FlightInfoType
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.journey.checkout.CreditCardPaymentData
import com.obdario.ui.journey.meals.MealsMapper
import com.obdario.ui.journey.meals.selection.model.MealsPassengerUiModel
import com.obdario.ui.journey.meals.selection.model.MealsUiModel
import com.obdario.ui.journey.meals.selection.model.OnboardMenuUiModel
import com.obdario.ui.journey.meals.selection.model.SelectedMealsContainer
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.toAnalyticsCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds all selection state in memory for the lifetime of the view model; the flight key is fixed
 * at construction, so one instance serves one flight.
 */
class MealsViewModel(
    appContext: Application,
    private val flightKey: OrderFlightKey,
    private val orderService: OrderService,
    private val cmsService: CmsService,
    private val accountService: AccountService,
    private val mealService: MealService,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val ecommerceTrackingService: GA4EcommerceTrackingService
) : BaseViewModel(appContext) {

    /**
     * Starts as loading and becomes a result only once loadMeals gets past the order and flight
     * lookups; if either lookup fails it stays loading.
     */
    private val _mealsRequestStatus: MutableStateFlow<UiViewState<Unit>> = MutableStateFlow(UiViewState.loading())
    val mealsRequestStatus: StateFlow<UiViewState<Unit>> = _mealsRequestStatus

    /**
     * Stays NOT_AVAILABLE until loadMeals sets it; every later emission reuses the last value.
     */
    private var mealOfferStatus = MealOfferStatus.NOT_AVAILABLE
    /**
     * Derived data rebuilt by updateSelectedOffers from mealToPassengers; because it is a set, an
     * offer item reached through two meal and passenger pairs is held once.
     */
    private val selectedMealOffers = mutableSetOf<MobileGetOffersServiceItem>()

    // Using "LinkedHashMap" to preserve the original order and not changing it with the subsequent emissions
    private val mealToPassengers = mutableMapOf<Meal, MutableSet<MealsPassengerUiModel>>()

    /**
     * Null until the first emitMealUiData coroutine completes; observers of the LiveData then see
     * each later snapshot.
     */
    private val _mealsUiData: MutableStateFlow<MealsUiModel?> = MutableStateFlow(null)
    val mealsUiData: LiveData<MealsUiModel?> = _mealsUiData.asLiveData()

    /**
     * Set in loadMeals; while it is null, the tracking helpers either send no travel class or skip
     * the event.
     */
    private var currentFlight: Flight? = null

    /**
     * Filled by fetchOnBoardMenu only when the menu is enabled for the flight and found in the
     * database; otherwise it stays null.
     */
    val onboardMenuForFlight = MutableStateFlow<OnboardMenuUiModel?>(null)

    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            loadMeals()
        }
    }

    /**
     * True as soon as any meal has at least one provisional passenger; meals that are only
     * purchased do not count.
     */
    fun hasSelectedMeal() = mealToPassengers.values.any { it.isNotEmpty() }

    private suspend fun loadMeals() {
        // If either lookup fails, loading ends silently and no error state is emitted.
        val order = orderService.getOrder(flightKey.orderId) ?: return
        val flight = order.findFlightByFlightKey(flightKey) ?: return
        currentFlight = flight

        // Launches its own coroutine, so the menu lookup runs alongside the meal request rather
        // than before it.
        fetchOnBoardMenu(flight)

        val (mealsOfferStatusResult, mealOffers) = mealService.getMeals(
            flightKey.orderId,
            flight,
            true,
            order.eligibilities,
            orderService.getOrder(flight.flightKey.orderId)?.services
        )
        mealOfferStatus = mealsOfferStatusResult
        _mealsRequestStatus.emit(UiViewState.result(Unit))
        // Only an AVAILABLE status seeds the map, giving each meal an empty passenger set; any
        // other status emits an empty map together with that status.
        if (mealsOfferStatusResult == MealOfferStatus.AVAILABLE) {
            mealOffers.forEach { mealToPassengers[it] = mutableSetOf() }
        }
        emitMealUiData(mealOfferStatus, mealToPassengers)
    }

    private fun fetchOnBoardMenu(flight: Flight) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // Any throwable from the CMS calls or the mapping is reported to analytics and
                // swallowed, so a menu failure never affects the meal list.
                if (!cmsService.isOnboardMenuEnabled(flight)) {
                    Log.i("Onboard menu is disabled")
                    return@launch
                }
                val onboardMenuGetResult = cmsService.fetchOnBoardMenuFromDb(flight.flightNumber.toString()) ?: return@launch
                onboardMenuForFlight.emit(OnboardMenuUiModel.from(onboardMenuGetResult))
            } catch (e: Throwable) {
                FirebaseGA4Analytics.trackException(e)
            }
        }
    }

    private fun emitMealUiData(
        mealOfferStatus: MealOfferStatus,
        mealToPassengers: Map<Meal, Set<MealsPassengerUiModel>>
    ) {
        // Each passenger set is copied, so the emitted data is a snapshot of the current selection
        val mealToPassengersCloned: Map<Meal, Set<MealsPassengerUiModel>> =
            mealToPassengers.mapValues { it.value.toSet() }
        viewModelScope.launch(dispatcherProvider.io()) {
            // The order is fetched again here, so the passengers, the multi-passenger flag and the
            // flight info reflect its current state; a missing order or flight drops the emission.
            val order = orderService.getOrder(flightKey.orderId) ?: return@launch
            val flight = order.findFlightByFlightKey(flightKey) ?: return@launch

            val passengers = order.passengers.map {
                MealsPassengerUiModel.from(it)
            }
            val multiPax = !order.isSinglePax
            val flightInfoUiModel = FlightInfoUiModel.from(
                flight,
                FlightInfoType.AIRLINE_FLIGHT_NUMBER_ROUTE,
                null,
                locations = order.locations
            )
            val onBoardMenuFlightNumber = flight.flightNumber.toString()
            _mealsUiData.emit(
                MealsUiModel(
                    mealOfferStatus,
                    mealToPassengersCloned,
                    passengers,
                    isMultiPassengerOrder = multiPax,
                    flightInfoUiModel,
                    onBoardMenuFlightNumber
                )
            )
        }
    }

    /**
     * For each passenger, this first removes them from every other meal, tracking one removal per
     * meal they leave, and then adds them to mealToSelect; a null meal only clears. Example:
     * passenger P is on meal A and B is selected, so P leaves A (a remove event for A) and joins B
     * (an add event for B). Selecting A again leaves the map unchanged but still tracks an add.
     */
    fun updateMealForPassenger(mealToSelect: Meal?, passengers: Set<MealsPassengerUiModel>) {
        viewModelScope.launch {
            passengers.forEach { passenger ->
                // Removes previous selection in case any
                mealToPassengers.forEach {
                    if (it.value.contains(passenger) && it.key != mealToSelect) {
                        it.value.remove(passenger)
                        trackRemoveFromCartEvent(it.key)
                    }
                }
                // Sets new selection in case any
                mealToSelect?.let {
                    mealToPassengers[it]?.add(passenger)
                    trackAddToCartEvent(it)
                }
            }
            updateSelectedOffers()
            emitMealUiData(mealOfferStatus, mealToPassengers)
        }
    }

    fun removePassengerSelection(meal: Meal, passenger: MealsPassengerUiModel) {
        // Unlike updateMealForPassenger, this runs directly on the caller's thread instead of in a
        // launched coroutine.
        mealToPassengers[meal]?.remove(passenger)
        updateSelectedOffers()
        emitMealUiData(mealOfferStatus, mealToPassengers)
        trackRemoveFromCartEvent(meal)
    }

    /** This updates the list of offer item objects of the selected meals */
    private fun updateSelectedOffers() {
        // The set is rebuilt from scratch each time so that deselected pairs drop out; a passenger
        // whose ID has no offer on that meal adds nothing.
        selectedMealOffers.clear()
        mealToPassengers.forEach {
            it.value.forEach { passenger ->
                val offerItem = it.key.mealOfferForPfi(passenger.passengerId)
                offerItem?.let { item -> selectedMealOffers.add(item) }
            }
        }
    }

    fun updateDataAfterSuccessfulPurchase(orderId: OrderId) {
        viewModelScope.launch {
            updateDataAfterSuccessfulPurchaseInternal(orderId)
        }
    }

    /**
     * Reloads the order and schedules polling until the purchased meals are reflected in it.
     */
    private suspend fun updateDataAfterSuccessfulPurchaseInternal(orderId: OrderId) {
        withContext(dispatcherProvider.io()) {
            val order = orderService.getOrder(orderId) ?: return@withContext
            val flight = order.findFlightByFlightKey(flightKey) ?: return@withContext
            val services = order.services ?: return@withContext
            // Counts the meals the meal service finds with a null status argument among the
            // included services; the polling condition receives this count along with the flight
            // key.
            val totalMealOfferItems = mealService.findMealsWithStatus(
                null,
                flight,
                services.included.orEmpty()
            ).size

            // Schedule polling for the meal booking
            orderService.scheduleDataPolling(
                MealBookingPollingCondition(
                    flightKey, totalMealOfferItems,
                    OrderRepository.getInstance(),
                    MealService.getInstance(PreOrderMealService.getInstance(), MobileOffersService.getInstance())
                ),
                orderId,
                OfferUpdateMode.NORMAL
            )
        }
    }

    fun updateDataAfterFailedPurchase() {
        orderService.launchUpdateOrder(flightKey.orderId,true)
    }


    /**
     * Gives one pair per passenger, in the UI model's order; the meal is null when the passenger
     * has neither purchased nor picked one.
     */
    fun getMultiPassengersSelectionList(uiModel: MealsUiModel): List<Pair<MealsPassengerUiModel, Meal?>> {
        return uiModel.passengers.map { passenger ->
            Pair(passenger, findSelectedMealForPassenger(passenger.passengerId))
        }
    }

    private fun findSelectedMealForPassenger(passengerId: PassengerId?): Meal? {
        // If the passenger has any provisional or purchased meal offer, it is considered as selected
        var provisionalMeal: Meal? = null
        // A purchased meal is returned at once; otherwise the last provisional match in map order
        // wins. Example: P picked A, and B, later in the map, is purchased for P, so B is returned
        // even though A comes first.
        mealToPassengers.forEach { (meal, passengers) ->
            if (meal.isPurchased(passengerId)) {
                return meal
            }
            if (passengers.any { it.passengerId == passengerId }) {
                provisionalMeal = meal
            }
        }
        return provisionalMeal
    }

    /**
     * Pairs each meal, in map order, with whether anyone selected it; the tracking helpers use the
     * order of its keys for positions.
     */
    fun getMealSelectionStatus() = mealToPassengers.map { it.key to it.value.isNotEmpty() }

    fun buildCreditCardPaymentData(): CreditCardPaymentData {
        return MealsMapper.buildCreditCardPaymentData(
            selectedMealOffers,
            flightKey.orderId
        )
    }

    fun isUserLoggedIn() = accountService.profile.value != null

    // Currency of the first offer of the first meal, or empty if there is none
    fun getOfferCurrency() = mealToPassengers.keys.firstOrNull()?.mealOffers?.firstOrNull()?.totalPrice?.currencyCode.orEmpty()

    /**
     * Takes the cheapest offer of each meal, then the cheapest of those; the result is null when
     * the map is empty or no meal has offers.
     */
    fun getMinimumPriceValue(): Double? {
        val list = mutableListOf<Double>()
        mealToPassengers.keys.toList().forEach { meal ->
            meal.mealOffers?.minOfOrNull { it.totalPrice.amount }?.let { value -> list.add(value) }
        }
        return list.minOrNull()
    }

    fun getMinimumPointsValue(): Int? {
        val list = mutableListOf<Int>()
        mealToPassengers.keys.toList().forEach { meal ->
            meal.mealOffers?.mapNotNull { it.totalPoints?.amount?.toDouble()?.toInt() }?.minOrNull()?.let { value ->
                list.add(value)
            }
        }
        return list.minOrNull()
    }

    /**
     * Built from selectedMealOffers, so it reflects the last run of updateSelectedOffers.
     */
    fun getSelectedMealsForCheckout() = SelectedMealsContainer(selectedMealOffers)

    fun getTravelClass() = currentFlight?.cabinClass?.toAnalyticsCategory()

    fun getPaymentLegalInfo(): String? {
        return RemoteConfService.getPaymentLegalInfo()
    }

    fun getMealOfferWindowDescription(context: Context): String? {
        return null
    }

    fun trackPreOrderMeals() {
        // Without a current flight or an analytics cabin category, no view event is sent.
        val travelClass = getTravelClass() ?: return
        ecommerceTrackingService.trackViewItemListMealsEvent(
            getMealSelectionStatus().map { it.first },
            travelClass
        )
    }

    fun trackSelectEvent(meal: Meal) {
        val travelClass = getTravelClass() ?: return
        val mealsList = getMealSelectionStatus().map { it.first }
        // The position is 1-based: the first meal gives 1, and a meal not in the map gives 0
        // because indexOf returns -1.
        val index = mealsList.indexOf(meal) + 1L
        // A null or empty offer list skips the event.
        meal.mealOffers?.firstOrNull()?.let { offerItem ->
            ecommerceTrackingService.trackSelectEvent(
                offerItem,
                index,
                travelClass
            )
        }
    }

    private fun trackAddToCartEvent(meal: Meal) {
        // Unlike trackSelectEvent, a missing cabin class still sends the event, with a null class.
        val cabinClass = currentFlight?.cabinClass?.toAnalyticsCategory()
        val mealsList = getMealSelectionStatus().map { it.first }
        val index = mealsList.indexOf(meal) + 1L
        meal.mealOffers?.firstOrNull()?.let { offerItem ->
            ecommerceTrackingService.trackAddToCartEvent(
                offerItem,
                index,
                cabinClass
            )
        }
    }

    private fun trackRemoveFromCartEvent(meal: Meal) {
        val cabinClass = currentFlight?.cabinClass?.toAnalyticsCategory()
        val mealsList = getMealSelectionStatus().map { it.first }
        val index = mealsList.indexOf(meal) + 1L
        meal.mealOffers?.firstOrNull()?.let { offerItem ->
            ecommerceTrackingService.trackRemoveFromCartEvent(
                offerItem,
                index,
                cabinClass
            )
        }
    }

    /**
     * Sends the current selected offers with a travel class that may be null.
     */
    fun trackBeginCheckoutEvent() {
        ecommerceTrackingService.trackBeginCheckoutMealsEvent(
            getSelectedMealsForCheckout(),
            getTravelClass()
        )
    }
}
