/*
 * A clickable span whose link colour, underline and click action are supplied by the caller.
 */
package com.obdario.ui.common.spans

import android.os.Parcelable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlinx.parcelize.Parcelize

@Parcelize
class ObdarioClickableSpan(
    private val color: Int?,
    private val shouldUnderline: Boolean,
    private val onClickCallback: (() -> Unit)?
) : ClickableSpan(), Parcelable {

    override fun onClick(widget: View) {
        // A null callback makes taps do nothing.
        onClickCallback?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        // A null colour leaves the paint's existing link colour unchanged.
        color?.let { ds.linkColor = it }
        ds.isUnderlineText = shouldUnderline
    }
}
