/*
 * Creates NordicSkyViewModel instances for a ViewModelProvider. Each one gets the four flight and
 * passenger values given to the factory, plus the OnboardWiFiService from getInstance and a new
 * WifiUtils.
 */
package com.obdario.ui.journey.nordicsky

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.journey.onboardwifi.OnboardWiFiService
import com.obdario.ui.journey.nordicsky.util.WifiUtils

class NordicSkyViewModelFactory(
    private val isFlightEnroute: Boolean,
    private val isWiFiPurchased: Boolean,
    private val seat: String,
    private val lastName: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check passes for NordicSkyViewModel or any supertype, such as ViewModel itself, and
        // the cast to T is unchecked. Any other class throws below.
        if (modelClass.isAssignableFrom(NordicSkyViewModel::class.java)) {
            return NordicSkyViewModel(
                onboardWiFiService = OnboardWiFiService.getInstance(),
                wifiUtils = WifiUtils(),
                isFlightEnroute = isFlightEnroute,
                isWiFiPurchased = isWiFiPurchased,
                seat = seat,
                lastName = lastName
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
