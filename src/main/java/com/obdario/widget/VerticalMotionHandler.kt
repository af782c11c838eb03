/*
 * Receives vertical gestures: a directional fling, drag amounts, and the drag's end.
 */
package com.obdario.widget

interface VerticalMotionHandler {
    fun fling(up: Boolean)
    fun drag(f: Float)
    fun dragEnd()
}
