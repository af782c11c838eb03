/*
 * A horizontal row of page dots with one of them selected. setNumberOfPages removes and rebuilds
 * every child, and selectPage then marks a single child as selected, stepping over a leading line
 * view when drawLine is set.
 */
package com.obdario.ui.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.ktx.ui.display.dpToPxInt

class PageIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var pages = 0
    private var drawLine = false
    private var indicatorSymbolResourceId = R.drawable.page_indicator

    init {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        if (isInEditMode) {
            setNumberOfPages(4)
            selectPage(1)
        }
    }

    fun setNumberOfPages(pages: Int) {
        // Negative counts clamp to 0, which like a count of 1 draws no dots.
        this.pages = if (pages > 0) pages else 0
        removeAllViews()
        when {
            this.pages <= 1 -> {
                if (drawLine) addLine(7.dpToPxInt())
            }
            else -> {
                if (drawLine) addLine(LayoutParams.MATCH_PARENT)
                repeat(this.pages) {
                    val view = ImageView(context)
                    if (drawLine) {
                        view.setBackgroundResource(R.drawable.top_line_break)
                    }
                    val padding = 9.dpToPxInt()
                    // Only the first dot gets left padding, so with 9dp each the dots sit 9dp
                    // apart and the row has 9dp at both ends.
                    view.setPadding(if (it == 0) padding else 0, 0, padding, 0)
                    view.setImageResource(indicatorSymbolResourceId)
                    addView(
                        view,
                        LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                if (drawLine) addLine(LayoutParams.MATCH_PARENT)
            }
        }
    }

    private fun addLine(height: Int) {
        val view = View(context)
        view.setBackgroundResource(R.drawable.top_line)
        addView(
            view,
            LayoutParams(LayoutParams.MATCH_PARENT, height, 1f)
        )
    }

    fun selectPage(page: Int) {
        // An out-of-range page, or any page when there are none, leaves the current selection
        // unchanged.
        if (page in 0 until pages) {
            // With drawLine the first child is a line. For 3 pages the children are line, dot,
            // dot, dot, line, so page 1 maps to child 2.
            val correctionIndex = if (drawLine) page + 1 else page
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.isSelected = i == correctionIndex
            }
        }
    }
}
