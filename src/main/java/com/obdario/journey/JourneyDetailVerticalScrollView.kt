package com.obdario.journey

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.obdario.Util

@SuppressLint("ViewConstructor")
class JourneyDetailVerticalScrollView(child: View) : ScrollView(child.context) {

    val child: View

    var scrollEnabled = false

    /**
     * While scrolled to (near) the top, touch events are also passed to this detector, so a
     * vertical fling can be recognised.
     */
    var verticalFlingDetector: GestureDetector? = null

    /**
     * Near the top means within this many pixels of scroll offset zero.
     */
    private val zeroScrollPixelSlop = Util.dpToPx(7f)

    /**
     * @param child The single view this scrolls; stretched to fill the viewport if shorter.
     */
    init {
        this.child = child
        isFillViewport = true
        addView(child,  FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Scrolling is also disabled when the content fits, since there would be nothing to scroll.
     */
    private fun isFrozen() = !scrollEnabled || height >= child.height

    override fun awakenScrollBars(startDelay: Int, invalidate: Boolean): Boolean {
        return !isFrozen() && super.awakenScrollBars(startDelay, invalidate)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        if (isFrozen()) {
            // DOWN and CANCEL still reach ScrollView, so it keeps a consistent touch state.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                /*
                While frozen, UP and MOVE events are not handled here.
                 */
                return false
            }
        } else if (verticalFlingDetector != null && scrollY <= zeroScrollPixelSlop) {
            // The detector only observes these events; ScrollView still handles them below.
            verticalFlingDetector?.onTouchEvent(ev)
        }
        return super.onTouchEvent(ev)
    }
}
