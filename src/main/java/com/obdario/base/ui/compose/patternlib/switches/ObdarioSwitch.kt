package com.obdario.base.ui.compose.patternlib.switches

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Composable
fun ObdarioSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    colors: ObdarioSwitchColors = ObdarioSwitchDefaults.colors(),
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null
) {
    // Use the passed interaction source if there is one
    val interactionMutableSource = interactionSource ?: remember { MutableInteractionSource() }

    // A switch with no callback gets no toggle handling and no minimum touch size, so it only
    // displays its state and takes no input.
    val toggleableModifier =
        if (onCheckedChange != null) {
            // Grows the touch target to the Material minimum while the visible switch stays at its
            // fixed size.
            Modifier.minimumInteractiveComponentSize()
                .toggleable(
                    value = checked,
                    interactionSource = interactionMutableSource,
                    // Disable indication from toggleable, as if the Switch is in a Row with a
                    // Text, we don't want emit a click when the Row is clicked. Emitting a press
                    // and keying the press state directly is handled manually via
                    // `indication` below.
                    indication = null,
                    enabled = enabled,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
        } else {
            Modifier
        }

    // The order matters: the toggle area comes first so it can be larger than the switch, then the
    // content is centred and forced to exactly 64dp by 32dp.
    val wrapperModifier =
        modifier
            .then(toggleableModifier)
            .wrapContentSize(Alignment.Center, unbounded = false)
            .requiredSize(ObdarioSwitchDefaults.switchWidth, ObdarioSwitchDefaults.switchHeight)

    ObdarioSwitchImpl(
        checked = checked,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionMutableSource,
        modifier = wrapperModifier
    )
}

/**
 * Draws the track and the thumb; state handling and sizing come from the modifier passed in.
 */
@Composable
private fun ObdarioSwitchImpl(
    checked: Boolean,
    enabled: Boolean,
    colors: ObdarioSwitchColors,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
) {
    val trackColor = colors.getTrackColor(enabled, checked)
    val thumbColor = colors.getThumbColor(enabled, checked)

    // TopStart is only the default; the thumb sets its own CenterStart alignment.
    Box(
        modifier
            .background(color = trackColor, shape = ObdarioThemeV2.shapes.roundedCornerMedium),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            Modifier
                // Makes sure that the thumbs edge does not stick out of parent.
                .align(Alignment.CenterStart)
                // Thumb indent via a layout modifier that will update internal state.
                .then(ThumbElement(interactionSource, checked))
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = 20.dp)
                )
                .background(color = thumbColor, shape = ObdarioThemeV2.shapes.circle)
        )
    }
}
