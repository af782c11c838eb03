/*
 * Lays out a flight itinerary as a wide horizontal strip of text labels above a drawn baseline,
 * with a raised arc for each flight. Every label carries view tags: a position measured in leg
 * widths, and optionally a highlight index and a max-width fraction. Measuring turns these tags
 * into max widths and left margins once the parent's width is known. onDraw draws straight ground
 * segments alternating with flight arcs on the same grid. onScroll maps the scroll position to a
 * segment index (even for ground, odd for flights), which recolors the tagged labels and redraws
 * the selected segment in blue with end dots.
 */
package com.obdario.ui.journey.widgets.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.ktx.ui.display.dpToPx
import com.obdario.ktx.ui.resources.getFont
import com.obdario.ui.common.widgets.RLB
import com.obdario.ui.common.widgets.scrollview.ScrollOffsetListener
import com.obdario.ui.common.widgets.text.Label
import com.obdario.ui.journey.model.FlightViewUiModel
import kotlin.math.roundToInt
import com.obdario.resources.R as ResourcesR

/**
 * The constructor's flights parameter shadows the property, and init hands it to setupContent,
 * which assigns the lateinit property before any measure or draw reads it.
 */
class Timeline(ctx: Context, flights: List<FlightViewUiModel>) : RelativeLayout(ctx), ScrollOffsetListener {

    private val offsetTag = R.id.timeline_offsetTagId
    private val highlightTag = R.id.timeline_highlightTagId
    private val widthTag = R.id.timeline_widthTagId

    private val lineTopY = resources.getDimension(R.dimen.timeline_line_top_y)
    private val lineBottomY = resources.getDimension(R.dimen.timeline_line_bottom_y)

    private val nordicBlue900 = ContextCompat.getColor(context, R.color.nordicBlue900)
    private val grayscale200  = ContextCompat.getColor(context, R.color.grayscale200)
    private val grayscale600  = ContextCompat.getColor(context, R.color.grayscale600)

