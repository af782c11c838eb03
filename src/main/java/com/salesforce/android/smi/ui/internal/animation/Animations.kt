package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment

/**
 * Common animations that can reduce duplicate code.
 */
public object Animations {

    /**
     * Creates an [EnterTransition] that slides in from the right over the specified [duration].
     *
     * @param duration The duration of the slide-in animation in milliseconds.
     * @return The [EnterTransition] for the slide-in animation from the right.
     */
    public fun enterFromRight(duration: Int): EnterTransition {
        // The lambda returns the full width as the starting offset, so content begins one width to
        // the right, just off screen, and slides to 0.
        return slideInHorizontally(tween(duration)) { it }
    }

    /**
     * Creates an [ExitTransition] that slides out to the right over the specified [duration].
     *
     * @param duration The duration of the slide-out animation in milliseconds.
     * @return The [ExitTransition] for the slide-out animation to the right.
     */
    public fun exitToRight(duration: Int): ExitTransition {
        // The target offset is the full width, so content ends fully off the right edge.
        return slideOutHorizontally(tween(duration)) { it }
    }

    /**
     * Creates an [EnterTransition] that fades in over the specified [duration] with an optional [delayMillis].
     *
     * @param duration The duration of the fade-in animation in milliseconds.
     * @param delayMillis The delay before the fade-in animation starts, in milliseconds. Default is half the duration.
     * @return The [EnterTransition] for the fade-in animation.
     */
    public fun fadeIn(
        duration: Int = 200,
        delayMillis: Int = duration / 2,
    ): EnterTransition {
        // The default delay is duration / 2 in integer division, so the defaults give a 100 ms
        // wait and then a 200 ms fade, 300 ms in total.
        return fadeIn(
            animationSpec = tween(duration, delayMillis),
            initialAlpha = 0f,
        )
    }

    /**
     * Creates an [ExitTransition] that fades out over the specified [duration] with an optional [delayMillis].
     *
     * @param duration The duration of the fade-out animation in milliseconds.
     * @param delayMillis The delay before the fade-out animation starts, in milliseconds. Default is 0.
     * @return The [ExitTransition] for the fade-out animation.
     */
    public fun fadeOut(
        duration: Int = 100,
        delayMillis: Int = 0,
    ): ExitTransition {
        // There is no delay by default, so the exit starts at once; with the default 100 ms it is
        // shorter than the default fade-in.
        return fadeOut(
            animationSpec = tween(duration, delayMillis),
            targetAlpha = 0f,
        )
    }

    /**
     * Creates an [EnterTransition] that expands and fades in over the specified [duration] and [delay].
     *
     * @param duration The duration of the expansion and fade-in animation in milliseconds.
     * @param delay Half of this value, in milliseconds, is used as the delay before the expansion and fade-in animation starts.
     * @return The [EnterTransition] for the expansion and fade-in animation.
     */
    public fun expandTransition(
        duration: Int = 1000,
        delay: Int = 0,
    ): EnterTransition {
        // Only half of delay is used, and it is truncated toward zero: a delay of 301 gives a
        // start delay of 150 ms for both the expand and the fade.
        val fadeInDelay = (delay * .5).toInt()
        return expandVertically(
            animationSpec = tween(duration, fadeInDelay),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(duration, fadeInDelay),
            initialAlpha = 0f,
        )
    }

    /**
     * Creates an [ExitTransition] that shrinks and fades out over the specified [duration] and [delay].
     *
     * @param duration The duration of the shrink and fade-out animation in milliseconds.
     * @param delay The delay before the shrink and fade-out animation starts, in milliseconds.
     * @return The [ExitTransition] for the shrink and fade-out animation.
     */
    public fun shrinkTransition(
        duration: Int = 2000,
        delay: Int = 0,
    ): ExitTransition {
        // Both parts share the same tween, so the shrink toward the top and the fade end together,
        // and the whole transition takes delay + duration.
        return shrinkVertically(
            animationSpec = tween(duration, delay),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(duration, delay),
            targetAlpha = 0f,
        )
    }
}
