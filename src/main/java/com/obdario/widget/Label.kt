/*
 * A TextView with fluent setters: each method applies one property at once and returns the same
 * Label, so calls chain as in the usage examples. When two calls set the same property, such as
 * ellipsize and ellipsizeEnd, the later call wins.
 */
package com.obdario.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

class Label : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun text(text:String) : Label {
        setText(text)
        return this
    }

    fun text(text:String, bufferType: TextView.BufferType) : Label {
        setText(text, bufferType)
        return this
    }

    /**
     * Takes a string resource id and resolves it through the context.
     */
    fun text(text: Int) : Label {
        setText(context.getString(text))
        return this
    }


    /**
     * Sp units make the size follow the user's font scale setting.
     */
    fun sp(textSize:Float) : Label {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        return this
    }


    /**
     * Each call loads a new Typeface from assets via Font.typeface.
     */
    fun font(font: Font) : Label {
        typeface = font.typeface(context)
        return this
    }

    fun gravity(grav: Int): Label {
        gravity = grav
        return this
    }
    /**
     * usage example:
     * Label(ctx)
     *      .text("Some Plane")
     *      .gravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL)
     *      .colorRef(R.color.fairBlue)
     *       .sp(16f)
     *      .font(Regular)
     * */
    fun colorRef(res:Int) : Label {
        // colorRef takes a color resource id and resolves it. color(Int) below takes an already
        // resolved ARGB value, so passing a resource id there would use the id itself as the
        // color.
        val c = ContextCompat.getColor(context, res)
        setTextColor(c)
        return this
    }

    fun color(res:Int) : Label {
        setTextColor(res)
        return this
    }

    /**
     * Usage example:
     * val cl = resources.getColorStateList(R.color.filterTextColor)
     * return Label(ctx).color(cl)
     */
    fun color(colorStateList: ColorStateList) : Label {
        setTextColor(colorStateList)
        return this
    }


    /**
     * Keyed tags let several values share one view; the key must be a resource id.
     */
    fun tag(key:Int, value:Any) : Label {
        setTag(key,value)
        return this
    }

    /**
     * usage example:
     * Label(ctx).allCaps()
     *      .text("Some Plane")
     *      .gravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL)
     *      .sp(defaultText)
     *      .colorRef(R.color.fairBlue)
     *      .font(Regular)
     * */
    fun allCaps() : Label {
        setAllCaps(true)
        return this
    }

    /**
     * usage example:
     * Label(ctx).minimize()
     *      .text("Some Plane")
     *      .gravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL)
     *      .sp(defaultText)
     *      .colorRef(R.color.fairBlue)
     *      .font(Regular)
     * */
    fun minimize() : Label {
        // Removes the extra top and bottom font padding so the text sits tighter in its bounds.
        includeFontPadding = false
        return this
    }

    /**
     * usage example:
     * Label(ctx).strikeThru()
     *      .text("Some Plane")
     *      .gravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL)
     *      .sp(defaultText)
     *      .colorRef(R.color.fairBlue)
     *      .font(Regular)
     * */
    fun strikeThru() : Label {
        // OR-ing keeps any paint flags already set, such as underline or anti-alias.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        return this
    }

    fun maxLines(num : Int) : Label {
        maxLines = num
        return this
    }

    fun ellipsize(where: TextUtils.TruncateAt) : Label {
        ellipsize = where
        return this
    }

    fun maxWidth(width : Int) : Label {
        maxWidth = width
        return this
    }

    fun ellipsizeEnd() : Label {
        // Same as ellipsize(TextUtils.TruncateAt.END).
        ellipsize = TextUtils.TruncateAt.END
        return this
    }

    fun visibility(visibility: Int): Label {
        this.visibility = visibility
        return this
    }

    fun singleLine(): Label {
        // setSingleLine() limits the text to one line, and a later maxLines call replaces that
        // limit.
        setSingleLine()
        return this
    }
}
