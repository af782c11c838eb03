/*
 * Stacks subviews over a main view and slides each push, pop, replace or return-to-main in behind
 * a dimming overlay. Public calls only queue closures in viewTransitionExecutor. Each closure sets
 * the in and out animations, then fades the overlay and calls showNext or showPrevious. An
 * animation end callback then calls onTransitionEnded, which starts the next closure. Each covered
 * child keeps the top bar theme to restore in a view tag, and children implementing
 * SubviewInterface are told when they are shown or hidden.
 */
package com.obdario.widget.subviewswitcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ViewAnimator

import com.obdario.AnimationListenerAdapter
import com.obdario.R
import com.obdario.journey.JourneyView
import com.obdario.model.booking.Journey
import com.obdario.ui.common.widgets.topbar.TopBar

/**
 * This control is used to display sub views using only specified animations and not other platform defaults
 * Sub views can be controlled using the following methods
 * isInSubview, currentlyDisplayedView, showSubview, removeCurrentlyDisplayedView, replaceCurrentlyDisplayedView, returnToMainView
 *
 * Transitions are queued and run one at a time.
 */
@SuppressLint("ViewConstructor")
open class SubviewSwitcher(context: Context, private var topBar: TopBar) : ViewAnimator(context) {

    /**
     * Mapped in createAnimation: the right-hand directions travel the full measured width, and the
     * left-hand ones a third of it.
     */
    enum class AnimationDirection {
        IN_FROM_RIGHT,
        OUT_TO_RIGHT,
        IN_FROM_LEFT,
        OUT_TO_LEFT
    }

    private val inAnimationDuration = 200.toLong()
    private val outAnimationDuration = 150.toLong()
    private val shadeOverlayAnimationDuration = 100.toLong()
    /**
     * Clickable so that, while visible, it takes touches meant for the view beneath it;
     * defineMainView places it on top of the main view inside child 0.
     */
    private val shadeOverlay = View(context).apply {
        setBackgroundColor(Color.BLACK)
        isClickable = true
        alpha = 0f
        visibility = GONE
    }

    private val viewTransitionExecutor: ViewTransitionExecutor = ViewTransitionExecutor()

    var mainView: View? = null
        set(value) {
            field = value
            defineMainView(value)
        }

    /**
     * Index 0 holds the main view wrapper, so any higher index means a subview is shown.
     */
    fun isInSubview(): Boolean {
        return displayedChild > 0
    }

    /**
     * Returns mainView itself rather than the FrameLayout wrapper that sits at index 0.
     */
    fun getCurrentlyDisplayedView(): View? {
        return if (displayedChild > 0)
            currentView
        else
            mainView
    }

    /**
     * A null view is ignored and nothing is queued.
     */
    fun showSubview(view: View?, topBarTheme: TopBar.Theme = TopBar.WHITE_WITH_BACK_BUTTON) {
        if (view != null)
            viewTransitionExecutor.addTransition { addSubview(view, topBarTheme) }
    }

    fun removeCurrentlyDisplayedView() {
        viewTransitionExecutor.addTransition { removeSubview() }
    }

    fun replaceCurrentlyDisplayedView(view: View?, topBarTheme: TopBar.Theme = TopBar.WHITE_WITH_BACK_BUTTON) {
        if (view != null)
            viewTransitionExecutor.addTransition { replaceSubview(view, topBarTheme) }
    }

    fun returnToMainView() {
        // childCount - 1 counts the subviews, e.g. four children give three to pop; it is read
        // when the closure runs, not when it is queued.
        viewTransitionExecutor.addTransition { removeSomeSubviews(childCount - 1) }
    }

    fun updateWithJourney(journey: Journey): Boolean {
        if (isJourneyView()) {
            return (mainView as JourneyView).updateWithJourney(journey)
        }
        return false
    }

    private fun isJourneyView(): Boolean {
        return mainView != null && mainView is JourneyView
    }

