/*
 * Restyles a tab title: the text is copied as a plain string, which drops earlier spans, and then
 * covered end to end by one StyleSpan.
 */
package com.obdario.ktx.ui.views

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setFontWeight(fontWeight: Int) {
    text = SpannableString(text.toString()).apply {
        setSpan(StyleSpan(fontWeight),
            0,
            this.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
