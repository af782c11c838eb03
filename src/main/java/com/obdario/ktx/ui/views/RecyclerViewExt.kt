/*
 * Holds two RecyclerView scroll helpers. enforceSingleScrollDirection installs one object as both
 * item touch listener and scroll listener. Its touch side records where the latest pointer went
 * down and how far it has moved. Its scroll side runs when a drag begins: it compares those
 * distances with the list's single scroll axis and stops the scroll if the drag leans across that
 * axis. addLiftOnScrollListener sets the elevation of the given views after each scroll, depending
 * on whether the list can still scroll up.
 */
package com.obdario.ktx.ui.views

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdario.ktx.ui.display.dpToPx
import kotlin.math.abs

/**
 * A list that scrolls one way only ignores a drag that starts mostly the other way, so that the
 * list or page around it takes that drag instead of both moving at once.
 */
fun RecyclerView.enforceSingleScrollDirection() {
    // The same instance must get both kinds of callback because they share the recorded drag
    // distances.
    val enforcer = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(enforcer)
    addOnScrollListener(enforcer)
}

private class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Last state reported to onScrollStateChanged. Movement is measured only while the list is not
     * dragging, so dx and dy keep their values from just before the drag began.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Stays -1 until a pointer goes down; moves are ignored while no pointer index matches it.
     */
    private var pointerId = -1
    private var initialX = 0f
    private var initialY = 0f
    private var dx = 0f
    private var dy = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger replaces the tracked pointer, so distances are then measured
                // from where that finger went down.
                pointerId = e.getPointerId(e.actionIndex)
                initialX = e.getX(e.actionIndex)
                initialY = e.getY(e.actionIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                // Once dragging starts, dx and dy are frozen at the distance that decides the
                // drag's direction.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    dx = e.getX(index) - initialX
                    dy = e.getY(index) - initialY
                }
            }
        }
        // Never intercepts: the listener only observes and leaves touch handling to RecyclerView.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        // Only the change from idle to dragging is judged; a drag that starts while the list is
        // settling is not checked.
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return
            val horizontal = layoutManager.canScrollHorizontally()
            // Lists that scroll both ways, or neither way, are left alone.
            if (horizontal != layoutManager.canScrollVertically()) {
                // For example, a horizontal list with dx 10 and dy 30 sees a cross drag, so its
                // scroll is stopped.
                val crossDrag = if (horizontal) abs(dy) > abs(dx) else abs(dx) > abs(dy)
                if (crossDrag) recyclerView.stopScroll()
            }
        }
    }
}

/**
 * Lifts the given views to [liftedElevationDp] while the list is scrolled down from its top, as
 * ScrollView.addLiftOnScrollListener does for scroll views.
 */
fun RecyclerView.addLiftOnScrollListener(liftedElevationDp: Int, vararg views: View) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) is true when there is content above, that is, when the list
            // is scrolled down from its top. dpToPx converts the elevation to pixels.
            val elevation = if (recyclerView.canScrollVertically(-1)) liftedElevationDp.dpToPx() else 0f
            views.forEach { it.elevation = elevation }
        }
    })
}
