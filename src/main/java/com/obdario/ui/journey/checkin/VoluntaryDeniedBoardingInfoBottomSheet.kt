/*
 * Shows a modal bottom sheet about voluntary denied boarding, with a title, a body text chosen by
 * the note's length and a close button. Visibility is read from the caller's showBottomSheet
 * state, which is handed to ObdarioBottomSheetM2 unchanged. The close button and a dismiss request
 * both call onHideBottomSheet, so hiding the sheet depends on the caller updating that state.
 */
package com.obdario.ui.journey.checkin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.VoluntaryDeniedBoardingNote

/**
 * A null initialState is allowed and falls back to Hidden when the sheet is built, just like the
 * default.
 */
@Composable
fun VoluntaryDeniedBoardingInfoBottomSheet(
    note: VoluntaryDeniedBoardingNote,
    showBottomSheet: State<Boolean>,
    onHideBottomSheet: () -> Unit,
    initialState: ModalBottomSheetValue? = ModalBottomSheetValue.Hidden,
) {
    ObdarioBottomSheetM2(
        content = {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.vdb_my_journeys_bottom_sheet_title),
                    color = ObdarioThemeV3.colors.textReversed,
                    style = ObdarioThemeV3.typography.title
                )

                VerticalSpacer(24.dp)

                // Only LONG picks the long body; every other note value gets the short body.
                Text(
                    text = if (note == VoluntaryDeniedBoardingNote.LONG) {
                        stringResource(id = R.string.vdb_my_journeys_bottom_sheet_long_body)
                    } else {
                        stringResource(id = R.string.vdb_my_journeys_bottom_sheet_short_body)
                    },
                    color = ObdarioThemeV3.colors.textReversed,
                    style = ObdarioThemeV3.typography.bodyRegular
                )

                VerticalSpacer(24.dp)

                // This uses the same callback as onDismissRequest, so tapping Close and dismissing
                // the sheet behave the same way.
                ObdarioButtonLarge(
                    text = stringResource(id = R.string.btn_close),
                    onClick = onHideBottomSheet,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    colors = ObdarioButtonDefaults.solidWhiteColors()
                )

                VerticalSpacer(48.dp)
            }
        },
        onDismissRequest = onHideBottomSheet,
        showBottomSheet = showBottomSheet,
        value = initialState ?: ModalBottomSheetValue.Hidden
    )
}
