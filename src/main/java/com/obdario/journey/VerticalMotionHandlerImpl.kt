/*
 * Moves the journey's bottom layout with vertical drags and decides where it settles.
 */
package com.obdario.journey

import com.obdario.widget.VerticalMotionHandler

class VerticalMotionHandlerImpl(private val journeyView: JourneyView) : VerticalMotionHandler {
    override fun drag(dy: Float) {
        // Example: translationY 50 and dy 80 give -30, which is clamped to 0.
        val translation = journeyView.bottomLayout.translationY - dy
        journeyView.bottomLayout.translationY = if (translation < 0f) 0f else translation
        journeyView.controlMainAlpha()
    }

    override fun dragEnd() {
        // Example: with peekingHeight 400, translationY 150 (below 200) flings up.
        fling(journeyView.bottomLayout.translationY < journeyView.peekingHeight / 2)
    }

    override fun fling(up: Boolean) {
        if (up) {
            journeyView.flingUp()
        } else {
            journeyView.flingDown()
        }
    }
}
