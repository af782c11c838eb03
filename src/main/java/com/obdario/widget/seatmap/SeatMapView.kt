/*
 * Builds a scaled seat map from a SeatMapStructure at construction: first the facilities, then the
 * seats, then an optional white fade along the top or bottom edge, each placed by left and top
 * margins. Seats are later found by their id tag, so the outside selection and highlight calls go
 * through findViewWithTag. Available seats get click and long-press listeners. A long press shows
 * the bubble tip and starts a drag: this view, as the touch listener of every seat, moves the tip
 * between seats and reports the seat under the finger on release. Blocking all input is done by
 * intercepting touches at this level.
 */
package com.obdario.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.GA
import com.obdario.R
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.model.seatmap.PhysicalInfo
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatMapType
import com.obdario.widget.onClick
import org.jetbrains.anko.childrenSequence

@SuppressLint("ViewConstructor") class SeatMapView(
    context: Context,
    private val layoutWidth: Int,
    private val addShadow: Boolean,
    private val seatMapStructure: SeatMapStructure,
    private val seatSelectionCallback: (String) -> Unit,
    private val bubbleTipCallback: BubbleTipCallback,
    private val seatClickedListener: (SeatView) -> Unit?
) : RelativeLayout(context), View.OnTouchListener {

    /**
     * Set by a long press on a seat and cleared by the next up or cancel. While it is true,
     * onTouch takes over the rest of that gesture.
     */
    private var longPressActive: Boolean = false
    /**
     * When false, onInterceptTouchEvent claims every touch, so no seat receives events.
     */
    private var isWholeViewClickable = true

    init {
        populateSeatMapView(seatMapStructure)
    }

    fun setWholeViewClickable(isWholeViewClickable: Boolean) {
        this.isWholeViewClickable = isWholeViewClickable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // we want to stop all touch and click events from reaching the seatmap
        // if the whole view is not clickable at the time
        return !isWholeViewClickable
    }

    /**
     * Only seats still available for purchase are selected. An unknown id or an unavailable seat
     * is ignored.
     */
    fun selectSeat(seatId: String, passengerInitials: String) {
        val targetSeatView = findViewWithTag<SeatView?>(seatId)
        if (targetSeatView?.availableForPurchase == true) {
            targetSeatView.selectSeat(passengerInitials)
        }
    }

    fun unselectSeat(seatId: String) {
        findViewWithTag<SeatView?>(seatId)?.unselectSeat()
    }

    fun addSeatHighlight(seatId: String) {
        findViewWithTag<SeatView?>(seatId)?.addSeatHighlight()
    }

    /**
     * Unlike selectSeat, this skips the availability check and passes true as the second argument
     * to SeatView.selectSeat.
     */
    fun preSelect(seatId: String, passengerInitials: String) {
        findViewWithTag<SeatView?>(seatId)?.selectSeat(passengerInitials, true)
    }

    fun removeSeatHighlight(seatId: String) {
        findViewWithTag<SeatView?>(seatId)?.removeSeatHighlight()
    }

    /**
     * The structure must be scaled to layoutWidth before scaleFactor is read. Facilities are added
     * before seats so the seats draw over them, and the shadow is added last so it draws on top.
     */
    private fun populateSeatMapView(seatMapStructure: SeatMapStructure) {
        removeAllViews()
        seatMapStructure.setScaleFactorsToViewSize(layoutWidth)
        addFacilityViews(seatMapStructure.scaleFactor)
        addSeatViews(seatMapStructure.scaleFactor)
        if (addShadow) addGradientShadow(seatMapStructure.scaleFactor)
    }

    private fun addSeatViews(scaleFactor: Double) {
        // Raw seat types are converted to the SeatView type enum. Availability also decides below
        // whether listeners are attached.
        seatMapStructure.seats.forEach { seat ->
            val seatView = SeatView(context, scaleFactor, SeatCabin.SeatRow.Seat.Type.convertToType(seat.type), seat.isExitRow, availableForPurchase = seat.isAvailable)
            addSeatToSeatMap(seat, scaleFactor, seatView)
        }
    }

    private fun addFacilityViews(scaleFactor: Double) {
        // Facility types are matched by id. Any other id, including those of closet and storage,
        // is skipped and gets no view.
        seatMapStructure.facilities.forEach { facility ->
            when (facility.type) {
                PhysicalInfo.Facility.Type.LEFT_EXIT.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newLeftExit(context))
                PhysicalInfo.Facility.Type.RIGHT_EXIT.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newRightExit(context))
                PhysicalInfo.Facility.Type.LAVATORY.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newLavatory(context))
                PhysicalInfo.Facility.Type.WING.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newWing(context))
                PhysicalInfo.Facility.Type.GALLEY.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newGalley(context))
                PhysicalInfo.Facility.Type.BULKHEAD.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newBulkhead(context))
                PhysicalInfo.Facility.Type.SHADOW_SEAT_UP.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newShadowSeatUp(context))
                PhysicalInfo.Facility.Type.SHADOW_SEAT_DOWN.id -> addFacilityToSeatMap(facility, scaleFactor, FacilityView.newShadowSeatDown(context))
            }
        }
    }

    private fun addSeatToSeatMap(seat: SeatMapStructure.Seat, scaleFactor: Double, seatView: SeatView) {
        val seatLayout = generateGenericLayoutParams(scaleFactor, seat.width, seat.height)

        // The scaled location is truncated to whole pixels and applied as left and top margins
        // from the layout's corner.
        seatLayout.setMargins(seat.scaledLocation().x.toInt(), seat.scaledLocation().y.toInt(), 0, 0)
        seatView.apply {
            layoutParams = seatLayout
            // The seat id tag is what the public select and highlight methods and the drag release
            // use to find this view.
            tag = seat.id

            // Touches on every seat go through onTouch, which ignores them unless a long press is
            // active.
            setOnTouchListener(this@SeatMapView)
            this@SeatMapView.addView(this)

            if (seat.isAvailable) {
                // only add click and long click listeners to seats that are available for purchase
                onClick { seatClickedListener(seatView) }
                // Returning true consumes the long press, so no click fires when the finger lifts.
                // Disallowing intercept stops ancestors from taking the moves that follow.
                setOnLongClickListener {
                    GA.analyticsEvent("SeatMap", "LongPress", "Seat")
                    bubbleTipCallback.showBubbleTipCallback(seatView, true)
                    parent.requestDisallowInterceptTouchEvent(true)

                    longPressActive = true
                    true
                }
            }
        }
    }

    /**
     * The adjustments must run before the layout params are built, because the bulkhead and
     * right-exit tweaks change the facility's location and size in place, and those values then
     * feed the params.
     */
    private fun addFacilityToSeatMap(facility: PhysicalInfo.Facility, scaleFactor: Double, facilityView: FacilityView) {
        when (facilityView.type) {
            PhysicalInfo.Facility.Type.BULKHEAD -> adjustBulkheadViewUi(facility)
            PhysicalInfo.Facility.Type.RIGHT_EXIT -> adjustRightExitSignUi(facility)
            PhysicalInfo.Facility.Type.SHADOW_SEAT_UP -> adjustShadowSeat(facilityView)
            PhysicalInfo.Facility.Type.SHADOW_SEAT_DOWN -> adjustShadowSeat(facilityView)
            else -> Unit
        }
        val facilityLayout = generateGenericLayoutParams(scaleFactor, facility.width, facility.height)
        facilityLayout.setMargins(facility.scaledLocation().x.toInt(), facility.scaledLocation().y.toInt(), 0, 0)
        facilityView.layoutParams = facilityLayout

        addView(facilityView)
    }

    /**
     * The band is 30 units tall scaled to pixels and spans the full width. Economy comfort maps
     * pin it to the bottom and fade upward; all others pin it to the top and fade downward.
     */
    private fun addGradientShadow(scaleFactor: Double) {
        val isEconomyComfort = seatMapStructure.physicalInfoType == SeatMapType.ECONOMY_COMFORT
        val ruleAlignment = if (isEconomyComfort) ALIGN_PARENT_BOTTOM else ALIGN_PARENT_TOP
        val shadowLayout = LayoutParams(LayoutParams.MATCH_PARENT, (30 * scaleFactor).toInt()).apply {
            addRule(ruleAlignment, 1)
        }

        View(context).apply {
            background = buildGradient(isEconomyComfort)
            layoutParams = shadowLayout
            addView(this)
        }
    }

    /**
     * Three colour stops are spread evenly, so the band stays solid white over its first half and
     * fades to white_alpha over the second.
     */
    private fun buildGradient(isEconomyComfort: Boolean): GradientDrawable {
        return GradientDrawable(if (isEconomyComfort) GradientDrawable.Orientation.BOTTOM_TOP else GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.white_alpha)))
    }

    private fun adjustShadowSeat(facilityView: FacilityView) {
        facilityView.alpha = 0.5f
    }

    /**
     * Shifts the exit sign one unit right in the model before its margins are computed.
     */
    private fun adjustRightExitSignUi(facility: PhysicalInfo.Facility) {
        facility.location?.let { it.x = it.x + 1 }
    }

    /**
     * Moves the bulkhead 3 units left, narrows it by 4 and fixes its height at 30, all in
     * structure units before scaleFactor is applied to its size.
     */
    private fun adjustBulkheadViewUi(facility: PhysicalInfo.Facility) {
        facility.location?.let { it.x = it.x - 3 }
        facility.width -= 4
        facility.height = 30.0
    }

    /**
     * Example: width 20 and height 24 at scale 2.5 give 50 by 60 px. Fractions are truncated.
     */
    private fun generateGenericLayoutParams(scaleFactor: Double, width: Double, height: Double): LayoutParams {
        return LayoutParams((width * scaleFactor).toInt(), (height * scaleFactor).toInt())
    }

    /**
     * Hit-tests with raw screen coordinates because a gesture's events keep going to the seat
     * where the press began, so local coordinates say nothing about the seat under the finger now.
     * The first matching SeatView child wins.
     */
    private fun currentlyTouching(motionEvent: MotionEvent): View? {
        return childrenSequence().firstOrNull {
            it is SeatView && it.inside(motionEvent.rawX, motionEvent.rawY)
        }
    }

    /**
     * Acts only during a long press on a seat. In every other case it returns false, so the seat's
     * normal click and long-click handling goes ahead.
     */
    override fun onTouch(viewTouched: View, motionEvent: MotionEvent): Boolean {
        if (longPressActive && viewTouched is SeatView) {
            val touchedSeat = currentlyTouching(motionEvent) as SeatView?

            when (motionEvent.action) {
                // Moving over an unavailable seat still consumes the event but leaves the tip on
                // the last available seat. Over no seat at all, the event falls through to return
                // false.
                MotionEvent.ACTION_MOVE -> {
                    if (touchedSeat != null) {
                        if (touchedSeat.availableForPurchase) {
                            bubbleTipCallback.showBubbleTipCallback(touchedSeat, false)
                        }
                        return true
                    }
                }

                // Releasing on an available seat reports its id. Otherwise intercepting is allowed
                // again. In both cases the drag ends and the tip is hidden.
                MotionEvent.ACTION_UP -> {
                    if (touchedSeat != null && touchedSeat.availableForPurchase) {
                        seatSelectionCallback(touchedSeat.tag.toString())
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    longPressActive = false
                    bubbleTipCallback.hideBubbleTipCallback()
                    return true
                }

                // A cancel ends the drag, so the next touch on a seat is handled as a normal
                // touch.
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    longPressActive = false
                    bubbleTipCallback.hideBubbleTipCallback()
                    return true
                }
            }

        }
        return false
    }

}
