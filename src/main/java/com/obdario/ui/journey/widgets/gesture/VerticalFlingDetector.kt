/*
 * Turns fling gestures into up or down callbacks. onFling drops flings with a missing start or end
 * event and flings that travel at least as far horizontally as vertically. It then picks the
 * direction from the sign of the vertical travel. It always returns false, and onDown returns true
 * to consume the initial touch.
 */
package com.obdario.ui.journey.widgets.gesture

import android.view.MotionEvent
import com.obdario.logger.Log

class VerticalFlingDetector(private var flingDetectorListener: VerticalFlingDetectorListener) : KotlinAdapterOnGestureListener() {
    // determine the dismiss/swipe direction
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) {
            Log.e("onFling: e1 == null!")
            return false
        }
        if (e2 == null) {
            Log.e("onFling: e2 == null!")
            return false
        }
        val differenceY = e2.y - e1.y
        val absDifferenceY = Math.abs(differenceY)

        // For example, dx 20 and dy -150 counts as vertical, and because screen y grows downward,
        // the negative difference calls flingUp.
        val toChange = Math.abs(e2.x - e1.x) < absDifferenceY

        if (toChange) {
            if (differenceY > 0)
                flingDetectorListener.flingDown()
            else
                flingDetectorListener.flingUp()
        }
        return false
    }

    override fun onDown(event: MotionEvent): Boolean {
        return true
    }
}
