/*
 * Journey scroller that paints beneath its child when scrolled before the start, so the exposed
 * gap is white below the timeline line and the line continues across it.
 */
package com.obdario.journey

import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.obdario.R
import com.obdario.Util

class TimelineScrollView(child: View) : JourneyBottomScrollView(child) {
    private val lineWidth = resources.getDimension(R.dimen.timeline_line_width)
    private val lineBottomY = resources.getDimension(R.dimen.timeline_line_bottom_y)
    private val mediumGray = resources.getColor(R.color.mediumGray)

    override fun onDraw(canvas: Canvas) {
        // Drawn before super.onDraw so the child paints on top of the fill.
        drawBackgroundLine(canvas)
        super.onDraw(canvas)
    }

    /**
     * Fills the overscrolled area and draws the timeline line through it
     */
    private fun drawBackgroundLine(canvas: Canvas) {
        val scrollX = scrollX

        // only when there is overscroll
        if (scrollX < 0) {
            // Example: with scrollX -40, a 40px-wide white strip and line are drawn, and then the
            // shift is undone.
            canvas.translate(scrollX.toFloat(), 0f)
            canvas.drawRect(0f, lineBottomY, -scrollX.toFloat(), height.toFloat(), Util.fillStyle(Color.WHITE))
            canvas.drawLine(0f, lineBottomY, -scrollX.toFloat(), lineBottomY, Util.lineStyle(mediumGray, lineWidth))
            canvas.translate(-scrollX.toFloat(), 0f)
        }
    }
}
