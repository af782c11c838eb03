/*
 * Image view that tints its drawable with the acadia colour resource while pressed and clears the
 * tint when released.
 */
package com.obdario.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.obdario.R

class PressDownHighlightImageView(context: Context, attributeSet: AttributeSet) :
    ImageView(context, attributeSet) {

    private var tintColor: Int = 0

    private fun init() {
        tintColor = ContextCompat.getColor(context, R.color.acadia)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // A colour of 0 is fully transparent, so the filter leaves the image unchanged when not
        // pressed.
        setColorFilter(if (isPressed) tintColor else 0)
    }

    init {
        init()
    }
}
