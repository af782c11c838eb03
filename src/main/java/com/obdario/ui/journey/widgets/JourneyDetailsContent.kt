package com.obdario.ui.journey.widgets

import android.content.Context
import android.widget.LinearLayout
import com.obdario.ui.common.widgets.scrollview.ScrollOffsetListener

/**
 * Horizontal row of journey detail views. When the scrolled-to item changes,
 * the vertical scroll of every detail view is reset and the listener is notified.
 */
class JourneyDetailsContent(context: Context) : LinearLayout(context), ScrollOffsetListener {

    private var currentItem = 0
    var currentItemChanged: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    override fun onScroll(index: Int, offset: Float) {
        // Fires only on a change of index; repeated scroll callbacks for the same item leave child
        // scroll positions alone. The first item starts as 0, so scrolling to index 0 initially
        // never notifies.
        if (index != currentItem) {
            // Current item changed -> reset scroll position of the detail views
            for (i in 0 until childCount) {
                getDetailView(i)?.scrollTo(0, 0)
            }
            currentItem = index
            currentItemChanged?.invoke(currentItem)
        }
    }

    /**
     * Children that are not a JourneyDetailVerticalScrollView make this cast throw; a missing
     * child gives null and is skipped.
     */
    private fun getDetailView(index: Int) = getChildAt(index) as JourneyDetailVerticalScrollView?
}
