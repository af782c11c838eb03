/*
 * Lifts chosen views with elevation while a ScrollView or NestedScrollView is scrolled away from
 * its top, and drops them back when it is at the top. Each scroll event recomputes the value from
 * canScrollUp, so it follows scroll position rather than scroll direction. Installing the listener
 * replaces any scroll listener set earlier.
 */
package com.obdario.ktx.ui.views

import android.view.View
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import com.obdario.ktx.ui.display.dpToPx

fun ScrollView.addLiftOnScrollListener(
    liftedElevationDp: Int,
    loweredElevationDp: Int = 0,
    vararg targetViews: View
) {
    // No elevation is set until the first scroll event, and with no targetViews the listener does
    // nothing.
    setOnScrollChangeListener { _, _, _, _, _ ->
        for (targetView in targetViews) {
            targetView.elevation = getElevation(this, liftedElevationDp, loweredElevationDp)
        }
    }
}

private fun getElevation(view: ScrollView, liftedElevationDp: Int, loweredElevationDp: Int): Float {
    return if (view.canScrollUp()) liftedElevationDp.dpToPx() else loweredElevationDp.toFloat()
}

fun ScrollView.canScrollUp() = canScrollVertically(-1)

fun NestedScrollView.addLiftOnScrollListener(
    liftedElevationDp: Int,
    loweredElevationDp: Int = 0,
    vararg targetViews: View
) {
    setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
        for (targetView in targetViews) {
            targetView.elevation = getElevation(this, liftedElevationDp, loweredElevationDp)
        }
    })
}

private fun getElevation(view: NestedScrollView, liftedElevationDp: Int, loweredElevationDp: Int): Float {
    return if (view.canScrollUp()) liftedElevationDp.dpToPx() else loweredElevationDp.toFloat()
}

fun NestedScrollView.canScrollUp() = canScrollVertically(-1)
