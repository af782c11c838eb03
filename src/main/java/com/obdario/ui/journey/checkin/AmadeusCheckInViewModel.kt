/*
 * Drives a web-based check-in screen through one state flow. On creation it asks the check-in
 * service how to navigate and publishes either the web view URL, with whether anyone has already
 * checked in, or a generic error. After the web flow, updateOrder forces an order refresh and
 * emits a success or failure feedback model on that same flow. The page-id parser and the
 * browser-error model are standalone helpers that touch no shared state.
 */
package com.obdario.ui.journey.checkin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewFooterUiModel
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.checkin.model.BookingUpdateResult
import com.obdario.ui.journey.checkin.model.InitialMobileCheckInUiData
import com.obdario.ui.journey.checkin.model.MobileCheckInUiData
import com.obdario.util.DispatcherProvider
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AmadeusCheckInViewModel(
        private val navArgOrderFlightKey: OrderFlightKey,
        private val navArgCheckInOperation: CheckInOperation,
        private val orderService: OrderService,
        private val checkInService: CheckInService,
        private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Single state holder for the screen: it starts idle, then gets the initial URL result or an
     * error, and later a BookingUpdateResult, so observers must handle both result payload types.
     */
    private var _checkInUiData = MutableStateFlow<UiViewState<MobileCheckInUiData>>(UiViewState.idle())
    val checkInUiData: StateFlow<UiViewState<MobileCheckInUiData>?> = _checkInUiData

    init {
        // The lookup runs on the provided IO dispatcher, and any thrown failure is reported to
        // analytics and becomes the same generic error state as an unexpected navigation type.
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val checkInNavigation = checkInService.getCheckInNavigation(navArgCheckInOperation, navArgOrderFlightKey, false)
                // Only the web-view navigation variant can be shown by this screen; every other
                // variant falls through to the generic error.
                if (checkInNavigation is CheckInNavigation.AmadeusWebView) {
                    _checkInUiData.emit(
                            UiViewState.result(
                                    InitialMobileCheckInUiData(
                                            checkInUrl = checkInNavigation.url,
                                            anyoneHasCheckedIn = checkInNavigation.anyoneHasCheckedIn,
                                    )
                            )
                    )
                } else {
                    _checkInUiData.emit(UiViewState.errorV2(AndroidStringResource(R.string.check_in_generic_error)))
                }
            } catch (throwable: Throwable) {
                FirebaseGA4Analytics.trackException(throwable)
                _checkInUiData.emit(UiViewState.errorV2(AndroidStringResource(R.string.check_in_generic_error)))
            }
        }
    }

    // Returns the first "view-..." token of the page's content class, or an empty string.
    fun parsePageId(contentClass: String): String {
        val pattern = Pattern.compile("view-\\w+")
        // Lowercasing lets mixed-case classes match, e.g. "page VIEW-Seat-Map" becomes "page
        // view-seat-map" and find() yields "view-seat", because \w does not match the hyphen.
        val statusViewMatcher = pattern.matcher(contentClass.lowercase(Locale.getDefault()))

        if (statusViewMatcher.find()) {
            return statusViewMatcher.group()
        }
        return ""
    }

    fun updateOrder() {
        // Runs on viewModelScope's default main dispatcher, unlike init; the emitted result
        // replaces whatever the flow held, including the initial URL state.
        viewModelScope.launch {
            val orderId = navArgOrderFlightKey.orderId
            // The refresh is forced and awaited, and its Boolean outcome alone decides the icon
            // and description of the feedback shown.
            val isUpdateSuccessful = orderService.updateOrderAndWait(orderId = orderId, forceUpdate = true)
            _checkInUiData.emit(UiViewState.result(BookingUpdateResult(buildFeedbackViewUiModel(isUpdateSuccessful))))
        }
    }

    private fun buildFeedbackViewUiModel(isUpdateSuccessful: Boolean): FeedbackViewUiModel {
        // On success there is no description and a checkmark icon; on failure the instructions
        // text and a cross icon appear, while title, button, footer and analytics screen stay the
        // same.
        val subtitleResource = if (isUpdateSuccessful) null else AndroidStringResource(R.string.check_in_data_update_failed_instructions)
        val analyticsScreen = AnalyticConstants.GA4.Screen.CheckInComplete
        return FeedbackViewUiModel(
            icon = AndroidImageResource(if (isUpdateSuccessful) com.obdario.resources.R.drawable.ic_checkmark_round_filled else com.obdario.resources.R.drawable.ic_cross_round_filled),
            title = AndroidStringResource(R.string.check_in_completed_title),
            description = subtitleResource,
            buttonText = AndroidStringResource(R.string.check_in_completed_button_text),
            footerUiModel = FeedbackViewFooterUiModel(
                    title = AndroidStringResource(R.string.check_in_completed_note_title),
                    body = AndroidStringResource(R.string.check_in_completed_note_text)
            ),
            gaScreen = analyticsScreen
        )
    }

    /**
     * Returned directly to the caller instead of emitted to the flow, and it has no footer and no
     * analytics screen.
     */
    fun buildFeedbackViewUiModelForBrowserError(): FeedbackViewUiModel {
       return FeedbackViewUiModel(
            icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_cross_round_filled),
            title = AndroidStringResource(R.string.check_in_network_error_title),
            description = AndroidStringResource(R.string.check_in_network_error_instructions),
            buttonText = AndroidStringResource(R.string.check_in_network_error_button_text),
            gaScreen = null,
        )
    }
}
