/*
 * Extends JourneyBottomScrollView so that an overscroll to the left of the content is covered with
 * a white block and the timeline line continues across it. onDraw paints this background first and
 * then calls super.onDraw, so the scrolled content is drawn over it. Nothing extra is drawn when
 * scrollX is zero or positive.
 */
package com.obdario.ui.journey.widgets

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.obdario.R

/**
 * Scroll view that, when scrolled past its left edge (negative scrollX), fills the revealed
 * area with a white background and draws the timeline line across it.
 */

@SuppressLint("ViewConstructor")
class TimelineScrollView(child: View) : JourneyBottomScrollView(child) {

    private val lineWidth = resources.getDimension(R.dimen.timeline_line_width)
    private val lineBottomY = resources.getDimension(R.dimen.timeline_line_bottom_y)
    /**
     * Fills the revealed gap below the line so that whatever lies behind the view does not show
     * through.
     */
    private val rectPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    val linePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
        color = ContextCompat.getColor(context, R.color.grayscale200)
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        drawBackgroundLine(canvas)
        super.onDraw(canvas)
    }

    private fun drawBackgroundLine(canvas: Canvas) {
        // Example: with scrollX = -40, a 40 px wide strip at the left edge is filled from
        // lineBottomY down to the view height, and the line is drawn along its top.
        if (scrollX < 0) {
            // Android has already translated the canvas by -scrollX before onDraw, so translating
            // back by scrollX puts x = 0 at the view's visible left edge.
            canvas.translate(scrollX.toFloat(), 0f)
            canvas.drawRect(
                    0f,
                    lineBottomY,
                    -scrollX.toFloat(),
                    height.toFloat(),
                    rectPaint
            )
            canvas.drawLine(
                    0f,
                    lineBottomY,
                    -scrollX.toFloat(),
                    lineBottomY,
                    linePaint
            )
            // Restores the earlier translation so that super.onDraw draws its content at the usual
            // scrolled position.
            canvas.translate(-scrollX.toFloat(), 0f)
        }
    }

}
