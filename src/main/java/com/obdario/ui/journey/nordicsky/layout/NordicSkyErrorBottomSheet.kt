/*
 * Shows a modal bottom sheet reporting a Nordic Sky Wi-Fi error, with an icon, a heading, a
 * description and two buttons. NordicSkyErrorBottomSheet wraps the content in ObdarioBottomSheetM2
 * and hands it the visibility state, the dismiss callback and the initial sheet value.
 * BottomSheetContent lays out the body. Both button clicks go unchanged to the caller's callbacks,
 * so hiding the sheet or opening settings is up to the caller.
 */
package com.obdario.ui.journey.nordicsky.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.resources.R

/**
 * Dismiss requests from the sheet go to onHideBottomSheet. The value parameter defaults to Hidden
 * and is passed to the sheet as given.
 */
@Composable
fun NordicSkyErrorBottomSheet(
    showBottomSheet: State<Boolean>,
    onHideBottomSheet: () -> Unit,
    doOnWiFiSettingsClick: () -> Unit,
    doOnCloseClick: () -> Unit,
    value: ModalBottomSheetValue = ModalBottomSheetValue.Hidden
) {
    ObdarioBottomSheetM2(
        onDismissRequest = onHideBottomSheet,
        showBottomSheet = showBottomSheet,
        value = value
    ) {
        BottomSheetContent(
            doOnWiFiSettingsClick = doOnWiFiSettingsClick,
            doOnCloseClick = doOnCloseClick
        )
    }
}

@Composable
private fun BottomSheetContent(
    doOnWiFiSettingsClick: () -> Unit,
    doOnCloseClick: () -> Unit
) {
    // The column scrolls vertically with this remembered state, so on short screens or at large
    // font scales the lower buttons can still be scrolled into view.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Spacers of 16, 16, 16, 32, 24 and 24 dp separate the items, and the last one leaves room
        // below the close button.
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        // The column's horizontal alignment is Start, so the icon, both texts and the settings
        // button are each centred through their own align modifier.
        ImageWrapper(
            resId = R.drawable.ic_cross_round_filled,
            modifier = Modifier
                .size(ComposeDimens.dp64)
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        // The title is marked as a heading in semantics, so accessibility services can navigate to
        // it. Its colour is fixed to White rather than taken from the theme.
        Text(
            text = stringResource(id = com.obdario.R.string.title_nordic_sky_wifi_error),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .align(Alignment.CenterHorizontally)
                .semantics {
                    heading()
                },
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.heading2,
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp16))
        Text(
            text = stringResource(id = com.obdario.R.string.description_nordic_sky_wifi_error),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body2Regular,
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp32))
        // The settings button has a white fill and Nordic blue text, with an external-link icon
        // tinted to match. It calls doOnWiFiSettingsClick and takes only its content width.
        ObdarioButton(
            text = AndroidStringResource(
                id = com.obdario.R.string.btn_settings_nordic_sky_wifi_error
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = true,
            backgroundColor = ObdarioThemeV2.colors.primarySecondWhite,
            contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            onClick = doOnWiFiSettingsClick,
            fullWidth = false,
            endIcon = ObdarioButtonIcon.Local(
                iconResId = com.obdario.R.drawable.ic_external_link_white,
                iconColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900
            )
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp24))
        // The close button sets white text and a white border but no background colour, and it
        // calls doOnCloseClick.
        ObdarioButton(
            text = AndroidStringResource(
                id = com.obdario.R.string.btn_close
            ),
            enabled = true,
            contentColor = ObdarioThemeV2.colors.primarySecondWhite,
            borderColor = ObdarioThemeV2.colors.primarySecondWhite,
            onClick = doOnCloseClick,
            fullWidth = false
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp24))
    }
}
