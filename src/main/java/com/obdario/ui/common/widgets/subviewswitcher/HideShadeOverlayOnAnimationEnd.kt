/*
 * Hides the switcher's shade overlay, when one is set, once the animation this listener is
 * attached to finishes.
 */
package com.obdario.ui.common.widgets.subviewswitcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideShadeOverlayOnAnimationEnd(private val switcher: SubviewSwitcher) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        switcher.shadeOverlay?.let {
            it.visibility = View.GONE
        }
    }
}
