/*
 * Data class holding a nullable accessibility text, compared by value.
 */
package com.obdario.domain.account.model

data class AccessibilityModel(
    val text: String?
)
