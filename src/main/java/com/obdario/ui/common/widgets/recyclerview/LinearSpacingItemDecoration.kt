/*
 * Adds a fixed pixel gap after each item of a LinearLayoutManager list except the last adapter
 * item. The gap goes on the right when the list is horizontal and on the bottom when it is
 * vertical; other layout managers get no offset. The secondary constructor turns a dimension
 * resource into pixels.
 */
package com.obdario.ui.common.widgets.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingItemDecoration(
    private val space: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @DimenRes resId: Int) : this(
        context.resources.getDimensionPixelOffset(resId)
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without an adapter the last position is taken as -1
        val totalItemCount = parent.adapter?.itemCount ?: 0
        // This holds an adapter position, not a count, and is RecyclerView.NO_POSITION (-1) for a
        // view without one.
        val currentItemCount = parent.getChildAdapterPosition(view)
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none.
        if (currentItemCount != totalItemCount - 1) {
            (parent.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                when (linearLayoutManager.orientation) {
                    LinearLayoutManager.HORIZONTAL -> outRect.right = space
                    LinearLayoutManager.VERTICAL -> outRect.bottom = space
                }
            }
        }
    }
}
