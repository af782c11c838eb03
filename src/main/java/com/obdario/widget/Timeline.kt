/*
 * Lays out a journey's flights as a horizontally scrolling timeline. Each flight takes two
 * columns, and every label carries tags: a fractional column position, and optionally a highlight
 * index and a width fraction. onMeasure sizes the view from the parent's width. On the first
 * measure, a width change, or new content, it caps label widths and turns column positions into
 * left margins. onDraw strokes a baseline with a raised arc per flight and overlays the selected
 * segment. onScroll moves the selection and recolours the labels whose highlight index matches.
 */
package com.obdario.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.obdario.R
import com.obdario.ui.common.widgets.RLB
import com.obdario.Util
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey

class Timeline(ctx: Context, journey: Journey) : RelativeLayout(ctx), ScrollOffsetListener {
    private var viewPortWidth = 0
    private val lineWidth = resources.getDimension(R.dimen.timeline_line_width)
    private val lineTopY = resources.getDimension(R.dimen.timeline_line_top_y)
    private val lineBottomY = resources.getDimension(R.dimen.timeline_line_bottom_y)
    private val darkBlue = resources.getColor(R.color.nordicBlue)
    private val mediumGray = resources.getColor(R.color.mediumGray)
    private var journey: Journey? = null
    private var selectedItem: Int = 0
    /**
     * Set by updateWithJourney so the next onMeasure recomputes max widths and margins even when
     * the width is unchanged.
     */
    private var forceChildRelayout: Boolean = false

    init {
        setWillNotDraw(false)
        setupContent(journey)
    }

    fun updateWithJourney(journey: Journey) {
        removeAllViews()
        setupContent(journey)
        forceChildRelayout = true
    }

    private fun setupContent(journey: Journey) {
        this.journey = journey
        // With null flights no labels are added, and onDraw stops after the first margin line.
        val flights = journey.flights ?: return

        var col = 0
        for (i in 0..flights.size - 1) {
            val flight: Flight = journey.flights!!.get(i)
            // Flight i spans columns 2i to 2i+2. E.g. i=1 gives col 2: times at 3, flight code at
            // 3.5, arrival times at 4, and the arrival airport at 4.5 with highlight index 4. Odd
            // highlight indices are flights; even ones are airports.
            col = i * 2

            // delayed flights show the struck-through scheduled time above, so push the estimated time down
            val timeOffsetY = if (flight.isOnTime()) defaultTimeOffsetY else defaultTimeOffsetY + 3
            // Later flights need no departure airport label, because it would sit at 2i+0.5, the
            // same position as the previous flight's arrival label at 2(i-1)+2.5.
            if (i == 0) {
                val departureLabel = longLabel("${flight.departure!!.airport}, ${flight.departure!!.municipality}", 0f + col + 0.5f, 0)
                addView(departureLabel, RLB().topMargin(bottomLabelOffsetY))
            }

            if (!flight.isOnTime()) {
                val scheduledDepartureLabel = label(Util.hhmmFormatter.print(flight.departure!!.scheduledDateTime), col + 1.0f).strikeThru()
                addView(scheduledDepartureLabel, RLB().topMargin(delayedTimeOffsetY))
            }

            val departureTimeLabel = label(
                Util.hhmmFormatter.print(flight.departure!!.estimatedDateTime), col + 1f)
                .color(darkBlue)
            addView(departureTimeLabel, RLB().topMargin(timeOffsetY))

            val departureTerminalLabel = label(flight.departure!!.terminalWithT, col + 1f)
                .color(darkBlue)
            addView(departureTerminalLabel, RLB().topMargin(bottomLabelOffsetY))

            val flightCodeLabel = label(flight.marketingAirline!! + flight.flightNumber!!, col + 1.5f)
                .sp(18f)
                .tag(highlightTag, col + 1)
            addView(flightCodeLabel, RLB().topMargin(22))


            val flightPathLabel = longLabel(
                "${flight.departure!!.municipality} — ${flight.arrival!!.municipality}",
                col + 1.5f, col + 1
            )
            addView(flightPathLabel, RLB().topMargin(bottomLabelOffsetY))

            if (!flight.isOnTime()) {
                val scheduledArrivalTimeLabel = label(flight.formattedScheduledArrivalTime(), col + 2.0f).strikeThru()
                addView(scheduledArrivalTimeLabel, RLB().topMargin(delayedTimeOffsetY))
            }

            val arrivalTimeLabel = label(flight.formattedEstimatedArrivalTime(), col + 2.0f)
                .color(darkBlue)

            addView(arrivalTimeLabel, RLB().topMargin(timeOffsetY))
            val arrivalTerminalLabel = label(flight.arrival!!.terminalWithT, (0f + col + 2f)).color(darkBlue)
            addView(arrivalTerminalLabel, RLB().topMargin(bottomLabelOffsetY))
            val arrivalLabel = longLabel("${flight.arrival!!.airport}, ${flight.arrival!!.municipality}",
                (0f + col + 2.5f), col + 2)
            addView(arrivalLabel, RLB().topMargin(bottomLabelOffsetY))
        }
        highlightLabels()
    }

