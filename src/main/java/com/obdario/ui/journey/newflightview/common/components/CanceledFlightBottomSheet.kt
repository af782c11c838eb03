/*
 * Shows a modal bottom sheet telling the user their flight was cancelled, with a link to
 * disruption information and a back button. The public composable configures the sheet and
 * delegates layout to the private Content, passing both callbacks through unchanged. Swiping the
 * sheet away, tapping outside it and pressing the back button all call onBackClick. The sheet
 * keeps no visibility state, so the caller must stop composing it in response.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CanceledFlightBottomSheet(
    onBackClick: () -> Unit,
    onDisruptionInfoLinkClick: () -> Unit
) {

    // skipPartiallyExpanded opens the sheet fully expanded, so dragging it down dismisses it
    // instead of stopping at half height. Only the top corners are rounded because the bottom edge
    // sits against the screen edge.
    ModalBottomSheet(
        onDismissRequest = onBackClick,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = ObdarioThemeV3.shapes.roundedCornerMedium.copy(
            bottomStart = ZeroCornerSize,
            bottomEnd = ZeroCornerSize
        ),
        containerColor = ObdarioThemeV3.colors.backgroundContrast,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        content = {
            Content(onBackClick, onDisruptionInfoLinkClick)
        }
    )
}

@Composable
private fun Content(
    onBackClick: () -> Unit,
    onDisruptionInfoLinkClick: () -> Unit
) {
    // Only horizontal padding is set here; vertical spacing comes entirely from the spacers,
    // starting with 24dp at the top and ending with 24dp at the bottom.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(24.dp)
        // The null contentDescription marks the icon as decorative, since the headline below
        // carries the meaning for screen readers.
        Icon(
            painter = painterResource(R.drawable.info),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = ObdarioThemeV3.colors.surfaceInfo
        )
        VerticalSpacer(16.dp)
        // textReversed is used on every text and the link button so they stay readable on the
        // backgroundContrast container.
        Text(
            text = stringResource(R.string.timeline_v2_flight_cancelled),
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.headline
        )
        VerticalSpacer(16.dp)
        Text(
            text = stringResource(R.string.timeline_v2_new_travel_plan),
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.descriptionBold
        )
        VerticalSpacer(16.dp)
        // Only this text sets TextAlign.Center; the two shorter texts above are centered by the
        // column's alignment alone.
        Text(
            text = stringResource(R.string.timeline_v2_message_with_new_details),
            color = ObdarioThemeV3.colors.textReversed,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV3.typography.descriptionRegular
        )
        VerticalSpacer(16.dp)
        // The trailing icon is loaded from a different R class than the info drawable above.
        // fillMaxWidth stretches the link across the column.
        ObdarioTextButton(
            text = AnnotatedString(stringResource(id = R.string.timeline_v2_in_case_of_disruption)),
            onClick = onDisruptionInfoLinkClick,
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = painterResource(
                id = com.obdario.resources.R.drawable.external_link_icon
            ),
            contentColor = ObdarioThemeV3.colors.textReversed,
            iconColor = ObdarioThemeV3.colors.textReversed
        )
        VerticalSpacer(32.dp)
        // This reuses onBackClick, so the button acts exactly like dismissing the sheet.
        ObdarioButtonLarge(
            text = stringResource(R.string.flight_disruption_bottom_sheet_back_button),
            onClick = onBackClick,
            colors = ObdarioButtonDefaults.outlineWhiteColors()
        )
        VerticalSpacer(24.dp)
    }
}
