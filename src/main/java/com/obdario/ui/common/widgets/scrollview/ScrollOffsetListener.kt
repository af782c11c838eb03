/*
 * Callback that receives an index and a float offset on scroll.
 */
package com.obdario.ui.common.widgets.scrollview

interface ScrollOffsetListener {
    fun onScroll(
        index: Int,
        offset: Float
    )
}