    /**
     * Wraps to at most two ellipsized lines. setChildMaxWidths caps its width at half the viewport
     * width through widthTag.
     */
    private fun longLabel(s: String, ep: Float, tag: Int): Label {
        return label(s, ep)
            .maxLines(2)
            .tag(highlightTag, tag)
            .tag(widthTag, 0.5f)
            .gravity(Gravity.CENTER_HORIZONTAL)
            .ellipsizeEnd()
    }

    /**
     * offsetTag stores the column position that offsetTagToLeftMargin turns into a margin.
     */
    private fun label(s: String, ep: Float): Label {
        return Label(getContext())
            .minimize()
            .sp(14f)
            .font(Font.Regular)
            .text(s)
            .color(mediumGray)
            .allCaps()
            .tag(offsetTag, ep)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width comes from the parent's measured width, not from widthMeasureSpec, so the parent
        // must already be measured.
        val widthSize = (getParent() as View).getMeasuredWidth()

        forceChildRelayout = forceChildRelayout || viewPortWidth != widthSize

        val legs = journey!!.flights?.size ?: 0
        // E.g. 2 legs in a 1000px parent: (2*2*0.75 + 0.75 + 2*0.125) * 1000 = 4000px.
        val totalWidth = ((legs * 2.0f * legWidthPercentageOfWidth + legWidthPercentageOfWidth + 2 * sideMarginPercentageOfWidth)
                * widthSize).toInt()
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY)

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        // Max widths are set before super measures the children so the caps apply. Margins are
        // computed after, because they need each child's measuredWidth.
        if (forceChildRelayout) {
            setChildMaxWidths(widthSize)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (forceChildRelayout) {
            viewPortWidth = widthSize
            layoutChildren()
        }
        forceChildRelayout = false
    }

    private fun setChildMaxWidths(w: Int) {
        val num: Int = childCount
        for (i in 0..num - 1) {
            // Every child is cast to Label.
            val view: Label? = getChildAt(i) as Label?
            val widthPercent: Float? = view?.getTag(widthTag) as Float?
            if (widthPercent != null) {
                view?.maxWidth((widthPercent * w).toInt())
            }
        }
    }

    private fun layoutChildren() {
        val num: Int = childCount
        for (i in 0..num - 1) {
            val view: View = getChildAt(i)
            val layoutParams: RelativeLayout.LayoutParams = view.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.leftMargin = offsetTagToLeftMargin(view)
            view.setLayoutParams(layoutParams)
        }
    }

    /**
     * Centres the label on its column point. E.g. viewport 1000, position 1.5, label 200 wide:
     * (0.125 + 1.5*0.75) * 1000 - 100 = 1150.
     */
    private fun offsetTagToLeftMargin(view: View): Int {
        return ((sideMarginPercentageOfWidth + (view.getTag(offsetTag) as Float) * legWidthPercentageOfWidth)
                * viewPortWidth).toInt() - view.measuredWidth / 2
    }

    override fun onScroll(position: Int, offset: Float) {
        // Rounding selects the nearer item once the scroll passes halfway, e.g. position 2 with
        // offset 0.6 gives 3. Only a change triggers a recolour and redraw.
        val selectedItem = Math.round(position + offset)
        if (selectedItem != this.selectedItem) {
            this.selectedItem = selectedItem
            highlightLabels()
            invalidate()
        }
    }

