/*
 * Converts dp and sp values to pixels from the system display metrics, and the Int results drop
 * any fraction.
 */
package com.obdario.ktx.ui.display

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Read anew on each use: densityDpi 480 over the default 160 gives 3, so 10 dp becomes 30 px.
 */
private val scale: Float
    get() =
        Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT

fun Int.dpToPx() = this * scale

fun Int.dpToPxInt(): Int {
    return (this.dpToPx()).toInt()
}

@JvmName("dpToPxIntOf")
fun dpToPxInt(dp: Int): Int = dp.dpToPxInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Float = dp.dpToPx()

fun Float.dpToPx() = this * scale

fun Float.dpToPxInt(): Int {
    return (this.dpToPx()).toInt()
}

fun Float.spToPxInt(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics).toInt()
}
