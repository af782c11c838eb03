/*
 * Holds the state of an upcoming-bound journey widget and turns check-in requests into navigation
 * events. uiState is idle until addJourney publishes a journey as a result, and removeJourney sets
 * it back to idle. onCheckInOperation asks CheckInService for a navigation on the IO dispatcher
 * and emits it, wrapped in a Consumable, to checkInNavigation.
 */
package com.obdario.ui.myjourneys.widgets.upcoming_bound

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.myjourneys.widgets.upcoming_bound.model.UpcomingBoundUiModel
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
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModel() {
    private val _uiState = MutableStateFlow<UiViewState<UpcomingBoundUiModel>>(UiViewState.idle())
    val uiState: StateFlow<UiViewState<UpcomingBoundUiModel>> = _uiState

    /**
     * replay = 1 hands the last navigation to a collector that subscribes after it was emitted.
     */
    private val _checkInNavigation =
        MutableSharedFlow<Consumable<CheckInNavigation?>>(replay = 1)
    val checkInNavigation: Flow<Consumable<CheckInNavigation?>> = _checkInNavigation

    fun addJourney(upcomingBoundUiModel: UpcomingBoundUiModel) = viewModelScope.launch {
        _uiState.value = UiViewState.result(upcomingBoundUiModel)
    }

    fun removeJourney() = viewModelScope.launch {
        _uiState.value = UiViewState.idle()
    }

    fun onCheckInOperation(operation: CheckInOperation, flightKey: String, isTryAgain: Boolean) {
        viewModelScope.launch (dispatcherProvider.io()) {
            try {
                checkInService
                    .getCheckInNavigation(operation, flightKey, isTryAgain = isTryAgain)
                    ?.let {
                        _checkInNavigation.emit(it.toConsumable())
                    }
            } catch (t: Throwable) {
                // Any Throwable, cancellation included, is only tracked, and nothing is emitted.
                FirebaseGA4Analytics.trackException(t)
            }
        }
    }
}
