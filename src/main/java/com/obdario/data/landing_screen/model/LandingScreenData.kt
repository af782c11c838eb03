/*
 * Serializable landing screen title, background image URL and dark-background flag.
 */
package com.obdario.data.landing_screen.model

import kotlinx.serialization.Serializable

@Serializable
data class LandingScreenData(
    val title: String,
    val backgroundImageUrl: String,
    val isDarkBackground: Boolean,
)
