/*
 * Horizontal menu row inflated from menu_journey whose bar color shows whether its journey group
 * is highlighted.
 */
package com.obdario.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obdario.R

class MenuJourneyItem(context: Context) : LinearLayout(context) {
    init {
        orientation = HORIZONTAL

        inflate(context, R.layout.menu_journey, this)
    }

    fun highlightJourneyGroupBar(highlighted: Boolean) {
        // Highlighted paints the bar white, otherwise dimGray.
        val backgroundColor = if (highlighted) R.color.white else R.color.dimGray
        findViewById<View>(R.id.journeyMenuBar)!!.setBackgroundResource(backgroundColor)
    }
}
