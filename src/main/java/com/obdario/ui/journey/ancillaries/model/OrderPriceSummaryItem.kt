/*
 * Describes one priced order-summary line as a parcelable value, compares items by variant id or
 * by full content, and derives money and points display texts from its price.
 */
package com.obdario.ui.journey.ancillaries.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.R
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.CurrencyStringResource

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OrderPriceSummaryItem(
    val variantId: String,
    val price: ObdarioPrice,
    val quantity: Int,
    val title: StringResource,
    val description: StringResource? = null,
) : Parcelable {

    /**
     * Identity uses only the variant id, so a new price or quantity for that variant still counts
     * as the same item.
     */
    fun isItemTheSame(newItem: OrderPriceSummaryItem): Boolean =
        variantId == newItem.variantId

    fun isContentTheSame(newItem: OrderPriceSummaryItem): Boolean =
        this == newItem

    val currency: String
        get() = price.currency

    val moneyPriceText: StringResource
        get() = CurrencyStringResource(
            price.currency,
            price.money,
            false,
        )

    val pointsPriceText: StringResource
        get() = when {
            // Null and zero points both give the empty-string resource; 1500 points would instead
            // be locale-formatted into the points string.
            price.points == null -> AndroidStringResource(R.string.empty_string)
            price.points == 0 -> AndroidStringResource(R.string.empty_string)
            else -> AndroidStringResource(R.string.or_points_avios, price.points.formatWithLocale())
        }
}
