/*
 * Connects a CollapsingTopAppBarState to nested scrolling: each scroll first moves the bar through
 * heightOffset, the content takes the rest, and contentOffset records how far the content itself
 * has scrolled. canScroll switches all of this off.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Collapses the bar as the content scrolls up and brings it back on any downward scroll; after a
 * fling the bar settles fully collapsed or fully expanded.
 */
internal class CollapsingEnterAlwaysScrollBehavior(
    override val state: CollapsingTopAppBarState,
    override val snapAnimationSpec: AnimationSpec<Float>?,
    override val flingAnimationSpec: DecayAnimationSpec<Float>?,
    val canScroll: () -> Boolean = { true },
) : CollapsingTopAppBarScrollBehavior {

    override val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // With canScroll false the bar keeps its offset and the content gets the full delta.
            if (!canScroll()) return Offset.Zero
            val previousOffset = state.heightOffset
            // available.y is negative when the content scrolls up, so the offset falls toward
            // heightOffsetLimit; any downward delta raises it again, wherever the list stands.
            state.heightOffset = state.heightOffset + available.y
            // Only what moved the bar is consumed; the rest scrolls the content.
            return if (previousOffset != state.heightOffset) available.copy(x = 0f) else Offset.Zero
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            if (!canScroll()) return Offset.Zero
            // Accumulates what the content actually scrolled, e.g. -40 after a 40 px upward
            // scroll.
            state.contentOffset += consumed.y
            if (state.heightOffset == 0f || state.heightOffset == state.heightOffsetLimit) {
                // The content is back at its top: reset the content offset.
                if (consumed.y == 0f && available.y > 0f) state.contentOffset = 0f
            }
            state.heightOffset = state.heightOffset + consumed.y
            return Offset.Zero
        }

        // settleAppBar receives the remaining vertical velocity; the returned Velocity is the
        // default result plus settleAppBar's.
        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
            super.onPostFling(consumed, available) +
                settleAppBar(state, available.y, flingAnimationSpec, snapAnimationSpec)
    }
}
