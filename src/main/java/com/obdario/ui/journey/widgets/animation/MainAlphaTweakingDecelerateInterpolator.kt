/*
 * Standard decelerate interpolator that calls the listener's controlMainAlpha every time an
 * interpolated value is requested, before returning the usual deceleration curve.
 */
package com.obdario.ui.journey.widgets.animation

import android.view.animation.DecelerateInterpolator

class MainAlphaTweakingDecelerateInterpolator(private val decelerateInterpolatorListener: DecelerateInterpolatorListener): DecelerateInterpolator() {

    override fun getInterpolation(input: Float): Float {
        decelerateInterpolatorListener.controlMainAlpha()
        return super.getInterpolation(input)
    }
}
