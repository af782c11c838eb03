/*
 * Builds one flight card inside a shared ConstraintLayout scope and reports its layout as a
 * RawConstraintSet. Each invoke marks the content tracker, resets the scope, then constrains the
 * children: flight number and date on top, the origin block, a short vertical bar, the destination
 * block, a time-and-gate column beside each airport block, and the boarding-pass status row. After
 * composition, a SideEffect turns the scope's container into a constraint set. The first set fills
 * both start and end; every later set goes to the channel, so the states and the channel together
 * hold every layout this content produces.
 */
package com.obdario.ui.journey.newflightview.schedule.itineraryitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.journey.newflightview.schedule.models.FlightUiModel
import com.obdario.util.DateTimeUtil

import kotlinx.coroutines.channels.Channel

/**
 * Fields hold state owned by the caller, so each invoke writes into the same start, end, tracker
 * and channel objects that the caller reads.
 */
internal class FlightConstraintContent(
    private val channel: Channel<RawConstraintSet>,
    private val compositionSource: Ref<CompositionSource>,
    private val contentTracker: MutableState<Any>,
    private val end: MutableState<RawConstraintSet?>,
    private val flightInfoUiModel: FlightUiModel.FlightInfo,
    private val onOpenBoardingPassClick: (String) -> Unit,
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>
) {
    /**
     * Must run inside composition on the caller's ConstraintLayoutScope, because it both emits the
     * children and mutates the shared scope.
     */
    @Composable
    operator fun invoke() {
        // Writes the shared tracker on each composition of this content.
        contentTracker.value = Unit
        // Only an Unknown source is changed, so a source already set to another value is left as
        // it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears references and constraints from the previous composition so that createRefs and
        // constrainAs start from an empty scope instead of piling up old constraints.
        scope.reset()
        with(scope) {
            // Eight references are destructured, one for each constrained child below; the bar
            // gets one too, because the destination block hangs from it.
            val (
                flightNumberReference,
                flightDateReference,
                originAirportCityAndNameReference,
                destinationAirportCityAndNameReference,
                verticalLineReference,
                originTimeAndGateReference,
                destinationTimeAndGateReference,
                boardingPassStatusReference
            ) = scope.createRefs()

            // Badge background and padding are applied only to the flight number text.
            val modifier = Modifier
                .background(
                    color = ObdarioThemeV3.colors.backgroundContrast,
                    shape = ObdarioThemeV3.shapes.roundedCornerSmall
                )
                .padding(horizontal = 8.dp, vertical = 2.dp)

            Text(
                text = flightInfoUiModel.flightNumber,
                style = ObdarioThemeV3.typography.bodyMedium,
                color = ObdarioThemeV3.colors.textReversed,
                modifier = modifier.constrainAs(flightNumberReference) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )

            // Top and bottom are both linked to the flight number, which centres the date
            // vertically on the badge at the right edge.
            Text(
                text = DateTimeUtil.format(flightInfoUiModel.flightDate, DateTimeUtil.Formats.DF_TYPE_4_FORMATTER),
                style = ObdarioThemeV3.typography.bodyMedium,
                color = ObdarioThemeV3.colors.textPrimary,
                modifier = Modifier.constrainAs(flightDateReference) {
                    end.linkTo(parent.end)
                    top.linkTo(flightNumberReference.top)
                    bottom.linkTo(flightNumberReference.bottom)
                }
            )

            // fillToConstraints stretches the block from the parent start to 4 dp before the
            // origin time column, so long names stay inside that span instead of running under the
            // time.
            AirportCityAndName(
                modifier = Modifier.constrainAs(originAirportCityAndNameReference) {
                    start.linkTo(parent.start)
                    top.linkTo(flightNumberReference.bottom, margin = 24.dp)
                    end.linkTo(originTimeAndGateReference.start, margin = 4.dp)
                    horizontalBias = 0f
                    width = Dimension.fillToConstraints
                },
                cityName = flightInfoUiModel.originCity,
                airportName = flightInfoUiModel.originAirportName
            )

            // A 3 by 40 dp rounded bar sits 16 dp below the origin block, and the destination
            // block is placed 16 dp below it.
            Box(
                modifier = Modifier
                    .height(40.dp)
                    .width(3.dp)
                    .background(
                        color = ObdarioThemeV3.colors.backgroundContrast,
                        shape = CircleShape
                    )
                    .constrainAs(verticalLineReference) {
                        start.linkTo(parent.start)
                        top.linkTo(originAirportCityAndNameReference.bottom, margin = 16.dp)
                    }
            )

            AirportCityAndName(
                modifier = Modifier.constrainAs(destinationAirportCityAndNameReference) {
                    start.linkTo(parent.start)
                    top.linkTo(verticalLineReference.bottom, margin = 16.dp)
                    end.linkTo(destinationTimeAndGateReference.start, margin = 4.dp)
                    horizontalBias = 0f
                    width = Dimension.fillToConstraints
                },
                cityName = flightInfoUiModel.destinationCity,
                airportName = flightInfoUiModel.destinationAirportName
            )

            // wrapContent lets this column take its own width, which then sets where the origin
            // name block must end.
            TimeAndGate(
                modifier = Modifier.constrainAs(originTimeAndGateReference) {
                    end.linkTo(parent.end)
                    top.linkTo(originAirportCityAndNameReference.top)
                    width = Dimension.wrapContent
                },
                originScheduledTime = flightInfoUiModel.originScheduledTime,
                originEstimatedOrScheduledTime = flightInfoUiModel.originEstimatedOrScheduledTime,
                originTerminal = flightInfoUiModel.originTerminal,
                originGate = flightInfoUiModel.originGate
            )

            // Destination values are passed through the parameters named origin, so the same
            // composable draws both columns.
            TimeAndGate(
                modifier = Modifier.constrainAs(destinationTimeAndGateReference) {
                    end.linkTo(parent.end)
                    top.linkTo(destinationAirportCityAndNameReference.top)
                    width = Dimension.wrapContent
                },
                originScheduledTime = flightInfoUiModel.destinationScheduledTime,
                originEstimatedOrScheduledTime = flightInfoUiModel.destinationEstimatedOrScheduledTime,
                originTerminal = flightInfoUiModel.destinationTerminal,
                originGate = flightInfoUiModel.destinationGate
            )

            // Receives the scope and the destination block's bottom anchor, so the status row is
            // constrained inside this same layout below the destination.
            BoardingPassStatus(
                scope = scope,
                boardingPassStatus = flightInfoUiModel.boardingPassStatus,
                boardingPassStatusReference = boardingPassStatusReference,
                destinationAirportCityAndNameReference = destinationAirportCityAndNameReference.bottom,
                orderFlightKey = flightInfoUiModel.orderFlightKey,
                onOpenBoardingPassClick = onOpenBoardingPassClick
            )

            // The first constraint set seeds both states; later ones are sent through the channel.
            SideEffect {
                // The set is built from clone() of the container rather than from the live object
                // that reset() rewrites on the next composition.
                val tempEnd = RawConstraintSet(
                    scope.containerObject.clone()
                )
                // On the first composition both are null, so start and end get the same set A. On
                // a later composition the new set B goes to the channel and the states are left
                // unchanged.
                if (start.value == null || end.value == null) {
                    start.value = tempEnd
                    end.value = start.value
                } else {
                    // trySend does not suspend, which the non-suspending SideEffect block
                    // requires.
                    channel.trySend(tempEnd)
                }
            }
        }
    }
}
