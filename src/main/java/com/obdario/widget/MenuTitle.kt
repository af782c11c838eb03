/*
 * Menu heading row whose title text and icon are read from XML attributes once, during
 * construction, and are not changed afterwards.
 */
package com.obdario.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obdario.R

class MenuTitle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        orientation = HORIZONTAL

        inflate(context, R.layout.menu_title, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuTitle)

        val titleView = findViewById<TextView>(R.id.menuTitleText)!!
        // Index 1 of the MenuTitle styleable is the title and index 0 is the icon resource, which
        // falls back to 0 when absent; the array is recycled once both are read.
        titleView.text = typedArray.getString(1)

        val iconView = findViewById<ImageView>(R.id.menuTitleIcon)!!
        iconView.setImageResource(typedArray.getResourceId(0, 0))

        typedArray.recycle()
    }
}
