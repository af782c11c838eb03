/*
 * Advances the given SubviewSwitcher to its next child when the attached animation ends.
 */
package com.obdario.ui.common.widgets.subviewswitcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ShowNextOnAnimationEnd(private val switcher: SubviewSwitcher) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        switcher.showNext()
    }
}
