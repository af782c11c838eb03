/*
 * Builds one row of the seat legend. It inflates its layout into itself and fills the type,
 * description and price or points text from SeatParams, then adds a SeatView icon. Setup runs
 * once, from init. An exit-row seat takes precedence over purchasability. A seat that is neither
 * exit-row nor purchasable is shown as unavailable, with its price block hidden.
 */
package com.obdario.ui.journey.seat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.obdario.R
import com.obdario.databinding.EconomySeatDescriptionItemBinding
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.model.seatmap.SeatOffer
import com.obdario.ui.journey.seat.widget.seatmap.SeatState
import com.obdario.ui.journey.seat.widget.seatmap.SeatView

@SuppressLint("ViewConstructor")
class EconomySeatDescriptionItem(
    context: Context,
    params: SeatParams
) : LinearLayout(context) {
    /**
     * Passing true attaches the inflated views to this LinearLayout. Because this property comes
     * before init, the binding is ready when setupUI runs.
     */
    val binding = EconomySeatDescriptionItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        setupUI(params)
    }

    private fun setupUI(params: SeatParams) {
        when {
            params.isExitRowSeat -> handleExitSeat(params)
            params.availableForPurchase -> handleRegularSeat(params)
            else -> handleUnavailableSeat()
        }

        // post waits until after layout, so seatIcon's measured width and height are real sizes
        // rather than zero when the SeatView is sized from them.
        binding.seatIcon.post {
            // we need to post the seatView because it need to be inflated by android
            val seatView = SeatView(
                context = context,
                scaleCoefficient = 1.0,
                seatType = params.type,
                isExitRowSeat = params.isExitRowSeat,
                seatState = SeatState.UNSELECTED,
                availableForPurchase = params.availableForPurchase
            )

            // and then we need this look to update the size and then the seat can be fit
            seatView.layoutParams = FrameLayout.LayoutParams(
                binding.seatIcon.measuredWidth,
                binding.seatIcon.measuredHeight
            )

            binding.seatIcon.addView(seatView)
        }
    }

    /**
     * Called only from handleRegularSeat, for ECONOMY_COMFORT seats. It gives them the fixed
     * comfort description instead of the type's own description.
     */
    private fun handleComfortSeat(params: SeatParams) {
        binding.seatType.setText(params.type.title())
        binding.seatDescription.setText(R.string.comfort_seat_description)

        if (params.isComplimentary) {
            setupComplimentary()
        } else {
            setupPrice(params)
        }
    }

    private fun handleExitSeat(params: SeatParams) {
        binding.seatType.text(R.string.asr_seatmap_seat_type_text_exit_row)
        binding.seatDescription.text(R.string.asr_seat_description_exit_seat)

        if (params.isComplimentary) {
            setupComplimentary()
        } else {
            setupPrice(params)
        }
    }

    private fun handleRegularSeat(params: SeatParams) {
        binding.seatType.setText(params.type.title())

        // Comfort seats take the comfort path. Other types show their own description() text.
        if (params.type == SeatMapSeat.Type.ECONOMY_COMFORT) {
            handleComfortSeat(params)
        } else {
            binding.seatDescription.setText(params.type.description())
        }

        if (params.isComplimentary) {
            setupComplimentary()
        } else {
            setupPrice(params)
        }
    }

    private fun handleUnavailableSeat() {
        binding.seatType.text(R.string.asr_seatmap_seat_description_unavailable_seat)
        binding.seatDescription.text(R.string.asr_seat_description_unavailable_row)
        // Hiding the whole container removes both price and points for unavailable seats.
        binding.priceAndPointsValues.isVisible = false
    }

    private fun setupComplimentary() {
        binding.seatPriceValue.text(R.string.asr_seatmap_seat_selection_price_complimentary)
        // A complimentary seat shows one label, so the separator is hidden along with the points.
        binding.seatValueSeparator.isVisible = false
        binding.seatPointsValue.isVisible = false
    }

    private fun setupPrice(params: SeatParams) {
        // With no seatOffer, nothing here is set, so the price and points views keep their layout
        // defaults.
        params.seatOffer?.let { offer ->
            binding.seatPriceValue.text = offer.formattedPriceTag(context)
            // Null points leaves only the price. Otherwise formattedPointsTag fills the
            // placeholder in the points template.
            if (offer.points == null) {
                binding.seatPointsValue.isVisible = false
                binding.seatValueSeparator.isVisible = false
            } else {
                binding.seatPointsValue.text =
                    String.format(
                        context.getString(R.string.cmn_text_points_avios),
                        offer.formattedPointsTag()
                    )
            }
        }
    }

    /**
     * The defaults describe a purchasable, non-exit, non-complimentary seat with no offer. For
     * example, SeatParams(type) goes through handleRegularSeat and sets no price, because it has
     * no offer.
     */
    data class SeatParams(
        val type: SeatMapSeat.Type,
        val isExitRowSeat: Boolean = false,
        val seatOffer: SeatOffer? = null,
        val isComplimentary: Boolean = false,
        val availableForPurchase: Boolean = true
    )
}
