/*
 * Supplies the fixed set of services offered over Nordic Sky Wi-Fi, each pairing a string-resource
 * title with a drawable icon. buildServicesList is the only way entries are made here. It returns
 * them as an immutable persistent list, so screens can show the list but not change it.
 */
package com.obdario.ui.journey.nordicsky.model

import androidx.annotation.DrawableRes
import com.obdario.R
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AvailableServiceForWiFiUiModel(
    val title: StringResource,
    @DrawableRes
    val iconResId: Int
) {
    companion object {
        /**
         * Each call builds a new list of four entries, and the order written here is the order
         * they keep. Titles stay as resource ids and are turned into text only where the list is
         * shown.
         */
        fun buildServicesList(): ImmutableList<AvailableServiceForWiFiUiModel> =
            persistentListOf(
                AvailableServiceForWiFiUiModel(
                    AndroidStringResource(R.string.nordic_sky_available_service_different_packages),
                    R.drawable.ic_wifi_nordicblue900_transparent_bg
                ),
                AvailableServiceForWiFiUiModel(
                    AndroidStringResource(R.string.nordic_sky_available_service_magazines),
                    R.drawable.ic_magazine_nordicblue900_transparent_bg
                ),
                AvailableServiceForWiFiUiModel(
                    AndroidStringResource(R.string.nordic_sky_available_service_flight_audiobooks),
                    R.drawable.ic_headphones_nordicblue900_transparent_bg
                ),
                AvailableServiceForWiFiUiModel(
                    AndroidStringResource(R.string.nordic_sky_available_service_flight_aviation_game),
                    R.drawable.ic_plane_nordicblue900_transparent_bg
                )
            )
    }
}
