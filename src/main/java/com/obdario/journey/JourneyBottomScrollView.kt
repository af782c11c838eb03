package com.obdario.journey

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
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
import com.obdario.Util
import com.obdario.widget.ScrollOffsetListener
import com.obdario.widget.VerticalMotionHandler
import kotlin.math.abs

/**
 * A (horizontally) scrolling abstract controller, disguised as a [FrameLayout]. This will scroll
 * horizontally (for complete items), and upon a vertical drag will trigger some other interface
 * (via [VerticalMotionHandler]).
 */
open class JourneyBottomScrollView(private var child: View) : FrameLayout(child.context) {
    /**
     * The horizontal domino-scroll-thing animator.
     */
    private val scroller by lazy { OverScroller(context) }

    /**
     * Edge glows, obviously.
     */
    private val leftEdge by lazy { EdgeEffect(context) }

    private val rightEdge by lazy { EdgeEffect(context) }

    private val gestures by lazy { GestureDetector(context, GestureListener()) }

    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop.toFloat() }

    /**
     * Touch state below is cleared by resetTouchVariables on UP or CANCEL, so each gesture starts
     * from a fresh down position and drag origin.
     */
    private var isBeingHorizontallyDragged = false
    private var isBeingVerticallyDragged = false
    private var interceptOnNextMove = false
    private var isBeingExternallyScrolled = false
    private var latestDownX: Float = 0.toFloat()
    private var latestDownY: Float = 0.toFloat()
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var dragStartScrollX: Int = 0
    private var lastMotionX = 0f
    private var lastMotionY = 0f

    /**
     * An (optional) child view listening to events about our scrolling.
     */
    private var childListener: ScrollOffsetListener? = null

    /**
     * An (optional) interface for listening to events about our scrolling.
     */
    var scrollOffsetListener: ScrollOffsetListener? = null

    /**
     * An optional interface for triggering up/down animations.
     */
    var verticalMotionHandler: VerticalMotionHandler? = null

    /**
     * The pixel width of each "item" this view contains. We scroll in increments of this, so
     * [currentItem] can be interpreted as: `scrollX / itemWidth`.
     */
    private var itemWidth: Int = 1

    /**
     * Integer division rounds down, so a partly scrolled item still counts as the one on the left;
     * itemWidth is never below 1, so this never divides by zero.
     */
    val currentItem: Int
        get() = scrollX / itemWidth

    init {
        addView(child,  FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (child is ScrollOffsetListener) {
            childListener = child as ScrollOffsetListener
        }
        // The edge glows are painted in draw(), which a FrameLayout would otherwise skip.
        setWillNotDraw(false)
    }

    /**
     * We want all the children of this to have the same layout height (so they look uniform), and
     * the width to be measured individually.
     */
    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        val origHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)

        // Width is UNSPECIFIED so the child can be wider than this view, which is what gives
        // maxScrollX a positive range.
        child.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(origHeight, View.MeasureSpec.EXACTLY)
        )
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Scroller positions are clamped, so a fling or snap never leaves the content range.
            scrollX = capScrollX(scroller.currX.toFloat())
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * We want to detect and capture all drags that move far enough horizontally or vertically.
     *
     *
     * As soon as this scroller enters the "being dragged" state (i.e. seen enough movement to
     * suggest horizontal or vertical movement), this will intercept and steal any other touch
     * events so the [onTouchEvent] can handle the drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked

        // Once a drag has been seen, later moves are stolen so onTouchEvent receives them instead
        // of the children.
        if (action == MotionEvent.ACTION_MOVE && (interceptOnNextMove || isBeingHorizontallyDragged || isBeingVerticallyDragged)) {
            return true
        }

        if (action == MotionEvent.ACTION_MOVE) {
            detectDragStart(ev)

            if (isBeingHorizontallyDragged || isBeingVerticallyDragged) {
                interceptOnNextMove = true
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            latestDownX = ev.x
            // rawY is used for vertical tracking because it stays stable if this view itself moves
            // during a vertical drag.
            latestDownY = ev.rawY

            // Doesn't touch any state, only used for fling detection.
            gestures.onTouchEvent(ev)
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lets the fling detector see the end of the gesture.
            gestures.onTouchEvent(ev)
        }

        return false
    }

    /**
     * If we're about to intercept the drag and get an up event, the touch state is reset.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // An UP that arrives after a drag was detected but before any move was stolen would
        // otherwise leave interceptOnNextMove set for the next gesture.
        if (ev.actionMasked == MotionEvent.ACTION_UP && interceptOnNextMove) {
            resetTouchVariables()
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Steal the touch events and interpret them as drags.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.actionMasked
        // The intercept handoff is complete once events arrive here, so the flag is cleared.
        interceptOnNextMove = false
        // DOWN is skipped because onInterceptTouchEvent already fed it to the detector; feeding it
        // twice would restart fling tracking.
        val handlesFling = action != MotionEvent.ACTION_DOWN && gestures.onTouchEvent(ev)

        if (action != MotionEvent.ACTION_DOWN) {
            when (action) {
                MotionEvent.ACTION_MOVE -> {
                    detectDragStart(ev)
                    if (isBeingHorizontallyDragged) {
                        horizontallyMove(ev.x)
                    } else if (isBeingVerticallyDragged) {
                        val motionY = ev.rawY
                        verticalMotionHandler?.drag(lastMotionY - motionY)
                        lastMotionY = motionY
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // When the fling listener consumed the UP, it has already started its own
                    // scroll or vertical fling, so snapping here would fight it.
                    if (isBeingHorizontallyDragged && !handlesFling)
                        snap()
                    if (isBeingVerticallyDragged && !handlesFling)
                        verticalMotionHandler?.dragEnd()
                    leftEdge.onRelease()
                    rightEdge.onRelease()
                    if (!leftEdge.isFinished || !rightEdge.isFinished) {
                        ViewCompat.postInvalidateOnAnimation(this)
                    }
                    resetTouchVariables()
                }
                else -> return super.onTouchEvent(ev)
            }
        }

        return true
    }

    /**
     * Draws the left and right edge glows on top of the content.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!leftEdge.isFinished) {
            val restoreCount = canvas.save()
            // After a 270 degree rotation the glow runs along the left side, so its width is this
            // view's height.
            val width = height
            canvas.rotate(270f)
            canvas.translate((-width).toFloat(), 0f)
            leftEdge.setSize(width, getWidth())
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
            // The translation uses the child's width, which is where the right content edge sits
            // once scrolled to the end.
            canvas.translate(0f, (-child.width).toFloat())
            rightEdge.setSize(height, width)
            if (rightEdge.draw(canvas)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
            canvas.restoreToCount(restoreCount)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val x = scrollX
        val index = x / itemWidth
        // Offset is the fraction through the current item, e.g. scrollX 250 with itemWidth 100
        // gives index 2, offset 0.5.
        val offset = (x % itemWidth).toFloat() / (itemWidth * 1f)
        childListener?.onScroll(index, offset)
        // Scrolls started by scrollToItemAndOffset are not echoed to scrollOffsetListener, so two
        // linked views cannot drive each other in a loop.
        if (!isBeingExternallyScrolled) {
            scrollOffsetListener?.onScroll(index, offset)
        }
    }

    fun horizontallyMove(x: Float) {
        val totalDrag = dragStartX - x
        // Position is derived from the total drag since it started, not from per-event deltas, so
        // rounding does not build up.
        val overScroll = totalDrag + dragStartScrollX
        val newX = capScrollX(overScroll)
        val deltaX = lastMotionX - x
        val maxX = maxScrollX()

        // The glow strength uses the per-event delta relative to the view width, while the scroll
        // stays clamped at the edge.
        if (overScroll < 0) {
            /*
             * If we would have scrolled to the left of the screen, stall and draw
             * the see-through-glow too.
             */
            leftEdge.onPull(deltaX / width)
        } else if (overScroll > maxX) {
            /*
             * Scrolled past the right of the view, draw that see-through glow.
             */
            rightEdge.onPull(deltaX / width)
        }
        scrollTo(newX, 0)

        lastMotionX = x

        if (!leftEdge.isFinished || !rightEdge.isFinished) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun setItemWidths(widthPx: Int) {
        // Clamped to at least 1 because itemWidth is used as a divisor.
        itemWidth = maxOf(1, widthPx)
    }

    /**
     * @param ev A MotionEvent.
     *
     * If the touch event has exceeded the "touch slop", then we probably want this view to grab
     * this touch event and do a dragging scroll instead. If we're already dragging, this does
     * nothing.
     */
    private fun detectDragStart(ev: MotionEvent) {
        if (!isBeingHorizontallyDragged && !isBeingVerticallyDragged) {
            // Horizontal movement is tested first, so a diagonal move past the slop on both axes
            // counts as horizontal.
            if (abs(ev.x - latestDownX) > touchSlop) {
                isBeingHorizontallyDragged = true
                dragStartX = ev.x
                dragStartScrollX = scrollX
                lastMotionX = dragStartX
            } else if (abs(ev.rawY - latestDownY) > touchSlop) {
                isBeingVerticallyDragged = true
                dragStartY = ev.rawY
                lastMotionY = dragStartY
            }
        }
    }

    fun setMoveXStart(ev: MotionEvent) {
        isBeingHorizontallyDragged = true
        dragStartX = ev.x
        dragStartScrollX = scrollX
        lastMotionX = dragStartX
    }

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

    fun scrollToItemAndOffset(index: Int, offset: Float) {
        val itemWidth = itemWidth
        val itemStartX = index * itemWidth
        val offsetPixels = (itemWidth * offset).toInt()
        // The flag is set only around scrollTo, because onScrollChanged runs synchronously within
        // it.
        isBeingExternallyScrolled = true
        scrollTo(itemStartX + offsetPixels, 0)
        isBeingExternallyScrolled = false
        Companion.index  = index
    }

    private fun capScrollX(scrollX: Float) = when {
        scrollX < 0 -> 0
        scrollX > maxScrollX() -> maxScrollX()
        else -> scrollX.toInt()
    }

    private fun smoothScrollTo(index: Int) {
        val currentScrollX = scrollX
        val endScrollX = index * itemWidth

        scroller.forceFinished(true)
        scroller.startScroll(currentScrollX, 0, endScrollX - currentScrollX, 0)
        ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Finds the index of the item nearest to the pixel offset [xOffset].
     *
     * @param xOffset A horizontal pixel offset.
     *
     * @return The item index.
     */
    private fun itemIndexFromXOffset(xOffset: Int): Int {
        // Adding half an item rounds to the nearest item, e.g. itemWidth 100 and xOffset 149 give
        // 1, and 150 gives 2.
        return (xOffset + itemWidth / 2) / itemWidth
    }

    /**
     * This is negative when the child is narrower than this view; capScrollX then returns 0 for
     * any negative input.
     */
    private fun maxScrollX() = child.width - width

    @JvmOverloads fun animateScrollTo(index: Int) {
        /*
        The distance that the scrollX must end up at (similar to how setting rotation for views
        means they must get *the value* by the end, not just delta).
         */
        val endScrollX = index * itemWidth
        // Reaching the last position exactly uses the decelerate curve, since an overshoot would
        // run past maxScrollX.
        val scrollToEnd = endScrollX == maxScrollX()

        /*
        Start one item before the target and animate into it.
         */
        scrollTo(endScrollX - itemWidth, 0)
        // ObjectAnimator sets the value through setScrollX, so onScrollChanged listeners fire on
        // every frame.
        val animator = ObjectAnimator.ofInt(this, "scrollX", endScrollX - itemWidth, endScrollX)
        animator.duration = 600

        /*
        If we're at the end, just decelerate fast, but if we have some "hang-time", then overshoot
        the end point and come back.
        */
        animator.interpolator = if (scrollToEnd) DecelerateInterpolator(1.5f) else OvershootInterpolator(3f)
        animator.start()
    }

    fun snap(yVelocity: Float = 0.0f) {
        // A positive velocity moves the target left before rounding to the nearest item.
        val targetXOffset = scrollX - yVelocity.toInt()
        val targetItemIndex = this.itemIndexFromXOffset(targetXOffset)
        smoothScrollTo(targetItemIndex)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Snaps to the neighbouring item when flung sideways, or forwards a vertical fling to
         * [verticalMotionHandler].
         *
         * @param e1        Line start
         *
         * @param e2        Line end
         *
         * @param velocityX X dimension velocity
         *
         * @param velocityY Y dimension velocity
         *
         * @return `true` if this consumed the fling event (a horizontal or vertical drag was
         * in progress).
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            e1 ?: Util.FIN

            if (isBeingHorizontallyDragged) {
                val diffX = latestDownX - e2.x
                val flingLeft = diffX > 0
                val direction = if (flingLeft) 1 else -1
                /*
                Only the drag direction matters, not the velocity.
                 */
                val dragStartItemIndex = itemIndexFromXOffset(dragStartScrollX)
                val targetItemIndex = dragStartItemIndex + direction

                smoothScrollTo(targetItemIndex)

                return true
            } else if (isBeingVerticallyDragged) {
                val diffY = latestDownY - e2.rawY
                val flingUp = diffY > 0
                verticalMotionHandler?.fling(flingUp)
                return true
            }
            return false
        }
    }

    companion object {
        var index = 0
            private set
    }
}
