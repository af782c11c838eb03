/*
 * Picks a web page address for seat selection or onboard meals by locale: a locale whose language
 * is Finnish gets the Finnish page, and every other locale gets the English one.
 */
package com.obdario.ui.account.profile.util

import java.util.Locale
import kotlin.text.equals

object TravelPrefLinks {

    fun seat(locale: Locale): String = when {
        locale.language.equals(FI, ignoreCase = true) -> "https://www.airline.example/fi-fi/valitse-istuinpaikkasi-ennakkoon"
        else -> "https://www.airline.example/fi-en/seat-selection"
    }

    fun meal(locale: Locale): String = when {
        locale.language.equals(FI, ignoreCase = true) -> "https://www.airline.example/fi-fi/nordic-kitchen--ruoat-ja-juomat-lennolla"
        else -> "https://www.airline.example/fi-en/nordic-kitchen--onboard-meals-and-beverages"
    }

    /**
     * Compared with the locale's language code ignoring case, so "FI" and "fi" both match.
     */
    private const val FI = "fi"
}
