/*
 * Renders one card of a flight itinerary for a connection where the traveller must change
 * airports. The public composable reads fields from a FlightUiModel.ChangeAirports and stacks
 * private row composables separated by dividers. The rows show the airport title, the transfer
 * time and a baggage pick-up note, followed by optional directions and terminal-map rows. Clicks
 * are not handled here; each optional row calls back to the caller with the matching field from
 * the model.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.dividers.SectionDivider
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.journey.newflightview.common.components.ItemCard
import com.obdario.ui.journey.newflightview.schedule.components.AirportTitle
import com.obdario.ui.journey.newflightview.schedule.components.TerminalMap
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import com.obdario.ui.journey.newflightview.schedule.models.flightScheduleItemPadding
import java.time.Duration

/**
 * The top padding is applied before the caller's modifier is chained on, so anything the caller
 * passes is laid out inside that top gap rather than replacing it.
 */
@Composable
fun ChangeAirportsItineraryItem(
    transferAirportUiModel: FlightUiModel.ChangeAirports,
    onTerminalMapClick: (airportTransferInfo: AirportTransferInfo?) -> Unit,
    onFindDirectionsClick: (airportDirections: com.obdario.ui.journey.newflightview.schedule.models.Directions?) -> Unit,
    modifier: Modifier = Modifier
) = ItemCard(
    modifier = Modifier
        .padding(top = flightScheduleItemPadding.calculateTopPadding())
        .then(modifier)
) {
    AirportTitle(transferAirportUiModel.airportName, transferAirportUiModel.airportCode, transferAirportUiModel.terminal)
    SectionDivider()
    ChangePlanes(transferAirportUiModel.transferTime)
    SectionDivider()
    BaggagePickUp()
    // Each optional section puts its divider inside its own null check, so no divider is left
    // dangling when the section is skipped. For example, with both directions and transfer info
    // null, the card ends with the title, a divider, the change-planes row, a divider and the
    // baggage row.
    if (transferAirportUiModel.airportDirections != null) {
        SectionDivider()
        // The lambda captures the model's airportDirections, so it reports the directions that
        // were present when this item was composed.
        DirectionsToAirport({ onFindDirectionsClick(transferAirportUiModel.airportDirections) })
    }
    if (transferAirportUiModel.airportTransferInfo != null) {
        SectionDivider()
        TerminalMap { onTerminalMapClick(transferAirportUiModel.airportTransferInfo) }
    }
}

/**
 * Shows a connecting-flight icon beside two text lines: a fixed heading and the formatted transfer
 * time.
 */
@Composable
private fun ChangePlanes(duration: Duration?) {
    Row(
        modifier = Modifier.padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null duration still shows the transfer-time line, with an empty value passed to the
        // format string. The formatter needs the current Android context, which is read here
        // during composition.
        val transferTime = duration?.let {
            DurationUiFormatter.formatToDayHourMinuteLong(LocalContext.current, it)
        } ?: ""
        // The icon has no content description, so accessibility services treat it as decorative.
        // The same applies to the other icons in this file.
        Icon(painterResource(R.drawable.connecting_flight), null, tint = ObdarioThemeV3.colors.backgroundContrast)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.change_airports),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.transfer_time, transferTime),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyRegular,
            )
        }
    }
}

/**
 * Uses the same layout as the change-planes row, but every text is a fixed string resource and no
 * model data is read.
 */
@Composable
private fun BaggagePickUp() {
    Row(
        modifier = Modifier.padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.baggage_with_tag), null, tint = ObdarioThemeV3.colors.backgroundContrast)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.bag_drop),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium,
            )
            Text(
                text = stringResource(R.string.pick_up_your_baggage),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyRegular,
            )
        }
    }
}

@Composable
private fun DirectionsToAirport(
    onClick: () -> Unit,
) {
    // Clickable is applied before padding, so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.train), null, tint = ObdarioThemeV3.colors.backgroundContrast)
        Text(
            text = stringResource(R.string.find_directions_to_airport),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium,
        )
        // The weighted spacer takes up the leftover width of the row and pushes the external-link
        // icon to the far end.
        Spacer(modifier = Modifier.weight(1f))
        // This drawable comes from com.obdario.resources.R and not from the app's own R.
        Icon(
            painter = painterResource(com.obdario.resources.R.drawable.external_link_icon),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.backgroundContrast,
            modifier = Modifier.size(20.dp),
        )
    }
}
