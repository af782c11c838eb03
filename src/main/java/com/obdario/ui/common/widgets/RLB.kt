/*
 * RelativeLayout layout params built by chaining calls. The constructor takes sizes in dp, and
 * each method adds a rule or a margin and returns the same instance. The margin methods named by
 * side take dp, while topPx and bottomPx take raw pixels.
 */
package com.obdario.ui.common.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.obdario.ktx.ui.display.dpToPxInt

@Deprecated("doesn't need to be a builder init will trigger")
class RLB(widthDp: Int = ViewGroup.LayoutParams.WRAP_CONTENT, heightDp: Int = ViewGroup.LayoutParams.WRAP_CONTENT) :
        RelativeLayout.LayoutParams(dpToPxOrConstant(widthDp), dpToPxOrConstant(heightDp)) {

    fun top(): RLB = and(RelativeLayout.ALIGN_PARENT_TOP)

    fun centerVertical(): RLB = and(RelativeLayout.CENTER_VERTICAL)

    fun centerInParent(): RLB = and(RelativeLayout.CENTER_IN_PARENT)

    fun rightOf(v: View): RLB = and(RelativeLayout.RIGHT_OF, v)

    fun topMargin(dp: Int): RLB {
        topMargin = dp.dpToPxInt()
        return this
    }

    fun rightMargin(dp: Int): RLB {
        rightMargin = dp.dpToPxInt()
        return this
    }

    fun leftMargin(dp: Int): RLB {
        leftMargin = dp.dpToPxInt()
        return this
    }

    fun topPx(px: Int): RLB {
        topMargin = px
        return this
    }

    fun bottomPx(px: Int): RLB {
        bottomMargin = px
        return this
    }

    //region Private
    private fun and(verb: Int, v: View): RLB {
        // A rule needs the anchor's id, so a view without one is given a generated id first.
        val id = if (v.id != View.NO_ID) v.id else View.generateViewId().also { v.id = it }
        return and(verb, id)
    }

    private fun and(verb: Int, anchor: Int): RLB {
        addRule(verb, anchor)
        return this
    }

    private fun and(verb: Int): RLB {
        addRule(verb)
        return this
    }

    //endregion
}

/**
 * MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unconverted, while any other value, such as
 * 16, is treated as dp.
 */
internal fun dpToPxOrConstant(size: Int) = when (size) {
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT -> size
    else -> size.dpToPxInt()
}
