/*
 * Renders an airport heading block: a first line with the airport name in title style followed by
 * its code in bold body style, and a second line describing the terminal, both in the primary text
 * colour.
 */
package com.obdario.ui.journey.newflightview.schedule.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun AirportTitle(airportName: String, airportCode: String, terminal: String?) {
    // Top padding is zero and bottom is 24dp, so the spacing after this block comes from here. The
    // 4dp spacing applies only between the two Text lines.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement =  Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start)
    {
        Text(
            text = buildAnnotatedString {
                withStyle(
                    ObdarioThemeV3.typography.title.toSpanStyle()
                        .copy(color = ObdarioThemeV3.colors.textPrimary)
                ) {
                    append(airportName)
                }
                // The plain space sits outside both styled spans, so name and code share one Text
                // and wrap together as one paragraph.
                append(" ")
                withStyle(
                    ObdarioThemeV3.typography.bodyBold.toSpanStyle()
                        .copy(color = ObdarioThemeV3.colors.textPrimary)
                ) {
                    append(airportCode)
                }
            }
        )
        // A non-null terminal is passed as the format argument of terminal_number. A null terminal
        // falls back to the same_terminal_all_flights string, so the second line is always shown.
        val terminalText = terminal?.let {
            stringResource(id = R.string.terminal_number, it)
        } ?: stringResource(id = R.string.same_terminal_all_flights)
        Text(
            text = terminalText,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium
        )
    }
}
