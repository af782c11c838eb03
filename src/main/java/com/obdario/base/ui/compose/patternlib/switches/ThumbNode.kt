/*
 * Acts as the switch thumb's layout modifier: each measure fixes the thumb to the default
 * diameter, works out the x position for the current checked value and places it there. An
 * Animatable holds that x. It starts at its first target and is animated in the node's coroutine
 * scope when the target changes. Callers set checked and then call update so that measuring runs
 * again.
 */
package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Sizes the switch thumb and places it at the start (unchecked) or the end (checked) of the
 * track; the first placement snaps, later changes slide.
 */
internal class ThumbNode(
    var interactionSource: MutableInteractionSource,
    var checked: Boolean,
) : Modifier.Node(), LayoutModifierNode {

    /**
     * Null until the first measure, which creates it already at the target, so nothing slides on
     * first display.
     */
    private var offset: Animatable<Float, AnimationVector1D>? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val diameter = ObdarioSwitchDefaults.thumbDiameter.roundToPx()
        // Incoming constraints are ignored; the thumb is always a square of the diameter.
        val placeable = measurable.measure(Constraints.fixed(diameter, diameter))
        val padding = ObdarioSwitchDefaults.thumbPadding.toPx()
        // With a width of 52, a diameter of 24 and padding of 4, checked gives x = 52 - 24 - 4 =
        // 24 and unchecked gives x = 4.
        val target = if (checked) ObdarioSwitchDefaults.switchWidth.toPx() - diameter - padding else padding
        val current = offset ?: Animatable(target).also { offset = it }
        // Comparing with targetValue keeps repeated measures during a slide from restarting the
        // same animation; a new target cancels the running one.
        if (current.targetValue != target) {
            coroutineScope.launch { current.animateTo(target, ObdarioSwitchDefaults.tweenAnimationSpec) }
        }
        return layout(placeable.width, placeable.height) {
            // Reading current.value in the placement block lets the thumb follow the animation
            // frame by frame; y is always 0.
            placeable.place(current.value.roundToInt(), 0)
        }
    }

    fun update() {
        invalidateMeasurement()
    }
}
