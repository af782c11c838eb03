/*
 * Single callback that MainAlphaTweakingDecelerateInterpolator fires on each interpolation step.
 */
package com.obdario.ui.journey.widgets.animation

interface DecelerateInterpolatorListener {
    fun controlMainAlpha()
}
