/*
 * Shows the price and, when present, the points cost of an economy comfort seat for one passenger.
 * During construction it inflates its binding, looks up the seat map's offer for the
 * ECONOMY_COMFORT type and this passenger, and fills in the price views. It then calls GA.screen.
 */
package com.obdario.ui.seatselection.economy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.EconomyComfortSeatDescriptionViewBinding
import com.obdario.model.SeatPassenger
import com.obdario.model.booking.Flight
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatMap

@SuppressLint("ViewConstructor")
class EconomyComfortSeatDescriptionView(
        context: Context,
        val flight: Flight,
        val seatMap: SeatMap,
        private val seatPassenger: SeatPassenger)
    : RelativeLayout(context) {

    val binding: EconomyComfortSeatDescriptionViewBinding

    init {
        binding = EconomyComfortSeatDescriptionViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupEconomyComfortSeatPrice()
        GA.screen("Comfort seat description screen")
    }

    private fun setupEconomyComfortSeatPrice() {

        val seatOffer = seatMap.offerBySeatType(SeatCabin.SeatRow.Seat.Type.ECONOMY_COMFORT, seatPassenger)
        // With no offer, or with a complimentary one, the price, separator and points views are
        // not touched and keep their inflated state.
        seatOffer?.let {

            if (!it.isComplimentary) {
                val price = it.formattedPriceTag(context)
                // Points are shown only when positive, and null counts as zero. So points of null
                // or 0 give a null tag, which hides both the separator and the points value.
                val points = if ((it.points ?: 0) > 0) it.formattedPointsTag() else null

                showPrice(price)
                showHideSeparator(points)
                showPoints(points)
            }
        }
    }


    private fun showPrice(price: String?) {
        binding.ecoConfSeatPriceValue.setText(price)
        binding.ecoConfSeatPriceValue.visibility = VISIBLE
    }

    private fun showPoints(points: String?) {
        if (points == null) {
            binding.ecoConfSeatPointsValue.visibility = GONE
        } else {
            // The points tag is inserted into the points format string rather than shown on its
            // own.
            binding.ecoConfSeatPointsValue.setText(String.format(context.getString(R.string.asr_seatmap_seat_selection_price_points_format), points))
            binding.ecoConfSeatPointsValue.visibility = VISIBLE
        }
    }

    private fun showHideSeparator(points: String?) {
        binding.ecoConfSeatValueSeparator.visibility = if (points == null) GONE else VISIBLE
    }
}
