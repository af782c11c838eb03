package com.obdario.ui.journey.nonschengen.model

/**
 * Cookies are domain to cookie-string pairs, and authToken may be null.
 */
data class WebViewConfiguration(
    val url: String,
    val cookies: List<Pair<String, String>>,
    val authToken: String?,
)
