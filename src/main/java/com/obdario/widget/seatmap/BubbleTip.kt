/*
 * Shows a seat's number, type and price in a floating bubble above a touched seat, with a press
 * indicator drawn over the seat itself. Callers fill the text with seatTextToBubble, then
 * showBubbleTip places both child views relative to the seat's screen position and makes them
 * visible, either with a fade or at once. hideBubbleTip fades them out again. Positioning works by
 * rewriting the left and top margins of the views inside this RelativeLayout.
 */
package com.obdario.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.obdario.Util
import com.obdario.databinding.BubbleTipBinding
import org.jetbrains.anko.windowManager

@SuppressLint("ViewConstructor") internal class BubbleTip(context: Context) : RelativeLayout(context) {
    val binding = BubbleTipBinding.inflate(LayoutInflater.from(context), this)

    fun seatTextToBubble(number: String, type: String, price: String) {
        binding.seatNumber.text = number
        binding.seatType.text = type
        binding.seatPrice.text = price
    }

    /**
     * Both views are placed before they are made visible. With animate false they jump straight to
     * full alpha with no fade.
     */
    fun showBubbleTip(touchedSeat: View, animate: Boolean = true) {
        val touchedSeatLocation = IntArray(2)
        touchedSeat.getLocationOnScreen(touchedSeatLocation)

        drawBubbleTip(binding.pressIndicator, touchedSeat, touchedSeatLocation, true)
        drawBubbleTip(binding.bubbleTip, touchedSeat, touchedSeatLocation, false)

        if (animate) {
            animateBubbleTipShow()
        } else {
            showBubbleTip()
        }
    }

    private fun animateBubbleTipShow() {
        binding.pressIndicator.apply {
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(100)
        }
        binding.bubbleTip.apply {
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(100)
        }
    }

    fun hideBubbleTip() {
        // Only alpha is faded and visibility stays VISIBLE, so the views stay laid out and the
        // next show only has to raise alpha again.
        binding.pressIndicator.animate().alpha(0f).setDuration(100)
        binding.bubbleTip.animate().alpha(0f).setDuration(100)
    }

    private fun showBubbleTip() {
        binding.pressIndicator.apply {
            visibility = View.VISIBLE
            alpha = 1.0f
        }
        binding.bubbleTip.apply {
            visibility = View.VISIBLE
            alpha = 1f
        }
    }

    /**
     * Adds the gap between the seat's and the view's screen x to the current left margin, then
     * subtracts half the width difference so the view is centred on the seat. Example: a 200 px
     * view over a 40 px seat gives a correction of 80. For the bubble only, a centred position
     * within 10 px of the left edge shrinks the correction to a tenth (16), and one within 10 px
     * of the right edge grows it to the full difference (160), pushing the bubble back inside the
     * screen.
     */
    private fun drawBubbleTip(view: View, touchedSeat: View, touchedSeatLocation: IntArray, isPressIndicator: Boolean) {
        val myObjectLocation = IntArray(2)
        view.getLocationOnScreen(myObjectLocation)

        val params = view.layoutParams as RelativeLayout.LayoutParams

        val screenWidth = getScreenWidth()
        var positionCorrection = (view.width - touchedSeat.width) / 2
        val myObjectX = params.leftMargin + (touchedSeatLocation[0] - myObjectLocation[0]) - positionCorrection
        val rightMarginAsSeen = screenWidth - myObjectX - view.width
        if (!isPressIndicator && myObjectX < 10) {
            positionCorrection = (view.width - touchedSeat.width) / 10
        } else if (!isPressIndicator && rightMarginAsSeen < 10) {
            positionCorrection = view.width - touchedSeat.width
        }

        // Vertically the press indicator reuses the horizontal correction as its upward offset,
        // while the bubble's top sits 120 dp above the seat's top.
        params.setMargins(params.leftMargin + (touchedSeatLocation[0] - myObjectLocation[0]) - positionCorrection,
            if (isPressIndicator) {
                // press indicator position
                params.topMargin + (touchedSeatLocation[1] - myObjectLocation[1]) - positionCorrection
            } else {
                // actual bubble tip position
                params.topMargin + (touchedSeatLocation[1] - myObjectLocation[1]) - Util.dpToPx(120f)
            }, 0, 0)

        view.layoutParams = params
    }

    /**
     * The full display width in pixels serves as the right edge for the clamp above.
     */
    private fun getScreenWidth(): Int {
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
