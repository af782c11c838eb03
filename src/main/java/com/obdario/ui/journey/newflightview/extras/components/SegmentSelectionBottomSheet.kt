/*
 * Shows a bottom sheet that lists flight segments so the user can pick one.
 * SegmentSelectionBottomSheet owns a visibility flag and passes it to ObdarioBottomSheetM2.
 * Content draws a title and then one row per segment, with dividers between the rows. Item turns
 * each segment into a row that can be tapped. Tapping an available row sends that segment to
 * flightOnClicked, while unavailable rows are greyed out, show a note and ignore taps.
 */
package com.obdario.ui.journey.newflightview.extras.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.stylelib.ColorPrimitives
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun SegmentSelectionBottomSheet(
    data: SegmentSelectionBottomSheetData,
    flightOnClicked: (SegmentSelectionBottomSheetData.Segment) -> Unit,
    onDismiss: () -> Unit
) {
    // The flag starts as true, so the sheet is shown on first composition. remember keeps it
    // across recompositions, and the same MutableState is shared with the inner lambda that sets
    // it to false.
    val isShown = remember { mutableStateOf(true) }
    ObdarioBottomSheetM2(
        onDismissRequest = onDismiss,
        showBottomSheet = isShown,
        content = {
            // Hides the sheet without notifying the caller directly
            val onDismiss = remember {
                {
                    isShown.value = false
                }
            }
            Content(
                data = data,
                flightOnClicked = flightOnClicked,
                onDismiss = onDismiss,
            )
        },
    )
}

@Composable
private fun Content(
    data: SegmentSelectionBottomSheetData,
    flightOnClicked: (SegmentSelectionBottomSheetData.Segment) -> Unit,
    onDismiss: () -> Unit,
) {
    // Both padding calls add up, so the column gets 24dp on top, 16dp at the bottom and 16dp at
    // each side, with 16dp between the title, rows and dividers.
    Column(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.select_flight_bottom_sheet_title),
            style = ObdarioThemeV3.typography.title,
            color = ObdarioThemeV3.colors.textReversed
        )
        data.flights.forEachIndexed { index, flight ->
            Item(segment = flight, flightOnClicked = flightOnClicked)
            // Dividers go only between rows. With three flights, indexes 0 and 1 pass the check
            // index < 2 and each gets a divider, while index 2 does not, so two dividers are
            // drawn. An empty list shows only the title.
            if (index < data.flights.size - 1) {
                HorizontalDivider(
                    color = ColorPrimitives.NordicBlue400,
                    thickness = 1.dp,
                )
            }
        }
    }
}

@Composable
private fun Item(
    segment: SegmentSelectionBottomSheetData.Segment,
    flightOnClicked: (SegmentSelectionBottomSheetData.Segment) -> Unit,
) {

    // The lambda is keyed on both segment and flightOnClicked, so it is rebuilt only when one of
    // them changes. The trailing Unit keeps its type as () -> Unit for clickable.
    val onClickedCallback = remember(segment, flightOnClicked) {
        {
            flightOnClicked(segment)
            Unit
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(
                enabled = segment.available,
                onClick = onClickedCallback
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unavailable segments reuse the border colour for their text, which greys them out
            // next to available ones.
            Text(
                text = segment.flightDestinations,
                color = if (segment.available) ObdarioThemeV3.colors.textReversed else ObdarioThemeV3.colors.borderSecondary,
                style = ObdarioThemeV3.typography.bodyBold
            )
            if (!segment.available) {
                Text(
                    text = stringResource(R.string.select_flight_bottom_sheet_not_available),
                    color = ObdarioThemeV3.colors.borderSecondary,
                    style = ObdarioThemeV3.typography.bodyMedium
                )
            }
        }
        // The weighted Spacer takes up the free width and pushes the arrow to the trailing edge.
        // The arrow appears only for available rows, matching when the row is clickable.
        Spacer(modifier = Modifier.weight(1f))
        if (segment.available) {
            Icon(
                modifier = Modifier.size(20.dp),
                tint = ObdarioThemeV3.colors.backgroundSecondary,
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}
