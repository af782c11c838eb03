/*
 * Builds a seat map out of child views placed at fixed positions inside a RelativeLayout. Each
 * seat and facility is scaled from the structure's coordinates by a scale factor that comes from
 * the layout width. Construction adds the facilities first, then the seats, then an optional top
 * fade, so seats draw above facilities. Each seat view is tagged with its seat id, which is how
 * the selection and highlight methods find it later. updateSeatSelections compares against the
 * previous map to unselect dropped seats and reapply changed ones. Long-pressing a purchasable
 * seat lets the bubble tip follow the finger, and lifting the finger calls the selection callback.
 */
package com.obdario.ui.journey.seat.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.obdario.R
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.model.seatmap.PhysicalInfo
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.seat.SeatDisplayInfoUiModel
import com.obdario.ui.journey.seat.model.SeatReservationUiModel

/**
 * The constructor needs the seat structure and callbacks, so it has none of the standard view
 * constructor signatures and the view can only be created from code.
 */
@SuppressLint("ViewConstructor")
class SeatMapView(
    context: Context,
    private val layoutWidth: Int,
    private val addShadow: Boolean,
    private val seatMapStructure: SeatMapStructure,
    private val seatSelectionCallback: (uiModel: SeatReservationUiModel, seatId: String) -> Unit,
    private val bubbleTipCallback: BubbleTipCallback,
    private val seatClickedListener: (uiModel: SeatReservationUiModel, seatView: SeatView) -> Unit,
    private val uiModel: SeatReservationUiModel
) : RelativeLayout(context), View.OnTouchListener {


    /**
     * A seat's long-click listener sets this, and onTouch clears it on ACTION_UP or ACTION_CANCEL;
     * while it is false, onTouch ignores every event.
     */
    private var longPressActive = false
    /**
     * Defaults to true, so touches reach the seat children until a caller turns this off.
     */
    private var isWholeViewClickable: Boolean = true

    init {
        populateSeatMapView(seatMapStructure)
    }

    fun setWholeViewClickable(isWholeViewClickable: Boolean) {
        this.isWholeViewClickable = isWholeViewClickable
    }

    /**
     * Returning true once whole-view clicking is off takes every touch from the seats, so no seat
     * click or long press fires.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !isWholeViewClickable
    }

    /**
     * The map applied by the last update, keyed by seat id; it starts empty, so the first update
     * applies every entry.
     */
    private var previousSeatSelections: Map<String, SeatDisplayInfoUiModel> = mapOf()

    fun updateSeatSelections(seatIdToSeatDisplayInfoUiModel: Map<String, SeatDisplayInfoUiModel>) {
        // Example: previous {A1, B2}, new {B2 unchanged, C3}: A1 is unselected, B2 is skipped
        // because it is equal, and C3 is selected.
        handleUnselectedSeats(seatIdToSeatDisplayInfoUiModel)
        seatIdToSeatDisplayInfoUiModel.values.forEach { displayInfo ->
            val (seatId, initials, preSelectionDisplayInfo) = displayInfo
            // The lookup uses the entry's own seatId rather than the map key, and compares with
            // ==.
            if (previousSeatSelections[displayInfo.seatId] == displayInfo)
                return@forEach
            // A pre-selection style routes to preSelect, which skips the availableForPurchase
            // check that selectSeat applies.
            if (preSelectionDisplayInfo != null)
                preSelect(seatId, initials, preSelectionDisplayInfo)
            else
                selectSeat(seatId, initials)
        }
        // Stored only after the loop, so the next call compares against the complete new map.
        previousSeatSelections = seatIdToSeatDisplayInfoUiModel
    }


    fun selectSeat(seatId: String, passengerInitials: String) {
        // An id with no tagged seat view does nothing; a seat that is not for purchase stays as it
        // is.
        this.findViewWithTag<SeatView>(seatId)?.let { seatView ->
            if (seatView.availableForPurchase) {
                seatView.selectSeat(passengerInitials)
            }
        }
    }


    private fun handleUnselectedSeats(seatIdToSeatDisplayInfoUiModel: Map<String, SeatDisplayInfoUiModel>) {
        // The key set difference gives the ids that were present last time but are absent now.
        previousSeatSelections.keys.minus(seatIdToSeatDisplayInfoUiModel.keys).forEach {
            unselectSeat(it)
        }
    }

    fun unselectSeat(seatId: String) {
        this.findViewWithTag<SeatView>(seatId)?.unselectSeat()
    }

    fun addSeatHighlight(seatId: String) {
        this.findViewWithTag<SeatView>(seatId)?.addSeatHighlight()
    }

    fun preSelect(
        seatId: String,
        passengerInitials: String,
        preSelectionMode: PreSelectionDisplayStyle
    ) {
        // Unlike selectSeat, this applies to seats whether or not they are available for purchase.
        this.findViewWithTag<SeatView>(seatId)?.selectSeat(passengerInitials, preSelectionMode)
    }

    fun removeSeatHighlight(seatId: String) {
        this.findViewWithTag<SeatView>(seatId)?.removeSeatHighlight()
    }

    private fun populateSeatMapView(seatMapStructure: SeatMapStructure) {
        // Clears existing children so that rebuilding does not stack duplicate views.
        removeAllViews()
        // Must run before scaleFactor is read below, because every size and position uses it.
        seatMapStructure.setScaleFactorsToViewSize(layoutWidth)
        addFacilityViews(seatMapStructure.scaleFactor)
        addSeatViews(seatMapStructure.scaleFactor)
        if (addShadow)
            addGradientShadow(seatMapStructure.scaleFactor)
    }

    private fun addSeatViews(scaleCoefficient: Double) {
        // Every seat gets its own SeatView built with the same scale factor used for its layout
        // params.
        seatMapStructure.seats.forEach {
            addSeatToSeatMap(
                it,
                scaleCoefficient,
                SeatView(
                    context,
                    scaleCoefficient,
                    it.seatType,
                    it.isExitRowSeat,
                    availableForPurchase = it.isAvailableForPurchase
                )
            )
        }
    }

    private fun addFacilityViews(scaleCoefficient: Double) {
        seatMapStructure.facilities.forEach { facility ->
            when {
                // Facility types are matched by id; a type that matches none of these branches is
                // not drawn.
                facility.type == PhysicalInfo.Facility.Type.LEFT_EXIT.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newLeftExit(context)
                )

                facility.type == PhysicalInfo.Facility.Type.RIGHT_EXIT.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newRightExit(context)
                )

                facility.type == PhysicalInfo.Facility.Type.LAVATORY.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newLavatory(context)
                )

                facility.type == PhysicalInfo.Facility.Type.WING.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newWing(context)
                )

                facility.type == PhysicalInfo.Facility.Type.GALLEY.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newGalley(context)
                )

                facility.type == PhysicalInfo.Facility.Type.BULKHEAD.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newBulkhead(context)
                )

                facility.type == PhysicalInfo.Facility.Type.SHADOW_SEAT_UP.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newShadowSeatUp(context)
                )

                facility.type == PhysicalInfo.Facility.Type.SHADOW_SEAT_DOWN.id -> addFacilityToSeatMap(
                    facility,
                    scaleCoefficient,
                    FacilityView.newShadowSeatDown(context)
                )
            }
        }
    }

    private fun addSeatToSeatMap(
        seat: SeatMapStructure.Seat,
        scaleCoefficient: Double,
        seatView: SeatView
    ) {
        generateGenericLayoutParams(
            scaleCoefficient,
            seat.width,
            seat.height
        ).apply {
            // Left and top margins position each child at its scaled coordinates within this
            // layout.
            setMargins(seat.scaledLocation().x.toInt(), seat.scaledLocation().y.toInt(), 0, 0)
            seatView.layoutParams = this
            // The tag is the seat id, the key for findViewWithTag and the id passed to
            // seatSelectionCallback on release.
            seatView.tag = seat.id
            // Every seat gets this listener, but onTouch only acts while a long press is active.
            seatView.setOnTouchListener(this@SeatMapView)
            addView(seatView)
            // Seats not for purchase get no click or long-click listener, so they can never start
            // the long-press drag.
            if(seat.isAvailableForPurchase) {
                seatView.setDebounceClickListener {
                    seatClickedListener(uiModel, seatView)
                }
                seatView.setOnLongClickListener {
                    // The true flag marks the first showing, anchored on the pressed seat; during
                    // a drag onTouch passes false.
                    bubbleTipCallback.showBubbleTip(uiModel, seatView, true)
                    // Stops ancestors from taking the drag, so the move events keep reaching this
                    // seat's touch listener.
                    seatView.parent.requestDisallowInterceptTouchEvent(true)
                    longPressActive = true
                    // Consumes the long click.
                    true
                }
            }
        }
    }

    private fun addFacilityToSeatMap(
        facility: PhysicalInfo.Facility,
        scaleCoefficient: Double,
        facilityView: FacilityView
    ) {
        with(facility) {
            // Dispatch goes by the view's type, and the adjustments run before the layout params
            // because they change the facility's location and size in place.
            when (facilityView.type) {
                PhysicalInfo.Facility.Type.BULKHEAD -> adjustBulkheadViewUi(this)
                PhysicalInfo.Facility.Type.RIGHT_EXIT -> adjustRightExitSignUi(this)
                PhysicalInfo.Facility.Type.SHADOW_SEAT_UP, PhysicalInfo.Facility.Type.SHADOW_SEAT_DOWN -> adjustShadowSeat(
                    facilityView
                )

                else -> {}
            }

            generateGenericLayoutParams(scaleCoefficient, width, height).apply {
                setMargins(scaledLocation().x.toInt(), scaledLocation().y.toInt(), 0, 0)
                facilityView.layoutParams = this
                addView(facilityView)
            }
        }
    }

    private fun addGradientShadow(scaleCoefficient: Double) {
        // The fade is 30 unscaled units tall; at scale 2.5 that gives 75 pixels.
        val shadowHeightPixels = (30 * scaleCoefficient).toInt()
        val shadowLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            shadowHeightPixels
        ).apply { addRule(RelativeLayout.ALIGN_PARENT_TOP, 1) }
        addView(View(context).apply {
            val shadowGradient = buildGradient(false)
            background = shadowGradient
            layoutParams = shadowLayoutParams
        })
    }

    private fun buildGradient(bottomTop: Boolean): GradientDrawable {
        // With three colors the drawable runs start, center, end: solid white through the middle,
        // fading to white_alpha at the far end.
        return GradientDrawable(
            if (bottomTop) GradientDrawable.Orientation.BOTTOM_TOP else GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white_alpha)
            )
        )
    }

    private fun adjustShadowSeat(facilityView: FacilityView) {
        facilityView.alpha = .5f
    }

    private fun adjustRightExitSignUi(facility: PhysicalInfo.Facility) {
        val location = facility.location
        // Shifts the right exit one unscaled unit to the right.
        location.x += 1
    }

    private fun adjustBulkheadViewUi(facility: PhysicalInfo.Facility) {
        val location = facility.location
        // Example: a bulkhead at x 10 with width 20 ends at x 7 with width 16 and height 30,
        // before scaling.
        location.x -= 3
        facility.width -= 4
        facility.height = 30.0
    }

    private fun generateGenericLayoutParams(
        scaleCoefficient: Double,
        width: Double,
        height: Double
    ): LayoutParams {
        // toInt truncates; width 12.0 at scale 2.75 gives 33 pixels.
        return RelativeLayout.LayoutParams(
            (width * scaleCoefficient).toInt(),
            (height * scaleCoefficient).toInt()
        )
    }

    private fun currentlyTouching(touchEvent: MotionEvent): View? {
        // Raw screen coordinates let the hit test find whichever seat is under the finger, even
        // though events arrive through the seat where the press started; the first match in child
        // order wins.
        return this.children.firstOrNull { view ->
            view is SeatView && view.inside(touchEvent.rawX, touchEvent.rawY)
        }
    }

    // While a long press is active, dragging moves the bubble tip across seats and releasing selects the seat under the finger.
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Events reach here only through seat listeners, and only matter once a long press is
        // active.
        if (longPressActive && view is SeatView) {
            val touchedView = currentlyTouching(event) as? SeatView
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // A move over empty space returns false and leaves the tip where it was.
                    touchedView?.let { seatView ->
                        if (seatView.availableForPurchase) {
                            bubbleTipCallback.showBubbleTip(uiModel, seatView, false)
                        }
                    } ?: return false
                }

                // Releases the intercept block, ends the long press and hides the tip.
                MotionEvent.ACTION_CANCEL -> {
                    this.parent.requestDisallowInterceptTouchEvent(false)
                    longPressActive = false
                    bubbleTipCallback.hideBubbleTip()
                }

                MotionEvent.ACTION_UP -> {
                    // On release over a purchasable seat, its tag id goes to the callback;
                    // otherwise parent interception is re-enabled.
                    if (touchedView != null && touchedView.availableForPurchase)
                        seatSelectionCallback(uiModel, touchedView.tag.toString())
                    else
                        this.parent.requestDisallowInterceptTouchEvent(false)
                    longPressActive = false
                    bubbleTipCallback.hideBubbleTip()
                }

                else -> return false
            }
            // Consuming the event keeps the seat's own click handling from also firing on release.
            return true
        }
        return false
    }
}
