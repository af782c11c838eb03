package com.obdario.ui.common.widgets.subviewswitcher

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewAnimator

@SuppressLint("ViewConstructor")
open class SubviewSwitcher protected constructor(context: Context) : ViewAnimator(context) {
    enum class AnimationDirection {
        IN_FROM_RIGHT,
        OUT_TO_RIGHT,
        IN_FROM_LEFT,
        OUT_TO_LEFT
    }

    internal var shadeOverlay: View? = null

    var mainView: View? = null
        set(view) {
            (field?.parent as? ViewGroup)?.takeIf { it.parent === this }?.let { removeView(it) }
            field = view
            defineMainView(view)
        }

    val currentlyDisplayedView: View?
        get() = if (displayedChild > 0) {
            currentView
        } else {
            mainView
        }

    private fun defineMainView(view: View?) {
        view ?: return

        // wrap the mainView in a FrameLayout, detaching it from any previous parent
        val wrapper = FrameLayout(context)

        // A view may have only one parent; adding it to the wrapper while still attached elsewhere
        // would throw.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        wrapper.addView(view)

        // also, keep the shade overlay on top, if defined
        shadeOverlay?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            wrapper.addView(it)
        }

        // main view and shade overlay share the wrapper, which becomes the first child
        addView(wrapper, 0)
    }
}
