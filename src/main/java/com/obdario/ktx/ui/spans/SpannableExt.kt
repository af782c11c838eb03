/*
 * Wraps a Typeface in a TypefaceSpan; each read of the property builds a fresh span.
 */
package com.obdario.ktx.ui.spans

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan

val Typeface.typefaceSpan: MetricAffectingSpan
    get() = typefaceSpanCompatV28(this)

private fun typefaceSpanCompatV28(typeface: Typeface) = TypefaceSpan(typeface)
