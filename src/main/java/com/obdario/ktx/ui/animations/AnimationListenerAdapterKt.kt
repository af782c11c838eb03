/*
 * doOnAnimationEnd replaces any listener already set on the animation with one that runs the
 * action when the animation ends.
 */
@file:JvmName("AnimationListenerAdapterKt")

package com.obdario.ktx.ui.animations

import android.view.animation.Animation

public inline fun Animation.doOnAnimationEnd(crossinline action: () -> Unit) {
    this.setAnimationListener(object : AnimationListenerAdapter() {
        override fun onAnimationEnd(animation: Animation) {
            action()
        }
    })
}
