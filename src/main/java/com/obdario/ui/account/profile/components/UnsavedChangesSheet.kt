/*
 * Shows a modal bottom sheet asking the user how to handle unsaved changes, with an alert icon, a
 * title, body text and two large buttons. UnsavedChangesSheet hands the visibility state, dismiss
 * callback and sheet value to ObdarioBottomSheetM2 and supplies UnsavedChangesSheetContent as its
 * body. The content only renders and forwards clicks, and the caller owns all state and decides
 * what discard and continue do.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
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
 * Visibility comes in as a State holder owned by the caller, and value defaults to Hidden;
 * onDismiss reaches only the sheet, while onDiscard and onContinue reach only the content.
 */
@Composable
fun UnsavedChangesSheet(
    showBottomSheet: State<Boolean>,
    onDismiss: () -> Unit,
    onDiscard: () -> Unit,
    onContinue: () -> Unit,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Hidden
) {
    // Arguments are passed by position, so they must keep the order of ObdarioBottomSheetM2's own
    // parameters: dismiss callback, visibility state, then sheet value. Reordering its parameters
    // would silently mismatch only if types agree, so named arguments are safer when changing
    // either side.
    ObdarioBottomSheetM2(
        onDismiss, showBottomSheet, value
    ) {
        // Both button callbacks are forwarded unchanged, so nothing here hides the sheet after a
        // click.
        UnsavedChangesSheetContent(onDiscard, onContinue)
    }
}

/**
 * Everything shown comes from resources and the theme, so the two click callbacks are its only
 * inputs.
 */
@Composable
internal fun UnsavedChangesSheetContent(
    onDiscard: () -> Unit,
    onContinue: () -> Unit
) {
    // The background sits on the Column itself, so the blue covers exactly the content's height,
    // and the 16dp horizontal padding applies to every child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ObdarioThemeV2.colors.primaryFirstNordicBlue900)
            .padding(horizontal = ComposeDimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(height = ComposeDimens.dp16)
        // With a null content description, accessibility services skip the icon, and the title
        // below carries the message.
        Icon(
            painter = painterResource(id = R.drawable.ic_alert_white),
            contentDescription = null,
            modifier = Modifier.size(size = ComposeDimens.dp64),
            tint = ObdarioThemeV2.colors.primarySecondWhite
        )
        VerticalSpacer(height = ComposeDimens.dp16)
        Text(
            text = stringResource(id = R.string.unsaved_changes_title),
            color = ObdarioThemeV2.colors.primarySecondWhite,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.heading2
        )
        VerticalSpacer(height = ComposeDimens.dp16)
        Text(
            text = stringResource(id = R.string.unsaved_changes_body),
            color = ObdarioThemeV2.colors.primarySecondWhite,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body2Regular
        )
        VerticalSpacer(height = ComposeDimens.dp32)
        // Each button adds its own 16dp horizontal padding on top of the Column's 16dp, so it sits
        // 32dp from each sheet edge.
        ObdarioButtonLarge(
            text = stringResource(id = R.string.unsaved_changes_discard),
            onClick = onDiscard,
            modifier = Modifier.padding(horizontal = ComposeDimens.dp16),
            colors = ObdarioButtonDefaults.solidWhiteColors()
        )
        VerticalSpacer(height = ComposeDimens.dp24)
        // The outline colours set this button apart from the solid white discard button above it.
        ObdarioButtonLarge(
            text = stringResource(id = R.string.unsaved_changes_continue),
            colors = ObdarioButtonDefaults.outlineWhiteColors(),
            modifier = Modifier.padding(horizontal = ComposeDimens.dp16),
            onClick = onContinue
        )
        // The layout ends with 38dp below the last button, against 16dp above the icon.
        VerticalSpacer(height = ComposeDimens.dp38)
    }
}
