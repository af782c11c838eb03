/*
 * Receiver for the two vertical fling directions that VerticalFlingDetector reports.
 */
package com.obdario.ui.journey.widgets.gesture

interface VerticalFlingDetectorListener {
    fun flingDown()
    fun flingUp()
}
