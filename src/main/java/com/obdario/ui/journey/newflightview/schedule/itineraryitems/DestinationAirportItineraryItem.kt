/*
 * Renders a destination airport inside ItemCard from a FlightUiModel.Destination. It holds no
 * state of its own and hands clicks to caller callbacks along with the model's own values. The
 * private Directions row turns the directions' from and to points into a whole-number distance,
 * and shows the distance line only when a start point exists.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.dividers.SectionDivider
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.common.components.ItemCard
import com.obdario.ui.journey.newflightview.schedule.components.AirportTitle
import com.obdario.ui.journey.newflightview.schedule.components.TerminalMap
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.flightScheduleItemPadding
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel

import kotlin.math.roundToLong

/**
 * Sections always appear in this order: title, then directions if cityDirections is non-null, then
 * the terminal map if airportTransferInfo is non-null. With both null, only the title shows.
 */
@Composable
fun DestinationAirportItineraryItem(
    destinationAirportUiModel: FlightUiModel.Destination,
    onDirectionsToCityCenterClick: (Directions?) -> Unit,
    onTerminalMapClick: (AirportTransferInfo?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The top padding is applied before the caller's modifier, so it sits outside anything the
    // caller adds; only the top value of flightScheduleItemPadding is used.
    ItemCard(
        Modifier
            .padding(
                top = flightScheduleItemPadding.calculateTopPadding(),
            )
            .then(modifier)
    ) {
        AirportTitle(
            airportName = destinationAirportUiModel.airportName,
            airportCode = destinationAirportUiModel.airportCode,
            terminal = destinationAirportUiModel.terminal
        )

        destinationAirportUiModel.cityDirections?.let { directions ->
            SectionDivider()
            Directions(
                arrivalCity = destinationAirportUiModel.arrivalCity,
                directions = directions,
                onClick = { onDirectionsToCityCenterClick(destinationAirportUiModel.cityDirections) },
            )
        }

        if (destinationAirportUiModel.airportTransferInfo != null) {
            SectionDivider()
            // The callback receives the model's transfer info, which is non-null here because of
            // the check above.
            TerminalMap(onClick = { onTerminalMapClick(destinationAirportUiModel.airportTransferInfo) })
        }
    }
}

@Composable
private fun Directions(
    arrivalCity: String,
    directions: Directions,
    onClick: () -> Unit,
) {
    // Distance to the city centre in kilometres, or null when the origin is unknown
    val distance by remember(directions) {
        // Recomputed only when a different directions value arrives, since remember is keyed on
        // it.
        derivedStateOf {
            directions.from?.let {
                (it.distanceTo(directions.to) / 1000).roundToLong()
            }
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(flightScheduleItemPadding)
    ) {
        Icon(
            painter = painterResource(R.drawable.train),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.backgroundContrast
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.directions_city_center),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium
            )
            distance?.let {
                // The two formatted strings are joined with nothing between them, so any spacing
                // must come from the resources; the distance and arrivalCity are their format
                // arguments.
                val gettingToDistanceKilometerText = stringResource(R.string.getting_to_distance_km, it) +
                        stringResource(R.string.getting_to_city, arrivalCity)
                Text(
                    text = gettingToDistanceKilometerText,
                    color = ObdarioThemeV3.colors.textPrimary,
                    style = ObdarioThemeV3.typography.bodyRegular
                )
            }
        }

        // Takes up the leftover width, which pushes the external-link icon to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            painter = painterResource(id = com.obdario.resources.R.drawable.external_link_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ObdarioThemeV3.colors.backgroundContrast
        )
    }
}
