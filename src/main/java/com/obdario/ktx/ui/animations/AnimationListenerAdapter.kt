package com.obdario.ktx.ui.animations

import android.view.animation.Animation

/**
 * Every AnimationListener callback is empty, so subclasses override only the ones they need.
 */
public open class AnimationListenerAdapter: Animation.AnimationListener  {
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationStart(animation: Animation) {}
}
