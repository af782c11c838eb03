/*
 * Shows a please-wait screen behind the system splash screen, then routes the app to login or the
 * main screen depending on the destination the view model produces. onCreate builds the view model
 * factory before anything touches the lazily created view model, then keeps the system splash
 * visible while the view model's flag holds. It asks the view model to preload a landing image and
 * only then computes the next destination from the intent's deep link and extras. Destinations are
 * observed only after the profile flow emits, and each one is unwrapped with consume, launching
 * the target activity and finishing this one.
 */
package com.obdario.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.activity.extra
import com.obdario.logger.Log
import com.obdario.ui.base.LocalizedBaseActivity
import com.obdario.ui.login.LoginActivity
import com.obdario.ui.main.MainActivity
import com.obdario.ui.splash.layout.PleaseWaitScreen
import com.obdario.ui.splash.model.PleaseWaitUiModel
import com.obdario.ui.splash.model.SplashDestinationUiModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("CustomSplashScreen")
class SplashActivity : LocalizedBaseActivity() {
    /**
     * Assigned in initViewModelFactory; the viewModels delegate reads it when viewModel is first
     * accessed, so any access before that assignment fails on the uninitialized lateinit.
     */
    private lateinit var viewModelFactory: SplashViewModelFactory
    private val viewModel: SplashViewModel by viewModels { viewModelFactory }
    /**
     * Null when the launching intent carries no extra under this key.
     */
    private val pushNotificationExtras: String? by extra(default = null, key = "obdario", removeFromIntent = false)
    private val smiConversationIdExtras: String? by extra(default = null, key = "conversation_id", removeFromIntent = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before installSplashScreen's condition or any other viewModel access, because
        // creating the view model needs this factory.
        initViewModelFactory()

        // The lambda reads the flag's current value each time it is checked, so the system splash
        // stays up exactly as long as keepSplashScreenOnScreen holds true.
        installSplashScreen()
            .setKeepOnScreenCondition { viewModel.keepSplashScreenOnScreen.value }

        setContent {
            // Until pleaseWaitUiModel emits, the screen renders PleaseWaitUiModel.EMPTY.
            PleaseWaitScreen(
                model = viewModel.pleaseWaitUiModel.collectAsState(initial = PleaseWaitUiModel.EMPTY).value,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = ComposeDimens.dp32)
            )
        }

        observeProfileData()

        // Destination lookup starts only from the preload callback; deepLinkUri is null when the
        // intent has no data URI.
        viewModel.preloadLandingScreenImage(this) {
            viewModel.findNextDestination(
                appContext = applicationContext,
                deepLinkUri = intent.data,
                pushNotificationExtras = pushNotificationExtras,
                smiConversationIdExtras = smiConversationIdExtras
            )
        }
    }

    private fun initViewModelFactory() {
        viewModelFactory = SplashViewModelFactory()
    }

    private fun observeProfileData() {
        viewModel.profile.onEach {
            // Destination observation is started from inside the profile collector, so no
            // navigation happens before the profile flow emits at least once.
            observeDestination()
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
    }

    private fun observeDestination() {
        viewModel.destination.onEach { destination ->
            destination?.consume {
                when (it) {
                    is SplashDestinationUiModel.Login -> {
                        navigateToLoginActivity(authState = it.authState, authCode = it.authCode)
                    }

                    is SplashDestinationUiModel.Booking -> {
                        navigateToMainActivity(openOrderFlow = true)
                    }

                    is SplashDestinationUiModel.Flight -> {
                        // Flight and Journey both open the main screen with just the flight key.
                        navigateToMainActivity(flightKey = it.flightKey)
                    }

                    is SplashDestinationUiModel.Journey -> {
                        navigateToMainActivity(flightKey = it.flightKey)
                    }

                    is SplashDestinationUiModel.AddJourney -> {
                        navigateToMainActivity(
                            openAddJourney = true,
                            orderId = it.orderId,
                            lastName = it.lastName
                        )
                    }

                    is SplashDestinationUiModel.MainActivity -> {
                        navigateToMainActivity(
                            smiConversationId = it.smiConversationId,
                            surveyResponseId = it.surveyResponseId
                        )
                    }

                    is SplashDestinationUiModel.MainActivityWithPaymentsBrowser -> {
                        navigateToBrowserInMainActivity(url = it.checkoutUrl)
                    }
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
    }

    private fun navigateToLoginActivity(authState: String?, authCode: String?) {
        // Logs only whether an auth code exists, never its value.
        Log.d("navigateToLoginActivity($authState, ${if (authCode != null) "<redacted>" else null})")
        LoginActivity.launch(this@SplashActivity, authState, authCode, false)
        finish()
    }

    private fun navigateToMainActivity(
        openOrderFlow: Boolean? = null,
        openAddJourney: Boolean? = null,
        flightKey: OrderFlightKey? = null,
        orderId: OrderId? = null,
        lastName: String? = null,
        smiConversationId: String? = null,
        surveyResponseId: OrderFlightKey? = null
    ) {
        // Null keys are logged as the text null instead of being omitted.
        val flightKeySafe = flightKey?.toString() ?: "null"
        val orderIdSafe = orderId?.toString() ?: "null"
        Log.d("navigateToMainActivity(openOrderFlow=$openOrderFlow, openAddJourney=$openAddJourney, flightKey=$flightKeySafe, orderId=$orderIdSafe, lastName=$lastName)")
        MainActivity.launch(
            source = this@SplashActivity,
            openBookingFlow = openOrderFlow,
            openAddJourney = openAddJourney,
            orderId = orderId,
            flightKey = flightKey,
            lastName = lastName,
            clearTop = true,
            smiConversationId = smiConversationId,
            surveyResponseId = surveyResponseId
        )
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    private fun navigateToBrowserInMainActivity(url: String) {
        Log.d("navigateToBrowserInMainActivity(url=$url")
        MainActivity.reopenWithBrowser(source = this, checkoutUrl = url)
        finish()
    }

    companion object
}
