/*
 * Loads a font resource as a Typeface, trying ResourcesCompat's cache first and then a full load.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * A null result from the fallback load fails with NullPointerException.
 */
fun Context.getFont(@FontRes fontId: Int): Typeface =
  ResourcesCompat.getCachedFont(this, fontId)
    ?: ResourcesCompat.getFont(this, fontId)!!

/**
 * Both functions compile to a static getFont(Context, int), so this one is renamed for the JVM.
 */
@JvmName("getFontOf")
fun getFont(context: Context, @FontRes fontResId: Int): Typeface = context.getFont(fontResId)
