/*
 * Moves the given SubviewSwitcher back to its previous child when the attached animation ends.
 */
package com.obdario.ui.common.widgets.subviewswitcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ShowPreviousOnAnimationEnd(private val switcher: SubviewSwitcher) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        switcher.showPrevious()
    }
}
