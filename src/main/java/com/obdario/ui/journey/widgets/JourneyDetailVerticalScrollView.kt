package com.obdario.ui.journey.widgets

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.obdario.ktx.ui.display.dpToPxInt

/**
 * ScrollView for the journey details.
 */
@SuppressLint("ViewConstructor")
internal class JourneyDetailVerticalScrollView(val child: View) : ScrollView(child.context) {
    var verticalFlingDetector: GestureDetector? = null

    /**
     * Starts as false, so scrolling stays off until it is enabled.
     */
    var scrollEnabled: Boolean = false
        get() = field
        set(scrollEnabled) {
            field = scrollEnabled
        }
    /**
     * Scroll positions within 7 dp of the top count as being at the top.
     */
    private val zeroScrollPixelSlop: Int = dpToPxInt(7)

    init {
        // Stretches content shorter than the viewport to fill it.
        setFillViewport(true)
        addView(
            child,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT),
        )
    }

    /**
     * Scrolling is needed when the space taken by the children is more than `this.height`
     * @return true if scrolling is disabled or not needed, else false
     */
    private fun isFrozen(): Boolean {
        // Also frozen when the content fits, since there is nothing to scroll.
        return !scrollEnabled || (height >= child.height)
    }

    override fun awakenScrollBars(startDelay: Int, invalidate: Boolean): Boolean {
        if (isFrozen()) {
            return false
        }
        return super.awakenScrollBars(startDelay, invalidate)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (isFrozen()) {
            // While frozen, MOVE and UP never reach ScrollView, so no scrolling or fling starts.
            // Other actions, including DOWN, still do.
            return if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                false
            } else {
                super.onTouchEvent(ev)
            }
        } else {
            if (verticalFlingDetector != null && scrollY <= zeroScrollPixelSlop) {
                // Flings are detected only near the top; elsewhere the event only scrolls the content
                verticalFlingDetector?.onTouchEvent(ev)
            }
            return super.onTouchEvent(ev)
        }
    }
}
