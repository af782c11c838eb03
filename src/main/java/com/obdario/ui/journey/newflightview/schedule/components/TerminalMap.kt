/*
 * Shows the terminal-map entry as a FlightClickableItem with the airport icon and terminal_map
 * label, padded 16dp horizontally and 24dp vertically, forwarding taps to onClick.
 */
package com.obdario.ui.journey.newflightview.schedule.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.obdario.R

@Composable
fun TerminalMap(
    onClick: () -> Unit
) {
    FlightClickableItem(
        iconRes = R.drawable.airport,
        textRes = R.string.terminal_map,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
    )
}
