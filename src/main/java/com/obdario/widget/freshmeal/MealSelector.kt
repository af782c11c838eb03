/*
 * Builds a button-like layout from XML attributes: a text label plus an optional icon placed to
 * the label's right. It sits over a background that falls back to a white button drawable when
 * none is given. Callers change the label and icon afterwards through setText, setTextColor,
 * hideIcon and showIcon. setEnabled is passed down to the label.
 */
package com.obdario.widget.freshmeal

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.obdario.R
import com.obdario.ui.common.widgets.RLB
import com.obdario.Util
import com.obdario.widget.Font
import com.obdario.widget.Label

class MealSelector(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Stays null when the layout gives no icon attribute, and hideIcon and showIcon then do
     * nothing.
     */
    private var icon: ImageView? = null
    private var text: Label? = null

    init {
        init(context, attrs)
    }

    /**
     * Forwarding the flag lets a state-dependent text color on the label change along with the
     * button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        text?.isEnabled = enabled
    }

    fun setText(newText: String) {
        text?.text = newText
    }

    fun setText(resId: Int) {
        text?.setText(resId)
    }

    private fun init(context: Context, attributeSet: AttributeSet) {
        gravity = Gravity.CENTER
        minimumWidth = Util.dpToPx(250f)
        minimumHeight = Util.dpToPx(50f)

        // Attribute indices of R.styleable.Button: 0 background, 1 icon, 2 text, 3 text color, 4 text size
        val a = getContext().obtainStyledAttributes(attributeSet, R.styleable.Button);
        val bg = a.getDrawable(0) ?: resources.getDrawable(R.drawable.button_bg_white)
        // The background property setter exists from API 16; older versions need
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            background = bg
        } else {
            setBackgroundDrawable(bg)
        }
        // The text size is read as a plain integer and applied in sp. It defaults to 15 when the
        // attribute is absent.
        val textSize = a.getInt(4, 15)
        val textColor = a.getColorStateList(3)
        text = Label(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
        text?.text = a.getString(2)
        text?.color(textColor ?: resources.getColorStateList(R.color.nordicBlue))
        // Layout-editor previews skip the custom font.
        if (!isInEditMode) text?.font(Font.Medium)
        addView(text, RLB().centerInParent())

        // -1 is the default for a missing attribute, so no ImageView is created unless an icon
        // resource was given.
        val iconRes = a.getResourceId(1, -1)
        if (iconRes != -1) {
            icon = ImageView(context)
            icon?.setImageResource(iconRes)
            icon?.setBaselineAlignBottom(true)
            addView(icon, RLB().rightOf(text ?: return).leftMargin(5).centerVertical())
        }
        a.recycle()
    }

    fun setTextColor(c: Int) {
        text?.color(c)
    }

    fun hideIcon() {
        icon?.visibility = GONE
        invalidate()
    }

    fun showIcon() {
        icon?.visibility = VISIBLE
        invalidate()
    }
}
