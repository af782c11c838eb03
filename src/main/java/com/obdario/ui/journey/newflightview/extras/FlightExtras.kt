/*
 * Renders a scrollable travel-extras screen from a UiViewState. A result shows the Avios balance,
 * then info boxes, ancillary groups and an optional light bottom info box. Loading shows a shimmer
 * skeleton made of one balance placeholder and two group placeholders. Both error variants show
 * BoundError, and idle draws nothing. Taps on ancillary cards pass through AncillaryGroup to one
 * of the two caller-supplied callbacks. InfoBox and InfoBoxContent share a light flag that
 * switches the background, the icon tint and the text colours together.
 */
package com.obdario.ui.journey.newflightview.extras

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.stylelib.ColorPrimitives
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.TravelExtras
import com.obdario.ui.journey.newflightview.common.components.BoundError
import com.obdario.ui.journey.newflightview.extras.components.AncillaryCard
import com.obdario.ui.journey.newflightview.extras.components.AncillaryCardLoadingContent
import com.obdario.ui.journey.newflightview.extras.components.AviosBalance
import com.obdario.ui.journey.newflightview.extras.components.AviosBalanceLoadingContent
import com.obdario.ui.journey.newflightview.extras.components.shimmer.ObdarioShimmer
import com.obdario.ui.journey.newflightview.extras.components.shimmer.obdarioShimmer
import com.obdario.ui.journey.newflightview.extras.components.shimmer.ObdarioShimmerProvider
import com.obdario.ui.journey.newflightview.extras.models.AncillaryGroupUiModel
import com.obdario.ui.journey.newflightview.extras.models.TravelExtrasUiModel

/**
 * Entry point of the screen; the caller owns both click callbacks and the view state, so this
 * function holds no state of its own beyond the scroll position.
 */
@Composable
fun FlightExtras(
    travelExtras: UiViewState<TravelExtrasUiModel>,
    externalLinkClicked: (AncillaryCategory?, thirdPartyUrl: Map<String, String>?) -> Unit,
    modifier: Modifier = Modifier,
    ancillaryClicked: (AncillaryCategory?) -> Unit
) {

    // Background comes before padding, so it also fills the 16dp bottom inset. Padding comes
    // before verticalScroll, so that inset stays outside the scrolling viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ObdarioThemeV3.colors.backgroundPrimary)
            .padding(bottom = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        when (travelExtras) {

            is UiViewState.Result<*> -> {
                // Result is star-projected, so the data is cast at runtime; a Result carrying any
                // other type throws ClassCastException here.
                val data = travelExtras.data as TravelExtrasUiModel
                // The balance is drawn before the empty check, so an empty result still shows the
                // balance above the error.
                AviosBalanceView(
                    aviosBalance = data.aviosBalance,
                    loading = false,
                    modifier = Modifier.padding(bottom = 24.dp)
                )
                // An empty model replaces all info boxes and groups with the shared BoundError
                // view.
                if (data.isEmpty) {
                    BoundError()
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Drawing order is fixed: info boxes first, then each ancillary group,
                        // then the bottom box, all 24dp apart.
                        data.infoBoxes.forEach {
                            InfoBox(box = it)
                        }
                        data.groups.forEach {
                            AncillaryGroup(it, externalLinkClicked, ancillaryClicked)
                        }
                        // The bottom box is drawn only when it is non-null, and always in the
                        // light style.
                        data.bottomInfoBox?.let {
                            InfoBox(box = it, light = true)
                        }
                    }
                }
            }

            // isLoading is fixed to true, so every shimmer placeholder inside animates for as long
            // as this branch is shown.
            UiViewState.Loading -> ObdarioShimmerProvider(isLoading = true) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The 0 is never read, because loading = true takes the placeholder branch of
                    // AviosBalanceView.
                    AviosBalanceView(aviosBalance = 0, true)
                    AncillaryGroupLoading()
                    AncillaryGroupLoading()
                }
            }

            is UiViewState.Error<*>, is UiViewState.ErrorV2<*> -> {
                // BoundError is given no retry action, so leaving the error depends on the caller
                // supplying a new state.
                BoundError()
            }

            // Idle leaves the column empty; only its background and bottom padding show.
            UiViewState.Idle -> {}
        }
    }

}

