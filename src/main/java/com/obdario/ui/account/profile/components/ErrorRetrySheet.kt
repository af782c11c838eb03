/*
 * Shows a bottom sheet with a generic failure message and one retry button. The caller's
 * State<Boolean> decides whether the sheet is shown, and this composable never writes to it.
 * Dismissal is forwarded to onDismiss and the button to onTryAgain. Content is a centred column of
 * alert icon, heading, description and button, separated by fixed-height spacers.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

/**
 * Hiding the sheet after a retry or dismissal is up to the caller: neither callback is wrapped
 * here.
 */
@Composable
fun ErrorRetrySheet(showBottomSheet: State<Boolean>, onDismiss: () -> Unit,
                             onTryAgain: () -> Unit, value: ModalBottomSheetValue = ModalBottomSheetValue.Hidden){
    // The value parameter is passed straight through to the sheet; the default starts it hidden.
    ObdarioBottomSheetM2(onDismissRequest = onDismiss,
        showBottomSheet = showBottomSheet,
        value = value,
        content = {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ComposeDimens.dp16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The top spacer keeps the icon off the sheet's upper edge.
                VerticalSpacer(height = ComposeDimens.dp16)
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and the heading text below carries the message.
                Icon(modifier = Modifier.size(ComposeDimens.dp64), painter = painterResource(R.drawable.ic_alert_white), contentDescription = null, tint = ObdarioThemeV2.colors.primarySecondWhite)
                VerticalSpacer(height = ComposeDimens.dp16)
                // The heading reuses the check-in error string, and TextAlign.Center keeps wrapped
                // lines centred within the padded column.
                Text(text = stringResource(id = R.string.check_in_generic_error),
                    textAlign = TextAlign.Center,
                    color = ObdarioThemeV2.colors.primarySecondWhite,
                    style = ObdarioThemeV2.typography.heading2)
                // There are equal 16 dp gaps above the icon, between icon and heading, and between
                // heading and description.
                VerticalSpacer(height = ComposeDimens.dp16)
                // The body text uses the same white colour as the heading and icon, so all content
                // depends on the sheet's background for contrast.
                Text(text = stringResource(id = R.string.generic_error_message_description),
                    style = ObdarioThemeV2.typography.body1Regular,
                    textAlign = TextAlign.Center,
                    color = ObdarioThemeV2.colors.primarySecondWhite
                )
                // The wider 32 dp gap sets the action apart from the explanatory text.
                VerticalSpacer(height = ComposeDimens.dp32)
                // onTryAgain is passed directly as the click handler, so the button holds no retry
                // logic or loading state of its own.
                ObdarioButtonLarge(text = stringResource(id = R.string.check_in_complete_try_again) ,
                    colors = ObdarioButtonDefaults.solidWhiteColors(),
                    onClick = onTryAgain
                )
                // The 38 dp bottom spacer leaves room below the button at the sheet's lower edge.
                VerticalSpacer(height = ComposeDimens.dp38)
            }
        }
    )
}
