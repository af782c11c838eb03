/*
 * Builds a centered button from XML attributes. init reads the Button styleable once and creates
 * the text Label first. It then applies the type colors, the text attributes, a custom background
 * and an optional icon, in that order, and recycles the TypedArray at the end. The label and icon
 * are kept in fields so the public setters can change the text, color and icon later. Background
 * and label color come from button_type only when no custom background attribute is present.
 */
package com.obdario.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.ui.common.widgets.RLB
import com.obdario.Util

class Button : RelativeLayout {
    /**
     * init compares these ids with the integer read from the button_type attribute.
     */
    enum class Type(val id: Int) {
        BLUE(0),
        WHITE(1),
        WHITE_WITH_BLUE_BORDERS(2)
    }

    private var text: Label? = null
    private var icon: ImageView? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Passes the enabled state on to the label, so the label's enabled state follows the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        text?.isEnabled = enabled
    }

    fun setText(text: String?) {
        this.text?.text = text
    }

    fun setText(resId: Int) {
        this.text?.setText(resId)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        gravity = Gravity.CENTER
        minimumWidth = Util.dpToPx(250f)
        minimumHeight = Util.dpToPx(50f)
        // Every setup step below reads this one array, so it must stay open until the recycle at
        // the end of init.
        val styledAtts = context.obtainStyledAttributes(attrs, R.styleable.Button)
        // The label is created before the color branches so that text?.color has a target.
        setupTextLabel(styledAtts, context)
        //Custom background drawable overrides colors
        if (!styledAtts.hasValue(R.styleable.Button_background)) {
            // BLUE is the fallback when button_type is absent. A value matching no id falls
            // through the when and leaves both the background and the label color unchanged.
            val buttonType = Type.BLUE
            val type = styledAtts.getInt(R.styleable.Button_button_type, buttonType.id)
            when {
                type == Type.BLUE.id -> {
                    setBackgroundResource(R.drawable.button_bg_blue_gray)
                    ContextCompat.getColorStateList(context, R.color.white)
                        ?.let { text?.color(it) }
                }
                type == Type.WHITE.id -> {
                    setBackgroundResource(R.drawable.button_bg_white)
                    ContextCompat.getColorStateList(context, R.color.nordicBlue)
                        ?.let { text?.color(it) }
                }
                type == Type.WHITE_WITH_BLUE_BORDERS.id -> {
                    setBackgroundResource(R.drawable.button_bg_white_blue_borders)
                    ContextCompat.getColorStateList(context, R.color.nordicBlue)
                        ?.let { text?.color(it) }
                }
            }
        }
        // Runs after the type colors, so a textColor attribute overrides them. The size set here
        // (textSize, default 15) also replaces the 16sp set in setupTextLabel.
        setupCustomTextAttributes(styledAtts, context)
        setCustomBackground(styledAtts, context)
        setCustomIcon(styledAtts, context)
        // Recycle only after every reader above has finished with the array.
        styledAtts.recycle()
    }

    private fun setupTextLabel(styledAtts: TypedArray, context: Context) {
        text = Label(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setText(styledAtts.getString(R.styleable.Button_android_text))
            font(Font.Medium)
        }
        addView(text, RLB())
    }

    private fun setupCustomTextAttributes(styledAtts: TypedArray, context: Context) {
        if (styledAtts.hasValue(R.styleable.Button_textColor)) {
            var color = styledAtts.getColorStateList(R.styleable.Button_textColor)
            text?.let {
                // A textColor entry that yields no color state list falls back to nordicBlue.
                color = color ?: ContextCompat.getColorStateList(context, R.color.nordicBlue)
                it.color(color ?: return)
            }
        }
        text?.apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                styledAtts.getInt(R.styleable.Button_textSize, 15).toFloat()
            )
            setText(styledAtts.getString(R.styleable.Button_android_text))
        }
    }

    private fun setCustomIcon(styledAtts: TypedArray, context: Context) {
        // -1 marks the icon attribute as missing, and then no icon view is created.
        val customIconResId = styledAtts.getResourceId(R.styleable.Button_icon, -1)
        if (customIconResId != -1) {
            icon = ImageView(context).apply {
                setImageResource(customIconResId)
                baselineAlignBottom = true
            }
            // With an empty label the icon is added with default layout parameters. Otherwise it
            // sits to the right of the label with a left margin of 10.
            if (text?.length() == 0) {
                addView(icon)
            } else {
                val textParam = text as? View
                textParam?.let {
                    addView(
                        icon,
                        RLB().rightOf(it).leftMargin(10)
                    )
                }
            }
        }
    }

    private fun setCustomBackground(styledAtts: TypedArray, context: Context) {
        // Applied after the type branch, which skipped its own background whenever this attribute
        // exists.
        if (styledAtts.hasValue(R.styleable.Button_background)) {
            background = styledAtts.getDrawable(R.styleable.Button_background)
                ?: ContextCompat.getDrawable(context, R.drawable.button_bg_white)
        }
    }

    /**
     * Re-adds the icon with parameters holding only the top offset, so any earlier placement
     * beside the label is dropped. moveIconPositionDown does the same with a bottom offset.
     */
    fun moveIconPositionUp(offsetPx: Int) {
        removeView(icon)
        addView(icon, RLB().topPx(offsetPx))
        invalidate()
    }

    fun moveIconPositionDown(offsetPx: Int) {
        removeView(icon)
        addView(icon, RLB().bottomPx(offsetPx))
        invalidate()
    }

    fun setTextColor(colorResId : Int) {
        text?.color(colorResId)
    }

    fun hideIcon() {
        icon?.visibility = View.GONE
        invalidate()
    }

    /**
     * The first call creates the icon and attaches it to the right of the label. Later calls only
     * swap the image, keeping its position.
     */
    fun setIcon(resId: Int) {
        if (icon == null) {
            icon = ImageView(context).apply {
                setImageResource(resId)
                baselineAlignBottom = true
            }
            icon?.let { addView(it, text?.let { t -> RLB().rightOf(t).leftMargin(10) }) }
        } else {
            icon?.setImageResource(resId)
        }
        invalidate()
    }
}
