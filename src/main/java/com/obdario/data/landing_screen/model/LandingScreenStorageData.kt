/*
 * Holds optional landing screen data with an expiry timestamp, defaulting to null and 0.
 */
package com.obdario.data.landing_screen.model

import kotlinx.serialization.Serializable

@Serializable
data class LandingScreenStorageData(val data: LandingScreenData? = null, val expiryTimestamp: Long = 0)
