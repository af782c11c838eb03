/*
 * Logo with an optional image URL and optional accessibility details.
 */
package com.obdario.domain.account.model

data class LogoModel(
    val url: String?,
    val accessibility: AccessibilityModel?,
)
