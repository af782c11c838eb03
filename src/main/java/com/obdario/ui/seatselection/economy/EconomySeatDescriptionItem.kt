/*
 * Builds one row of the seat legend from a SeatParams: a type title, a description, price and
 * points values, and a small SeatView icon. setupUI picks one of three text variants and then
 * defers creating the icon so it can take the container's measured size.
 */
package com.obdario.ui.seatselection.economy

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.EconomySeatDescriptionItemBinding
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatOffer
import com.obdario.widget.seatmap.SeatState
import com.obdario.widget.seatmap.SeatView
import org.jetbrains.anko.textResource

@SuppressLint("ViewConstructor")
class EconomySeatDescriptionItem(context: Context, params: SeatParams) : LinearLayout(context) {
    val binding: EconomySeatDescriptionItemBinding

    init {
        binding = EconomySeatDescriptionItemBinding.inflate(LayoutInflater.from(context), this, true)
        setupUI(params)
    }

    private fun setupUI(params: SeatParams) {
        // Order matters here. The exit check comes first, so an exit seat shows the exit-row text
        // even when it is available for purchase. Only non-exit, purchasable seats get
        // type-specific text and prices.
        when {
            params.isExitSeat -> {
                handleExitSeat()
            }
            params.availableForPurchase -> {
                handleRegularSeat(params)
            }
            else -> {
                handleUnavailableSeat()
            }
        }


        // This is deferred with post because the container's measured width and height are still
        // zero during construction. The icon is drawn unselected and uses the same type, exit flag
        // and availability as the text.
        binding.seatIcon.post {
            val seatView = SeatView(
                context,
                1.0,
                params.type,
                params.isExitSeat,
                SeatState.UNSELECTED,
                params.availableForPurchase
            )
            seatView.setLayoutParams(
                FrameLayout.LayoutParams(
                    binding.seatIcon.measuredWidth,
                    binding.seatIcon.measuredHeight
                )
            )
            binding.seatIcon.addView(seatView)
        }

    }

    private fun handleExitSeat() {
        binding.seatType.text(R.string.asr_seatmap_seat_type_text_exit_row)
        binding.seatDescription.text(R.string.asr_seat_description_exit_seat)
        binding.priceAndPointsValues.visibility = View.GONE
    }

    private fun handleRegularSeat(params: SeatParams) {
        with(binding.seatType) { textResource = params.type.title() }
        with(binding.seatDescription) { textResource = params.type.description() }


        // A complimentary seat shows the complimentary label and hides points and the separator,
        // without reading seatOffer.
        if (params.isComplimentary)
            setupComplimentary()
        else
            setupPrice(params)
    }

    private fun handleUnavailableSeat() {
        binding.seatType.text(R.string.asr_seatmap_seat_description_unavailable_seat)
        binding.seatDescription.text(R.string.asr_seat_description_unavailable_row)
        binding.priceAndPointsValues.visibility = View.GONE
    }

    private fun setupComplimentary() {
        binding.seatPriceValue.text(R.string.asr_seatmap_seat_selection_price_complimentary)
        binding.seatValueSeparator.visibility = View.GONE
        binding.seatPointsValue.visibility = View.GONE
    }

    private fun setupPrice(params: SeatParams) {
        // With a null seatOffer, the price, points and separator keep their inflated state. When
        // points is null, both the points value and the separator are hidden.
        params.seatOffer?.let { seatOffer ->
            binding.seatPriceValue.text = seatOffer.formattedPriceTag(context)

            if (seatOffer.points == null) {
                binding.seatPointsValue.visibility = View.GONE
                binding.seatValueSeparator.visibility = View.GONE
            } else
                binding.seatPointsValue.text = seatOffer.points?.let {
                    String.format(context.getString(R.string.asr_seatmap_seat_selection_price_points_format),
                        seatOffer.formattedPointsTag())
                } ?: ""
        }
    }

    /**
     * Only type is required. The defaults describe a purchasable, non-exit, paid seat with no
     * offer, which reaches setupPrice and leaves the price views as inflated.
     */
    data class SeatParams(
        val type: SeatCabin.SeatRow.Seat.Type,
        val isExitSeat: Boolean = false,
        val seatOffer: SeatOffer? = null,
        val isComplimentary: Boolean = false,
        val availableForPurchase: Boolean = true)
}
