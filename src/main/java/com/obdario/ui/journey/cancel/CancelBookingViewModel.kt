/*
 * Backs the cancel-booking screen with two state flows, one for the loaded booking and one for the
 * cancellation outcome, and both start idle. loadBookingData has to end in a result before
 * cancelOrder can act. cancelOrder reads the passengers from the booking flow's current value, and
 * if that value holds no data it reports an error without calling the service. Both operations
 * launch in viewModelScope, set a loading state first, and then set a result or an error.
 */
package com.obdario.ui.journey.cancel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.UiViewState.Companion.error
import com.obdario.base.ui.UiViewState.Companion.errorV2
import com.obdario.base.ui.UiViewState.Companion.idle
import com.obdario.base.ui.UiViewState.Companion.loading
import com.obdario.base.ui.UiViewState.Companion.result
import com.obdario.base.ui.asResult
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.logger.Log
import com.obdario.ui.journey.cancel.data.BookingCancellationUiModel
import com.obdario.ui.journey.cancel.data.BookingDataUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CancelBookingViewModel(
    private val orderService: OrderService,
    appContext: Application
) : BaseViewModel(appContext) {

    /**
     * Mutable flows stay private; the screen only sees the read-only StateFlow views declared
     * below.
     */
    private val _bookingDataUiModel: MutableStateFlow<UiViewState<BookingDataUiModel>> =
        MutableStateFlow(
            idle()
        )
    private val _bookingCancellationUiModel: MutableStateFlow<UiViewState<BookingCancellationUiModel>> =
        MutableStateFlow(
            idle()
        )
    val bookingDataUiModel: StateFlow<UiViewState<BookingDataUiModel>> = _bookingDataUiModel
    val bookingCancellationUiModel: StateFlow<UiViewState<BookingCancellationUiModel>> =
        _bookingCancellationUiModel

    fun loadBookingData(orderId: OrderId) {
        Log.d("loadBookingData(${orderId})")
        viewModelScope.launch {
            _bookingDataUiModel.value = loading()
            val order = orderService.getOrder(orderId)
            // A null order maps to an error state; any order is turned into the screen model.
            _bookingDataUiModel.value = when (order) {
                null -> error("")
                else -> result(BookingDataUiModel.from(order))
            }
        }
    }

    fun cancelOrder(orderId: OrderId) {
        Log.d("cancelOrder(${orderId})")
        viewModelScope.launch {
            _bookingCancellationUiModel.value = loading()
            // asResult()?.data is null unless the booking flow holds a result, for example while
            // it is still loading or after an error.
            val currentOrder = _bookingDataUiModel.value.asResult()?.data
            if (currentOrder == null) {
                _bookingCancellationUiModel.value = errorV2(StaticStringResource(""))
            } else {
                // runCatching turns an exception from the service into a failure value, so it
                // becomes an error state instead of ending the coroutine.
                val cancelResult = runCatching { orderService.cancelOrder(orderId) }
                // true gives a success built from orderId and the loaded passengers; false and a
                // thrown exception both give the generic error string.
                _bookingCancellationUiModel.value = when {
                    cancelResult.isSuccess && cancelResult.getOrNull() == true -> result(
                        BookingCancellationUiModel.from(orderId, currentOrder.passengers)
                    )

                    cancelResult.isSuccess && cancelResult.getOrNull() == false -> errorV2(
                        AndroidStringResource(R.string.generic_error_button)
                    )

                    cancelResult.isFailure && cancelResult.exceptionOrNull() != null -> errorV2(
                        AndroidStringResource(R.string.generic_error_button)
                    )

                    else -> errorV2(StaticStringResource(""))
                }
            }
        }
    }

    /**
     * The caller's simple class name goes to analytics together with the fixed confirmation screen
     * id.
     */
    fun trackConfirmationScreen(simpleClassName: String) {
        Log.d("trackConfirmationScreen()")
        FirebaseGA4Analytics.trackScreen(
            screen = AnalyticConstants.GA4.Screen.CancelBookingConfirmation,
            classSimpleName = simpleClassName
        )
    }

}
