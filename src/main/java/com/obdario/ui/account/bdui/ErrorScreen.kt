/*
 * Shows a full-screen error layout built entirely from an ErrorScreenUiModel, stacking a centred
 * icon, title, description, a generic-error button and an optional logout button. The composable
 * keeps no state of its own. Every label, icon and accessibility text comes from the model. Button
 * taps are passed to the caller's lambdas.
 */
package com.obdario.ui.account.bdui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.model.ErrorScreenUiModel

/**
 * Both callbacks default to null, so the buttons still render, but tapping one with no lambda does
 * nothing. The caller's modifier applies only to the outer Column.
 */
@Composable
fun ErrorScreen(
    errorScreenUiModel: ErrorScreenUiModel,
    modifier: Modifier = Modifier,
    showLogoutButton: Boolean = true,
    onGenericErrorClick: (() -> Unit)? = null,
    onLogoutClick: (() -> Unit)? = null,
) {
    // The background is applied before the bottom padding, so the white fill also covers that
    // padding. Each child centres itself with align, which overrides the column's Start alignment.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ObdarioThemeV2.colors.primarySecondWhite)
            .padding(bottom = ComposeDimens.xLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The vertical padding adds xLarge both above and below the icon. That gap below the icon
        // is why the title below uses a top padding of 0.dp.
        Icon(
            painter = painterResource(errorScreenUiModel.icon),
            contentDescription = errorScreenUiModel.accessibilityIconDescription,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    vertical = ComposeDimens.xLarge,
                ),
            tint = ObdarioThemeV2.colors.primaryFirstNordicBlue900
        )

        // The title and description share the same horizontal and bottom padding and differ only
        // in text style.
        Text(
            text = errorScreenUiModel.title.getMessage(),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = ComposeDimens.xLarge,
                    top = 0.dp,
                    end = ComposeDimens.xLarge,
                    bottom = ComposeDimens.xMedium,
                ),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.heading2,
            textAlign = TextAlign.Center
        )

        Text(
            text = errorScreenUiModel.description.getMessage(),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    start = ComposeDimens.xLarge,
                    top = 0.dp,
                    end = ComposeDimens.xLarge,
                    bottom = ComposeDimens.xMedium,
                ),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.body1Medium,
            textAlign = TextAlign.Center
        )

        // This button is always shown and does not depend on showLogoutButton.
        ObdarioButton(
            text = errorScreenUiModel.genericErrorButtonLabel,
            fullWidth = false,
            onClick = { onGenericErrorClick?.invoke() },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    bottom = ComposeDimens.xMedium,
                ),
        )

        // When showLogoutButton is false, the logout button is never composed, so onLogoutClick
        // can never be invoked.
        if (showLogoutButton) {
            // The button's fill matches the screen background, and its text and border use the
            // same blue as the title, so it appears as an outlined button.
            ObdarioButton(
                text = errorScreenUiModel.logoutButtonLabel,
                fullWidth = false,
                onClick = { onLogoutClick?.invoke() },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        bottom = ComposeDimens.xMedium,
                    ),
                backgroundColor = ObdarioThemeV2.colors.primarySecondWhite,
                contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                borderColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
            )
        }
    }
}
