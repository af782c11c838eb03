package com.obdario.ui.journey.widgets

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.EdgeEffect
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.core.view.ViewCompat
import com.obdario.logger.Log
import com.obdario.ui.common.widgets.scrollview.ScrollOffsetListener
import com.obdario.ui.journey.widgets.gesture.KotlinAdapterOnGestureListener
import kotlin.math.abs
import kotlin.math.max

/**
 * Horizontally paged container. Page width comes from setItemWidths, and vertical drags are handed
 * to verticalMotionHandler.
 */
open class JourneyBottomScrollView
/**
 * Container for the flights shown at the bottom of the screen.
 *
 * @param child   The parent view for the cards.
 */ constructor(
    child: View
) : FrameLayout(child.context) {
    private val scroller: OverScroller
    private val leftEdge: EdgeEffect
    private val rightEdge: EdgeEffect
    private val gestures: GestureDetector
    private var itemWidth: Int
    private val touchSlop: Float
    private var child: View?
    private var childListener: ScrollOffsetListener?

    private var interceptOnNextMove: Boolean = false
    private var isBeingHorizontallyDragged: Boolean = false
    private var isBeingVerticallyDragged: Boolean = false
    private var isBeingExternallyScrolled = false

    /**
     * Position when pressed down
     */
    private var latestDownY = 0f
    private var latestDownX = 0f
    private var lastMotionY = 0f
    private var lastMotionX = 0f
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var dragStartScrollX = 0

    var verticalMotionHandler: VerticalMotionHandler? = null
    var scrollOffsetListener: ScrollOffsetListener? = null

    val currentItem: Int
        get() = scrollX / itemWidth

    init {
        scroller = OverScroller(context)
        leftEdge = EdgeEffect(context)
        rightEdge = EdgeEffect(context)
        gestures = GestureDetector(context, GestureListener())
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

        // Stays at 1 until setItemWidths is called, so the divisions in currentItem and
        // onScrollChanged never divide by zero. Until then, currentItem equals scrollX in pixels.
        itemWidth = 1
        this.child = child


        // WRAP_CONTENT width, together with the UNSPECIFIED width in measureChildWithMargins, lets
        // the child grow wider than this view. The surplus width is the scroll range.
        addView(child, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        this.childListener = if (child is ScrollOffsetListener) child else null
        // Without this, draw() is skipped and the edge glows never appear.
        setWillNotDraw(false)
    }

    // After this, child is null, so maxScrollX() and drawing the right glow would throw through
    // checkNotNull.
    fun onDestroyView() {
        scrollOffsetListener = null
        childListener = null
        verticalMotionHandler = null
        child = null
        this.removeAllViews()
    }

    override fun measureChildWithMargins(
        child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // let the child be whatever it wants.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // The child always gets exactly this view's height.
        val childHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentHeightMeasureSpec), MeasureSpec.EXACTLY)
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller's target is not clamped, so each frame is capped to 0..maxScrollX.
            setScrollX(capScrollX(scroller.currX.toFloat()))
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked

        // Once a drag is recognised, every later move is taken from the child, and the child
        // receives a cancel.
        if (action == MotionEvent.ACTION_MOVE && (interceptOnNextMove || isBeingHorizontallyDragged || isBeingVerticallyDragged)) {
            // If we already know that the event should be intercepted, take action on moves
            // even if the child is trying to consume them.
            return true
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // Detect the drag start
            detectDragStart(ev)
            if (isBeingHorizontallyDragged || isBeingVerticallyDragged) {
                // If we are already dragging, intercept and handle move for the next event
                interceptOnNextMove = true
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            latestDownX = ev.x
            // Y is read in raw screen coordinates, like the vertical drag and fling code, while X
            // stays view-relative.
            latestDownY = ev.rawY
            // The detector sees DOWN only here, because onTouchEvent skips DOWN. A fling cannot be
            // recognised without it.
            gestures.onTouchEvent(ev)
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            gestures.onTouchEvent(ev)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_UP && interceptOnNextMove) {
            // If interception is active, assume the child's touch handling did not consume the event
            // on DOWN, was competing for the move, and wouldn't consume the final UP which is
            // also intercepted and consumed.
            resetTouchVariables()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked

        // From here on this view is the touch target, so the intercept flag is no longer needed.
        interceptOnNextMove = false
        // Excludes DOWN so the detector does not get it twice. True when onFling handled the
        // event.
        val flinging = action != MotionEvent.ACTION_DOWN && gestures.onTouchEvent(ev)

        if (action == MotionEvent.ACTION_DOWN) {
            // Consume the down event; drag detection starts on the following moves
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // When pressing up takes place after drag, reset the dragging position
            if (isBeingHorizontallyDragged && !flinging) {
                // Snapping happens only without a fling, because onFling has already started its
                // own scroll.
                snap()
            }
            if (isBeingVerticallyDragged && !flinging) {
                verticalMotionHandler?.dragEnd()
            }
            // Releasing the glows lets them fade out; the redraw below keeps that animation
            // running.
            leftEdge.onRelease()
            rightEdge.onRelease()
            if (!leftEdge.isFinished || !rightEdge.isFinished) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
            resetTouchVariables()
        } else if (action == MotionEvent.ACTION_MOVE) {
            detectDragStart(ev)
            if (isBeingHorizontallyDragged) {
                // While DRAGGING swipe with the finger horizontally
                horizontallyMove(ev.x)
            } else if (isBeingVerticallyDragged) {
                // While DRAGGING swipe with the finger vertically
                val y = ev.rawY
                // The delta is positive when the finger moves up.
                verticalMotionHandler?.drag(lastMotionY - y)
                lastMotionY = y
            }
        } else {
            return super.onTouchEvent(ev)
        }
        return true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!leftEdge.isFinished) {
            val restoreCount = canvas.save()
            val height = height
            // Rotating and translating makes EdgeEffect, which draws along the top edge, appear
            // along the left side. That is why width and height are swapped in setSize.
            canvas.rotate(270f)
            canvas.translate(-height.toFloat(), 0f)
            leftEdge.setSize(height, getWidth())
            if (leftEdge.draw(canvas)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
            canvas.restoreToCount(restoreCount)
        }
        if (!rightEdge.isFinished) {
            val restoreCount = canvas.save()
            val width = getWidth()
            val height = height
            canvas.rotate(90f)
            // The canvas uses scrolled content coordinates, so the right glow sits at the child's
            // right end. That end is on screen at maxScrollX.
            canvas.translate(0f, -checkNotNull(child).width.toFloat())
            rightEdge.setSize(height, width)
            if (rightEdge.draw(canvas)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
            canvas.restoreToCount(restoreCount)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        val index = scrollX / itemWidth
        // Example: itemWidth 300, scrollX 750 gives index 2 and remainder 0.5.
        val remainder = scrollX % itemWidth / (itemWidth * 1f)

        childListener?.onScroll(index, remainder)
        // childListener always hears the scroll. scrollOffsetListener does not hear scrolls made
        // by scrollToItemAndOffset.
        if (!isBeingExternallyScrolled) {
            scrollOffsetListener?.onScroll(index, remainder)
        }
    }

    /**
     * Called when current position is Hor.Dragged by the user.
     * @param x the current x-position on the screen.
     */
    fun horizontallyMove(x: Float) {
        // Offset from the initial drag point
        val deltaX = dragStartX - x
        // Position for the scrollview, if coming from the initial drag position
        val scrollX = dragStartScrollX + deltaX
        // Position for the scrollview, limited to the scrollable range
        val cappedX = capScrollX(scrollX)
        // The pull is this move's finger delta as a fraction of the view width, not the total
        // overscroll.
        val overScroll = lastMotionX - x
        if (scrollX < 0) {
            leftEdge.onPull(overScroll / getWidth())
        } else if (scrollX > maxScrollX()) {
            rightEdge.onPull(overScroll / getWidth())
        }
        scrollTo(cappedX, 0)
        lastMotionX = x
        if (leftEdge.isFinished && rightEdge.isFinished) {
            return
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }

    fun setItemWidths(itemWidth: Int) {
        // Clamped to at least 1 because currentItem and onScrollChanged divide by it.
        this.itemWidth = max(1, itemWidth)
    }

    /**
     * Find out whether the user is dragging the pane.
     * Input event is MOVE! Also initializes swipe ie. the fields lastMotionX and dragStartScrollX.
     * @param ev move event
     */
    private fun detectDragStart(ev: MotionEvent) {
        // Whichever axis first passes the touch slop wins, and horizontal is checked first. The
        // choice holds until resetTouchVariables.
        if (!isBeingHorizontallyDragged && !isBeingVerticallyDragged) {
            // We are not yet dragging
            if (abs(ev.x - latestDownX) > touchSlop) {
                // The drag was initialized
                isBeingHorizontallyDragged = true
                dragStartX = ev.x // Drag start position
                dragStartScrollX = scrollX // Drag start scroll position
                lastMotionX = dragStartX // Last handled touch position
            } else if (abs(ev.rawY - latestDownY) > touchSlop) {
                isBeingVerticallyDragged = true
                dragStartY = ev.rawY
                lastMotionY = dragStartY
            }
        }
    }

    /**
     * Start swiping ie. initialize dragging fields.
     */
    fun setMoveXStart(ev: MotionEvent) {
        // Starts a horizontal drag right away, without waiting for the touch slop.
        isBeingHorizontallyDragged = true
        dragStartX = ev.x // Drag start position
        dragStartScrollX = scrollX // Drag start scroll position
        lastMotionX = dragStartX // Last handled touch position
    }

    /**
     * Removes the momentary drag or fling
     */
    fun resetTouchVariables() {
        isBeingHorizontallyDragged = false
        isBeingVerticallyDragged = false
        interceptOnNextMove = false
        latestDownX = 0f
        latestDownY = 0f
        lastMotionX = 0f
        lastMotionY = 0f
        dragStartX = 0f
        dragStartY = 0f
        dragStartScrollX = 0
    }


    /**
     * For setting up the Bottom tabs
     *
     * @param item The card index in range 0..maxIndex
     * @param offset The desired offset within the card in range [0..1]
     */
    fun scrollToItemAndOffset(item: Int, offset: Float) {
        val itemWidth = itemWidth
        // Example: itemWidth 400, item 2, offset 0.25 gives 100 px, so scrollX becomes 900.
        val offsetPixels = (offset * itemWidth).toInt()

        // scrollTo calls onScrollChanged synchronously, so the flag covers exactly this scroll.
        isBeingExternallyScrolled = true
        scrollTo((itemWidth * item) + offsetPixels, 0)
        isBeingExternallyScrolled = false

        // index lives in the companion object, so every instance shares it.
        index = item
    }

    fun animateScrollTo(item: Int) {
        val itemWidth = itemWidth
        val toX = itemWidth * item

        // No overshoot when scrolling to the last offset
        val offsetLast = toX == maxScrollX()

        // Move the current position to the left by one position
        scrollTo(toX - itemWidth, 0)

        // Scroll from left to right
        val anim = ObjectAnimator.ofInt(this, "scrollX", toX - itemWidth, toX).setDuration(600)
        // Overshooting the last position would go past maxScrollX, so the last item decelerates
        // instead.
        if (offsetLast) {
            anim.interpolator = DecelerateInterpolator(1.5f)
        } else {
            anim.interpolator = OvershootInterpolator(3.0f)
        }
        anim.start()
    }

    /**
     * Smoothly scrolls to the item nearest to the current position shifted by the given velocity.
     */
    fun snap(velocity: Float = 0f) {
        // The velocity is subtracted as a pixel offset. The default of 0 snaps to the nearest
        // item.
        val offset = scrollX - velocity.toInt()
        val index = itemIndexFromXOffset(offset)
        smoothScrollTo(index)
    }

    /**
     * Make sure that the scroll view position is in range 0..max
     *
     * @param scrollX   desired scrollX value
     * @return one of 0, maxScrollX, scrollX
     */
    private fun capScrollX(scrollX: Float): Int {
        // Check if reached the displacement ends
        if (scrollX < 0) {
            return 0
        } else if (scrollX > maxScrollX()) {
            return maxScrollX()
        }
        return scrollX.toInt()
    }

    /**
     * @param index An integer in range 0..max for all the cards.
     */
    private fun smoothScrollTo(index: Int) {
        val oldX = scrollX
        // The index is not clamped; computeScroll caps every frame to the valid range.
        val dx = index * itemWidth - oldX
        // Stops any running scroll so the new one starts from the current position.
        scroller.forceFinished(true)
        scroller.startScroll(oldX, 0, dx, 0)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * @param offset A scroll position in pixels
     * @return the index corresponding to the offset having 0.5 base as the overlap and threshold.
     */
    private fun itemIndexFromXOffset(offset: Int): Int {
        val itemWidth = itemWidth
        // Rounds to the nearest item. With itemWidth 300, an offset of 449 gives 1 and 450 gives
        // 2.
        return (offset + itemWidth / 2) / itemWidth
    }

    /**
     * @return The largest allowed scrollX in pixels.
     */
    private fun maxScrollX(): Int {
        // The child's surplus width. This throws once onDestroyView has cleared child.
        return max(0, checkNotNull(child).width - width)
    }

    companion object {
        private var index = 0
    }

    /**
     * Handles flings of horizontal and vertical drags.
     */
    private inner class GestureListener : KotlinAdapterOnGestureListener() {
        /**
         * @param e1 The first down motion event that started the fling.
         * @param e2 The move motion event that triggered the current onFling.
         * @param velocityX The velocity of this fling measured in pixels per second along the x axis.
         * @param velocityY The velocity of this fling measured in pixels per second along the y axis.
         * @return true if the event is consumed, else false
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            // Either event can be null, depending on the platform's GestureDetector.
            if (e1 == null) {
                Log.e("onFling: e1 == null!")
                return false
            }
            if (e2 == null) {
                Log.e("onFling: e2 == null!")
                return false
            }
            if (isBeingHorizontallyDragged) {
                // The direction comes from the finger travel since DOWN, not the velocity. A fling
                // always moves exactly one card from where the drag began.
                val diff = latestDownX - e2.x
                // Move one card forwards or backwards from the card where the drag started
                val initialPositionIndex = itemIndexFromXOffset(dragStartScrollX)
                val indexOffset: Int =
                    if (diff > 0) {
                        1
                    } else {
                        -1
                    }
                smoothScrollTo(initialPositionIndex + indexOffset)
                return true
            } else if (isBeingVerticallyDragged) {
                val diff = latestDownY - e2.rawY
                // Passes true when the finger moved up.
                verticalMotionHandler?.fling(diff > 0)
                return true
            }
            return false
        }
    }
}
