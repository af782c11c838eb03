/*
 * Lays out detail views side by side and reacts to horizontal scroll reports. When the reported
 * item index changes, it resets every child's vertical scroll and posts a selection event carrying
 * the new item's scrolled view.
 */
package com.obdario.journey

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obdario.event.Event
import com.obdario.event.JourneyDetailsViewSelected
import com.obdario.widget.ScrollOffsetListener

class JourneyDetailsContent(context: Context) : LinearLayout(context), ScrollOffsetListener {
    private var currentItem = 0

    init {
        orientation = HORIZONTAL
    }

    override fun onScroll(index: Int, offset: Float) {
        // Only a change of index acts, so repeated reports for index 2 with varying offsets reset
        // and post once.
        if (index != currentItem) {
            for (i in 0 until childCount) {
                getDetailView(i).scrollTo(0, 0)
            }

            val detailView = getDetailView(index)
            val leg: View = detailView.child
            if (index >= 0) {
                Event.getBus().post(JourneyDetailsViewSelected(leg))
            }
            currentItem = index
        }
    }

    private fun getDetailView(index: Int) = getChildAt(index) as JourneyDetailVerticalScrollView
}
