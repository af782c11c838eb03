/*
 * Holds one priced offer for a seat and formats it for display: a value of exactly 0.0 is
 * complimentary and shows a localized label, and any other value shows the currency and amount.
 */
package com.obdario.model.seatmap

import android.content.Context

import com.obdario.R
import com.obdario.ktx.ui.kotlin.formatWithSeparator

import java.io.Serializable
import java.util.Locale

data class SeatOffer(
    private val seatNumber: String,
    val currency: String,
    val value: Double,
    val points: Int?,
    val seatType: SeatMapSeat.Type,
    val type: String,
    val isExitRowSeat: Boolean
) : Serializable {

    val chargeable: Boolean = !(value == 0.0)
    val isComplimentary: Boolean = value == 0.0

    fun formattedPriceTag(context: Context): String {
        return if (isComplimentary) {
            context.getString(R.string.asr_seatmap_seat_selection_price_complimentary)
        } else {
            // For example "EUR" and 12.5 give "EUR 12.50", and the decimal mark follows the
            // default locale.
            String.format(Locale.getDefault(), "%s %.2f", currency, value)
        }
    }

    fun formattedPointsTag(): String {
        return points.formatWithSeparator()
    }
}
