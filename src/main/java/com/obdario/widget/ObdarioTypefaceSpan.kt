/*
 * Applies a given Typeface to spanned text for both drawing and measuring. It imitates any bold or
 * italic style the old paint typeface had but the new one lacks.
 */
package com.obdario.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class ObdarioTypefaceSpan(private val newType: Typeface, family: String = "") : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // These are the style bits the old typeface had and tf lacks: an old BOLD_ITALIC with tf
        // BOLD leaves only ITALIC, so only the skew is added.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