/**
 * The loading flag selects either a full-size placeholder Box or the real AviosBalance. The
 * caller's modifier goes to whichever one is drawn, so bottom padding given with loading = false
 * sits on AviosBalance.
 */
@Composable
internal fun AviosBalanceView(aviosBalance: Int, loading: Boolean, modifier: Modifier = Modifier) {
    if(loading)
        Box(
            modifier = modifier.fillMaxSize()
                .background(color = ObdarioThemeV3.colors.backgroundPrimary),
        ) {
            AviosBalanceLoadingContent()
        }
    else
        AviosBalance(balance = aviosBalance, modifier = modifier)
}

@Composable
private fun InfoBox(
    box: TravelExtras.InfoBox,
    light: Boolean = false
) {
    // Light boxes use the surface colour with primary text. Default boxes use NordicBlue400 with
    // reversed text, which InfoBoxContent picks from the same flag.
    val color = if (light) ObdarioThemeV3.colors.surfacePrimary else ColorPrimitives.NordicBlue400
    Box(
        Modifier
            .fillMaxWidth()
            .clip(ObdarioThemeV3.shapes.roundedCornerMedium)
            .background(color = color)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart

    ) {
        InfoBoxContent(box, light)
    }
}

@Composable
private fun AncillaryGroup(
    model: AncillaryGroupUiModel,
    externalLinkClicked: (AncillaryCategory?, thirdPartyUrl: Map<String, String>?) -> Unit,
    ancillaryClicked: (AncillaryCategory?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = model.name,
            modifier = Modifier.padding(bottom = 8.dp),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.title
        )
        model.ancillaries.forEach { item ->
            AncillaryCard(item) {
                // Ancillaries sold by a third party open an external link instead
                if (!item.thirdPartyUrl.isNullOrEmpty()) {
                    // The whole URL map and the possibly null category go to the caller. An item
                    // whose thirdPartyUrl is null or an empty map falls through to
                    // ancillaryClicked instead.
                    externalLinkClicked(item.category, item.thirdPartyUrl)
                } else {
                    ancillaryClicked(item.category)
                }
            }
        }
    }
}

@Composable
internal fun AncillaryGroupLoading() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The title placeholder is 24dp tall and half the width, standing in for the group name
        // Text.
        Box(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth(0.5f)
                .obdarioShimmer(
                    true,
                    shimmer = ObdarioShimmer(
                        initialColor = ObdarioThemeV3.colors.surfaceDisabled,
                        targetColor = ObdarioThemeV3.colors.backgroundPrimary,
                        shape = RoundedCornerShape(ComposeDimens.xSmall)
                    )
                )
        )
        // Three card placeholders per group; with the two groups drawn while loading, six cards
        // shimmer in total.
        repeat(3) {
            AncillaryCardLoadingContent()
        }
    }
}

@Composable
private fun InfoBoxContent(
    box: TravelExtras.InfoBox,
    light: Boolean
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With an empty iconUrl the row holds only the title, so no painter or load is
            // started.
            if (box.iconUrl.isNotEmpty()) {
                // Coil loads the icon asynchronously and keeps the painter across recompositions.
                // The null contentDescription marks the icon as decorative for accessibility
                // services.
                val painter = rememberAsyncImagePainter(box.iconUrl)
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (light) ObdarioThemeV3.colors.textPrimary else ObdarioThemeV3.colors.textReversed
                )
            }
            Text(
                text = box.title,
                color = if (light) ObdarioThemeV3.colors.textPrimary else ObdarioThemeV3.colors.textReversed,
                style = ObdarioThemeV3.typography.bodyMedium
            )
        }
        Text(
            text = box.description,
            color = if (light) ObdarioThemeV3.colors.textPrimary else ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.descriptionRegular
        )
    }
}
