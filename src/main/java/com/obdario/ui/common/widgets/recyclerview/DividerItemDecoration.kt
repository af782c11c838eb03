/*
 * Draws a drawable divider between RecyclerView items: below each item in a vertical list, to its
 * right in a horizontal one. getItemOffsets reserves the divider's intrinsic size after every
 * item, and onDraw paints into that space through drawVertical or drawHorizontal. The orientation
 * is checked once at construction. Both draw paths clip to the parent's padding when clipToPadding
 * is set, inset the cross axis by paddingsPx, and reuse one bounds Rect. Two flags control an
 * extra divider before the first attached child and the trailing divider of the last attached
 * child.
 */
package com.obdario.ui.common.widgets.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import kotlin.math.roundToInt

class DividerItemDecoration(
    context: Context,
    @DrawableRes dividerRes: Int,
    private val recyclerOrientation: Int,
    private val drawUppermostDivider: Boolean,
    private val drawLowermostDivider: Boolean,
    private val paddingsPx: Rect
) : RecyclerView.ItemDecoration() {

    /**
     * Any other orientation value makes require throw IllegalArgumentException, so the if/else
     * branches later only ever see these two.
     */
    init {
        require(
            recyclerOrientation == HORIZONTAL ||
                recyclerOrientation == VERTICAL
        ) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
    }

    /**
     * Scratch rect refilled for each child on every draw pass, so drawing allocates nothing per
     * child.
     */
    private val recyclerItemBounds = Rect()

    /**
     * A missing resource throws IllegalStateException while the decoration is being built, not
     * later during drawing.
     */
    private val divider: Drawable =
        AppCompatResources.getDrawable(context, dividerRes) ?: error("Drawable is not found")

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager nothing is drawn, which also makes the non-null assertion in
        // drawHorizontal hold.
        if (parent.layoutManager == null) {
            return
        }

        if (recyclerOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (recyclerOrientation == VERTICAL) {
            // Space is reserved after every item, including the last, whatever
            // drawLowermostDivider says. Nothing is reserved above the first item.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipping on, the divider is inset from the padded edges and the canvas is clipped,
        // so dividers of items scrolled into the padding are hidden.
        if (parent.clipToPadding) {
            left = parent.paddingLeft + paddingsPx.left
            right = parent.width - parent.paddingRight - paddingsPx.right
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = paddingsPx.left
            right = parent.width - paddingsPx.right
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, recyclerItemBounds)
            // Adding the translation keeps the divider attached to an animating item. Example:
            // bottom 300, translationY 10.4 rounds to 10, so a 2px divider spans 308 to 310.
            val bottom = recyclerItemBounds.bottom + child.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight
            val isLast = i == childCount - 1

            // The && binds tighter than ||, so every child except the last gets a divider; the
            // last gets one only when drawLowermostDivider is true.
            if (isLast && drawLowermostDivider || !isLast) {
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }

            // The upper divider is drawn inside the first attached child's top edge, because no
            // top offset is reserved for it.
            if (i == 0 && drawUppermostDivider) {
                val topFirst = recyclerItemBounds.top + child.translationY.roundToInt()
                val bottomFirst = topFirst + divider.intrinsicHeight
                divider.setBounds(left, topFirst, right, bottomFirst)
                divider.draw(canvas)
            }
        }
        // Restoring the canvas undoes the clipRect, so later drawing on the same canvas is not
        // clipped.
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop + paddingsPx.top
            bottom = parent.height - parent.paddingBottom - paddingsPx.bottom
            canvas.clipRect(
                parent.paddingLeft,
                top,
                parent.width - parent.paddingRight,
                bottom
            )
        } else {
            top = paddingsPx.top
            bottom = parent.height - paddingsPx.bottom
        }

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Uses the layout manager's bounds call; onDraw has already returned when it is null.
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, recyclerItemBounds)
            val right = recyclerItemBounds.right + child.translationX.roundToInt()
            val left = right - divider.intrinsicWidth
            val isLast = i == childCount - 1

            if (isLast && drawLowermostDivider || !isLast) {
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }

            // Mirrors the vertical case: a leading divider sits inside the first child's left
            // edge.
            if (i == 0 && drawUppermostDivider) {
                val leftFirst = recyclerItemBounds.left + child.translationX.roundToInt()
                val rightFirst = leftFirst + divider.intrinsicWidth
                divider.setBounds(leftFirst, top, rightFirst, bottom)
                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}
