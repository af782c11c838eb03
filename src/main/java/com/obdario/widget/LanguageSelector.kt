/*
 * One row of a language list that shows the given text and a radio-style icon following the view's
 * selected state, and keeps its language in language.
 */
package com.obdario.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obdario.R
import com.obdario.service.LanguageService

class LanguageSelector(context: Context, selectorText: String, val language: LanguageService.Language) :
    RelativeLayout(context) {
    private val layout: View

    init {
        // With this view as root, inflate attaches the layout and returns this view, so later
        // lookups search its children.
        layout = inflate(context, R.layout.language_selector, this)
        layout.findViewById<TextView>(R.id.selectedLanguageText)!!.text = selectorText
        isSelected = false
    }

    /**
     * Each selection change, including isSelected = false in init, swaps the icon between the
     * selected and unselected radio drawables.
     */
    override fun setSelected(value: Boolean) {
        super.setSelected(value)
        val image = if (value) R.drawable.radio_button_blue_selected else R.drawable.radio_button_blue
        layout.findViewById<ImageView>(R.id.selectedLanguageIcon)!!.setImageResource(image)
    }
}
