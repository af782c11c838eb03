/*
 * Header view that shows the chosen seat's uppercased id, its type description (with the exit-row
 * text appended for exit seats) and its prices, all driven through updateHeaderData. The last
 * offer shown is kept in currentlyDisplayingValue, so a later offer whose value or points differ
 * is animated in instead of being set directly. The animation widens the hideOverlay view to the
 * price container's width and then shrinks it to zero, while the price text fades out and back in.
 */
package com.obdario.ui.seatselection.economy.bottomsheet

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.databinding.BottomSheetHeaderMultipaxSeatSelectionBinding
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatOffer

class BottomSheetHeaderMultipaxSeatSelection(context: Context) : ConstraintLayout(context) {

    val binding = BottomSheetHeaderMultipaxSeatSelectionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Written only at the end of updateCurrencyPrice, so it stays null until the first offer and
     * the first price is never animated; a null offer hides the prices but leaves this unchanged.
     */
    private var currentlyDisplayingValue: SeatOffer? = null
    /**
     * Writes each animated Int into the overlay's width and reassigns layoutParams so that the new
     * width is applied.
     */
    private val hideOverlayAnimationListener = { valueAnimator: ValueAnimator ->
        val layoutParams = binding.hideOverlay.layoutParams
        layoutParams.width = valueAnimator.animatedValue as Int
        binding.hideOverlay.layoutParams = layoutParams
    }
    private val alphaAnimatorAttrs = { animator: ObjectAnimator ->
        animator.duration = 250L
        animator.interpolator = AccelerateDecelerateInterpolator()
    }
    /**
     * Shared setup for both slide animators: 250 ms eased timing plus the overlay width listener.
     */
    private val slideAnimatorAttrs = { valueAnimator: ValueAnimator ->
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.addUpdateListener { hideOverlayAnimationListener(it) }
        valueAnimator.duration = 250L
        Unit
    }

    init {
        setBackgroundResource(R.color.nordicBlue)
    }

    fun updateHeaderData(seatId: String, seatType: SeatCabin.SeatRow.Seat.Type, isExitSeat: Boolean, offer: SeatOffer?) {
        updateSeatInformation(seatId, seatType, isExitSeat)
        updateSeatPricing(offer)
    }

    private fun updateSeatInformation(seatId: String, seatType: SeatCabin.SeatRow.Seat.Type, isExitSeat: Boolean) {
        with(binding) {
            seatIdTv.text = seatId.uppercase()

            with(seatDescriptionTv) {
                val typeDescription = this.context.getString(seatType.titleSimplified())
                val exitRowText = this.context.getString(R.string.asr_seatmap_seat_type_text_exit_row_simplified)
                val simplifiedType = "$typeDescription, $exitRowText"

                text = if (isExitSeat) simplifiedType else typeDescription

                visibility = View.VISIBLE
            }
        }
    }

    private fun updateSeatPricing(offer: SeatOffer?) {
        if (offer == null) {
            with(binding) {
                seatPriceCurrencyTv.visibility = View.GONE
                seatPricePointsTv.visibility = View.GONE
            }
        } else {
            // Points go first because changingValue must still compare against the previous offer,
            // which updateCurrencyPrice replaces when it finishes.
            updatePointsPrice(offer)
            updateCurrencyPrice(offer)
        }
    }

    private fun updatePointsPrice(offer: SeatOffer) {
        // Null or zero points make the view INVISIBLE, which keeps its space, whereas a null offer
        // uses GONE.
        if (offer.points == null || offer.points == 0) {
            binding.seatPricePointsTv.visibility = View.INVISIBLE
        } else {
            if (changingValue(offer)) {
                val formattedString = context.getString(R.string.asr_seatmap_seat_selection_price_points_format, offer.formattedPointsTag())
                animatePriceChange(binding.seatPricePointsTv, formattedString)
            } else {
                with(binding.seatPricePointsTv) {
                    text = context.getString(R.string.asr_seatmap_seat_selection_price_points_format, offer.formattedPointsTag())
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateCurrencyPrice(offer: SeatOffer) {
        if (changingValue(offer)) {
            val formattedString = offer.formattedPriceTag(context)
            animatePriceChange(binding.seatPriceCurrencyTv, formattedString)
        } else {
            with(binding.seatPriceCurrencyTv) {
                text = offer.formattedPriceTag(context)

                visibility = View.VISIBLE
            }
        }

        currentlyDisplayingValue = offer
    }

    /**
     * True only when an offer is already shown and its value or points differ; for example,
     * previous points 0 and new points 500 with an equal value gives true.
     */
    private fun changingValue(offer: SeatOffer) = currentlyDisplayingValue != null
            && (currentlyDisplayingValue?.value != offer.value || currentlyDisplayingValue?.points != offer.points)

    private fun animatePriceChange(priceView: TextView, newPrice: String) {
        // Reads measured widths at call time, so this relies on the views already having been laid
        // out.
        val openAnimator = ValueAnimator.ofInt(binding.hideOverlay.measuredWidth, binding.priceContainer.measuredWidth)
        slideAnimatorAttrs(openAnimator)
        val closeAnimator = ValueAnimator.ofInt(binding.priceContainer.measuredWidth, 0)

        slideAnimatorAttrs(closeAnimator)
        closeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator?) { /* No op */ }

            override fun onAnimationEnd(animation: Animator?) { /* No op */ }

            override fun onAnimationRepeat(animation: Animator?) { /* No op */ }

            // The new text is set when the shrink begins, which is when the overlay has reached
            // the container's full width.
            override fun onAnimationStart(animation: Animator?) {
                priceView.text = newPrice
                priceView.visibility = View.VISIBLE
            }
        })

        val alphaOut = ObjectAnimator.ofFloat(priceView, "alpha", 1f, 0f)
        alphaAnimatorAttrs(alphaOut)

        val alphaIn = ObjectAnimator.ofFloat(priceView, "alpha", 0f, 1f)
        alphaAnimatorAttrs(alphaIn)

        val closeOpenSet = AnimatorSet().apply { this.play(closeAnimator).after(openAnimator) }
        val fadeSet = AnimatorSet().apply { this.play(alphaIn).after(alphaOut) }
        // The slide and fade sequences run in parallel, and because every step lasts 250 ms,
        // alpha-in begins together with the shrink and the text swap.
        AnimatorSet().apply { play(closeOpenSet).with(fadeSet) }.start()
    }
}
