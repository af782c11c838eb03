/*
 * Models each place the check-in flow can go next as a closed set of destinations, each carrying
 * only the data that screen needs. Callers branch on the sealed type. analyticsInfo and
 * passengerSelectionUiModel are null unless a case overrides them. CancelCheckIn and
 * NextGenCheckIn store base parameters that the caller narrows to the passengers picked at
 * navigation time.
 */
package com.obdario.ui.journey.checkin

import android.content.Context
import androidx.fragment.app.Fragment
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.ui.checkin.model.CheckInDetails
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.PassengerSelectionUiModel
import com.obdario.ui.journey.model.CheckInCancelParams
import com.obdario.util.BrowserUtil

sealed interface CheckInNavigation {
    val analyticsInfo: AnalyticsInfo?
        get() = null

    val passengerSelectionUiModel: PassengerSelectionUiModel?
        get() = null

    data object NavigateUp : CheckInNavigation
    data class CancelCheckIn(
        private val passengerSelection: PassengerSelectionUiModel?,
        private val checkInCancelParams: CheckInCancelParams
    ) : CheckInNavigation {

        override val passengerSelectionUiModel: PassengerSelectionUiModel?
            get() = passengerSelection

        /**
         * A null argument returns the stored params unchanged. Otherwise a copy replaces
         * travelIds: for example, {"a","b"} gives [PassengerId("a"), PassengerId("b")]. An empty
         * set yields an empty list rather than the stored ids.
         */
        fun getCancelCheckInParams(selectedPassengerIds: Set<String>? = null): CheckInCancelParams {
            return selectedPassengerIds?.let {
                checkInCancelParams.copy(travelIds = it.map(::PassengerId))
            } ?: checkInCancelParams
        }
    }

    data class NextGenCheckIn(
        val passengerSelection: PassengerSelectionUiModel?,
        private val checkInDetails: CheckInDetails
    ) : CheckInNavigation {
        override val passengerSelectionUiModel: PassengerSelectionUiModel?
            get() = passengerSelection

        override val analyticsInfo: AnalyticsInfo?
            get() = AnalyticsInfo(name = "native", isTryAgain = false)

        /**
         * Narrows the same way as the cancel params: a null argument keeps the stored details, and
         * a non-null set replaces selectedPassengerIds entirely, with an empty set clearing them.
         */
        fun checkInDetails(selectedPassengerIds: Set<String>? = null): CheckInDetails {
            return selectedPassengerIds?.let {
                checkInDetails.copy(selectedPassengerIds = it.map(::PassengerId).toSet())
            } ?: checkInDetails
        }
    }

    data class NonSchengen(
        val url: String,
        val orderFlightKey: OrderFlightKey,
        val operation: CheckInOperation,
        private val isTryAgain: Boolean
    ) : CheckInNavigation {
        /**
         * isTryAgain is private, so callers can read it only through this analytics value.
         */
        override val analyticsInfo: AnalyticsInfo?
            get() = AnalyticsInfo("fcom_web_view", isTryAgain)
    }

    data class AmadeusWebView(
        val url: String,
        val orderFlightKey: OrderFlightKey,
        val anyoneHasCheckedIn: Boolean,
        val operation: CheckInOperation
    ) : CheckInNavigation

    data class ExternalCheckIn(val url: String) : CheckInNavigation {
        /**
         * Tracks the screen view, tagged with the fragment's class name, before handing the URL to
         * the system browser via the given context.
         */
        fun startExternalCheckIn(context: Context, frament: Fragment) {
            FirebaseGA4Analytics.trackScreen(
                AnalyticConstants.GA4.Screen.CheckInExternal,
                classSimpleName = frament::class.simpleName
            )
            BrowserUtil.openURLInBrowser(context, url)
        }
    }


    data class AnalyticsInfo(
        val name: String,
        val isTryAgain: Boolean
    )
}
