/*
 * Loads an order and one of its flights on an IO coroutine as soon as the view model is created,
 * then publishes either an error or a model pairing each purchased meal entry with the passengers
 * who bought it, plus flight info. uiData starts idle and gets one result or one error from this
 * load. A second coroutine, started only once the flight is found, fills onboardMenuForFlight when
 * the CMS enables the menu for that flight. Its failures are only tracked and never touch uiData.
 */
package com.obdario.ui.journey.meals.purchased_meal

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.logger.Log
import com.obdario.ui.common.widgets.flight_info.FlightInfoType
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.journey.meals.purchased_meal.model.PurchasedMealsUiModel
import com.obdario.ui.journey.meals.selection.model.MealsPassengerUiModel
import com.obdario.ui.journey.meals.selection.model.OnboardMenuUiModel
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PurchasedMealViewModel(
    private val flightKey: OrderFlightKey,
    private val orderService: OrderService,
    private val mealService: MealService,
    private val cmsService: CmsService,
    private val dispatcherProvider: DispatcherProvider,
    application: Application,
) : BaseViewModel(application) {

    /**
     * Mutable only inside the view model; observers get the read-only Flow below.
     */
    private val _uiData = MutableStateFlow<UiViewState<PurchasedMealsUiModel>>(UiViewState.idle())
    val uiData: Flow<UiViewState<PurchasedMealsUiModel>> = _uiData

    /**
     * Stays null when the menu is disabled, not found in the database, or its fetch throws.
     */
    val onboardMenuForFlight = MutableStateFlow<OnboardMenuUiModel?>(null)

    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val order = orderService.getOrder(flightKey.orderId)
                val flight = order?.findFlightByFlightKey(flightKey)
                // A missing order and a missing flight give the same error message, and the early
                // return skips the meal lookup.
                if (order == null || flight == null) {
                    _uiData.emit(UiViewState.error("Failed to load Order or Flight"))
                    return@launch
                }

                // Runs in its own coroutine, so the menu can arrive before or after the uiData
                // result.
                fetchOnBoardMenu(flight)
                val passengers = order.passengers
                // The map values are collections of passenger ids. For example, values [p1] and
                // [p1] give hasMultiSections false, while [p1] and [p2] give true.
                val purchasedMeals = mealService.getPurchasedMeals(flight.flightKey.orderId, flight, passengers.map { it.id }, order.services)

                // True when more than one distinct passenger appears across all entries
                val hasMultiSections = purchasedMeals.values.flatten().toSet().size > 1

                // Ids with no matching passenger in the order are dropped, and toSet collapses
                // repeated passengers within one entry.
                val purchasedMealsForPassengers = purchasedMeals.mapValues { (_, passengerIds) ->
                    passengerIds.mapNotNull { passengerId ->
                        passengers.firstOrNull { it.id == passengerId }?.let { MealsPassengerUiModel.from(it) }
                    }.toSet()
                }

                val flightInfo = FlightInfoUiModel.from(flight, FlightInfoType.AIRLINE_FLIGHT_NUMBER_ROUTE, null, order.locations)
                val data = PurchasedMealsUiModel(hasMultiSections, purchasedMealsForPassengers, flightInfo)
                _uiData.emit(UiViewState.result(data))
            } catch (e: Throwable) {
                // Any throwable from the load or the mapping is logged and tracked, then shown
                // with the same message as the missing-data case.
                Log.e("Failed to load Order", e)
                FirebaseGA4Analytics.trackException(e)
                _uiData.emit(UiViewState.error("Failed to load Order or Flight"))
            }
        }
    }

    private fun fetchOnBoardMenu(flight: Flight) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                if (!cmsService.isOnboardMenuEnabled(flight)) {
                    Log.i("Onboard menu is disabled")
                    return@launch
                }
                // The lookup key is the flight number as a string.
                val onBoardMenu = cmsService.fetchOnBoardMenuFromDb(flight.flightNumber.toString())
                onBoardMenu?.let { onboardMenuForFlight.emit(OnboardMenuUiModel.from(it)) }
            } catch (e: Throwable) {
                // Errors are only reported, so onboardMenuForFlight keeps its previous value.
                FirebaseGA4Analytics.trackException(e)
            }
        }
    }
}
