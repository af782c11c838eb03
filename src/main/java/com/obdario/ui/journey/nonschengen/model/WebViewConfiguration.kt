package com.obdario.ui.journey.nonschengen.model

/**
 * Cookies are typed as Any, so no cookie format is enforced here, and authToken may be null.
 */
data class WebViewConfiguration(
    val url: String,
    val cookies: List<Any>,
    val authToken: String?,
)
