/*
 * Receives vertical gesture events: drag deltas, a fling direction and the end of a drag.
 */
package com.obdario.ui.journey.widgets

interface VerticalMotionHandler {
    fun drag(diffY: Float)
    fun fling(up: Boolean)
    fun dragEnd()
}
