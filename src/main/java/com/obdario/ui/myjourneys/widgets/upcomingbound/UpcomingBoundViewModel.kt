/*
 * Holds the state of the upcoming-bound journey widget: a StateFlow that addJourney and
 * removeJourney switch between a result and idle, and a replaying SharedFlow of check-in
 * navigation events. onCheckInOperation fills that flow by asking CheckInService on the IO
 * dispatcher. Failures are only reported to analytics, so the UI state stays as it was.
 */
package com.obdario.ui.myjourneys.widgets.upcomingbound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.UpcomingBoundUiModel
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UpcomingBoundViewModel(
    private val checkInService: CheckInService = CheckInService.getInstance(),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) : ViewModel() {
    /**
     * Starts idle, so collectors see idle until addJourney posts a model; removeJourney returns it
     * to idle.
     */
    private val _uiState = MutableStateFlow<UiViewState<UpcomingBoundUiModel>>(UiViewState.idle())
    val uiState: StateFlow<UiViewState<UpcomingBoundUiModel>> = _uiState

    /**
     * With replay = 1, a collector that subscribes after an emit still receives the latest
     * navigation, and each new emit replaces it.
     */
    private val _checkInNavigation = MutableSharedFlow<Consumable<CheckInNavigation>>(replay = 1)
    val checkInNavigation: Flow<Consumable<CheckInNavigation>> = _checkInNavigation

    /**
     * Returns the launched Job so callers can join or cancel it; the write runs on
     * viewModelScope's main dispatcher, not on the caller's thread.
     */
    fun addJourney(upcomingBoundUiModel: UpcomingBoundUiModel): Job = viewModelScope.launch {
        _uiState.value = UiViewState.result(upcomingBoundUiModel)
    }

    fun removeJourney(): Job = viewModelScope.launch {
        _uiState.value = UiViewState.idle()
    }

    /**
     * Runs on the IO dispatcher. When the service returns null, nothing is emitted. Any Throwable
     * is reported to analytics and not rethrown, so a failure emits no event.
     */
    fun onCheckInOperation(operation: CheckInOperation, flightKey: OrderFlightKey, isTryAgain: Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                checkInService.getCheckInNavigation(
                    operation = operation,
                    flightKey = flightKey,
                    isTryAgain = isTryAgain
                )?.let { checkInNavigation ->
                    _checkInNavigation.emit(checkInNavigation.toConsumable())
                }
            } catch (e: Throwable) {
                FirebaseGA4Analytics.trackException(e)
            }
        }
    }
}