    /**
     * A view already attached elsewhere is detached first, because ViewGroup.addView throws for a
     * child that still has a parent.
     */
    private fun addSubview(view: View, theme: TopBar.Theme) {
        view.setTag(R.id.subViewSwitcher_topBarThemeTag, theme)
        val previousView = currentView
        if (view.parent != null)
            (view.parent as ViewGroup).removeView(view)
        addView(view)
        setInAnimation(createAnimation(AnimationDirection.IN_FROM_RIGHT, inAnimationDuration) {
            // Stores the theme the covered view was shown with; removeSubview reads it back when
            // that view is revealed.
            previousView.setTag(R.id.subViewSwitcher_topBarThemeTag, topBar.theme)
            topBar.theme = theme
            notifyViewVisibilityChange(currentView, previousView)
            viewTransitionExecutor.onTransitionEnded()
        })
        setOutAnimation(createAnimation(AnimationDirection.OUT_TO_LEFT, outAnimationDuration))
        displayNextView()
    }

    /**
     * Captures the displayed child before showPrevious moves the index. Its out animation removes
     * it and restores the revealed view's theme from its tag. Its in animation then hides the
     * overlay and releases the queue.
     */
    private fun removeSubview(animateTransition: Boolean = true) {
        val viewToBeRemoved = getChildAt(displayedChild)
        setupTransitionAnimation(animateTransition,
                actionAfterInAnimation = {
                    hideShadeOverlay(animateTransition)
                    viewTransitionExecutor.onTransitionEnded()
                },
                actionAfterOutAnimation = {
                    removeView(viewToBeRemoved)
                    topBar.theme = currentView.getTag(R.id.subViewSwitcher_topBarThemeTag) as TopBar.Theme
                    notifyViewVisibilityChange(currentView, viewToBeRemoved)
                }
        )
        displayPreviousView(animateTransition)
    }

    /**
     * Pushes like addSubview, then drops the covered view, e.g. children main, A, B with B shown
     * become main, A, C.
     */
    private fun replaceSubview(view: View, theme: TopBar.Theme) {
        view.setTag(R.id.subViewSwitcher_topBarThemeTag, theme)
        val previousView = currentView
        // As in addSubview, the view is detached from an existing parent first.
        if (view.parent != null)
            (view.parent as ViewGroup).removeView(view)
        addView(view)
        setInAnimation(createAnimation(AnimationDirection.IN_FROM_RIGHT, inAnimationDuration) {
            previousView.setTag(R.id.subViewSwitcher_topBarThemeTag, topBar.theme)
            topBar.theme = theme
            notifyViewVisibilityChange(currentView, previousView)
            // Animations are cleared so that removing the covered child does not replay a slide.
            inAnimation = null
            outAnimation = null
            removeViewAt(displayedChild - 1) // previous view was already notified as hidden above
            viewTransitionExecutor.onTransitionEnded()
        })
        setOutAnimation(createAnimation(AnimationDirection.OUT_TO_LEFT, outAnimationDuration))
        displayNextView()
    }

    /**
     * With number below 1 no animation will call onTransitionEnded, so it is called here to keep
     * the queue moving.
     */
    private fun removeSomeSubviews(number: Int) {
        if (number < 1) {
            // nothing to remove, let queued transitions continue
            viewTransitionExecutor.onTransitionEnded()
            return
        }
        var i = 1
        // E.g. children main, A, B, C with C shown and number 3: B and then A are removed silently
        // from beneath C, then C is popped with animation, so only C and the main view get
        // callbacks.
        while (i <= number) {
            if (i == number)
                removeSubview(true)
            else
                removeViewAt(displayedChild - 1) // notify is handled only on last view
            ++i
        }
    }

    /**
     * Either argument may be null or a plain view, and is then skipped.
     */
    internal fun notifyViewVisibilityChange(showingView: View?, hiddenView: View?) {
        if (showingView is SubviewInterface) {
            showingView.viewIsShowing()
        }
        if (hiddenView is SubviewInterface) {
            hiddenView.viewIsHidden()
        }
    }

