/*
 * Outcomes of redirectType that decide how a navigated URL is handled.
 */
package com.obdario.ui.checkout

enum class RedirectType {
    OPEN_EXTERNAL, BLACKLISTED, WHITELISTED, SUCCESSFUL_PURCHASE, FAILED_PURCHASE, DEEP_LINK
}
