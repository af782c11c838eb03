/*
 * Builds the Compose screen for the Nordic Sky Wi-Fi step from NordicSkyViewModel state. The
 * public entry reads progress, error, button and service state from the view model and passes
 * every user action to callbacks the caller supplies, so the layout keeps no state of its own
 * beyond scroll position. A resume effect reports each lifecycle resume to the view model. The
 * scrolling content stacks a hero image, three centered texts, at most one action button chosen
 * from ButtonsState, and the list of available services, while the error bottom sheet sits in the
 * same Box above that content.
 */
package com.obdario.ui.journey.nordicsky.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.LifecycleResumeEffect

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.ScrollingConnection
import com.obdario.base.ui.compose.patternlib.image.HeroImageView
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.patternlib.overlays.ProgressOverlayContainer
import com.obdario.base.ui.compose.patternlib.text.Title
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.journey.nordicsky.NordicSkyViewModel
import com.obdario.ui.journey.nordicsky.model.AvailableServiceForWiFiUiModel

import kotlinx.collections.immutable.ImmutableList

@Composable
fun NordicSkyFragmentLayout(
    viewModel: NordicSkyViewModel,
    doOnEnableWiFiButtonClick: () -> Unit,
    doOnConnectButtonClick: () -> Unit,
    doOnOpenBrowserClick: () -> Unit,
    doOnHideErrorBottomSheet: () -> Unit,
    doOnWiFiSettingsClickOnErrorBottomSheet: () -> Unit,
    doOnCloseClickOnErrorBottomSheet: () -> Unit,
    doOnScroll: (isScrollBackward: Boolean) -> Unit,
) {
    // The key is a constant string, so recomposition does not restart the effect; the view model
    // is called on every resume, and the empty onPauseOrDispose means nothing needs undoing on
    // pause or dispose.
    LifecycleResumeEffect("relayResumeToVM") {
        viewModel.onLifecycleResumeFromCompose()
        onPauseOrDispose { }
    }
    ObdarioThemeV2 {
        // The overlay wraps both the content and the error sheet, so the loading state covers the
        // whole screen while viewModel.showProgress is true.
        ProgressOverlayContainer(
            isLoading = viewModel.showProgress
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                NordicSkyFragmentLayoutContent(
                    viewModel.buttonsState,
                    viewModel.availableServicesUiModel,
                    doOnEnableWiFiButtonClick = doOnEnableWiFiButtonClick,
                    doOnConnectButtonClick = doOnConnectButtonClick,
                    doOnOpenBrowserClick = doOnOpenBrowserClick,
                    doOnScroll = doOnScroll
                )
                // Declared after the content inside the Box, so when viewModel.showError turns it
                // on it is drawn on top of the scrolling column rather than beside it.
                NordicSkyErrorBottomSheet(
                    showBottomSheet = viewModel.showError,
                    onHideBottomSheet = doOnHideErrorBottomSheet,
                    doOnWiFiSettingsClick = doOnWiFiSettingsClickOnErrorBottomSheet,
                    doOnCloseClick = doOnCloseClickOnErrorBottomSheet
                )
            }
        }
    }
}