    /**
     * Without animation both actions run at once, the in-action first.
     */
    private fun setupTransitionAnimation(animateTransition: Boolean, actionAfterInAnimation: () -> Unit, actionAfterOutAnimation: () -> Unit) {
        if (animateTransition) {
            setInAnimation(createAnimation(AnimationDirection.IN_FROM_LEFT, outAnimationDuration, actionAfterInAnimation))
            setOutAnimation(createAnimation(AnimationDirection.OUT_TO_RIGHT, outAnimationDuration, actionAfterOutAnimation))
        } else {
            inAnimation = null
            outAnimation = null
            actionAfterInAnimation()
            actionAfterOutAnimation()
        }
    }

    /**
     * The overlay fades to 20% black over the main view, and showNext runs only when that fade
     * ends, playing the animations set just before.
     */
    private fun displayNextView() {
        shadeOverlay.visibility = View.VISIBLE
        shadeOverlay.animate().alpha(0.2f).setDuration(shadeOverlayAnimationDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showNext()
            }
        })
    }

    /**
     * showPrevious runs from the overlay fade's end callback and plays the animations set by
     * setupTransitionAnimation.
     */
    private fun displayPreviousView(animateTransition: Boolean) {
        shadeOverlay.visibility = View.VISIBLE
        shadeOverlay.animate().alpha(0.2f).setDuration(if (animateTransition) 0 else shadeOverlayAnimationDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showPrevious()
            }
        })
    }

    /**
     * The overlay goes GONE after fading out so it stops taking touches.
     */
    private fun hideShadeOverlay(animateTransition: Boolean) {
        shadeOverlay.animate().alpha(0f).setDuration(if (animateTransition) shadeOverlayAnimationDuration else 0).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                shadeOverlay.visibility = View.GONE
            }
        })
    }

    /**
     * function runs when the animation ends; it defaults to a no-op, as used for the out animation
     * of a push.
     */
    private fun createAnimation(direction: AnimationDirection, duration: Long, function: () -> Unit = {}): Animation {
        return when (direction) {
            AnimationDirection.IN_FROM_RIGHT -> inAnimation(duration)
            AnimationDirection.OUT_TO_RIGHT -> outAnimation(duration)
            AnimationDirection.IN_FROM_LEFT -> inFromLeftAnimation(duration)
            AnimationDirection.OUT_TO_LEFT -> outToLeftAnimation(duration)
        }.apply {
            setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    function()
                }
            })
        }
    }

    /**
     * The overlay is added after the view, so it draws over it.
     */
    private fun defineMainView(view: View?) {
        val layout = FrameLayout(context)
        view?.parent?.let {
            (it as ViewGroup).removeView(view)
        }
        layout.addView(view)
        layout.addView(shadeOverlay)
        addView(layout, 0)
    }

    private fun inAnimation(duration: Long): Animation {
        // The width is read when the animation is created, so on a 1080 px switcher the view
        // starts 1080 px to the right; an unmeasured switcher gives 0 and no slide.
        return setupAnimation(TranslateAnimation(measuredWidth.toFloat(), 0f, 0f, 0f), duration)
    }

    private fun outAnimation(duration: Long): Animation {
        return setupAnimation(TranslateAnimation(0f, measuredWidth.toFloat(), 0f, 0f), duration)
    }

    private fun inFromLeftAnimation(duration: Long): Animation {
        // A third of the width, e.g. 1080 px gives a start 360 px to the left.
        return setupAnimation(TranslateAnimation((-(measuredWidth / 3)).toFloat(), 0f, 0f, 0f), duration)
    }

    private fun outToLeftAnimation(duration: Long): Animation {
        return setupAnimation(TranslateAnimation(0f, (-(measuredWidth / 3)).toFloat(), 0f, 0f), duration)
    }

    private fun setupAnimation(animation: Animation, duration: Long): Animation {
        return animation.apply {
            setInterpolator(DecelerateInterpolator(0.75f))
            setDuration(duration)
        }
    }
}
