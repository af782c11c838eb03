/*
 * Callback contract delivering a vertical scroll position together with a fractional offset.
 */
package com.obdario.widget

interface ScrollOffsetListener {
    fun onScroll(scrollY: Int, offset: Float)
}
