/*
 * Draws one transfer stop of a flight itinerary as a card: the airport title, a "change planes"
 * row with the layover time, a gate row, and a terminal-map entry when transfer info exists.
 * FlightTransferItineraryItem reads the Transfer model and passes its plain fields to the private
 * ChangePlanes and GateTransfer composables; GateTransfer delegates the gate-to-gate line to
 * TransferText. Null fields never hide the duration or gate rows; they fall back to blank or "not
 * announced" style strings. Clicks on the map are passed back to the caller with the model's
 * transfer info.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.dividers.SectionDivider
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.journey.newflightview.common.components.ItemCard
import com.obdario.ui.journey.newflightview.schedule.components.AirportTitle
import com.obdario.ui.journey.newflightview.schedule.components.TerminalMap
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.schedule.models.flightScheduleItemPadding
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import com.obdario.util.DateTimeUtil
import java.time.Duration
import java.time.LocalDateTime

@Composable
fun FlightTransferItineraryItem(
    transferAirportUiModel: FlightUiModel.Transfer,
    onTerminalMapClick: (AirportTransferInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card's own top padding comes first and the caller's modifier is chained after it, so
    // caller padding or sizing applies inside that top gap; only the top value of
    // flightScheduleItemPadding is used here.
    ItemCard(
        modifier = Modifier.padding(
            top = flightScheduleItemPadding.calculateTopPadding(),
        ) then modifier,
    ) {
        AirportTitle(
            airportName = transferAirportUiModel.airportName,
            airportCode = transferAirportUiModel.airportCode,
            terminal = transferAirportUiModel.terminal,
        )

        SectionDivider()

        // A null transferTime still renders this row, with an empty duration inside the
        // transfer-time string.
        ChangePlanes(durationBetweenFlights = transferAirportUiModel.transferTime)

        SectionDivider()

        // The incoming flight's arrival gate goes into the first slot and this departure gate into
        // the second, so the gate line reads from the gate the traveller lands at to the gate they
        // leave from.
        val departureGate = transferAirportUiModel.departureGateNumber
        GateTransfer(
            departureGateInfo = transferAirportUiModel.arrivalGateNumber,
            arrivalGateInfo = departureGate,
            gateOpeningTime = transferAirportUiModel.departureGateOpeningTime,
        )

        // Both the divider and the map sit inside this check, so a transfer without map info ends
        // at the gate row with no trailing divider.
        if (transferAirportUiModel.airportTransferInfo != null) {
            SectionDivider()

            TerminalMap(
                onClick = { onTerminalMapClick(transferAirportUiModel.airportTransferInfo) },
            )
        }
    }
}

@Composable
private fun ChangePlanes(
    durationBetweenFlights: Duration?,
) {
    // The formatter needs a Context, so it is read from LocalContext in composition; a null
    // duration skips formatting and yields an empty string.
    val duration = durationBetweenFlights?.let {
        DurationUiFormatter.formatToDayHourMinuteLong(LocalContext.current, it)
    } ?: ""

    Row(
        modifier = Modifier
            .padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null because the icon is decorative next to the text labels, so
        // accessibility services skip it.
        Icon(
            painter = painterResource(id = R.drawable.connecting_flight),
            tint = ObdarioThemeV3.colors.backgroundContrast,
            contentDescription = null,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.change_planes),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium,
            )

            Text(
                text = stringResource(id = R.string.transfer_time, duration),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyRegular,
            )
        }
    }
}

@Composable
private fun GateTransfer(
    departureGateInfo: String?,
    arrivalGateInfo: String?,
    gateOpeningTime: LocalDateTime?,
) {
    Row(
        modifier = Modifier
            .padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.departure_gate),
            tint = ObdarioThemeV3.colors.backgroundContrast,
            contentDescription = null,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TransferText(
                departureGate = departureGateInfo,
                arrivalGate = arrivalGateInfo,
            )

            // With no opening time the row asks the traveller to check the gates instead of
            // showing a time.
            val gatesOpenText = when (gateOpeningTime) {
                null -> stringResource(R.string.check_gates)
                else -> {
                    // The opening time is formatted with TF_TYPE_1_FORMATTER and then placed into
                    // the gate_opens_at string.
                    val formattedArrivalTime = DateTimeUtil.format(
                        gateOpeningTime,
                        DateTimeUtil.Formats.TF_TYPE_1_FORMATTER,
                    )
                    stringResource(R.string.gate_opens_at, formattedArrivalTime)
                }
            }

            Text(
                text = gatesOpenText,
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyRegular,
            )
        }
    }
}

@Composable
private fun TransferText(
    departureGate: String?,
    arrivalGate: String?,
) {
    // Both vals are assigned exactly once in each when branch, which Kotlin checks before they are
    // passed to Text.
    val text: AnnotatedString
    val inlineContent: Map<String, InlineTextContent>

    when {
        // When both gates are unknown a single "not announced" string is shown and no arrow is
        // drawn, since there is nothing to point between.
        departureGate == null && arrivalGate == null -> {
            text = AnnotatedString(stringResource(R.string.gate_not_announced))
            inlineContent = mapOf()
        }

        else -> {
            // Otherwise the text has three parts: first gate, arrow, second gate, each unknown
            // gate replaced by "not announced"; e.g. departureGate "B12" and arrivalGate null
            // gives the B12 gate text, the arrow, then the not-announced text.
            text = buildAnnotatedString {
                append(
                    when {
                        departureGate != null -> stringResource(
                            R.string.gate_number,
                            departureGate,
                        )
                        else -> stringResource(R.string.gate_not_announced)
                    }
                )

                // The id "arrow" must match the key in inlineContent below, or Text has nothing to
                // draw in the placeholder.
                appendInlineContent("arrow")

                append(
                    when {
                        arrivalGate != null -> stringResource(
                            R.string.gate_number,
                            arrivalGate,
                        )
                        else -> stringResource(R.string.gate_not_announced)
                    }
                )
            }

            // The placeholder is sized in sp so the gap grows with the user's font scale, while
            // the 16dp image inside it stays fixed; the 36sp width leaves space around the icon on
            // each side of the gate texts.
            inlineContent = mapOf(
                "arrow" to InlineTextContent(
                    placeholder = Placeholder(
                        width = 36.sp,
                        height = 20.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                    ),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.arrow_right_black),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                }
            )
        }
    }

    // The same inlineContent map is passed in both cases; in the empty case the text contains no
    // placeholder, so nothing inline is drawn.
    Text(
        text = text,
        color = ObdarioThemeV3.colors.textPrimary,
        style = ObdarioThemeV3.typography.bodyMedium,
        inlineContent = inlineContent,
    )
}
