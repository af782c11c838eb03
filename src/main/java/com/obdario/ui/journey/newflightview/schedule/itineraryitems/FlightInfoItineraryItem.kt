/*
 * Renders one flight's card in the journey schedule, with the route, times, terminals and gates, a
 * boarding-pass action, the aircraft and its flight time, and optional Wi-Fi and onboard-menu
 * rows. FlightInfoItineraryItem takes a FlightUiModel.FlightInfo and hands its fields to private
 * composables stacked inside an ItemCard, with a SectionDivider between sections. Flight places
 * the route in a ConstraintLayout whose references chain downward: flight number, origin,
 * connector bar, destination, then the boarding-pass slot. No click is handled here; each callback
 * goes up to the caller with the key, menu state or model it needs.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.obdario.R
import com.obdario.ui.journey.model.NordicSkyUiModel
import java.time.Duration
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.dividers.SectionDivider
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.newflightview.common.components.ItemCard
import com.obdario.ui.journey.newflightview.schedule.components.FlightClickableItem
import com.obdario.ui.journey.newflightview.schedule.models.BoardingPassStatus
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import com.obdario.ui.journey.newflightview.schedule.models.flightScheduleItemPadding
import com.obdario.util.DateTimeUtil
import com.obdario.util.buildImageRequest
import java.time.LocalDateTime

@Composable
fun FlightInfoItineraryItem(
    flightInfoUiModel: FlightUiModel.FlightInfo,
    onConnectToWifiClick: (NordicSkyUiModel?) -> Unit,
    onOnboardMenuClick: (OrderFlightKey, MenuState) -> Unit,
    onOpenBoardingPassClick: (OrderFlightKey) -> Unit,
    modifier: Modifier = Modifier
) {
    // The top inset of flightScheduleItemPadding comes first, then the caller's modifier is
    // appended with then, so anything the caller passes applies after that inset.
    ItemCard(
        modifier = Modifier
            .padding(top = flightScheduleItemPadding.calculateTopPadding())
            .then(modifier)
    ) {
        // Flight applies only the start, end and bottom parts of flightScheduleItemPadding, so the
        // card's top padding above is the only top inset on the route block.
        Flight(flightInfoUiModel, onOpenBoardingPassClick)
        SectionDivider()
        AircraftAndFlightTime(
            flightInfoUiModel.aircraft,
            flightInfoUiModel.flightTime,
            flightInfoUiModel.operatingAirline,
            flightInfoUiModel.carrierIconUrl
        )
        // The divider and Wi-Fi row appear only when nordicSkyUiModel is non-null; the callback's
        // parameter type is nullable, and the model's property is passed to it.
        flightInfoUiModel.nordicSkyUiModel?.let {
            SectionDivider()
            ConnectWifi {
                onConnectToWifiClick.invoke(flightInfoUiModel.nordicSkyUiModel)
            }
        }

        // Every menu state other than NoMenu shows the menu row, and the state is forwarded with
        // the order flight key so the caller can choose what to open.
        if (flightInfoUiModel.menuState != MenuState.NoMenu) {
            SectionDivider()
            OnboardMenu {
                onOnboardMenuClick.invoke(flightInfoUiModel.orderFlightKey, flightInfoUiModel.menuState)
            }
        }
    }
}

/**
 * Lays out the carrier icon, the aircraft text with an optional operated-by line, and the flight
 * time at the end of a single row.
 */
@Composable
private fun AircraftAndFlightTime(
    aircraft: String, duration: ObdarioDuration,
    operatingAirline: String,
    carrierIconUrl: String?,
) {
    Row(
        modifier = Modifier.padding(flightScheduleItemPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // carrierIconUrl may be null: Coil shows the fallback drawable when the model is null and
        // the error drawable when loading fails. Here both are the aircraft image, decoded at 40dp
        // converted to pixels. A null contentDescription marks the icon as decorative.
        Image(
            painter = rememberAsyncImagePainter(
                model = carrierIconUrl.buildImageRequest(LocalContext.current) {
                    fallback(R.drawable.aircraft_horizontal)
                    error(R.drawable.aircraft_horizontal)
                    size(dpToPxInt(dp = 40))
                }
            ),
            contentDescription = null
        )
        // weight(1f) gives this column all space the icon and the duration don't take, so the
        // duration stays pinned to the end and long aircraft names wrap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = aircraft,
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium
            )
            // The operated-by line is skipped when operatingAirline is empty or only whitespace.
            if (!operatingAirline.isBlank()) {
                Text(
                    text = stringResource(id = R.string.flight_info_operated_by, operatingAirline),
                    color = ObdarioThemeV3.colors.textPrimary,
                    style = ObdarioThemeV3.typography.descriptionRegular
                )
            }
        }
        // The duration arrives in milliseconds and is wrapped in java.time.Duration before
        // formatting, for example 5400000 ms becomes a 90-minute Duration.
        Text(
            text = DurationUiFormatter.formatToDayHourMinuteShort(LocalContext.current, Duration.ofMillis(duration.milliseconds)),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Shows a city in the headline style over its airport name. It is internal, so other composables
 * in the same module can reuse it.
 */
@Composable
internal fun AirportCityAndName(
    city: String, airportName: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = city, color = ObdarioThemeV3.colors.textPrimary, style = ObdarioThemeV3.typography.headline)
        Text(text = airportName, color = ObdarioThemeV3.colors.textPrimary, style = ObdarioThemeV3.typography.bodyMedium)
    }
}