    /**
     * Labels without a highlight tag keep their colour; tagged ones turn dark blue only when their
     * index equals selectedItem.
     */
    private fun highlightLabels() {
        val num: Int = childCount
        for (i in 0..num - 1) {
            val view: Label = getChildAt(i) as Label
            val tag = view.getTag(highlightTag)
            if (tag != null) {
                val tagVal = tag as Int
                view.color(if (tagVal == selectedItem) darkBlue else mediumGray)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val sideMarginWidth = sideMarginPercentageOfWidth * viewPortWidth
        val legWidth = legWidthPercentageOfWidth * viewPortWidth

        // Blanks everything from the line's bottom y downward before the lines are stroked.
        canvas.drawRect(0f, lineBottomY, width.toFloat(), height.toFloat(), Util.fillStyle(0xffffffff.toInt()))
        canvas.drawLine(0f, lineBottomY, sideMarginWidth, lineBottomY, lineStyle(mediumGray))

        var pageOffset: Float = 0f

        if (journey?.flights == null) {
            return
        }

        for (i in 0..journey!!.flights!!.size - 1) {
            // Flight i has a flat segment starting at margin + 2i*legWidth, and its arc takes the
            // next legWidth.
            pageOffset = sideMarginWidth + i * legWidth * 2

            canvas.drawLine(pageOffset, lineBottomY, pageOffset + legWidth, lineBottomY, lineStyle(mediumGray))

            val path = flightLegPath(pageOffset + legWidth, legWidth)
            // A closed copy of the arc is filled white first, so whatever lies under the curve is
            // hidden before the arc is stroked.
            canvas.drawPath(backgroundPath(path), Util.fillStyle(0xffffffff.toInt()))
            canvas.drawPath(path, lineStyle(mediumGray))
        }

        // Moves past the last flight's arc; the closing line then covers one more leg and the
        // right margin, matching totalWidth from onMeasure.
        pageOffset += 2 * legWidth
        canvas.drawLine(pageOffset, lineBottomY, pageOffset + legWidth + sideMarginWidth,
            lineBottomY, lineStyle(mediumGray))

        // draw the selection line and circlet on top of the base timeline
        if (selectedItem != -1) {
            // Item k spans from margin + k*legWidth for one legWidth. Each end gets a white-filled
            // circle stroked in dark blue, drawing a ring over the line.
            val itemOffset = sideMarginWidth + selectedItem * legWidth
            val circleletRadiusPx = Util.dpToPx(3f).toFloat()
            canvas.drawPath(selectionPath(sideMarginWidth, legWidth), lineStyle(darkBlue))
            canvas.drawCircle(itemOffset, lineBottomY, circleletRadiusPx, Util.fillStyle(0xffffffff.toInt()))
            canvas.drawCircle(itemOffset + legWidth, lineBottomY, circleletRadiusPx, Util.fillStyle(0xffffffff.toInt()))
            canvas.drawCircle(itemOffset, lineBottomY, circleletRadiusPx, lineStyle(darkBlue))
            canvas.drawCircle(itemOffset + legWidth, lineBottomY, circleletRadiusPx, lineStyle(darkBlue))
        }
    }

    private fun selectionPath(sideMarginWidth: Float, legWidth: Float): Path {
        val lineOffset = sideMarginWidth + selectedItem * legWidth
        val path = Path()
        path.moveTo(lineOffset, lineBottomY.toFloat())
        // Odd items are flights, so the selection follows the arc; even items are flat ground
        // segments.
        if (selectedItem % 2 == 1) {
            path.addPath(flightLegPath(lineOffset, legWidth))
        } else {
            path.rLineTo(legWidth, 0f)
        }

        return path
    }

    private fun backgroundPath(flightLegPath: Path): Path {
        val path = Path(flightLegPath)
        path.close()
        return path
    }

    private fun flightLegPath(basePos: Float, legWidth: Float): Path {
        // Negative when lineTopY lies above lineBottomY on screen, so the curve rises.
        val elevation = lineTopY - lineBottomY
        val joinWidth = legWidth / 24f
        val flightWidth = legWidth * .3f

        val path = Path()
        path.moveTo(basePos, lineBottomY)
        path.rLineTo(joinWidth, 0f)
        path.rCubicTo(flightWidth * .4f, 0f, flightWidth * .4f, elevation, flightWidth, elevation)
        // The pieces sum to legWidth. E.g. a 240px leg has joins of 10, curves of 72 each, and a
        // flat top of 240 - 20 - 144 = 76.
        path.rLineTo(legWidth - 2 * joinWidth - 2 * flightWidth, 0f)
        path.rCubicTo(flightWidth * .6f, 0f, flightWidth * .6f, -elevation, flightWidth, -elevation)
        path.rLineTo(joinWidth, 0f)
        return path
    }

    fun lineStyle(color: Int): Paint {
        return Util.lineStyle(color, lineWidth)
    }

    companion object {
        /**
         * Fractions of the viewport width; one leg (0.75) plus both margins (0.25) fill the
         * viewport exactly.
         */
        private val sideMarginPercentageOfWidth = 0.125f
        val legWidthPercentageOfWidth = 0.75f
        private val offsetTag: Int = R.id.timeline_offsetTagId
        private val highlightTag: Int = R.id.timeline_highlightTagId
        private val widthTag: Int = R.id.timeline_widthTagId
        private val bottomLabelOffsetY = 48
        private val defaultTimeOffsetY = 13
        private val delayedTimeOffsetY = 1
    }
}
