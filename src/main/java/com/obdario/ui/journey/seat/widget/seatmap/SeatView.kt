/*
 * Draws one seat of a seat map as a custom view, choosing a drawable background from the seat's
 * type, exit-row flag, availability and selection state, and overlaying passenger initials when
 * the seat is selected. Callers change the state through selectSeat, unselectSeat and the
 * highlight toggles, and each of these calls invalidate so that onDraw repaints. onDraw goes
 * through drawSeat, which picks the selected, unselected or disabled painter. All three painters
 * end in changeBackground, which turns the drawable into a bitmap the size of the canvas. inside
 * lets a parent test a touch point against this view in screen coordinates.
 */
package com.obdario.ui.journey.seat.widget.seatmap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.ktx.ui.resources.getFont
import com.obdario.model.seatmap.SeatMapSeat

/**
 * The view is built only in code with extra constructor arguments, so the lint check for the
 * XML-inflation constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
class SeatView(
    context: Context,
    private val scaleCoefficient: Double,
    val seatType: SeatMapSeat.Type,
    private val isExitRowSeat: Boolean,
    private var seatState: SeatState = SeatState.UNSELECTED,
    val availableForPurchase: Boolean = true
) : View(context) {

    private val paint = Paint()

    /**
     * Rebuilt by every changeBackground call at the current canvas size; it holds only the last
     * drawn bitmap.
     */
    private lateinit var bitmap: Bitmap

    /**
     * Assigned only by selectSeat and read only when a selected seat is drawn.
     */
    private lateinit var passengerInitials: String

    /**
     * Set only by selectSeat. While it is non-null, drawSeat draws the selected look in this
     * style, whatever seatState or availableForPurchase say.
     */
    private var preSelectionDisplayStyle: PreSelectionDisplayStyle? = null

    fun selectSeat(initials: String, preSelection: PreSelectionDisplayStyle? = null) {
        preSelectionDisplayStyle = preSelection
        seatState = SeatState.SELECTED
        passengerInitials = initials
        invalidate()
    }

    fun unselectSeat() {
        seatState = SeatState.UNSELECTED
        invalidate()
    }

    /**
     * Highlight is a layer over selection: each base state maps to its highlighted twin, and a
     * state that is already highlighted stays as it is, so repeated calls have no further effect.
     */
    fun addSeatHighlight() {
        seatState = when (seatState) {
            SeatState.SELECTED -> SeatState.SELECTED_HIGHLIGHTED
            SeatState.UNSELECTED -> SeatState.UNSELECTED_HIGHLIGHTED
            SeatState.SELECTED_HIGHLIGHTED,SeatState.UNSELECTED_HIGHLIGHTED -> seatState
        }
        invalidate()
    }

    fun removeSeatHighlight() {
        seatState = when (seatState) {
            SeatState.SELECTED_HIGHLIGHTED -> SeatState.SELECTED
            SeatState.UNSELECTED_HIGHLIGHTED -> SeatState.UNSELECTED
            SeatState.SELECTED, SeatState.UNSELECTED -> seatState
        }
        invalidate()
    }

    /**
     * Compares against the view's position on screen, so xPos and yPos must be screen coordinates;
     * points on the edges count as inside.
     */
    fun inside(xPos: Float, yPos: Float): Boolean {
        val location = IntArray(2)
        getLocationOnScreen(location)
        val actualX = location[0]
        val actualY = location[1]
        return xPos >= actualX && xPos <= actualX + width &&
                yPos >= actualY && yPos <= actualY + height
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSeat(canvas)
    }

    private fun drawSeat(canvas: Canvas) {
        preSelectionDisplayStyle?.let { selectSeatView(canvas, false, it) }
            ?: if (availableForPurchase) {
                when (seatState) {
                    SeatState.SELECTED -> selectSeatView(canvas, false)
                    SeatState.SELECTED_HIGHLIGHTED -> selectSeatView(canvas, true)
                    SeatState.UNSELECTED -> unselectSeatView(canvas, false)
                    SeatState.UNSELECTED_HIGHLIGHTED -> unselectSeatView(canvas, true)
                }
            } else {
                disableSeatView(canvas)
            }
        canvas.save()
        canvas.restore()
    }

    private fun unselectSeatView(canvas: Canvas, highlighted: Boolean) {
        // Order matters here: a highlight beats the exit-row look, and the exit-row look beats the
        // background for the seat type.
        val backgroundAsset: Int = when {
            highlighted -> R.drawable.seatmap_seat_highlighted
            isExitRowSeat -> R.drawable.seatmap_seat_exit
            else -> when (seatType) {
                SeatMapSeat.Type.BULKHEAD, SeatMapSeat.Type.FRONT_CABIN -> R.drawable.seatmap_seat_front_row
                SeatMapSeat.Type.LEGSPACE -> R.drawable.seatmap_seat_extra_legroom
                SeatMapSeat.Type.COT_BASSINET -> R.drawable.seatmap_seat_bassinet
                SeatMapSeat.Type.STANDARD_CENTER, SeatMapSeat.Type.STANDARD_AISLE, SeatMapSeat.Type.STANDARD_WINDOW -> R.drawable.seatmap_seat_regular
                SeatMapSeat.Type.ECONOMY_COMFORT -> R.drawable.seatmap_seat_comfort
                SeatMapSeat.Type.PREFERRED -> R.drawable.seatmap_seat_preferred
                SeatMapSeat.Type.PREMIUM -> R.drawable.seatmap_seat_premium
            }
        }
        changeBackground(canvas, backgroundAsset)
    }

    private fun selectSeatView(
        canvas: Canvas,
        highlighted: Boolean,
        preSelection: PreSelectionDisplayStyle? = null
    ) {
        changeBackground(canvas, if (preSelection == PreSelectionDisplayStyle.GREY) R.drawable.seatmap_seat_pre_selected else R.drawable.seatmap_seat_highlighted)
        val bounds = Rect()
        canvas.getClipBounds(bounds)
        // The text area is 7 scaled pixels shorter than the clip, so the initials sit slightly
        // above the vertical centre.
        val cHeight = bounds.height().toFloat() - (7 * scaleCoefficient).toFloat()
        val cWidth = bounds.width()
        paint.textAlign = Paint.Align.LEFT
        paint.typeface = context.getFont(com.obdario.resources.R.font.obdario_sans_medium)
        paint.textSize = (14.0f * scaleCoefficient).toFloat()
        // bounds is reused: cWidth and cHeight were read from the clip before this call overwrites
        // it with the bounds of the text.
        paint.getTextBounds(passengerInitials, 0, passengerInitials.length, bounds)
        // This centres the glyphs rather than the pen origin; with cWidth 40, a text width of 20
        // and a left of 1, x = 20 - 10 - 1 = 9.
        val x = cWidth / 2f - bounds.width() / 2f - bounds.left
        val y = cHeight / 2f + bounds.height() / 2f - bounds.bottom
        canvas.drawText(passengerInitials, x, y + 1, paint)
    }

    private fun disableSeatView(canvas: Canvas) {
        changeBackground(canvas, R.drawable.ic_unavailable_seat)
    }

    private fun changeBackground(canvas: Canvas, @DrawableRes backgroundAsset: Int) {
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        // The !! throws if the resource id gives no drawable.
        val drawable = ContextCompat.getDrawable(context, backgroundAsset)!!
        bitmap = getBitmap(drawable, canvas.width, canvas.height)
        // White is painted first so that transparent parts of the drawable show as white.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }

    private fun getBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
}
