/*
 * Carries a switch's interaction source and checked flag into a ThumbNode: the node is created
 * once, and later recompositions push new values into it, remeasuring only when checked flips.
 */
package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement

internal data class ThumbElement(
    private val interactionSource: MutableInteractionSource,
    private val checked: Boolean,
) : ModifierNodeElement<ThumbNode>() {
    override fun create(): ThumbNode = ThumbNode(
        interactionSource,
        checked
    )

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        // Compared before assigning, since the old value is lost afterwards.
        if (node.checked != checked) node.invalidateMeasurement()
        node.checked = checked
        node.update()
    }
}
