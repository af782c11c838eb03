/*
 * Forwards each onboard WiFi call to an OnboardWiFiRemote and builds only the login-link
 * parameters itself: the mode string is "lastNameSeat" when WiFi is already purchased and
 * "purchase" otherwise.
 */
package com.obdario.data.onboardwifi.repo

import com.obdario.data.onboardwifi.model.VaultDataParams

class OnboardWiFiRepository(
    private val onboardWifiRemote: OnboardWiFiRemote) {
    suspend fun canReachNordicSkyEndpoint() =
        onboardWifiRemote.canReachNordicSkyEndpoint()

    // Seat and last name are only sent when the WiFi has already been purchased.
    suspend fun getLinkForNordicSkyLogin(authToken: String?, isWiFiPurchased: Boolean, seat: String?, lastName: String?) =
        onboardWifiRemote.getLinkForNordicSkyLogin(
            authToken,
            VaultDataParams(
                if(isWiFiPurchased) "lastNameSeat" else "purchase",
                if(isWiFiPurchased) seat else null,
                if(isWiFiPurchased) lastName else null
            )
        )

    suspend fun whitelistDevice() = onboardWifiRemote.whitelistDevice()


    companion object {
        // Builds a new repository and a new remote on every call, so no instance is cached or
        // shared.
        fun getInstance() = OnboardWiFiRepository(OnboardWiFiRemote())
    }
}
