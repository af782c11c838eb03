/*
 * Makes a text span clickable: it paints the text in a fixed color, underlines it only when asked,
 * and forwards every click to a callback.
 */
package com.obdario.ktx.ui.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpanWithColor(
    private val color: Int,
    private val onClick: () -> Unit,
    private val shouldUnderline: Boolean
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = shouldUnderline
    }

    override fun onClick(widget: View) {
        onClick.invoke()
    }
}
