/*
 * Seek bar used as a slide-to-confirm button. It ignores touches that do not start on the thumb,
 * and on release calls `slideCompleted` if progress is past 80 before snapping back to zero. It
 * draws a centered label and, while enabled, a band behind the dragged thumb plus a mask bitmap
 * that a timer sweeps across the bar. The timer starts at construction and posts steps to the main
 * thread every 3 ms, so `onDestroyView` must be called to cancel it.
 */
package com.obdario.ui.common.widgets.payment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ktx.ui.resources.getFont
import java.util.Timer
import java.util.TimerTask

class SlideButton(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Assigned in `setThumb`, which `setEnabled` also calls. `onTouchEvent` reads it, so it must
     * be set before the first touch.
     */
    private lateinit var customThumb: Drawable
    private var listener: SlideButtonListener? = null

    internal var mask: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.slide_mask)

    private val font = context.getFont(com.obdario.resources.R.font.obdario_sans_medium)
    private val textBounds = Rect()
    /**
     * The value -1 means not yet captured. The first `onDraw` replaces it with the thumb's center
     * at that moment.
     */
    private var animationXStart: Float = -1f
    private var animationX: Float = -1f
    private var text: String = resources.getString(R.string.payment_slide_to_purchase)

    private var timerTask: TimerTask? = null
    private val customHandler: Handler = Handler(Looper.getMainLooper())

    init {
        startAnimation()
    }

    /**
     * This method must be called when the view (parent of slide button view) is being destroyed. This is needed in order to stop internal timer used by slide button.
     * The timer could not be stopped without this method call.
     */
    fun onDestroyView() {
        // Only the task is kept, so cancelling it is what stops the periodic animation steps. The
        // listener is cleared as well.
        timerTask?.cancel()
        timerTask = null
        setSlideButtonListener(null)
    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
        customThumb = thumb
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs on the first draw only. The thumb's starting center becomes the left edge of both
        // the band and the mask sweep.
        if (animationXStart < 0f) {
            animationXStart = thumb.bounds.centerX().toFloat()
            animationX = animationXStart
        }
        val spaceOfs = 28.dpToPxInt()
        setPadding(spaceOfs, 0, spaceOfs, 0)
        // The label is centered at half the width and half the height, with a text size of 58% of
        // half the height. For example, a 56 px tall bar gives 28 px and a 16.24 px text size.
        val height = height / 2
        val width = width / 2f
        paint.typeface = font
        paint.color = if (isEnabled) Color.WHITE else ContextCompat.getColor(context, R.color.grayscale600)
        paint.textSize = height * 0.58f
        drawTextCentered(canvas, paint, text, width, height.toFloat())

        if (isEnabled) {
            paint.color = ContextCompat.getColor(context, R.color.nordicBlue900)
            // Fills from the start position to the thumb's current center, covering the part of
            // the track already slid over.
            canvas.drawRect(animationXStart, 0f, thumb.bounds.centerX().toFloat(), this.height.toFloat(), paint)
            canvas.drawBitmap(mask, animationX, 0f, paint)
            thumb.draw(canvas)
        }
    }

    private fun drawTextCentered(canvas: Canvas, paint: Paint, text: String, cx: Float, cy: Float) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Subtracting the exact center of the text bounds puts the glyphs' center, not their
        // baseline, at (cx, cy).
        canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint)
    }

    override fun setEnabled(enabled: Boolean) {
        setBackgroundResource(if (enabled) R.drawable.slide_button_bg else R.drawable.slide_button_bg_disabled)
        val thumbResource =
            if (enabled) R.drawable.swipe_thumb_background else R.drawable.swipe_thumb_disabled_background
        // Both ids point to bundled drawables, so the non-null assertion expects `getDrawable` to
        // resolve them.
        val thumb: Drawable = ContextCompat.getDrawable(context, thumbResource)!!
        setThumb(thumb)
        // The drawables are swapped before `super` records the new state, so the look and the
        // enabled flag change together.
        super.setEnabled(enabled)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Down events away from the thumb return false, so tapping the track cannot move
                // the thumb. On the thumb, the parent is told not to intercept, so scrolling
                // containers cannot steal the drag.
                if (customThumb.bounds.contains(event.x.toInt(), event.y.toInt())) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    super.onTouchEvent(event)
                    return true
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The threshold is in progress units. With a max of 100, the thumb must pass 80%
                // of the track.
                if (progress > 80) {
                    listener?.slideCompleted()
                }
                // Runs on every release or cancel, whether or not the slide completed, so the
                // thumb always snaps back and the parent may intercept again.
                progress = 0
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> super.onTouchEvent(event)
        }
        // Every event type other than a down away from the thumb is reported as consumed.
        return true
    }

    fun setSlideButtonListener(listener: SlideButtonListener?) {
        this.listener = listener
    }

    private fun startAnimation() {
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // `TimerTask` runs on the timer's own thread. Posting to the main looper keeps
                // field changes and `invalidate` on the UI thread.
                customHandler.post {
                    animationX++
                    if (animationX > width - animationXStart - mask.width) {
                        animationX = animationXStart
                    }
                    invalidate()
                }
            }
        }
        this.timerTask = timerTask
        // Waits 1000 ms, then advances one pixel per 3 ms step, about 333 px per second.
        Timer().schedule(timerTask, 1000, 3)
    }

}
