// Stand-in for part of the Anko library (org.jetbrains.anko), which no registry serves: the view
// properties the app's older screens set, each doing its work on the Android view.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Anko's write-only getters throw AnkoException; this stub throws UnsupportedOperationException.
 */
private fun writeOnly(): Nothing = throw UnsupportedOperationException("write-only property")

var TextView.textResource: Int
    get() = writeOnly()
    set(value) = setText(value)

var TextView.textColorResource: Int
    get() = writeOnly()
    set(value) = setTextColor(ContextCompat.getColor(context, value))

/**
 * Anko makes textColor write-only; this getter returns currentTextColor.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var ImageView.imageResource: Int
    get() = writeOnly()
    set(value) = setImageResource(value)

var View.backgroundResource: Int
    get() = writeOnly()
    set(value) = setBackgroundResource(value)

var View.backgroundColor: Int
    get() = writeOnly()
    set(value) = setBackgroundColor(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) = setBackground(value)
