/*
 * Shows a bottom sheet confirming that a check-in was cancelled. It offers a feedback button that
 * carries an external-link icon and a Close button. As in the failure sheet, the public composable
 * owns the visibility state and forwards both callbacks to a private Content. onDismiss serves
 * both as the sheet's dismiss request and as the Close click. The layout matches the failure sheet
 * except for the info icon, an extra description line and the feedback button's trailing icon.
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

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Composable
fun CheckInCancelSuccessBottomSheet(
    onShareYourFeedbackLinkClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The flag starts true and is kept across recomposition. No code here clears it, so dismissal
    // depends on the sheet component or the caller.
    val showSheet = remember { mutableStateOf(true) }

    ObdarioBottomSheetM2(
        onDismissRequest = onDismiss,
        showBottomSheet = showSheet
    ) {
        // This Content is private to its file, so it does not clash with the Content of the same
        // name in the failure sheet, although both are in one package.
        Content(
            onShareYourFeedbackLinkClick = onShareYourFeedbackLinkClick,
            onDismiss = onDismiss
        )
    }
}

@Composable
private fun Content(
    onShareYourFeedbackLinkClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, with a null description, and is tinted with surfaceInfo instead
        // of the error tint that the failure sheet uses.
        Icon(
            modifier = Modifier.size(64.dp),
            painter = painterResource(id = R.drawable.info),
            contentDescription = null,
            tint = ObdarioThemeV3.colors.surfaceInfo
        )
        VerticalSpacer(height = 16.dp)
        Text(
            text = stringResource(R.string.check_in_cancel_success_title),
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.headline
        )
        VerticalSpacer(height = 16.dp)
        Text(
            text = stringResource(R.string.check_in_info_feedback_label),
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.descriptionRegular
        )
        VerticalSpacer(height = 32.dp)
        // The click only invokes the callback. This sheet neither opens the feedback link nor
        // closes itself, so the caller decides both.
        ObdarioButtonLarge(
            text = stringResource(R.string.check_in_complete_feedback),
            onClick = onShareYourFeedbackLinkClick,
            colors = ObdarioButtonDefaults.solidWhiteColors(),
            endIcon = ObdarioButtonIcon.Local(
                iconResId = com.obdario.resources.R.drawable.ic_external_link,
                iconColor = ObdarioThemeV3.colors.textPrimary,
                iconSize = 20.dp
            )
        )
        VerticalSpacer(height = 24.dp)
        ObdarioButtonLarge(
            text = stringResource(R.string.btn_close),
            onClick = onDismiss,
            colors = ObdarioButtonDefaults.outlineWhiteColors()
        )
        // This spacer keeps 24dp below the Close button, matching the failure sheet.
        VerticalSpacer(height = 24.dp)
    }
}
