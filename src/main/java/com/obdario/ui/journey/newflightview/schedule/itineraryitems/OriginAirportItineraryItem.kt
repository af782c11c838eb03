/*
 * Renders the departure-airport card of a flight schedule from a FlightUiModel.Origin, stacking
 * the airport title, bag drop status and gate details with a SectionDivider between each section.
 * The directions row and the terminal map row appear only when the model carries a non-null value
 * for them. Taps on those rows are not handled here: they pass the model's own directions or
 * transfer info back through the caller's callbacks. The private BagDrop, Directions and Gate
 * composables each turn one part of the model into an icon-and-text row that shares
 * flightScheduleItemPadding and a 16.dp gap.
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
import com.obdario.ui.journey.newflightview.schedule.models.BagDrop
import com.obdario.ui.journey.newflightview.schedule.models.flightScheduleItemPadding
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import com.obdario.ui.journey.newflightview.schedule.models.GateStatus
import com.obdario.util.DateTimeUtil

@Composable
fun OriginAirportItineraryItem(
    originAirportUiModel: FlightUiModel.Origin,
    onFindDirectionsClick: (airportDirections: com.obdario.ui.journey.newflightview.schedule.models.Directions?) -> Unit,
    onTerminalMapClick: (airportTransferInfo: AirportTransferInfo?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the top part of flightScheduleItemPadding is applied to the card itself, and the
    // caller's modifier is chained after it, so caller modifiers take effect inside that top
    // offset.
    ItemCard(modifier = Modifier.padding(top = flightScheduleItemPadding.calculateTopPadding()).then(modifier)) {
        AirportTitle(originAirportUiModel.airportName, originAirportUiModel.airportCode, originAirportUiModel.terminal)
        SectionDivider()
        BagDrop(originAirportUiModel.bagDrop)
        SectionDivider()
        Gate(originAirportUiModel.gateNumber, originAirportUiModel.gateStatus)
        // Each divider sits inside its branch, so a missing optional row leaves no stray divider
        // behind it.
        if (originAirportUiModel.airportDirections != null) {
            SectionDivider()
            // The lambda reads airportDirections when the row is tapped, so the callback gets
            // whatever the model holds at that moment.
            Directions { onFindDirectionsClick(originAirportUiModel.airportDirections) }
        }
        if (originAirportUiModel.airportTransferInfo != null) {
            SectionDivider()
            TerminalMap { onTerminalMapClick(originAirportUiModel.airportTransferInfo) }
        }
    }
}

@Composable
private fun BagDrop(drop: BagDrop) {
    Row(
        modifier = Modifier.padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes the icon decorative, so screen readers announce only the
        // text beside it.
        Icon(
            painter = painterResource(R.drawable.baggage_with_tag),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.backgroundContrast
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.bag_drop),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium
            )
            // This when has no else branch, so any new BagDrop case must be handled here before
            // the code compiles again.
            val text = when (drop) {
                BagDrop.Closed -> stringResource(R.string.bag_drop_closed)
                BagDrop.NotYetOpen -> stringResource(R.string.bag_drop_not_yet_open)
                is BagDrop.Open -> {
                    // Only the Open case carries a time: closingDateTime is formatted with
                    // TF_TYPE_1_FORMATTER and put into the bag_drop_closes_at string as its
                    // argument.
                    stringResource(
                        R.string.bag_drop_closes_at,
                        DateTimeUtil.format(
                            drop.closingDateTime,
                            DateTimeUtil.Formats.TF_TYPE_1_FORMATTER
                        )
                    )
                }
                BagDrop.Unavailable -> stringResource(R.string.bag_drop_unavailable)
            }
            Text(
                text = text,
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyRegular
            )
        }
    }
}

@Composable
private fun Directions(onClick: () -> Unit) {
    // clickable is applied before padding, so the padded area counts as part of the touch target
    // and shows the click ripple too.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.train),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.backgroundContrast
        )
        Text(
            text = stringResource(R.string.find_directions),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium
        )
        // The weighted Spacer takes up all leftover width, which pushes the external-link icon to
        // the row's end edge.
        Spacer(Modifier.weight(1f))
        // This icon comes from the com.obdario.resources R class, not the app R used by the other
        // icons, and is sized at 20.dp rather than the default icon size.
        Icon(
            painter = painterResource(com.obdario.resources.R.drawable.external_link_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ObdarioThemeV3.colors.backgroundContrast
        )
    }
}

@Composable
private fun Gate(gateNumber: String?, status: GateStatus) {
    Row(
        modifier = Modifier.padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.departure_gate),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.backgroundContrast
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null gateNumber shows the not-announced text; any other value, even an empty
            // string, goes into the gate_number string as its argument.
            val numberText = when (gateNumber) {
                null -> stringResource(R.string.gate_not_announced)
                else -> stringResource(R.string.gate_number, gateNumber)
            }
            Text(
                text = numberText,
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium
            )
            // Gate number and gate status are chosen independently, so a known gate can still show
            // Unavailable, and a missing gate can show an opening time.
            val statusText = when (status) {
                GateStatus.Closed -> stringResource(R.string.gate_closed)
                GateStatus.Unavailable -> stringResource(R.string.gate_unavailable)

                is GateStatus.OpensAt -> {
                    // For OpensAt, openingDateTime uses the same TF_TYPE_1_FORMATTER as the bag
                    // drop closing time, so both times look the same.
                    stringResource(
                        R.string.gate_opens_at,
                        DateTimeUtil.format(
                            status.openingDateTime,
                            DateTimeUtil.Formats.TF_TYPE_1_FORMATTER
                        )
                    )
                }
            }
            Text(
                text = statusText,
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyRegular
            )
        }
    }
}
