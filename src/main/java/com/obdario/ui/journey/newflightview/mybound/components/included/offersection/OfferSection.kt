/*
 * Draws a collapsible offer block: a clickable header with icon, title, subtitle and chevron, and,
 * below it, the itinerary sections while expanded. The caller owns the expansion flag. A header
 * click reports the inverted flag through onExpandStateChange, and the caller must pass the new
 * value back as isExpanded for anything to change. The outer column animates its height over 300
 * ms as the itinerary appears or disappears.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.offersection

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.obdario.R
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.PassengerId
import com.obdario.ui.journey.newflightview.common.components.OrderRowIcon
import com.obdario.ui.journey.newflightview.mybound.components.included.FilterState
import com.obdario.ui.journey.newflightview.mybound.components.included.itinerary.ItinerarySection
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import kotlinx.collections.immutable.ImmutableList

@Composable
fun OfferSection(
    uiModel: OfferSectionUiModel,
    onExpandStateChange: (Boolean) -> Unit,
    shouldShowPassenger: (PassengerId) -> Boolean,
    actionCallback: (ActionModel) -> Unit,
    state: FilterState?,
    isExpanded: Boolean = false,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearOutSlowInEasing
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click sends the opposite of the current flag, so a collapsed section asks for true.
        // The arrow gets the flag as a lambda and reads it inside its own composition.
        Header(uiModel, { onExpandStateChange(!isExpanded) }, { isExpanded }, state)

        if (isExpanded) {
            // The itinerary is only composed while expanded, so collapsing removes it from
            // composition rather than hiding it.
            Itinerary(uiModel.itinerary, shouldShowPassenger, actionCallback)
        }
    }
}

@Composable
private fun Itinerary(
    list: ImmutableList<ItinerarySectionUiModel>,
    shouldShowPassenger: (PassengerId) -> Boolean,
    actionCallback: (ActionModel) -> Unit
) {
    val lastIndex = list.lastIndex
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ComposeDimens.medium, end = ComposeDimens.medium, bottom = ComposeDimens.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, model ->
            key(model.name) {
                ItinerarySection(model, shouldShowPassenger, actionCallback)

                // Spacers go only between sections: three sections give two spacers and none after
                // the last. An empty list draws nothing, since the loop never runs.
                if (index != lastIndex) {
                    VerticalSpacer(ComposeDimens.large)
                }
            }
        }
    }
}

@Composable
private fun Header(
    model: OfferSectionUiModel,
    onClick: () -> Unit,
    isExpanded: () -> Boolean,
    state: FilterState?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = ComposeDimens.medium, vertical = ComposeDimens.large),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        OrderRowIcon(model.iconUrl, R.drawable.ic_obdario_emblem_white_small)

        // With no filter state, the header shows only the icon and the arrow, with no title or
        // subtitle.
        if (state != null) {
            val list = state.selected.map { PassengerId(it.id) }
            // A per-passenger subtitle is used only when not every passenger is selected and the
            // model has such subtitles. It is keyed by the first selected passenger's id. For
            // example, with two of three passengers selected, the first one's entry is used. A
            // missing entry falls back to the general subtitle.
            val resource = (if (!state.isSelectedAll() && model.passengerBasedSubtitle != null)
                model.passengerBasedSubtitle[list.firstOrNull()]
            else
                null) ?: model.subtitle
            Title(model.title.getMessage().text, resource.getMessage().toString())
        }

        AnimatedArrow(isExpanded)
    }
}

@Composable
private fun RowScope.Title(title: String, subtitle: String) {
    // Weight 1 takes the row's leftover width, which pushes the arrow to the far end.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = ComposeDimens.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyMedium
        )

        Text(
            text = subtitle,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular
        )
    }
}

@Composable
private fun AnimatedArrow(
    isExpanded: () -> Boolean
) {
    // The chevron turns to -180 degrees when expanded and back to 0 when collapsed, animating
    // whenever the flag changes.
    val rotation by animateFloatAsState(targetValue = if (isExpanded()) -180f else 0f)
    ImageWrapper(
        modifier = Modifier.graphicsLayer {
            rotationZ = rotation
        },
        resId = com.obdario.resources.R.drawable.ic_chevron_down
    )
}
