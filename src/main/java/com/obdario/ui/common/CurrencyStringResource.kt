/*
 * Wraps a currency and amount as a string resource, so the text is formatted only when a Context
 * asks for it.
 */
package com.obdario.ui.common

import android.content.Context
import android.os.Parcelable
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.util.CurrencyUtil
import kotlinx.parcelize.Parcelize

@Parcelize
class CurrencyStringResource(
    private val currency: String,
    private val amount: Double,
    private val withStartingFrom: Boolean
) : StringResource, Parcelable {

    override fun getMessage(context: Context): CharSequence {
        // Picks the "starting from" price tag format or the plain value format. Note that the two
        // formatters take amount and currency in a different order.
        return if (withStartingFrom) {
            CurrencyUtil.formatPriceTag(context, currency, amount)
        } else {
            CurrencyUtil.formatFiatValue(context, amount, currency)
        }
    }
}
