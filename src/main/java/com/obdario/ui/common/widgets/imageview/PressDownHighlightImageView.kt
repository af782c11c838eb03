package com.obdario.ui.common.widgets.imageview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.obdario.R

/**
 * A subclass of AppCompatImageView that highlights itself while pressed.
 * When the view is pressed, it sets the ColorFilter to a color defined by R.color.acadia
 */
class PressDownHighlightImageView : AppCompatImageView {
    /**
     * Resolved once at construction, so a later theme or configuration change is not picked up by
     * this instance.
     */
    private var tintColor: Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        tintColor = ContextCompat.getColor(context, R.color.acadia)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Runs on every state change; when not pressed the filter is set to transparent.
        setColorFilter(if (isPressed) tintColor else Color.TRANSPARENT)
    }

}
