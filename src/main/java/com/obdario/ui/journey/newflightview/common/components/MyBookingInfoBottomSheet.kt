/*
 * Shows booking-help text from a MyBookingBottomSheetData in a bottom sheet with a close button.
 * MyBookingInfoBottomSheet owns a visibility state that starts true and hands it to
 * ObdarioBottomSheetM2. The close button in Content only sets that state to false, while the outer
 * onDismiss is passed to the sheet as onDismissRequest. The title and text appear for every data
 * kind, and the WiFi variant adds a second headline and body.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.remote.model.MyBookingBottomSheetData

@Composable
fun MyBookingInfoBottomSheet(data: MyBookingBottomSheetData, onDismiss: () -> Unit) {
    // remember keeps the same state object across recompositions, so a recomposing caller doesn't
    // reset it to true.
    val show = remember { mutableStateOf(true) }
    ObdarioBottomSheetM2(onDismissRequest = onDismiss, showBottomSheet = show) {
        Content(data, onDismiss = { show.value = false })
    }
}

@Composable
private fun Content(data: MyBookingBottomSheetData, onDismiss: () -> Unit) {
    Column(
        Modifier
            .padding(top = 24.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier
                .weight(1f, false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(data.title),
                color = ObdarioThemeV3.colors.textReversed,
                style = ObdarioThemeV3.typography.headline,
            )
            Text(
                stringResource(data.text),
                color = ObdarioThemeV3.colors.textReversed,
                style = ObdarioThemeV3.typography.bodyRegular,
            )

            // Only HowToConnectToWifi carries bottomTitle and bottomText; every other variant
            // takes the empty branch.
            when (data) {
                is MyBookingBottomSheetData.HowToConnectToWifi -> {
                    Text(
                        stringResource(data.bottomTitle),
                        color = ObdarioThemeV3.colors.textReversed,
                        style = ObdarioThemeV3.typography.headline,
                    )
                    Text(
                        stringResource(data.bottomText),
                        color = ObdarioThemeV3.colors.textReversed,
                        style = ObdarioThemeV3.typography.bodyRegular,
                    )
                }
                else -> {}
            }
        }
        ObdarioButtonLarge(
            stringResource(R.string.btn_close),
            onClick = onDismiss,
            colors = ObdarioButtonDefaults.outlineWhiteColors()
        )
    }
}
