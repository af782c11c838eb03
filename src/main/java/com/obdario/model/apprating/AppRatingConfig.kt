package com.obdario.model.apprating

/**
 * Configuration parameters for app rating.
 */
data class AppRatingConfig(
    val isEnabled: Boolean, //feature flag
    val firstPromptDelayInDays: Int, // days to first prompt
    val promptFrequencyInDays: Int, // days to next prompt after shown once
    val appLaunchesBetweenPrompts: Int,
    val showToTiers: List<Any>
)
