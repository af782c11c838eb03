/*
 * A seek bar used as a slide-to-confirm control. It draws centred text and, while enabled, a fill
 * behind the dragged thumb, a mask bitmap sweeping along the track, and then the thumb itself.
 * Touches can only start on the thumb. When the slide is released past progress 80, slideCompleted
 * is called and progress snaps back to 0. A Timer posts ticks through a Handler to move the mask;
 * it starts in init and on attach unless the build type is debugPreprod, and it is cancelled on
 * detach.
 */
package com.obdario.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import com.obdario.BuildConfig
import com.obdario.R
import com.obdario.Util

import java.util.Timer
import java.util.TimerTask

class SlideButton(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {
    /**
     * Set by setThumb; onTouchEvent hit-tests ACTION_DOWN against its bounds.
     */
    lateinit var customThumb: Drawable
    private var listener: SlideButtonListener? = null
    internal var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal var res = resources
    internal var mask = BitmapFactory.decodeResource(res, R.drawable.slide_mask)
    private val font = Font.Medium.typeface(context)
    private val textBounds = Rect()
    /**
     * -1 means "not yet drawn". The first onDraw sets it to the thumb's centre x. It is the left
     * edge of the fill and the point where the mask restarts.
     */
    private var animationXStart = -1f
    /**
     * Current left edge of the mask bitmap, moved by the timer ticks.
     */
    private var animationX = -1f
    private var text = resources.getString(R.string.payment_slide_to_purchase)
    private val customHandler = Handler()
    private var timer: Timer? = null

    init {
        if (BuildConfig.BUILD_TYPE != "debugPreprod") {
            startAnimation()
        }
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

        // The thumb bounds are read here, during drawing, so the start point reflects the laid-out
        // thumb.
        if (animationXStart < 0) {
            animationXStart = thumb.bounds.centerX().toFloat()
            animationX = animationXStart
        }

        setPadding(Util.dpToPx(28f), 0, Util.dpToPx(28f), 0)

        val halfHeight = height / 2
        val halfWidth = width / 2.0f
        paint.typeface = font
        paint.color = Color.WHITE
        // Text height scales with the view, e.g. a 100px tall view gives 50 * 0.58 = 29px text.
        paint.textSize = halfHeight * 0.58f
        drawTextCentered(canvas, paint, text, halfWidth, halfHeight.toFloat())
        if (isEnabled) {
            paint.color = ContextCompat.getColor(context, R.color.nordicBlue)
            // Fill from the thumb's starting centre to its current centre, showing how far it has
            // been dragged.
            canvas.drawRect(animationXStart, 0f, thumb.bounds.centerX().toFloat(), height.toFloat(), paint) // nordicBlue background
            canvas.drawBitmap(mask, animationX, 0f, paint) // Animated mask
            paint.color = ContextCompat.getColor(context, R.color.halfDarkBlue)
            // These two boxes cover the track from the start point up to the mask and from the
            // mask's right edge to width minus the start point, so the sweep shows only through
            // the mask's width.
            canvas.drawRect(RectF(animationXStart, 0f, animationX, height.toFloat()), paint) // Blue box before mask
            canvas.drawRect(
                RectF(animationX + mask.width, 0f, width - animationXStart, height.toFloat()),
                paint
            ) // Blue box after mask
            thumb.draw(canvas)
        }
    }

    /**
     * Offsets by the exact centre of the glyph bounds, so the visible text, not its baseline, is
     * centred on (cx, cy).
     */
    private fun drawTextCentered(canvas: Canvas, paint: Paint, text: String, cx: Float, cy: Float) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint)
    }

    /**
     * The background is swapped before super; onDraw also skips the fill, mask and thumb while
     * disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            setBackgroundResource(R.drawable.slide_button_bg)
        } else {
            setBackgroundResource(R.drawable.slide_button_bg_disabled)
        }
        super.setEnabled(enabled)
    }

    @Suppress("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A DOWN outside the thumb returns false so the gesture is not taken. Inside it, the
        // parent is told not to intercept, so a scrolling parent cannot steal the drag.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (customThumb.bounds.contains(event.x.toInt(), event.y.toInt())) {
                parent.requestDisallowInterceptTouchEvent(true)
                super.onTouchEvent(event)
            } else {
                return false
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // Compared against the bar's progress units. Progress is reset on every UP or CANCEL,
            // whether or not the slide completed.
            if (progress > 80) {
                listener?.slideCompleted()
            }
            progress = 0
            parent.requestDisallowInterceptTouchEvent(false)
        } else {
            super.onTouchEvent(event)
        }
        return true
    }

    fun setSlideButtonListener(listener: SlideButtonListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only starts when no timer exists, i.e. after onDetachedFromWindow cleared it; init
        // already started one for the first attach.
        if (timer == null && BuildConfig.BUILD_TYPE != "debugPreprod") {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        // Drops ticks that were already posted, so none move the mask after detach.
        customHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    private fun startAnimation() {
        val timerTask = object : TimerTask() {
            override fun run() {
                customHandler.post {
                    animationX += 1f

                    // Wraps once the mask's right edge would pass width minus the start point.
                    // E.g. width 400, start 40 and a 60px mask wrap when animationX exceeds 300.
                    if (animationX > width - animationXStart - mask.width) {
                        animationX = animationXStart
                    }
                    invalidate()
                }

            }
        }

        val timer = Timer()
        this.timer = timer
        // First tick after 1s, then every 3ms, moving the mask 1px per tick. The timer is
        // cancelled when the view is detached from its window.
        timer.schedule(timerTask, 1000, 3)
    }
}
