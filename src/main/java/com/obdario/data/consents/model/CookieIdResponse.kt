/*
 * Serializable single-field model carrying a cookie identifier string.
 */
package com.obdario.data.consents.model

import kotlinx.serialization.Serializable

@Serializable
data class CookieIdResponse(
    val cookieId: String,
)
