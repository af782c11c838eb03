/*
 * Shows a seat's number, type and price in a tooltip above a tapped view, with a press indicator
 * over that view. Callers fill the text with seatTextToBubble, then call showBubbleTip. It reads
 * the tapped view's screen position, moves both children by rewriting their margins, and shows
 * them at full alpha, either faded in over 100 ms or at once. hideBubbleTip fades both back out.
 */
package com.obdario.ui.journey.seat.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import com.obdario.R
import com.obdario.databinding.BubbleTipBinding
import com.obdario.ktx.ui.display.dpToPxInt

@SuppressLint("ViewConstructor")
class BubbleTip(context: Context) : RelativeLayout(context) {

    val binding = BubbleTipBinding.inflate(LayoutInflater.from(context), this)

    init {
        id = R.id.bubbleTipHolder
    }

    fun seatTextToBubble(number: String, type: String, price: String) {
        binding.seatNumber.text = number
        binding.seatType.text = type
        binding.seatPrice.text = price
    }

    fun showBubbleTip(view: View, withAnimation: Boolean = true) {

        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)

        drawBubbleTip(binding.pressIndicator, view, viewLocation, true)
        drawBubbleTip(binding.bubbleTip, view, viewLocation, false)
        if (withAnimation) {
            animateBubbleTipShow()
        } else {
            showBubbleTip()
        }
    }

    private fun animateBubbleTipShow() {
        binding.pressIndicator.visibility = View.VISIBLE
        binding.pressIndicator?.animate()?.alpha(1f)?.duration = 100

        binding.bubbleTip.visibility = View.VISIBLE
        binding.bubbleTip.animate()?.alpha(1f)?.duration = 100
    }

    /**
     * Only alpha goes to zero and visibility stays VISIBLE, so the next animated show fades in
     * from transparent.
     */
    fun hideBubbleTip() {
        binding.pressIndicator.animate()?.alpha(0f)?.duration = 100
        binding.bubbleTip.animate()?.alpha(0f)?.duration = 100
    }

    private fun showBubbleTip() {
        binding.pressIndicator.visibility = View.VISIBLE
        binding.pressIndicator.alpha = 1f

        binding.bubbleTip.visibility = View.VISIBLE
        binding.bubbleTip.alpha = 1f
    }

    private fun drawBubbleTip(
        view: View,
        anchor: View,
        viewLocation: IntArray,
        isDotView: Boolean
    ) {

        val anchorLocation = IntArray(2)
        // Screen position of the child being moved. Its difference from viewLocation, the tapped
        // view's position, moves the child's left edge onto the tapped view.
        view.getLocationOnScreen(anchorLocation)

        val layoutParams = view.layoutParams as LayoutParams

        val screenWidthPx = getScreenWidth()
        // This shift centers the child: a 200 px bubble over a 40 px seat starts 80 px left of the
        // seat.
        var leftMargin = (view.width - anchor.width) / 2
        val tempViewLeft =
            layoutParams.leftMargin + (viewLocation[0] - anchorLocation[0]) - leftMargin
        val offsetRight =
            screenWidthPx - tempViewLeft - view.width
        // Near the left edge the shift drops to a tenth, 16 px in that example, so the bubble
        // extends rightward.
        if (!isDotView && tempViewLeft < 10) {
            //if bubble tip is hanging outside of screen ltr pos
            leftMargin = (view.width - anchor.width) / 10
        } else if (!isDotView && offsetRight < 10) {
            // Near the right edge the full 160 px shift lines up the bubble's right edge with the
            // seat's.
            leftMargin = (view.width - anchor.width)
        }

        layoutParams.setMargins(
            layoutParams.leftMargin + (viewLocation[0] - anchorLocation[0]) - leftMargin,
            if (isDotView) {
                // The horizontal shift is reused here, which centers the dot vertically only when
                // its width and height differences from the seat match.
                layoutParams.topMargin + (viewLocation[1] - anchorLocation[1]) - leftMargin
            } else {
                // The bubble's top is raised 120 dp above the seat's top.
                layoutParams.topMargin + (viewLocation[1] - anchorLocation[1])
                    .minus(dpToPxInt(120))
            },
            0,
            0
        )
        view.layoutParams = layoutParams
    }

    private fun getScreenWidth(): Int {

        val metrics = DisplayMetrics()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)

        return metrics.widthPixels
    }

}