/**
 * Shown for the Printed boarding-pass status: a rounded box in the info surface colour with two
 * lines of text, spaced 4dp apart inside 16dp padding.
 */
@Composable
private fun PrintedBoardingPassMessage(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(ObdarioThemeV3.colors.surfaceInfo, RoundedCornerShape(4.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        androidx.compose.material.Text(
            text = stringResource(id = R.string.mobile_boarding_pass_unavailable),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyBold
        )
        androidx.compose.material.Text(
            text = stringResource(id = R.string.get_printed_boarding_pass),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular
        )
    }
}

/**
 * Shows one end of the route, right-aligned: the time row, then terminal and gate lines.
 */
@Composable
internal fun TimeAndGate(
    scheduledTime: LocalDateTime, estimatedOrScheduledTime: LocalDateTime,
    terminal: String?, gate: String?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
            // When the estimate differs from the schedule, the scheduled time appears first,
            // struck through in the disabled colour. For example, 10:15 scheduled and 10:40
            // estimated shows a struck 10:15 beside 10:40. When the two are equal, only one time
            // shows.
            if (scheduledTime != estimatedOrScheduledTime) {
                // The 1dp top padding nudges the smaller struck-through text down against the
                // larger headline-style time next to it.
                Text(
                    text = DateTimeUtil.format(scheduledTime, DateTimeUtil.Formats.TF_TYPE_1_FORMATTER),
                    modifier = Modifier.padding(top = 1.dp),
                    color = ObdarioThemeV3.colors.textDisabled,
                    style = ObdarioThemeV3.typography.bodyMedium,
                    textDecoration = TextDecoration.LineThrough
                )
            }

            Text(
                text = DateTimeUtil.format(estimatedOrScheduledTime, DateTimeUtil.Formats.TF_TYPE_1_FORMATTER),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.headline
            )
        }

        // Terminal and gate are each omitted only when null; an empty string still renders its
        // line.
        terminal?.let {
            Text(
                text = stringResource(id = R.string.terminal_number, it),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium
            )
        }

        gate?.let {
            Text(
                text = stringResource(id = R.string.gate_number, it),
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyMedium
            )
        }
    }
}

/**
 * Builds the route block from the flight model and wires the boarding-pass button to
 * onOpenBoardingPassClick.
 */