@Composable
private fun NordicSkyFragmentLayoutContent(
    buttonsState: NordicSkyViewModel.ButtonsState,
    availableServicesUiModel: ImmutableList<AvailableServiceForWiFiUiModel>,
    doOnEnableWiFiButtonClick: () -> Unit,
    doOnConnectButtonClick: () -> Unit,
    doOnOpenBrowserClick: () -> Unit,
    doOnScroll: (isScrollBackward: Boolean) -> Unit,
) {
    // The scroll state is remembered here so the scroll position survives recomposition and can be
    // shared by the column and the scroll callback below.
    val scrollState = rememberScrollState()
    // canScrollBackward is false only while the column is at its top, so it tells
    // ScrollingConnection whether the user has scrolled away from the top; doOnScroll receives
    // that flag.
    ScrollingConnection(scrollState.canScrollBackward, doOnScroll)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start, so each centered element must ask for
        // CenterHorizontally itself, as the image and texts do.
        HeroImageView(
            R.drawable.im_hero_wifi,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp32))
        Text(
            text = stringResource(R.string.title_nordic_sky),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.heading2,
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp8))
        Text(
            text = stringResource(R.string.subtitle_nordic_sky),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body1Regular,
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp24))
        Text(
            text = stringResource(R.string.description_nordic_sky),
            modifier = Modifier
                .padding(horizontal = ComposeDimens.dp16)
                .align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = ObdarioThemeV2.typography.body1Regular,
        )
        // The same 48dp gap sits above and below the button block, even when no button is shown.
        Spacer(modifier = Modifier.height(ComposeDimens.dp48))
        Buttons(
            state = buttonsState,
            doOnEnableWiFiButtonClick = doOnEnableWiFiButtonClick,
            doOnConnectButtonClick = doOnConnectButtonClick,
            doOnOpenBrowserClick = doOnOpenBrowserClick,
        )
        Spacer(modifier = Modifier.height(ComposeDimens.dp48))
        AvailableServices(availableServicesUiModel)
    }
}


@Composable
private fun Buttons(
    state: NordicSkyViewModel.ButtonsState,
    doOnEnableWiFiButtonClick: () -> Unit,
    doOnConnectButtonClick: () -> Unit,
    doOnOpenBrowserClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = ComposeDimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A when with no subject runs only the first matching branch, so at most one button
        // appears, with priority enable Wi-Fi, then connect, then open browser. For example, if
        // showEnableWiFiButton is true and connectButtonState is also non-null, only the enable
        // Wi-Fi button is shown. If no condition holds, the column stays empty.
        when {
            state.showEnableWiFiButton -> ObdarioButtonLarge(
                text = stringResource(R.string.btn_enable_wifi_on_nordic_sky),
                onClick = doOnEnableWiFiButtonClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                endIcon = ObdarioButtonIcon.Local(R.drawable.ic_external_link_white)
            )

            // The non-null check lets this branch read isEnabled directly, so the button can be
            // shown yet disabled.
            state.connectButtonState != null -> ObdarioButtonLarge(
                text = stringResource(R.string.btn_connect_to_nordic_sky),
                onClick = doOnConnectButtonClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = state.connectButtonState.isEnabled
            )

            // Although the name reads like a flag, this is a nullable object: null hides the
            // button, and when present its isEnabled sets whether it can be tapped.
            state.showOpenBrowserButton != null -> ObdarioButtonLarge(
                text = stringResource(R.string.btn_open_browser_on_nordic_sky),
                onClick = doOnOpenBrowserClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = state.showOpenBrowserButton.isEnabled,
                endIcon = ObdarioButtonIcon.Local(R.drawable.ic_external_link_white)
            )
        }
    }
}


@Composable
private fun AvailableServices(availableServicesUiModel: ImmutableList<AvailableServiceForWiFiUiModel>) {
    // The header is drawn even when the service list is empty.
    Title(
        title = AndroidStringResource(R.string.available),
        modifier = Modifier.padding(horizontal = ComposeDimens.dp16)
    )
    // Rows are emitted straight into the parent scrolling column rather than a lazy list, so every
    // entry is composed at once and shown in list order.
    availableServicesUiModel.forEach { uiModel: AvailableServiceForWiFiUiModel ->
        AvailableServiceItem(uiModel)
    }
}

@Composable
private fun AvailableServiceItem(model: AvailableServiceForWiFiUiModel) {
    // Each row is full width with 16dp padding on all sides and centers the 48dp icon and the
    // title vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = ComposeDimens.dp16,
                vertical = ComposeDimens.dp16
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageWrapper(
            resId = model.iconResId,
            modifier = Modifier.height(ComposeDimens.dp48)
        )
        Spacer(modifier = Modifier.width(ComposeDimens.dp12))
        // The title is resolved through getMessage(), and its color is fixed whatever the theme's
        // default text color is.
        Text(
            text = model.title.getMessage(),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.body2Regular
        )
    }
}
