/*
 * Runs after a global layout pass. It measures the header layout, and the fragment's action area
 * when present, at the exact width and at most the given height. From these it sets the view
 * model's peeking height and then calls flingDown. When there is no action area, the peeking
 * height is left unchanged, but flingDown still runs.
 */
package com.obdario.ui.journey

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.obdario.ui.common.widgets.imageview.HeightAdjustingImageView
import com.obdario.ui.journey.widgets.action_area.ActionArea

class JourneyFragmentOnSizeChangedListener(
    private val layout: LinearLayout,
    private val width: Int,
    private val height: Int,
    private val fragment: JourneyFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first makes this run only once, even though measuring could start
        // another layout pass.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        val headerContainerHeight = this.layout.measuredHeight
        fragment.actionArea?.let { actionArea: ActionArea ->
            actionArea.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            )

            val actionAreaHeight = actionArea.measuredHeight

            // An image in the action area reduces the peek height, other content extends it
            fragment.viewModel.peekingHeight =
                if (actionArea.newContentView is HeightAdjustingImageView) {
                    // For example, a 300 px header with a 90 px action area gives 270 for an image
                    // and 330 otherwise. Integer division drops any remainder.
                    headerContainerHeight - actionAreaHeight / 3
                } else {
                    headerContainerHeight + actionAreaHeight / 3
                }
        }
        fragment.flingDown()
    }
}