    private val linePaintGrayscale200: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.timeline_line_width)
        color = grayscale200
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    private val linePaintNordicBlue900: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.timeline_line_width)
        color = nordicBlue900
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    private val whitePaint:Paint = Paint().apply { style = Paint.Style.FILL; color = android.graphics.Color.WHITE }
    private val rectPaint:Paint = Paint().apply { style = Paint.Style.FILL; color = android.graphics.Color.WHITE }

    /**
     * Index of the highlighted segment, starting at the first ground segment; it is compared with
     * each label's highlightTag and also positions the selection path.
     */
    private var selectedItem = 0

    /**
     * Set when children change or the viewport width changes, so the next onMeasure recomputes
     * label max widths and left margins.
     */
    private var forceChildRelayout = false
    private var viewPortWidth = 0

    private lateinit var flights:List<FlightViewUiModel>

    init {
        // A ViewGroup skips onDraw by default, and the baseline and arcs are drawn there.
        setWillNotDraw(false)
        setupContent(flights)
    }

    /**
     * Rebuilds every label for the new list; the flag makes the next measure re-place them even if
     * the viewport width has not changed.
     */
    fun updateWithBound(flights: List<FlightViewUiModel>) {
        removeAllViews()
        setupContent(flights)

        forceChildRelayout = true
    }

    private fun setupContent(flights: List<FlightViewUiModel>) {
        this.flights = flights

        flights.forEachIndexed { i:Int, flightView: FlightViewUiModel ->
            val offset = 2 * i
            // When an old, struck-through time sits at topMargin 1, the current time moves from 13
            // down to 16 to make room for it.
            val topMargin = if(flightView.oldArrivalTime == null && flightView.oldDepartureTime == null) 13 else 16

            // Only the first flight gets an origin label, at the middle of segment 0; each later
            // origin shares the previous flight's arrival-location label.
            if(i==0) {
                addView(
                    longLabel("${flightView.departureLocationCode}, ${flightView.departureCityName}", offset + 0.5f, i*2)
                        .font(getFont(context, ResourcesR.font.obdario_sans_medium))
                        .color(nordicBlue900)
                        .sp(16f),
                    RLB().topMargin(48)
                )
            }

            flightView.oldDepartureTime?.let { addView(label(it, offset + 1.0f).color(grayscale600).strikeThru(), RLB().topMargin(1)) }
            addView(
                label(flightView.latestDepartureTime, offset + 1.0f)
                    .font(getFont(context, ResourcesR.font.obdario_sans_medium))
                    .color(nordicBlue900)
                    .sp(16f),
                RLB().topMargin(topMargin)
            )
            addView(
                label(flightView.departureTerminalWithT, offset + 1.0f)
                    .color(nordicBlue900)
                    .sp(16f)
                    .font(getFont(context, ResourcesR.font.obdario_sans_medium)),
                RLB().topMargin(48)
            )

            // Centered over the flight arc at 2i+1.5 and highlighted when the selected segment is
            // this flight's odd index.
            addView(
                label(flightView.flightNumber, offset + 1.5f)
                    .sp(18f)
                    .font(getFont(context, ResourcesR.font.obdario_sans_bold))
                    .color(nordicBlue900)
                    .tag(highlightTag, offset + 1),
                RLB().topMargin(22)
            )

            addView(
                longLabel("${flightView.departureCityName} \u2014 ${flightView.arrivalCityName}", offset + 1.5f, offset + 1)
                    .font(getFont(context, ResourcesR.font.obdario_sans_medium))
                    .color(nordicBlue900)
                    .sp(16f)
                    .apply {
                        // Shrinks the route text from 16 to 8 in steps of 1, with unit 1 being
                        // TypedValue.COMPLEX_UNIT_DIP, so it fits the 0.6 viewport max width.
                        setAutoSizeTextTypeUniformWithConfiguration(8, 16, 1, 1)
                    },
                RLB().topMargin(48)
            )

            flightView.oldArrivalTime?.let { addView(label(it, offset + 2.0f).color(grayscale600).strikeThru(), RLB().topMargin(1)) }
            addView(
                label(flightView.latestArrivalTime, offset + 2.0f)
                    .font(getFont(context, ResourcesR.font.obdario_sans_medium))
                    .color(nordicBlue900)
                    .sp(16f),
                RLB().topMargin(topMargin)
            )
            addView(
                label(flightView.arrivalTerminalWithT, offset + 2.0f)
                    .color(nordicBlue900)
                    .sp(16f)
                    .font(getFont(context, ResourcesR.font.obdario_sans_medium)),
                RLB().topMargin(48)
            )
            // Sits mid-way along ground segment 2i+2 and takes that segment's highlight index.
            addView(
                longLabel("${flightView.arrivalLocationCode}, ${flightView.arrivalCityName}", offset + 2.5f, i*2 + 2)
                    .font(getFont(context, ResourcesR.font.obdario_sans_medium))
                    .color(nordicBlue900)
                    .sp(16f),
                RLB().topMargin(48)
            )
        }

        highlightLabels()
    }

    /**
     * Long labels wrap to two lines, are capped at 60% of the viewport width, for example 600 px
     * of 1000, and follow the highlight of the given segment.
     */
    private fun longLabel(txt:String, atOffset:Float, highlightIndex:Int) = label(txt, atOffset)
        .maxLines(2)
        .tag(highlightTag, highlightIndex)
        .tag(widthTag, 0.6f)
        .gravity(Gravity.CENTER_HORIZONTAL)
        .ellipsizeEnd()

    /**
     * Every label starts gray, so it shows unhighlighted until highlightLabels recolors it; its
     * grid position is stored under offsetTag for layoutChildren.
     */
    private fun label(txt:String, atOffset:Float) = Label(context).minimize()
        .sp(14f)
        .font(getFont(context, ResourcesR.font.obdario_sans_regular))
        .text(txt)
        .color(grayscale200)
        .tag(offsetTag, atOffset)


    override fun onMeasure(widthMeasure: Int, heightMeasureSpec: Int) {

        // The viewport is the parent's width, so the parent must have been measured before this
        // view.
        val viewPortWidth = (parent as View).measuredWidth
        forceChildRelayout = forceChildRelayout || this.viewPortWidth!=viewPortWidth

        // Side margins of 0.125 each, plus 2n legs of 0.75, plus one trailing ground leg; with 2
        // flights that is 0.75 + 3 + 0.25 = 4.0 viewport widths, which matches the length drawn in
        // onDraw.
        val totalWidthFactor = 0.75f + 2 * flights.size*0.75f +0.25f

        // Despite its name, this is the exact width spec; the height spec passes through
        // unchanged.
        val newHeight = MeasureSpec.makeMeasureSpec((totalWidthFactor * viewPortWidth).toInt(), MeasureSpec.EXACTLY)
        setMeasuredDimension(newHeight, heightMeasureSpec)
        if (forceChildRelayout) {
            // Max widths must be set before super.onMeasure so the labels are measured with them.
            setChildMaxWidths(viewPortWidth)
        }
        super.onMeasure(newHeight, heightMeasureSpec)

        if (forceChildRelayout) {
            // Stored after super.onMeasure, so layoutChildren uses the new width together with the
            // new measured label widths.
            this.viewPortWidth = viewPortWidth

            layoutChildren()
        }
        forceChildRelayout=false
    }

    /**
     * Only labels tagged by longLabel have a width factor; the others keep their own width.
     */
    private fun setChildMaxWidths(viewPortWidth: Int) {
        for (i in 0 until childCount) {
            val v = getChildAt(i) as Label?
            val widthFactor = v?.getTag(widthTag) as Float?
            v?.let {
                widthFactor?.apply {
                    it.maxWidth((viewPortWidth * widthFactor).toInt())
                }
            }
        }
    }


    private fun layoutChildren() {
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val lp = v.layoutParams as RelativeLayout.LayoutParams
            lp.leftMargin = offsetTagToLeftMargin(v)
            v.layoutParams = lp
        }
    }

    /**
     * Centers a label on grid position p at x = (0.75p + 0.125) * viewport; for viewport 1000, p =
     * 1.0 and a 100 px label: 875 - 50 = 825.
     */
    private fun offsetTagToLeftMargin(v: View):Int {
        val widthFactor = v.getTag(offsetTag) as Float
        return ((widthFactor*0.75f + 0.125f)*viewPortWidth).toInt() - v.measuredWidth / 2
    }

    override fun onScroll(index: Int, offset: Float) {
        // Rounds the fractional page position, so the selection moves once the scroll passes
        // halfway, for example 2 + 0.6 gives 3.
        val sel = (index + offset).roundToInt()
        if (sel != selectedItem) {
            selectedItem = sel

            highlightLabels()

            invalidate()
        }
    }

    /**
     * Labels with no highlightTag, such as times and terminals, keep the colors set in
     * setupContent.
     */
    private fun highlightLabels() {
        for (i in 0 until childCount) {
            (getChildAt(i) as Label).apply {
                val hIdx = getTag(highlightTag)
                hIdx?.apply {
                    color(if (hIdx as Int == selectedItem) nordicBlue900 else grayscale200)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // These match the label grid: margin 0.125 and leg 0.75 viewport widths.
        val clipMarginWidth = viewPortWidth * 0.125f
        val flightLegWidth = viewPortWidth * .75f

        // draw the whole line
        canvas.drawRect(0f, lineBottomY, width.toFloat(), height.toFloat(), rectPaint)
        // Leading piece of baseline across the left margin, before segment 0.
        canvas.drawLine(0f, lineBottomY, clipMarginWidth, lineBottomY,linePaintGrayscale200)

        // draw the flight line segments
        var lastLegX = 0f
        for(j in 0 until flights.size) {
            // Start of flight j's ground segment, at grid unit 2j; its arc follows one leg width
            // later, at 2j+1.
            lastLegX = clipMarginWidth + j * (flightLegWidth * 2f)

            canvas.drawLine(lastLegX, lineBottomY, lastLegX + flightLegWidth, lineBottomY,linePaintGrayscale200)

            val flightLeg = flightLegPath(lastLegX + flightLegWidth, flightLegWidth)

            // Filling the closed arc in white first covers whatever lies inside it, then the arc
            // is stroked on top.
            canvas.drawPath(backgroundPath(flightLeg), whitePaint)
            canvas.drawPath(flightLeg, linePaintGrayscale200)
        }

        // Starts at the end of the last arc and adds one ground leg plus the right margin,
        // reaching the full measured width.
        canvas.drawLine(lastLegX + 2 * flightLegWidth, lineBottomY, lastLegX + 2 * flightLegWidth + flightLegWidth + clipMarginWidth, lineBottomY,linePaintGrayscale200)


        // the selected line segment
        if(selectedItem != -1) {
            // Selection index k starts at grid unit k, so its end dots lie at units k and k+1.
            val firstDotX = clipMarginWidth + selectedItem * flightLegWidth
            val gap = dpToPx(3)
            //background white paints for the dots as well
            canvas.drawPath(selectionPath(clipMarginWidth, flightLegWidth), linePaintNordicBlue900)
            // White fills hide the baseline under each dot; the blue strokes then draw the rings.
            canvas.drawCircle(firstDotX, lineBottomY, gap, whitePaint)
            canvas.drawCircle(firstDotX + flightLegWidth, lineBottomY, gap, whitePaint)
            canvas.drawCircle(firstDotX, lineBottomY, gap, linePaintNordicBlue900)
            canvas.drawCircle(firstDotX + flightLegWidth, lineBottomY, gap, linePaintNordicBlue900)
        }
    }

    private fun selectionPath(sideMarginWidth: Float, legWidth: Float):Path {
        val path = Path()

        val startX = sideMarginWidth + selectedItem * legWidth
        path.moveTo(startX, lineBottomY)
        // Odd indices are flights and follow the same arc shape as onDraw; even indices are
        // straight ground segments.
        if(selectedItem % 2 ==1) {
            path.addPath(flightLegPath(startX, legWidth))
        }else {
            path.rLineTo(legWidth, 0f)
        }

        return path
    }

    /**
     * The copy keeps the stroked path unchanged; closing draws a chord back along the baseline so
     * the region under the arc can be filled.
     */
    private fun backgroundPath(line:Path) = Path(line).apply { close() }

    private fun flightLegPath(offsetX: Float, width: Float):Path {
        // Vertical offset from the baseline to the arc's raised level, taken from the two dimens.
        val diffCenter = (lineTopY - lineBottomY)

        // For width 750: toGap 31.25, bend 225, flat top 750 - 62.5 - 450 = 237.5, so the pieces
        // add back up to exactly the width.
        val toGap = width / 24
        val horizontalBend = width * 0.3f

        return Path().apply {
            moveTo(offsetX, lineBottomY)

            rLineTo(toGap, 0f)
            // Control points at 0.4 of the bend ease the climb; the descent mirrors this with 0.6,
            // so both curves turn over the same x positions.
            rCubicTo(horizontalBend * 0.4f, 0f, horizontalBend * 0.4f, diffCenter, horizontalBend, diffCenter)

            rLineTo(width - toGap * 2 - horizontalBend * 2, 0f)

            rCubicTo(horizontalBend * 0.6f, 0f, horizontalBend * 0.6f, -diffCenter, horizontalBend, -diffCenter)

            rLineTo(toGap, 0f)
        }
    }

    companion object
}
