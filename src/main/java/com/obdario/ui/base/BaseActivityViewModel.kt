/*
 * Performs the background refreshes an activity triggers on resume. Account data and orders are
 * refreshed on an IO coroutine, with any failure reported to analytics and the log. The view model
 * also renews the session header and clears the app-rating flag after an upgrade. Services come
 * from the factory, and the login state comes from the global Koin container.
 */
package com.obdario.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.domain.account.AccountService
import com.obdario.domain.journey.onboardwifi.OnboardWiFiService
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.OrderService
import com.obdario.logger.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class BaseActivityViewModel(
    private val orderService: OrderService,
    private val accountService: AccountService,
    private val loginStateHandler: LoginStateHandler = GlobalContext.get().get(),
    application: Application
) : AndroidViewModel(application) {

    fun updateBookingsAndProfileOnResume() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only in release builds, and only when the endpoint is reachable, is the device
                // whitelisted first. Both branches then update the account and refresh the orders.
                if (Configuration.isRelease() && OnboardWiFiService.getInstance().canReachNordicSkyEndpoint()) {
                    OnboardWiFiService.getInstance().whitelistDevice()
                    updateAccountData()
                    // Waiting on the refresh lets its failure reach the catch below.
                    orderService.launchRefreshOrders(false).await()
                } else {
                    updateAccountData()
                    orderService.launchRefreshOrders(false).await()
                }
            } catch (e: Throwable) {
                FirebaseGA4Analytics.trackException(e)
                Log.e("Failed to updateBookingsAndProfile:$e")
            }
        }
    }

    private fun updateAccountData() {
        // The account update is skipped when no user is logged in. It is launched but not awaited.
        if (loginStateHandler.isLoggedIn()) {
            accountService.launchUpdateAccountData(false)
        }
    }

    fun updateXSessionId() {
        HeadersProvider.getInstance().updateXSessionId()
    }

    fun resetAppRatingSettings() {
        SharedPrefsDataLocal.getInstance().apply {
            // The upgrade check runs before the current version code is saved.
            if (isAppUpgraded()) { setAppRatingShown(false) }
            saveAppVersionCode()
        }
    }
}
