/*
 * Formats prices as strings or AndroidStringResource values, showing each ISO currency code as its
 * symbol. Every formatter goes through getCurrencySymbol, which falls back to the raw code when
 * the lookup fails.
 */
package com.obdario.util

import android.content.Context
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.ktx.ui.resources.AndroidStringResource
import java.util.Currency

object CurrencyUtil {

    fun formatPriceTag(context: Context, currency: String?, value: Double?): String {
        val symbolCurrency = getCurrencySymbol(currency)
        return context.getString(R.string.price_format, symbolCurrency, value)
    }

    fun formatPriceTag(currency: String?, value: Double = 0.0, points: Int = 0, withStartFrom: Boolean = false): AndroidStringResource {
        val symbolCurrency = getCurrencySymbol(currency)
        return when {
            // The cases are checked in order. With value 120.0 and withStartFrom true, 5000 points
            // picks the from-with-points format and 0 points the plain from format. If
            // withStartFrom is false or value is not above 0, the symbol format is used without
            // points.
            value > 0 && points > 0 && withStartFrom -> {
                // case: has both monetary and points > 0
                AndroidStringResource(R.string.price_from_format_with_points_avios, symbolCurrency, value, points)
            }
            value > 0 && withStartFrom -> AndroidStringResource(R.string.price_from_format, symbolCurrency, value)
            else -> AndroidStringResource(R.string.price_format_value_symbol, symbolCurrency, value)
        }
    }

    fun formatFiatValue(context: Context, value: Double? = 0.0, currency: String? = null): String = when {
        currency.isNullOrEmpty() -> context.getString(R.string.price_format_value, value)
        else -> context.getString(R.string.price_format_value_symbol, getCurrencySymbol(currency), value)
    }

    fun formatPriceTagWithDefaultValue(
        currency: String?,
        value: Double?,
        points: Int? = null,
        withStartFrom: Boolean = false,
    ): AndroidStringResource? = if (value == 0.0) {
        // Exactly 0.0 gives the complimentary text and null gives null; a null points count is
        // passed on as 0.
        AndroidStringResource(R.string.complimentary)
    } else {
        value?.let { formatPriceTag(currency, it, points ?: 0, withStartFrom) }
    }

    /**
     * Currency.getInstance throws for null or unknown codes, so "ABC" comes back as "ABC" and null
     * as "null", and the exception is reported to analytics.
     */
    private fun getCurrencySymbol(currency: String?): String = try {
        Currency.getInstance(currency).symbol
    } catch (e: Exception) {
        FirebaseGA4Analytics.trackException(e)
        currency.toString()
    }
}
