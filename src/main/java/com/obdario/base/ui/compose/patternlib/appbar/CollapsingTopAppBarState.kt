package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import kotlin.math.abs

/**
 * A state object that can be hoisted to control and observe the top app bar state. The state is read
 * and updated by a [CollapsingTopAppBarScrollBehavior].
 *
 * @param initialHeightOffsetLimit the initial value for [CollapsingTopAppBarState.heightOffsetLimit] the
 *   initial value for the limit by which the app bar is allowed to collapse in pixels
 * @param initialHeightOffset the initial value for [CollapsingTopAppBarState.heightOffset] in pixels
 * @param initialContentOffset the initial value for [CollapsingTopAppBarState.contentOffset] in pixels
 */
data class CollapsingTopAppBarState(
    private val initialHeightOffsetLimit: Float,
    private val initialHeightOffset: Float,
    private val initialContentOffset: Float
) {
    // Container color of the app bar; transparent until set.
    var appBarContainerColor: Color = Color.Transparent

    /**
     * The top app bar's height offset limit in pixels, which represents the limit that a top app bar
     * is allowed to collapse to.
     *
     * Use this limit to coerce the [heightOffset] value when it's updated.
     */
    var heightOffsetLimit: Float by mutableFloatStateOf(initialHeightOffsetLimit)

    /**
     * The top app bar's current height offset in pixels. This height offset is applied to the fixed
     * height of the app bar to control the displayed height when content is being scrolled.
     *
     * Updates to the [heightOffset] value are coerced between zero and [heightOffsetLimit].
     */
    var heightOffset: Float
        get() = _heightOffset.floatValue
        set(newOffset) {
            // The limit is zero or negative, so the offset stays between the limit (fully
            // collapsed) and 0 (fully expanded). Example: limit -200, new offset -250 gives -200.
            _heightOffset.floatValue = newOffset.coerceIn(
                minimumValue = heightOffsetLimit,
                maximumValue = 0f
            )
            // With a zero limit the bar cannot collapse, so the fraction stays 0 instead of
            // dividing by zero. Example: offset -50 over limit -200 gives 0.25.
            collapsedFraction = if (heightOffsetLimit != 0f) {
                heightOffset / heightOffsetLimit
            } else {
                0f
            }
            // Recomputed on every offset change so the content's top padding follows the bar.
            // Example: 56 + 200 - 50 gives 206.
            contentTopPadding = collapsedHeight + expandedHeight + heightOffset
        }

    var contentTopPadding by mutableFloatStateOf(0f)

    var collapsedHeight: Float = 0f
        set(value) {
            field = value
            // The limit is the negative height difference whichever height is larger. Example:
            // expanded 200, collapsed 56 gives -144.
            heightOffsetLimit = -abs(expandedHeight - value)
            contentTopPadding = collapsedHeight + expandedHeight + heightOffset
        }
    var expandedHeight: Float = 0f
        set(value) {
            field = value
            // Same rule as the collapsedHeight setter; both setters refresh the limit and padding,
            // though the current heightOffset is not coerced again.
            heightOffsetLimit = -abs(value - collapsedHeight)
            contentTopPadding = collapsedHeight + expandedHeight + heightOffset
        }
    var titleHeight: Float = 0f

    var topTitleAlpha: Float by mutableFloatStateOf(0f)

    var bottomTitleAlpha: Float by mutableFloatStateOf(1f)

    /**
     * A value that represents the collapsed height percentage for the app bar.
     *
     * A `0.0` represents a fully expanded app bar, and `1.0` represents a fully collapsed app bar.
     */
    var collapsedFraction: Float = 0f
        set(value) {
            field = value
            // The top title fades in along the easing curve, while the bottom title fades out
            // linearly.
            topTitleAlpha = TopTitleAlphaEasing.transform(value)
            bottomTitleAlpha = 1f - value
        }

    /**
     * The top row's semantics stay hidden until the bar is at least half collapsed; exactly one
     * row is hidden at any time.
     */
    val hideTopRowSemantics: Boolean
        get() = collapsedFraction < 0.5f

    val hideBottomRowSemantics: Boolean
        get() = !hideTopRowSemantics

    var contentOffset by mutableFloatStateOf(initialContentOffset)
    private val _heightOffset = mutableFloatStateOf(initialHeightOffset)

    /**
     * Values are saved by position, so save and restore must keep the same order of thirteen
     * Floats.
     */
    companion object {
        /**
         * The default [Saver] implementation for [CollapsingTopAppBarState].
         */
        val Saver: Saver<CollapsingTopAppBarState, *> =
            listSaver(
                save = {
                    listOf(
                        it.initialHeightOffsetLimit,
                        it.initialHeightOffset,
                        it.initialContentOffset,
                        it.heightOffsetLimit,
                        it.heightOffset,
                        it.contentOffset,
                        it.titleHeight,
                        it.collapsedHeight,
                        it.expandedHeight,
                        it.contentTopPadding,
                        it.topTitleAlpha,
                        it.bottomTitleAlpha,
                        it.collapsedFraction
                    )
                },
                restore = {
                    CollapsingTopAppBarState(
                        initialHeightOffsetLimit = it[0] as Float,
                        initialHeightOffset = it[1] as Float,
                        initialContentOffset = it[2] as Float
                    ).apply {
                        heightOffsetLimit = it[3] as Float
                        // Set after the limit so the restored offset is coerced against the
                        // restored limit.
                        heightOffset = it[4] as Float
                        contentOffset = it[5] as Float
                        titleHeight = it[6] as Float
                        // These setters recompute heightOffsetLimit and contentTopPadding from the
                        // heights set so far.
                        collapsedHeight = it[7] as Float
                        expandedHeight = it[8] as Float
                        // Restored after the heights so the saved padding overrides the values
                        // their setters computed.
                        contentTopPadding = it[9] as Float
                        topTitleAlpha = it[10] as Float
                        bottomTitleAlpha = it[11] as Float
                        // Assigned last; its setter recomputes both title alphas from the
                        // fraction, replacing the two values restored just before.
                        collapsedFraction = it[12] as Float
                    }
                }
            )
    }
}
