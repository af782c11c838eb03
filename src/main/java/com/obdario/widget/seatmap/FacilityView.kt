/*
 * Draws one cabin facility, such as an exit, lavatory, wing or galley, as a background drawable
 * chosen from its type, and never takes part in clicks. The type stays public so the seat map can
 * apply type-specific adjustments after creating the view. The companion factories each build the
 * view for one fixed type.
 */
package com.obdario.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.obdario.R
import com.obdario.model.seatmap.PhysicalInfo

@SuppressLint("ViewConstructor")
internal open class FacilityView(context: Context, val type: PhysicalInfo.Facility.Type) : View(context)  {

    init {
        setupViewStyle(type)

        // Facilities are decoration only, so turning off clickable and focusable keeps them out of
        // click handling and focus traversal.
        isClickable = false
        isFocusable = false
    }

    /**
     * The when is used as an expression with no else, so adding a Type stops compilation until it
     * gets a drawable. Bulkhead, closet and storage all share the same divider drawable.
     */
    private fun setupViewStyle(type: PhysicalInfo.Facility.Type) {
        val viewDrawableId = when (type) {
            PhysicalInfo.Facility.Type.LEFT_EXIT -> R.drawable.seatmap_facility_exit_left
            PhysicalInfo.Facility.Type.RIGHT_EXIT -> R.drawable.seatmap_facility_exit_right
            PhysicalInfo.Facility.Type.LAVATORY -> R.drawable.seatmap_facility_wc
            PhysicalInfo.Facility.Type.WING -> R.drawable.seatmap_facility_wing
            PhysicalInfo.Facility.Type.GALLEY -> R.drawable.seatmap_facility_galley
            PhysicalInfo.Facility.Type.BULKHEAD -> R.drawable.seatmap_facility_division
            PhysicalInfo.Facility.Type.SHADOW_SEAT_DOWN -> R.drawable.seatmap_facility_shadow_seat_down
            PhysicalInfo.Facility.Type.SHADOW_SEAT_UP -> R.drawable.seatmap_facility_shadow_seat_up
            PhysicalInfo.Facility.Type.CLOSET -> R.drawable.seatmap_facility_division
            PhysicalInfo.Facility.Type.STORAGE -> R.drawable.seatmap_facility_division
        }
        setBackgroundResource(viewDrawableId)
    }

    /**
     * Factories cover eight types. Closet and storage can only be built through the constructor.
     */
    companion object {
        fun newLeftExit(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.LEFT_EXIT)
        }
        fun newRightExit(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.RIGHT_EXIT)
        }
        fun newLavatory(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.LAVATORY)
        }
        fun newWing(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.WING)
        }
        fun newGalley(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.GALLEY)
        }
        fun newBulkhead(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.BULKHEAD)
        }
        fun newShadowSeatDown(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.SHADOW_SEAT_DOWN)
        }
        fun newShadowSeatUp(context: Context) : FacilityView {
            return FacilityView(context, PhysicalInfo.Facility.Type.SHADOW_SEAT_UP)
        }
    }
}
