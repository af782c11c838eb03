/*
 * Renders a modal confirmation sheet that shows a message with OK and cancel buttons, all built
 * from a UiViewState. Whether the sheet is open comes from the showBottomSheet state, and its
 * starting position comes from bottomSheetState. The body is drawn only when the state holds a
 * Result, but dismissal works in every state.
 */
package com.obdario.ui.journey.nonschengen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.obdario.R
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.journey.nonschengen.model.JsConfirmBottomSheetUiModel

/**
 * Bottom sheet with OK and cancel actions; every callback receives the model's uuid.
 * */
@Composable
fun JsConfirmBottomSheet(
    uiModel: UiViewState<JsConfirmBottomSheetUiModel>,
    onDismissRequest: (String) -> Unit,
    onOkClick: (String) -> Unit,
    onCancelClick: (String) -> Unit,
    showBottomSheet: State<Boolean>,
    bottomSheetState: ModalBottomSheetValue = ModalBottomSheetValue.Hidden
) {
    // If the state is not a Result or its data is null, the uuid falls back to an empty string.
    // Dismiss, OK and cancel then still fire, but they pass that empty string instead of null.
    val uuid = uiModel.asResult()?.data?.uuid ?: ""
    // The dismiss handler is set outside the Result check, so the sheet can be closed while the
    // state is still loading or has failed.
    ObdarioBottomSheetM2(
        onDismissRequest = { onDismissRequest.invoke(uuid) },
        showBottomSheet = showBottomSheet,
        value = bottomSheetState
    ) {
        // The smart cast to Result here gives access to data. Any other state leaves the sheet
        // body empty.
        if (uiModel is UiViewState.Result) {

            val data = uiModel.data
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ComposeDimens.dp16,
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                VerticalSpacer(height = ComposeDimens.dp32)
                // If data or its message is null, an empty heading is shown and nothing throws.
                Text(
                    text = data?.message ?: "",
                    style = ObdarioThemeV2.typography.heading2,
                    color = ObdarioThemeV2.colors.primarySecondWhite,
                    textAlign = TextAlign.Center
                )
                VerticalSpacer(height = ComposeDimens.dp32)
                // Both buttons share the same solid white colors, so only their string resources
                // tell OK from cancel.
                ObdarioButtonLarge(
                    text = stringResource(id = R.string.booking_flow_js_alert_ok),
                    onClick = { onOkClick.invoke(uuid) },
                    colors = ObdarioButtonDefaults.solidWhiteColors()
                )
                VerticalSpacer(height = ComposeDimens.dp24)
                ObdarioButtonLarge(
                    text = stringResource(id = R.string.booking_flow_js_alert_cancel),
                    onClick = { onCancelClick.invoke(uuid) },
                    colors = ObdarioButtonDefaults.solidWhiteColors()
                )
                // The bottom spacer matches the top one, so the content has 32dp of space above
                // and below.
                VerticalSpacer(height = ComposeDimens.dp32)
            }
        }
    }
}
