/*
 * Lays its children out vertically and gates whether touches reach them.
 */
package com.obdario.ui.journey.meals.selection.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * The vertical list of meal items on the meals screen. While the whole view is made
 * non-clickable (a bottom sheet is open), it takes every touch so no item receives it.
 */
class MealList(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * True by default, so items react to touches until setWholeViewClickable(false) is called.
     */
    private var isWholeViewClickable: Boolean = true

    init {
        orientation = VERTICAL
    }

    fun setWholeViewClickable(isWholeViewClickable: Boolean) {
        this.isWholeViewClickable = isWholeViewClickable
    }

    /**
     * The flag is read on every intercept check, so a change applies from the next touch event
     * without any relayout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = !isWholeViewClickable
}
