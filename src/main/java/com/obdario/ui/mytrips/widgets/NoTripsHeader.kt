/*
 * Composable header shown on the trips screen when there is no upcoming trip: a dark blue,
 * full-width column holding a message and two large buttons. Both buttons pass actions taken from
 * the ui model to onAction, so the caller decides what each press does. The message text also
 * reports scroll progress via scrollCallback, as a 0..1 fraction derived from its on-screen y
 * position.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.ui.mytrips.model.NoNextFlightUiModel

@Composable
fun NoTripsHeader(
    uiModel: NoNextFlightUiModel,
    onAction: (MyTripsAction) -> Unit,
    scrollCallback: (Float, IntSize) -> Unit,
) {
    // The top padding is the safe-drawing top inset, so content starts below the status bar.
    Column(
        modifier = Modifier
            .background(ObdarioThemeV2.colors.primaryFirstNordicBlue900)
            .fillMaxWidth()
            .padding(
                start = ComposeDimens.dp16,
                top = WindowInsets.safeDrawing.asPaddingValues().calculateTopPadding(),
                end = ComposeDimens.dp16
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(
            MyTripsScreenConfigDefaults.topPaddingWhenNoTrips
        )

        // Converted to pixels because positionOnScreen reports pixels; it uses the same dp value
        // as the spacer above.
        val thresholdCount = LocalDensity.current.run {
            MyTripsScreenConfigDefaults.topPaddingWhenNoTrips.toPx()
        }

        Text(
            text = stringResource(R.string.myjourneys_no_upcoming_trips),
            modifier = Modifier.onGloballyPositioned { coordinates ->
                // Fraction (0..1) of the top padding the text has scrolled past
                val f = coordinates.positionOnScreen().y
                // Example with a threshold of 100px: y=40 gives 60, y=150 clamps to 0, and y=-20
                // gives 120.
                val value = (thresholdCount - f).coerceAtLeast(0f)
                // Continuing the example, 60 gives 0.6 and 120 is capped to 1, so the caller
                // always receives a value from 0 to 1.
                val coe = (value / thresholdCount).coerceAtMost(1f)
                // Runs on every global positioning pass, for example while the list scrolls, and
                // the size argument is always IntSize.Zero.
                scrollCallback(coe, IntSize.Zero)
            },
            color = ObdarioThemeV2.colors.primarySecondWhite,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body1Regular
        )

        VerticalSpacer(
            24.dp
        )

        // The primary action comes from uiModel.buttonAction.
        ObdarioButtonLarge(
            text = stringResource(R.string.discover_book_now),
            onClick = { onAction(uiModel.buttonAction) },
            colors = ObdarioButtonDefaults.solidWhiteColors()
        )

        VerticalSpacer(
            24.dp
        )

        // The secondary action comes from uiModel.secondaryButtonAction, shown with the outline
        // style.
        ObdarioButtonLarge(
            text = stringResource(R.string.my_trips_find_a_booking),
            onClick = { onAction(uiModel.secondaryButtonAction) },
            colors = ObdarioButtonDefaults.outlineWhiteColors()
        )

        VerticalSpacer(
            48.dp
        )
    }
}
