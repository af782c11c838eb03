/*
 * Row of page dots that marks the current page by setting the selected state on one child.
 * setNumberOfPages rebuilds all children and can frame the dots with stretching lines. selectPage
 * must be called after it, because it maps page numbers onto those children.
 */
package com.obdario.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.Util

class PageIndicator : LinearLayout {

    private var pages: Int = 0
    private var indicatorSymbolResourceId = R.drawable.page_indicator
    private var drawLine = false

    /**
     * Indicators built in code choose their dot drawable and whether to draw lines; the XML
     * constructor keeps the defaults.
     */
    constructor(context: Context, indicatorSymbolResourceId: Int, drawLine: Boolean) : super(context) {
        this.indicatorSymbolResourceId = indicatorSymbolResourceId
        this.drawLine = drawLine
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL

        // The layout editor preview shows four pages with the second one selected.
        if (isInEditMode) {
            setNumberOfPages(4)
            selectPage(1)
        }
    }

    fun setNumberOfPages(numberOfPages: Int) {

        // Zero or negative counts become 0, and each call clears the old children first.
        pages = if (numberOfPages <= 0) {
            0
        } else {
            numberOfPages
        }

        removeAllViews()

        // Zero or one page adds no dots; with lines it shows a single line whose height is
        // Util.dpToPx(7).
        if (pages <= 1) {
            if (drawLine) {
                addLine(Util.dpToPx(7f))
            }
        } else {
            if (drawLine) {
                addLine(-1)
            }

            var i = 0
            while (i < pages) {
                val imageView = ImageView(context)
                if (drawLine) {
                    imageView.setBackgroundResource(R.drawable.top_line_break)
                }
                // Only the first dot gets left padding, so the dots sit 9 apart with 9 at each
                // end, both through Util.dpToPx.
                imageView.setPadding(
                    if (i == 0) {
                        Util.dpToPx(9f)
                    } else {
                        0
                    }, 0, Util.dpToPx(9f), 0
                )
                imageView.setImageResource(indicatorSymbolResourceId)
                addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                i++
            }

            if (drawLine) {
                addLine(-1)
            }
        }
    }

    private fun addLine(height: Int) {
        val line = View(context)
        line.setBackgroundResource(R.drawable.top_line)
        // A height of -1 equals MATCH_PARENT, and weight 1 lets the lines share the width the dots
        // leave over.
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, height, 1F))
    }

    fun selectPage(page: Int) {
        if (page < 0 || page >= pages) {
            return
        }
        // With lines, child 0 is the leading line, so page p is child p + 1; for three pages,
        // selectPage(2) selects child 3. Every other child is deselected.
        val selectedPage = if (drawLine) page + 1 else page
        val childCount = childCount
        var i = 0
        while (i < childCount) {
            val child = getChildAt(i)
            child.isSelected = i == selectedPage
            i++
        }
    }
}
