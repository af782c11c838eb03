/*
 * Draws a circular progress ring: a full oval in the background paint, then an arc starting at the
 * top that sweeps clockwise in proportion to progress divided by max. The constructor reads
 * starting values from the CircleProgressBar styleable attributes and builds both paints. Setters
 * update fields and paints, then call invalidate so the next onDraw shows the change. onMeasure
 * forces a square and sizes the drawing rectangle, so drawing relies on measurement having run.
 */
package com.obdario.profileui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.obdario.R
import java.io.IOException
import kotlin.math.roundToInt

/**
 * ObjectAnimator in setProgressWithAnimation finds setProgress by reflection from the name
 * "progress", so that setter must keep its name and Float parameter.
 */
@SuppressLint("AnimatorKeep")
class CircleProgressBar : View {

    private var strokeWidth = 4.0f
    private var progress: Float = 0f
    private var backgroundStrokeWidth = 4f
    private var max = 100
    private val startAngle = -90
    private var min = 0
    private var color = Color.DKGRAY
    private var backgrdColor = Color.DKGRAY
    private lateinit var foregroundPaint: Paint
    private lateinit var backgroundPaint: Paint
    private val rectF = RectF()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun setBackgroundStrokeWidth(backgroundStrokeWidth: Float) {
        this.backgroundStrokeWidth = backgroundStrokeWidth
        this.backgroundPaint.strokeWidth = this.backgroundStrokeWidth
        invalidate()
        requestLayout()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun setMin(min: Int) {
        this.min = min
        invalidate()
    }

    fun setMax(max: Int) {
        this.max = max
        invalidate()
    }

    @ColorInt
    fun getColor(): Int {
        return color
    }

    fun setColor(@ColorInt color: Int) {
        this.color = color
        foregroundPaint.color = color
        invalidate()
        requestLayout()
    }

    fun setBackgrdColor(@ColorInt color: Int) {
        this.backgrdColor = color
        backgroundPaint.color = backgrdColor
        invalidate()
        requestLayout()
    }

    private fun init(context: Context, attrs: AttributeSet) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0)
        try {
            // Each read keeps the field's default when the attribute isn't set in XML.
            strokeWidth = array.getDimension(4, strokeWidth)
            backgroundStrokeWidth = array.getDimension(0, backgroundStrokeWidth)
            progress = array.getFloat(3, progress)
            color = array.getInt(5, color)
            min = array.getInt(2, min)
            max = array.getInt(1, max)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            array.recycle()
        }
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The background ring starts at 30% of backgrdColor's alpha, e.g. opaque 255 becomes
        // round(76.5) = 77; setBackgrdColor later assigns its colour unchanged.
        backgroundPaint.color = adjustAlpha(backgrdColor, 0.3f)
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = backgroundStrokeWidth
        foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        foregroundPaint.color = color
        foregroundPaint.style = Paint.Style.STROKE
        foregroundPaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(rectF, backgroundPaint)
        // Example: progress 25 with max 100 gives a 90-degree sweep, a quarter ring.
        val angle = 360 * progress / max
        canvas.drawArc(rectF, startAngle.toFloat(), angle, false, foregroundPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val min = Math.min(width, height)
        setMeasuredDimension(min, min)
        // Insets by half the stroke width so the stroke, centred on the rectangle's edge, stays
        // inside the view; a 100 px view with stroke 4 spans 2 to 98.
        rectF.set(0f + strokeWidth / 2, 0f + strokeWidth / 2, min - strokeWidth / 2, min - strokeWidth / 2)
    }

    private fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    fun setProgressWithAnimation(progress: Float) {
        val objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress)
        // Animates toward the target over 800 ms, each frame going through setProgress and its
        // invalidate.
        objectAnimator.duration = 800
        objectAnimator.start()
    }
}
