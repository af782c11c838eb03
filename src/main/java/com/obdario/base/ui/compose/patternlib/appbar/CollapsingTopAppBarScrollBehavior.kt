package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * An interface to define the scroll behavior for a [CollapsingTopAppBar].
 */
interface CollapsingTopAppBarScrollBehavior {
    /**
     * A [NestedScrollConnection] that should be attached to a [Modifier.nestedScroll] in order
     * to keep track of the scroll events.
     */
    val nestedScrollConnection: NestedScrollConnection

    /**
     * A [CollapsingTopAppBarState] that holds and updates the height offset, content offset, etc.
     */
    val state: CollapsingTopAppBarState

    /**
     * An optional [AnimationSpec] that defines how the top app bar snaps to either completely
     * collapsed or completely extended based on the current state.
     *
     * A `null` value means no snapping animation should be expected to happen.
     */
    val snapAnimationSpec: AnimationSpec<Float>?

    /**
     * An optional [DecayAnimationSpec] that defines the fling animation to be performed, if the top
     * app bar scrolling should ever be flung.
     */
    val flingAnimationSpec: DecayAnimationSpec<Float>?
}
