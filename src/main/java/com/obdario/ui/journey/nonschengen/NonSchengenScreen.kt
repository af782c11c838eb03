/*
 * Draws a full-screen flow with a fixed header and a content area whose loading overlay and
 * caller-supplied web view are switched on and off by two flags. The caller owns all state: it
 * passes the flags, the exit callback and the composable that builds the web view, so the screen
 * itself stays stateless. The header and loading panel are private helpers used only by the public
 * screen.
 */
package com.obdario.ui.journey.nonschengen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.patternlib.progress.ObdarioCircularProgressIndicator
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900

@Composable
fun NonSchengenScreen(
    showLoading: Boolean,
    showWebView: Boolean,
    onExitClick: () -> Unit,
    webViewFactory: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header sits above the content Box in the Column, so it stays visible whether the
        // spinner, the web view, both or neither are shown.
        Header(onExitClick)

        // The flags are independent, so both children can be present at once. In a Box a later
        // child normally draws over an earlier one, but the spinner's zIndex(1f) keeps it above
        // the web view.
        Box(contentAlignment = Alignment.TopStart) {
            if (showLoading) {
                LoadingSpinner(Modifier.fillMaxSize())
            }
            if (showWebView) {
                // The factory is called only while showWebView is true, so the web view leaves
                // composition whenever the flag turns false.
                webViewFactory.invoke()
            }
        }
    }
}

@Composable
private fun Header(onExitClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(ObdarioThemeV2.colors.primarySecondWhite)
            .padding(horizontal = ComposeDimens.dp16, vertical = ComposeDimens.dp10)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterStart),
            text = stringResource(R.string.non_schengen_top_bar_title),
            style = ObdarioThemeV2.typography.heading3,
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900
        )
        // The title is aligned to the start and the icon to the end, both vertically centred in
        // the same Box. Tapping the icon forwards to onExitClick.
        Icon(
            modifier = Modifier
                .clickable { onExitClick() }
                .align(Alignment.CenterEnd),
            painter = painterResource(id = R.drawable.close_delete),
            contentDescription = stringResource(R.string.btn_close),
            tint = ObdarioThemeV2.colors.primaryFirstNordicBlue900
        )
    }
}

@Composable
private fun LoadingSpinner(modifier: Modifier = Modifier) {
    // The opaque white background with alpha(1f) hides any web view underneath until showLoading
    // turns false.
    Box(
        modifier = modifier
            .background(Color.White)
            .alpha(1f)
            .zIndex(1f),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.non_schengen_loader_title),
                style = ObdarioThemeV2.typography.heading2,
                color = nordicBlue900
            )
            // Equal 24dp gaps separate the title, the progress indicator and the description.
            VerticalSpacer(ComposeDimens.dp24)
            ObdarioCircularProgressIndicator()
            VerticalSpacer(ComposeDimens.dp24)
            Text(
                text = stringResource(R.string.non_schengen_loader_description),
                style = ObdarioThemeV2.typography.body1Regular,
                color = nordicBlue900
            )
        }
    }
}
