/*
 * Renders one seat of a seat map as a custom view and keeps its selection and highlight state.
 * Each public mutator changes seatState, and selectSeat also sets the initials and the
 * preselection flag; each then calls invalidate, so the next onDraw goes through drawSeat.
 * drawSeat picks one of three renderers: pre-selected, available (selected or unselected) or
 * disabled. Every renderer resolves a drawable resource for changeBackground to rasterize over a
 * white fill, and the selected renderings then draw the initials on top.
 */
package com.obdario.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.model.seatmap.SeatCabin
import com.obdario.widget.Font

@SuppressLint("ViewConstructor")
internal class SeatView(
    context: Context,
    private val scaleCoefficient: Double,
    val seatType: SeatCabin.SeatRow.Seat.Type,
    private val isExitRow: Boolean,
    private var seatState: SeatState = SeatState.UNSELECTED,
    val availableForPurchase: Boolean = true
) : View(context) {
    /**
     * Read whenever a selected state is drawn, so selectSeat must run before the view draws as
     * selected or pre-selected; otherwise the lateinit access throws.
     */
    private lateinit var passengerInitials: String
    /**
     * Only selectSeat sets this, and unselectSeat leaves it as it is. Once it is true, the seat
     * keeps drawing as pre-selected until selectSeat is called with false.
     */
    private var isPreselection = false
    private lateinit var bitmap: Bitmap
    /**
     * Shared by background and text drawing; changeBackground sets it to white each time, and that
     * is the colour the initials are drawn in.
     */
    private var paint: Paint = Paint()

    fun selectSeat(initials: String, isPreselection : Boolean = false) {
        this.isPreselection = isPreselection
        seatState = SeatState.SELECTED
        passengerInitials = initials
        invalidate()
    }

    fun unselectSeat() {
        seatState = SeatState.UNSELECTED
        invalidate()
    }

    /**
     * Highlighted states are left as they are, so repeated calls change nothing;
     * removeSeatHighlight reverses exactly these two transitions.
     */
    fun addSeatHighlight() {
        seatState = when (seatState) {
            SeatState.SELECTED -> SeatState.SELECTED_HIGHLIGHTED
            SeatState.UNSELECTED -> SeatState.UNSELECTED_HIGHLIGHTED
            else -> seatState
        }
        invalidate()
    }

    fun removeSeatHighlight() {
        seatState = when (seatState) {
            SeatState.SELECTED_HIGHLIGHTED -> SeatState.SELECTED
            SeatState.UNSELECTED_HIGHLIGHTED -> SeatState.UNSELECTED
            else -> seatState
        }
        invalidate()
    }

    /**
     * Both edges are inclusive and the bounds come from getLocationOnScreen, so x and y must be
     * screen coordinates; for a 40 by 50 view at (100, 200), x must lie in 100..140 and y in
     * 200..250.
     */
    fun inside(x: Float, y: Float): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val seatLeftX = location[0]
        val seatTopY = location[1]
        val seatRightX = seatLeftX + width

        return (x in (seatLeftX.toDouble())..(seatRightX.toDouble())) && (y in (seatTopY.toDouble())..(seatTopY + height).toDouble())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let { drawSeat(it) }
    }

    private fun drawSeat(canvas: Canvas) {
        // Pre-selection takes precedence over both availableForPurchase and seatState.
        if (isPreselection) {
            selectSeatView(canvas, highlighted = false, preSelected = true)
        } else {
            if (availableForPurchase) {
                when (seatState) {
                    SeatState.SELECTED, SeatState.SELECTED_HIGHLIGHTED -> {
                        selectSeatView(canvas, highlighted = (seatState == SeatState.SELECTED_HIGHLIGHTED))
                    }
                    SeatState.UNSELECTED, SeatState.UNSELECTED_HIGHLIGHTED -> {
                        unselectSeatView(canvas, highlighted = seatState == SeatState.UNSELECTED_HIGHLIGHTED)
                    }
                }
            } else {
                // An unavailable seat draws as disabled whatever its seatState, so highlights have
                // no visible effect on it.
                disableSeatView(canvas)
            }
        }
        canvas.save()
        canvas.restore()
    }

    private fun unselectSeatView(canvas: Canvas, highlighted: Boolean) {
        // An exit row uses the exit drawables whatever the seat type; otherwise the type picks the
        // drawable, each with a plain and a highlighted variant.
        val bg = if (isExitRow) {
            if (highlighted) R.drawable.seatmap_seat_exit_highlighted else R.drawable.seatmap_seat_exit
        } else {
            when (seatType) {
                SeatCabin.SeatRow.Seat.Type.BULKHEAD -> if (highlighted) R.drawable.seatmap_seat_front_row_highlighted else R.drawable.seatmap_seat_front_row
                SeatCabin.SeatRow.Seat.Type.LEGSPACE -> if (highlighted) R.drawable.seatmap_seat_extra_legroom_highlighted else R.drawable.seatmap_seat_extra_legroom
                SeatCabin.SeatRow.Seat.Type.COT_BASSINET -> if (highlighted) R.drawable.seatmap_seat_bassinet_highlighted else R.drawable.seatmap_seat_bassinet
                SeatCabin.SeatRow.Seat.Type.FRONT_CABIN -> if (highlighted) R.drawable.seatmap_seat_front_cabin_hightlighted else R.drawable.seatmap_seat_front_cabin
                SeatCabin.SeatRow.Seat.Type.STANDARD_CENTER, SeatCabin.SeatRow.Seat.Type.STANDARD_AISLE, SeatCabin.SeatRow.Seat.Type.STANDARD_WINDOW -> {
                    if (highlighted) R.drawable.seatmap_seat_regular_highlighted else R.drawable.seatmap_seat_regular
                }
                SeatCabin.SeatRow.Seat.Type.ECONOMY_COMFORT -> {
                    if (highlighted) R.drawable.seatmap_seat_economy_comfort_highlighted else R.drawable.seatmap_seat_economy_comfort
                }
                SeatCabin.SeatRow.Seat.Type.PREFERRED -> {
                    if (highlighted)
                        R.drawable.seatmap_seat_preferred_hightlighted
                    else
                        R.drawable.seatmap_seat_preferred
                }
            }
        }
        changeBackground(canvas, bg)
    }

    private fun selectSeatView(canvas: Canvas, highlighted: Boolean, preSelected: Boolean = false) {
        val bg = if (preSelected) {
            R.drawable.seatmap_seat_pre_selected
        } else if (highlighted){
            R.drawable.seatmap_seat_selected_highlighted
        } else{
            R.drawable.seatmap_seat_selected
        }
        changeBackground(canvas, bg)
        val clipRect = Rect()
        canvas.getClipBounds(clipRect)
        val cHeight = clipRect.height().toFloat()
        // The 7 * scaleCoefficient offset is taken off the clip height so the initials are centred
        // above it; with scaleCoefficient 2 and a clip 80 high, the centre is at 33 and the text
        // size is 28.
        val halfCoefficient = 7 * scaleCoefficient
        val cHeightWithoutFrame = cHeight - halfCoefficient.toFloat()
        val cWidth = clipRect.width()
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = Font.Medium.typeface(context)
        paint.textSize = (14.0 * scaleCoefficient).toFloat()
        // clipRect is reused here: getTextBounds overwrites it with the glyph box relative to the
        // baseline origin, after the clip width and height were read.
        paint.getTextBounds(passengerInitials, 0, passengerInitials.length, clipRect)
        // Subtracting left and bottom centres the glyph box itself. For example, clip width 60,
        // bounds left 1, width 30, height 20 and bottom 0 with centre 33 give x = 14 and y = 43,
        // drawn one pixel lower.
        val x = cWidth / 2f - clipRect.width() / 2f - clipRect.left
        val y = cHeightWithoutFrame / 2f + clipRect.height() / 2f - clipRect.bottom
        canvas.drawText(passengerInitials, x, y + 1, paint)
    }

    private fun disableSeatView(canvas: Canvas) {
        val bg = if (isExitRow) {
            R.drawable.seatmap_seat_exit_disabled
        } else{
            when (seatType) {
                SeatCabin.SeatRow.Seat.Type.BULKHEAD -> R.drawable.seatmap_seat_front_row_disabled
                SeatCabin.SeatRow.Seat.Type.LEGSPACE -> R.drawable.seatmap_seat_extra_legroom_disabled
                SeatCabin.SeatRow.Seat.Type.COT_BASSINET -> R.drawable.seatmap_seat_bassinet_disabled
                SeatCabin.SeatRow.Seat.Type.FRONT_CABIN -> R.drawable.seatmap_seat_front_cabin_disabled
                SeatCabin.SeatRow.Seat.Type.STANDARD_CENTER, SeatCabin.SeatRow.Seat.Type.STANDARD_AISLE, SeatCabin.SeatRow.Seat.Type.STANDARD_WINDOW -> R.drawable.seatmap_seat_regular_disabled
                SeatCabin.SeatRow.Seat.Type.ECONOMY_COMFORT -> R.drawable.seatmap_seat_economy_comfort_disabled
                SeatCabin.SeatRow.Seat.Type.PREFERRED -> R.drawable.seatmap_seat_preferred_disabled
            }
        }
        changeBackground(canvas, bg)
    }

    /**
     * A new bitmap sized to the canvas is rendered on every draw and kept in bitmap; the white
     * fill shows through any transparent parts, and the !! throws if the resource cannot be
     * loaded.
     */
    private fun changeBackground(canvas: Canvas, changeTo: Int) {
        paint.color = Color.WHITE
        paint.isAntiAlias = true

        val seatRawDrawable = ContextCompat.getDrawable(context, changeTo)
        bitmap = getBitmap(seatRawDrawable!!, canvas.width, canvas.height)

        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }

    /**
     * Stretches the drawable to fill an ARGB_8888 bitmap of exactly the given size, ignoring its
     * intrinsic size.
     */
    private fun getBitmap(drawable: Drawable, widthPixels: Int, heightPixels: Int): Bitmap {
        val mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap)
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(canvas)
        return mutableBitmap
    }
}
