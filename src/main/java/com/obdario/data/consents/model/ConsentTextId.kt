/*
 * Maps known consent text id strings to enum constants, each constant keeping its string id.
 */
package com.obdario.data.consents.model

enum class ConsentTextId(val id: String) {
    COOKIE_ANALYTICS("f-cookies-analytics"),
    COOKIE_ADS("f-cookies-advertising"),
    COOKIE_AUTO_ENABLED_FUNCTIONAL("f-cookie-automatically-enabled-functional-cookie"),
    COOKIE_PERSONALISED("f-cookies-personalization");

    companion object {
        /**
         * Scans the entries in order and returns the first exact, case-sensitive match, or null
         * for any unknown id.
         */
        fun from(id: String): ConsentTextId? = entries.find { it.id == id }
    }
}
