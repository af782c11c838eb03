/*
 * A button-like RelativeLayout with a centred label and an optional icon placed to its right, set
 * up from XML styled attributes. init reads those attributes once during construction: a
 * background, the text size, colour and text, and an icon resource, each with a fallback or an
 * unset default. Later calls only forward to the child views, and they are null-safe. When no icon
 * attribute was given, icon stays null, so setIcon, hideIcon and showIcon do nothing.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ktx.ui.resources.getFont
import com.obdario.ui.common.widgets.RLB
import com.obdario.ui.common.widgets.text.Label

class MealSelector : RelativeLayout {
    private var text: Label? = null
    private var icon: ImageView? = null

    /**
     * The only constructor is the XML-inflation one, so attrs is never null and the styled
     * attributes are always read.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * The enabled state is passed on to the label, so a ColorStateList text colour can show its
     * disabled state.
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

    fun setIcon(resId: Int) {
        icon?.setImageResource(resId)
    }

    private fun init(ctx: Context, attrs: AttributeSet) {
        gravity = Gravity.CENTER

        minimumWidth = 250.dpToPxInt()
        minimumHeight = 50.dpToPxInt()

        // This TypedArray is released by recycle() at the end of init.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MealSelector)
        val background = array.getDrawable(R.styleable.MealSelector_buttonBackground)
        setBackground(background ?: ContextCompat.getDrawable(context, R.drawable.button_bg_white))

        // The value is read as a plain integer and applied as sp below, so 16 gives 16sp.
        val textSize = array.getInt(R.styleable.MealSelector_buttonTextSize, 16)
        val textColor = array.getColorStateList(R.styleable.MealSelector_buttonTextColor)

        text = Label(ctx)

        text?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        text?.text = array.getString(R.styleable.MealSelector_buttonText)
        if (textColor != null) {
            text?.color(textColor)
        } else {
            text?.color(ContextCompat.getColor(context, R.color.nordicBlue900))
        }

        // Font loading is skipped in the layout editor preview.
        if (!isInEditMode) {
            text?.font(context.getFont(com.obdario.resources.R.font.obdario_sans_medium))
        }

        addView(text, RLB().centerInParent())

        // -1 marks a missing icon attribute; in that case no ImageView is created or added.
        val resId = array.getResourceId(R.styleable.MealSelector_buttonIcon, -1)
        if (resId != -1) {
            icon = ImageView(ctx)
            icon?.setImageResource(resId)
            icon?.setBaselineAlignBottom(true)

            addView(icon, RLB().rightOf(text ?: return).leftMargin(5).centerVertical())
        }

        array.recycle()
    }

    fun setTextColor(color: Int) {
        text?.color(color)
    }

    /**
     * GONE also removes the icon's space, so the centred label can re-centre.
     */
    fun hideIcon() {
        icon?.visibility = View.GONE
        invalidate()
    }

    fun showIcon() {
        icon?.visibility = View.VISIBLE
        invalidate()
    }
}
