/*
 * Drives the onboard Wi-Fi screen by deciding which of three buttons to show (enable Wi-Fi,
 * connect, open browser) from three checks: whether device Wi-Fi is on, whether onboardWiFiService
 * can reach the endpoint, and whether a non-empty login link is held. Each public action launches
 * a coroutine in viewModelScope that raises showProgress, calls wifiUtils or the service, and
 * usually ends by recomputing buttonsState through updateButtonsState. A link that is already held
 * is reused rather than fetched again. Failures set the showError flag, which hideErrorBottomSheet
 * clears.
 */
package com.obdario.ui.journey.nordicsky

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.domain.journey.onboardwifi.OnboardWiFiService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.ui.journey.nordicsky.model.AvailableServiceForWiFiUiModel
import com.obdario.ui.journey.nordicsky.util.WifiUtils
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NordicSkyViewModel(
    private val onboardWiFiService: OnboardWiFiService,
    private val wifiUtils: WifiUtils,
    private val isFlightEnroute: Boolean,
    private val isWiFiPurchased: Boolean,
    private val seat: String,
    private val lastName: String,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider
) : ViewModel() {

    var nordicSkyWiFiLoginLink: String? = null
        private set

    /**
     * Starts with every button hidden until the first updateButtonsState call replaces it.
     */
    var buttonsState: ButtonsState by mutableStateOf(ButtonsState(false, null, null))
        private set

    var showProgress by mutableStateOf(false)
        private set

    var showError = mutableStateOf(false)
        private set

    /**
     * Stays null until checkIfCanReachNordicSkyEndpoint emits its first result.
     */
    private val _canReachNordicSkyEndpoint = MutableStateFlow<Consumable<Boolean>?>(null)
    val canReachNordicSkyEndpoint: Flow<Consumable<Boolean>?> = _canReachNordicSkyEndpoint

    /**
     * The getter builds a new list on every read.
     */
    val availableServicesUiModel: ImmutableList<AvailableServiceForWiFiUiModel>
        get() = AvailableServiceForWiFiUiModel.buildServicesList()

    fun loadNordicSkyWiFiLoginLink() {
        viewModelScope.launch(dispatcherProvider.io()) {
            showProgress = true
            try {
                nordicSkyWiFiLoginLink = onboardWiFiService.getLinkForNordicSkyLogin(isWiFiPurchased, seat, lastName)
            } catch (ex: Exception) {
                Log.e("Failed to load NordicSky link: $ex")
            } finally {
                // This runs in finally, so the error shows both when the call throws and when it
                // returns null or an empty string; the buttons are recomputed in either case.
                if (nordicSkyWiFiLoginLink.isNullOrEmpty()) {
                    showError()
                }

                updateButtonsState()
                showProgress = false
            }
        }
    }

    fun checkIfCanReachNordicSkyEndpoint() {
        viewModelScope.launch {
            showProgress = true
            val canReach = canReachNordicSkyEndpoint()
            showProgress = false
            _canReachNordicSkyEndpoint.emit(canReach.toConsumable())
        }
    }

    private suspend fun canReachNordicSkyEndpoint(): Boolean {
        return onboardWiFiService.canReachNordicSkyEndpoint()
    }

    fun enableWifiApiPre29() {
        viewModelScope.launch(dispatcherProvider.default()) {
            showProgress = true
            wifiUtils.enableWifiApiPre29()
            // Waits a fixed 3.5 seconds after the enable call, so isWifiEnabled is read only after
            // that pause.
            delay(3500)
            updateButtonsState()
            showProgress = false
        }
    }

    fun connectToNordicSkyOnPre29() {
        viewModelScope.launch(dispatcherProvider.default()) {
            showProgress = true
            val isConnectedToNordicSky = wifiUtils.connectToNordicSkyPre29()

            if (isConnectedToNordicSky) {
                // After a successful connect, waits 5 seconds before probing the endpoint; a
                // failed connect or an unreachable endpoint both end in the error sheet.
                delay(5000)
                val canReachEndpoint = canReachNordicSkyEndpoint()

                if (canReachEndpoint) {
                    loadNordicSkyLink()
                } else {
                    showError()
                }
            } else {
                showError()
            }

            showProgress = false
        }
    }

    /**
     * On resume, a reachable endpoint leads to loading or reusing the link, and otherwise only the
     * buttons are refreshed.
     */
    fun onLifecycleResumeFromCompose() {
        viewModelScope.launch(dispatcherProvider.default()) {
            val canLoadNordicSkyEndpoint = canReachNordicSkyEndpoint()

            if (canLoadNordicSkyEndpoint) {
                loadNordicSkyLink()
            } else {
                updateButtonsState()
            }
        }
    }

    private fun showError() {
        showError.value = true
    }

    fun hideErrorBottomSheet() {
        showError.value = false
    }

    /**
     * If no link is held, loadNordicSkyWiFiLoginLink starts its own IO coroutine, so this returns
     * without waiting for the fetch to finish.
     */
    private suspend fun loadNordicSkyLink() {
        if (isNordicSkyLinkLoaded()) {
            updateButtonsState()
        } else {
            loadNordicSkyWiFiLoginLink()
        }
    }

    private suspend fun updateButtonsState() {
        Log.d("updateButtonsState")
        // True when device Wi-Fi is off.
        val isToBeEnabled = !wifiUtils.isWifiEnabled()
        val isNordicSkyEndpointReachable = canReachNordicSkyEndpoint()
        val isNordicSkyLinkLoaded = isNordicSkyLinkLoaded()
        // Wi-Fi is on, but the captive portal can't be opened yet
        val showConnectButton = !isToBeEnabled && (!isNordicSkyEndpointReachable || !isNordicSkyLinkLoaded)
        val showEnableWifiButton = isToBeEnabled
        // Example: with Wi-Fi on, the endpoint reachable and no link yet, showConnectButton is
        // true, so the connect button shows and the browser button is hidden; once a link loads,
        // the browser button shows instead.
        val connectButtonState = when {
            showConnectButton -> ConnectButtonState(isFlightEnroute)
            else -> null
        }

        val openBrowserButtonState = when {
            showConnectButton -> null
            // With Wi-Fi off, the browser button can still appear here when the endpoint is
            // reachable and a link is held.
            isNordicSkyEndpointReachable && isNordicSkyLinkLoaded -> OpenBrowserButtonState(isFlightEnroute)
            else -> null
        }

        buttonsState = ButtonsState(
            showEnableWiFiButton = showEnableWifiButton,
            connectButtonState = connectButtonState,
            showOpenBrowserButton = openBrowserButtonState,
        )
    }

    /**
     * A null link and an empty link both count as not loaded.
     */
    private fun isNordicSkyLinkLoaded(): Boolean {
        return nordicSkyWiFiLoginLink.isNullOrEmpty().not()
    }

    /**
     * A null button state means that button is hidden. Where a state is set, isEnabled copies
     * isFlightEnroute.
     */
    data class ButtonsState(
        val showEnableWiFiButton: Boolean,
        val connectButtonState: ConnectButtonState?,
        val showOpenBrowserButton: OpenBrowserButtonState?,
    )

    data class ConnectButtonState(
        val isEnabled: Boolean,
    )

    data class OpenBrowserButtonState(
        val isEnabled: Boolean,
    )
}
