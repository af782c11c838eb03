/*
 * Classifies a checkout WebView navigation, deciding how the web client handles it.
 */
package com.obdario.ui.journey.checkout

enum class RedirectType {
    OPEN_EXTERNAL,
    BLACKLISTED,
    WHITELISTED,
    SUCCESSFUL_PURCHASE,
    FAILED_PURCHASE,
    DEEP_LINK
}