@Composable
private fun Flight(flightInfoUiModel: FlightUiModel.FlightInfo, onOpenBoardingPassClick: (OrderFlightKey) -> Unit) {
    // Start and end padding are resolved as for left-to-right, and top padding is left out.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(
            start = flightScheduleItemPadding.calculateStartPadding(LayoutDirection.Ltr),
            end = flightScheduleItemPadding.calculateEndPadding(LayoutDirection.Ltr),
            bottom = flightScheduleItemPadding.calculateBottomPadding()
        )
    ) {
        // One reference per placed element: eight refs, all created in a single destructuring
        // call.
        val (
            flightNumberRef, flightDateRef, originAirportRef, destinationAirportRef,
            originCircleRef, originTimeRef, destinationTimeRef, boardingPassRef
        ) = createRefs()

        Text(
            text = flightInfoUiModel.flightNumber,
            modifier = Modifier
                .background(ObdarioThemeV3.colors.backgroundContrast, ObdarioThemeV3.shapes.roundedCornerSmall)
                .padding(horizontal = 8.dp, vertical = 2.dp)
                .constrainAs(flightNumberRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.bodyMedium
        )

        // Linking both top and bottom to the flight-number badge centres the date vertically on
        // it, while the end link pins it to the right edge.
        Text(
            text = DateTimeUtil.format(flightInfoUiModel.flightDate, DateTimeUtil.Formats.DF_TYPE_4_FORMATTER),
            modifier = Modifier.constrainAs(flightDateRef) {
                top.linkTo(flightNumberRef.top)
                bottom.linkTo(flightNumberRef.bottom)
                end.linkTo(parent.end)
            },
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium
        )

        // The origin column stretches from the parent start to 8dp before the origin time column.
        // fillToConstraints makes long city or airport names wrap there instead of running under
        // the time.
        AirportCityAndName(
            flightInfoUiModel.originCity, flightInfoUiModel.originAirportName,
            modifier = Modifier.constrainAs(originAirportRef) {
                top.linkTo(flightNumberRef.bottom, margin = 16.dp)
                start.linkTo(parent.start)
                end.linkTo(originTimeRef.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            }
        )

        // A 3dp by 40dp bar with a circle shape draws as a pill-shaped vertical line linking
        // origin and destination. It is aligned to the origin column's start, 8dp below it.
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(3.dp)
                .background(
                    color = ObdarioThemeV3.colors.backgroundContrast,
                    shape = CircleShape
                )
                .constrainAs(originCircleRef) {
                    top.linkTo(originAirportRef.bottom, margin = 8.dp)
                    start.linkTo(originAirportRef.start)
                }
        )

        // The destination is placed 8dp below the connector bar, so the bar's height sets the
        // vertical gap between the two airports.
        AirportCityAndName(
            flightInfoUiModel.destinationCity, flightInfoUiModel.destinationAirportName,
            modifier = Modifier.constrainAs(destinationAirportRef) {
                top.linkTo(originCircleRef.bottom, margin = 8.dp)
                start.linkTo(parent.start)
                end.linkTo(destinationTimeRef.start, margin = 8.dp)
                width = Dimension.fillToConstraints
            }
        )

        // Each time column is top-aligned to its airport block and pinned to the parent end. Its
        // width therefore decides how much room the airport text gets.
        TimeAndGate(
            flightInfoUiModel.originScheduledTime, flightInfoUiModel.originEstimatedOrScheduledTime,
            flightInfoUiModel.originTerminal, flightInfoUiModel.originGate,
            modifier = Modifier.constrainAs(originTimeRef) {
                top.linkTo(originAirportRef.top)
                end.linkTo(parent.end)
            }
        )

        TimeAndGate(
            flightInfoUiModel.destinationScheduledTime, flightInfoUiModel.destinationEstimatedOrScheduledTime,
            flightInfoUiModel.destinationTerminal, flightInfoUiModel.destinationGate,
            modifier = Modifier.constrainAs(destinationTimeRef) {
                top.linkTo(destinationAirportRef.top)
                end.linkTo(parent.end)
            }
        )
        // The boarding-pass element is anchored to the bottom of the destination block; the status
        // decides what, if anything, fills that slot.
        BoardingPassStatus(
            flightInfoUiModel.boardingPassStatus, boardingPassRef, destinationAirportRef.bottom,
            flightInfoUiModel.orderFlightKey, onOpenBoardingPassClick
        )
    }
}

/**
 * Clickable Wi-Fi row with the full item padding; the caller supplies the whole click action.
 */
@Composable
private fun ConnectWifi(onClick: () -> Unit) {
    FlightClickableItem(
        iconRes = R.drawable.onboard_wifi,
        textRes = R.string.connect_onboard_wifi,
        onClick = onClick,
        modifier = Modifier.padding(flightScheduleItemPadding)
    )
}

/**
 * Clickable onboard-menu row, built the same way as the Wi-Fi row.
 */
@Composable
private fun OnboardMenu(onClick: () -> Unit) {
    FlightClickableItem(
        iconRes = R.drawable.snacks,
        textRes = R.string.explore_onboard_menu,
        onClick = onClick,
        modifier = Modifier.padding(flightScheduleItemPadding)
    )
}

/**
 * Declared on ConstraintLayoutScope so it can call constrainAs for a reference created by Flight.
 */
@Composable
private fun ConstraintLayoutScope.BoardingPassStatus(
    status: BoardingPassStatus,
    reference: ConstrainedLayoutReference,
    anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    orderFlightKey: OrderFlightKey,
    onOpenBoardingPassClick: (OrderFlightKey) -> Unit
) {
    // The constraint modifier is built once and reused by whichever branch renders. It centres the
    // element between the parent edges, 24dp below the given anchor.
    val modifier = Modifier.constrainAs(reference) {
        start.linkTo(parent.start)
        top.linkTo(anchor = anchor, margin = 24.dp)
        end.linkTo(parent.end)
    }
    when (status) {
        // The Mobile status shows a large button with a QR code icon that passes the order flight
        // key back through the callback.
        BoardingPassStatus.Mobile -> ObdarioButtonLarge(
            text = stringResource(id = R.string.open_boarding_pass),
            onClick = { onOpenBoardingPassClick(orderFlightKey) },
            modifier = modifier,
            startIcon = ObdarioButtonIcon.Local(R.drawable.qrcode)
        )
        BoardingPassStatus.Printed -> PrintedBoardingPassMessage(modifier)
        // The Unavailable status composes nothing, so no element uses the boarding-pass reference
        // and the layout ends at the destination block.
        BoardingPassStatus.Unavailable -> {}
    }
}
