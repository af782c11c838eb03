package com.obdario.domain.journey.onboardwifi

import com.obdario.data.onboardwifi.repo.OnboardWiFiRepository
import com.obdario.domain.auth.AuthService
import com.obdario.ui.journey.nordicsky.util.WifiUtils
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Onboard Wi-Fi and Nordic Sky related service operations
 */
class OnboardWiFiService(
    private val authService: AuthService,
    private val onboardWiFiRepo: OnboardWiFiRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) {
    /**
     * Returns true only when the device is connected to a Wi-Fi network
     * and the Nordic Sky endpoint can be reached.
     */
    suspend fun canReachNordicSkyEndpoint(): Boolean = withContext(dispatcherProvider.io()) {
        // The Wi-Fi check runs first so no endpoint request is made off Wi-Fi.
        val wifiUtils = WifiUtils()
        if (!wifiUtils.isConnectedToWiFiNetwork()) {
            // Only check when connected to a Wi-Fi network
            return@withContext false
        }
        onboardWiFiRepo.canReachNordicSkyEndpoint()
    }

    /**
     * Fetches a valid token first, refreshing it if needed, and passes it with the purchase flag
     * and optional seat and last name to build the login link.
     */
    suspend fun getLinkForNordicSkyLogin(
        isWiFiPurchased: Boolean,
        seat: String?,
        lastName: String?
    ) = authService.getOrRefreshValidToken(false).let { authToken ->
        onboardWiFiRepo.getLinkForNordicSkyLogin(
            authToken,
            isWiFiPurchased,
            seat,
            lastName
        )
    }

    /**
     * Whitelisting goes straight to the repository and needs no auth token, unlike the login link.
     */
    suspend fun whitelistDevice() = onboardWiFiRepo.whitelistDevice()

    companion object {
        // Builds a new service each call, taking AuthService from the Koin root scope and the
        // default dispatcher provider.
        fun getInstance(): OnboardWiFiService {
            return OnboardWiFiService(
                GlobalContext.get().scopeRegistry.rootScope.get<AuthService>(),
                OnboardWiFiRepository.getInstance()
            )
        }
    }
}
