/*
 * A header view for the multi-passenger seat sheet that shows the seat id, a short seat
 * description and the price in money and points. updateHeaderData fills in the seat text first,
 * then the price from a SeatOffer. The last offer shown is kept, so a later offer with a different
 * value or point count animates in instead of being set directly. In the animation an overlay
 * widens to the price container's width and then shrinks to zero, while the price text fades out
 * and back in; the new text is set as the shrink begins.
 */
package com.obdario.ui.journey.seat.widget.bottomsheet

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
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.databinding.BottomSheetHeaderMultipaxSeatSelectionBinding
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.model.seatmap.SeatOffer
import java.util.Locale

class BottomSheetHeaderMultipaxSeatSelection(context: Context): ConstraintLayout(context) {
    val binding = BottomSheetHeaderMultipaxSeatSelectionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The last offer shown; it is null until the first priced update, so the first offer never
     * animates.
     */
    private var currentlyDisplayingValue: SeatOffer? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.nordicBlue900))
    }

    /**
     * Applies each animated int as the overlay's width; reassigning layoutParams makes the change
     * take effect.
     */
    private val hideOverlayAnimationListener: (ValueAnimator) -> Unit = { animator ->
        val value = animator.animatedValue as Int
        binding.hideOverlay.layoutParams = binding.hideOverlay.layoutParams.also {
            it.width = value
        }
    }
    private val alphaAnimatorAttrs: (ObjectAnimator) -> Unit = { animator ->
        animator.duration = 250
        animator.interpolator = AccelerateDecelerateInterpolator()
    }
    /**
     * Both overlay animators share this, so each drives the overlay's width for 250 ms.
     */
    private val slideAnimatorAttrs: (ValueAnimator) -> Unit = { animator ->
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(hideOverlayAnimationListener)
        animator.duration = 250
    }

    fun updateHeaderData(seatId: String, seatType: SeatMapSeat.Type, isExitRowSeat: Boolean, seatOffer: SeatOffer?) {
        updateSeatInformation(seatId, seatType, isExitRowSeat)
        updateSeatPricing(seatOffer)
    }

    private fun updateSeatInformation(seatId: String, seatType: SeatMapSeat.Type, isExitRowSeat: Boolean) {
        binding.seatIdTv.text = seatId.uppercase(Locale.getDefault())
        binding.seatDescriptionTv.apply {
            // The type title, followed by a comma and the exit row label when the seat is in an
            // exit row.
            var seatDescriptionStringResource = context.getString(seatType.titleSimplified())
            if (isExitRowSeat) {
                seatDescriptionStringResource += ", ${context.getString(R.string.asr_seatmap_seat_type_text_exit_row_simplified)}"
            }
            text = seatDescriptionStringResource
            visibility = View.VISIBLE
        }
    }

    /**
     * A null offer hides both prices with GONE, which frees their space.
     */
    private fun updateSeatPricing(seatOffer: SeatOffer?) {
        seatOffer?.run {
            // Points go first because updateCurrencyPrice stores the offer, after which
            // changingValue would see no difference.
            updatePointsPrice(this)
            updateCurrencyPrice(this)
        } ?: run {
            binding.seatPriceCurrencyTv.visibility = View.GONE
            binding.seatPricePointsTv.visibility = View.GONE
        }
    }

    private fun updatePointsPrice(seatOffer: SeatOffer) {
        // Null or zero points hide only the points text with INVISIBLE, keeping its space.
        seatOffer.points?.takeIf { it != 0 }?.also {
            if (changingValue(seatOffer)) {
                animatePriceChange(binding.seatPricePointsTv, context.getString(R.string.cmn_text_points_avios, seatOffer.formattedPointsTag()))
            } else {
                binding.seatPricePointsTv.apply {
                    text = context.getString(R.string.cmn_text_points_avios, seatOffer.formattedPointsTag())
                    visibility = View.VISIBLE
                }
            }
        } ?: run {
            binding.seatPricePointsTv.visibility = View.INVISIBLE
        }
    }

    private fun updateCurrencyPrice(seatOffer: SeatOffer) {
        if(changingValue(seatOffer)) {
            animatePriceChange(binding.seatPriceCurrencyTv, seatOffer.formattedPriceTag(context))
        } else {
            binding.seatPriceCurrencyTv.apply {
                text = seatOffer.formattedPriceTag(context)
                visibility = View.VISIBLE
            }
        }
        // This is stored after both comparisons, so the next update is compared against this
        // offer.
        currentlyDisplayingValue = seatOffer
    }

    /**
     * True only when a previous offer exists and its value or points differ; for example, going
     * from 20 to 25 points animates, but the same offer again does not.
     */
    private fun changingValue(seatOffer: SeatOffer) =
        currentlyDisplayingValue?.let {
            it.value != seatOffer.value || it.points != seatOffer.points
        } ?: false

    /**
     * Timeline: the overlay widens over 0–250 ms and shrinks over 250–500 ms, while the text fades
     * out over 0–250 ms and back in over 250–500 ms.
     */
    private fun animatePriceChange(view: TextView, newPrice: String) {
        // These widths are measured values, so they are zero until the views have been laid out.
        val resizeAnimator = ValueAnimator.ofInt(binding.hideOverlay.measuredWidth, binding.priceContainer.measuredWidth)
            .also(slideAnimatorAttrs)

        val slideAnimator = ValueAnimator.ofInt(binding.priceContainer.measuredWidth, 0)
            .also(slideAnimatorAttrs)

        slideAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // This fires at 250 ms, when the fade-out has reached zero alpha, so the text swap is
            // hidden.
            override fun onAnimationStart(animation: Animator) {
                view.apply {
                    text = newPrice
                    visibility = View.VISIBLE
                }
            }
        })

        val fadeOutOldPrice = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).apply(alphaAnimatorAttrs)
        val fadeInNewPrice = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f).apply(alphaAnimatorAttrs)

        // The resize-then-slide chain runs alongside the fade-out-then-fade-in chain, and both
        // last 500 ms.
        AnimatorSet().apply {
            play(slideAnimator).after(resizeAnimator)
        }.let {
            val fadeAnimatorSet = AnimatorSet().apply {
                play(fadeInNewPrice).after(fadeOutOldPrice)
            }

            AnimatorSet().apply {
                play(it).with(fadeAnimatorSet)
            }.start()
        }
    }
}
