/*
 * Passes each scroll index and offset on to the weakly held timeline view. It does nothing when no
 * reference was given or the view has been collected.
 */
package com.obdario.ui.journey

import com.obdario.ui.common.widgets.scrollview.ScrollOffsetListener
import com.obdario.ui.journey.widgets.JourneyBottomScrollView
import java.lang.ref.WeakReference

class JourneyFragmentHorizontalParallaxTimelineListener(
    private val timelineWeakRef: WeakReference<JourneyBottomScrollView>?
) : ScrollOffsetListener {

    override fun onScroll(index: Int, offset: Float) {
        timelineWeakRef?.get()?.scrollToItemAndOffset(index, offset)
    }
}
