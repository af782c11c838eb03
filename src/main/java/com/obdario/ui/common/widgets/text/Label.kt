/*
 * A deprecated AppCompatTextView with fluent setters. Each method applies one text property
 * through the matching TextView call and returns this same Label, so calls can be chained.
 */
package com.obdario.ui.common.widgets.text

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

@Deprecated("Use the TextView directly")
class Label: AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun text(text: String): Label {
        setText(text)
        return this
    }

    /**
     * Takes a string resource ID and resolves it through the context before setting it.
     */
    fun text(resId: Int): Label {
        setText(context.getString(resId))
        return this
    }

    fun sp(size: Float): Label {
        // The size is read in scaled pixels, so it follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        return this
    }

    fun font(typeface: Typeface): Label {
        setTypeface(typeface)
        return this
    }

    fun gravity(gravity: Int): Label {
        setGravity(gravity)
        return this
    }

    /**
     * Takes a color resource ID, unlike color, which takes an already resolved ARGB value.
     */
    fun colorRef(colorRef: Int): Label {
        setTextColor(ContextCompat.getColor(context, colorRef))
        return this
    }

    fun color(color: Int): Label {
        setTextColor(color)
        return this
    }

    fun color(colorStateList: ColorStateList): Label {
        setTextColor(colorStateList)
        return this
    }

    /**
     * Set a tag object to this label, based on the ID of the tag
     *
     * @param id This is the tag id.
     */
    fun tag(id: Int, o: Any): Label {
        setTag(id, o)
        return this
    }

    fun minimize(): Label {
        // Removes the font's extra top and bottom padding from the text bounds.
        setIncludeFontPadding(false)
        return this
    }

    fun strikeThru(): Label {
        // The OR keeps any paint flags that are already set.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        return this
    }

    fun maxLines(num: Int): Label {
        maxLines = num
        return this
    }

    fun maxWidth(widthPx: Int): Label {
        maxWidth = widthPx
        return this
    }

    fun ellipsizeEnd(): Label {
        // Text that runs past the allowed lines is cut at the end with an ellipsis.
        ellipsize = TextUtils.TruncateAt.END
        return this
    }

    fun visibility(viz: Int): Label {
        visibility = viz
        return this
    }
}
