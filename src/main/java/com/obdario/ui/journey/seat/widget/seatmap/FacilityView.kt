/*
 * Draws one seat-map facility as a view that takes no clicks or focus, choosing a background
 * drawable from its facility type. The type is fixed at construction and the drawable is set once
 * in init, so showing another facility needs a new instance. Companion factories cover eight
 * types. Closet and storage have no factory, so they are built through the constructor and share
 * the bulkhead's divider drawable.
 */
package com.obdario.ui.journey.seat.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.obdario.R
import com.obdario.model.seatmap.PhysicalInfo
import com.obdario.model.seatmap.PhysicalInfo.Facility.Type.*

@SuppressLint("ViewConstructor")
open class FacilityView constructor(
        context: Context,
        val type: PhysicalInfo.Facility.Type
) : View(context) {

    companion object {

        fun newLeftExit(context: Context) = FacilityView(context, LEFT_EXIT)
        fun newRightExit(context: Context) = FacilityView(context, RIGHT_EXIT)
        fun newLavatory(context: Context) = FacilityView(context, LAVATORY)
        fun newWing(context: Context) = FacilityView(context, WING)
        fun newGalley(context: Context) = FacilityView(context, GALLEY)
        fun newBulkhead(context: Context) = FacilityView(context, BULKHEAD)
        fun newShadowSeatDown(context: Context) = FacilityView(context, SHADOW_SEAT_DOWN)
        fun newShadowSeatUp(context: Context) = FacilityView(context, SHADOW_SEAT_UP)
    }

    init {
        setupViewStyle(type)
        isClickable = false
        isFocusable = false
    }

    private fun setupViewStyle(type: PhysicalInfo.Facility.Type) {

        // The when has no else branch, so it must cover every enum entry and a new type will not
        // compile until it is given a drawable.
        val facilityDrawableId = when (type) {
            LEFT_EXIT -> R.drawable.seatmap_facility_exit_left
            RIGHT_EXIT -> R.drawable.seatmap_facility_exit_right
            LAVATORY -> R.drawable.seatmap_facility_wc
            WING -> R.drawable.seatmap_facility_wing
            GALLEY -> R.drawable.seatmap_facility_galley
            BULKHEAD, CLOSET, STORAGE -> R.drawable.seatmap_facility_division
            SHADOW_SEAT_DOWN -> R.drawable.seatmap_facility_shadow_seat_down
            SHADOW_SEAT_UP -> R.drawable.seatmap_facility_shadow_seat_up
        }

        setBackgroundResource(facilityDrawableId)
    }
}
