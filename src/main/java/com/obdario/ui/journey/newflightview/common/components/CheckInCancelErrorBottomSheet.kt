/*
 * Shows a bottom sheet telling the user that cancelling a check-in failed, with a retry button and
 * a close button. The public composable holds the sheet's visibility state and wraps the private
 * Content, passing both callbacks to it unchanged. onDismiss is used twice, as the sheet's dismiss
 * request and as the Close button's click, so the caller handles both kinds of closing through one
 * callback.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.resources.R

@Composable
fun CheckInCancelErrorBottomSheet(
    onTryAgain: () -> Unit,
    onDismiss: () -> Unit
) {
    // The flag starts true and survives recomposition through remember. Nothing in this file sets
    // it to false, so hiding the sheet is left to the sheet component or to the caller removing
    // this composable.
    val showSheet = remember { mutableStateOf(true) }

    ObdarioBottomSheetM2(
        onDismissRequest = onDismiss,
        showBottomSheet = showSheet
    ) {
        Content(
            onTryAgain = onTryAgain,
            onDismiss = onDismiss
        )
    }
}

@Composable
private fun Content(
    onTryAgain: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative. Its null contentDescription lets accessibility services skip it,
        // so the headline below carries the message.
        Icon(
            modifier = Modifier.size(64.dp),
            painter = painterResource(id = R.drawable.ic_cross_round_filled),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.textError
        )
        VerticalSpacer(height = 16.dp)
        // The text comes from com.obdario.R, while the icon above uses the imported
        // com.obdario.resources.R. These are different classes, so the full package name is needed
        // here.
        Text(
            text = stringResource(com.obdario.R.string.check_in_cancel_fail_title),
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.headline
        )
        VerticalSpacer(height = 32.dp)
        // The solid style makes retrying the primary action, and the outlined Close button below
        // is secondary.
        ObdarioButtonLarge(
            text = stringResource(com.obdario.R.string.check_in_complete_try_again),
            onClick = onTryAgain,
            colors = ObdarioButtonDefaults.solidWhiteColors()
        )
        VerticalSpacer(height = 24.dp)
        ObdarioButtonLarge(
            text = stringResource(com.obdario.R.string.btn_close),
            onClick = onDismiss,
            colors = ObdarioButtonDefaults.outlineWhiteColors()
        )
        // This trailing spacer keeps 24dp between the last button and the bottom edge of the
        // sheet.
        VerticalSpacer(height = 24.dp)
    }
}
