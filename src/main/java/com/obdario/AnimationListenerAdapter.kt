/*
 * No-op listener, so subclasses override only the animation callbacks they need.
 */
package com.obdario

import android.view.animation.Animation

open class AnimationListenerAdapter : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

}
