/*
 * These composables draw account-screen blocks from server-driven UI data. MilestoneSection wraps
 * a list of child models in a rounded white card, with an optional title, description and link. It
 * passes one callback both to its own link and to every child, so all their actions reach the same
 * handler. LinkableAccountItem shows an optional image above a full-width button that hands its
 * URL to the caller. TotalBenefitsRow shows a label and a number that accessibility services read
 * as a single element.
 */
package com.obdario.ui.account.bdui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.OnActionTypesCallback
import com.obdario.base.bdui.ui.components.TitleAndDescription
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButton
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens.dp16
import com.obdario.base.ui.compose.stylelib.ComposeDimens.dp24
import com.obdario.base.ui.compose.stylelib.ComposeDimens.dp48
import com.obdario.base.ui.compose.stylelib.ComposeDimens.noPadding
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.StaticStringResource

import kotlinx.collections.immutable.ImmutableList

/**
 * Draws the 16dp spacer before checking the children, so a section with no children still leaves
 * that gap but draws no card.
 */
@Composable
fun MilestoneSection(
    actionTypeCallback: OnActionTypesCallback,
    childrenComponent: ImmutableList<UIComponentModel>,
    title: String?,
    modifier: Modifier = Modifier,
    description: String? = null,
    linkText: String? = null,
    linkUrl: String? = null,
) {
    Spacer(modifier = Modifier.height(dp16))
    // Adds top padding only when a title is present. For example, a null title gives noPadding, so
    // the first content sits at the card's top edge.
    val topPadding = if (title != null) dp24 else noPadding
    // With an empty child list, the title, description and link are skipped as well, because they
    // live inside this card.
    if (childrenComponent.isNotEmpty()) {
        Column(
            modifier = modifier
                .clip(shape = ObdarioThemeV2.shapes.roundedCornerSmall)
                .background(ObdarioThemeV2.colors.primarySecondWhite)
                .fillMaxWidth()
                .padding(top = topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleAndDescription(
                title = title,
                description = description,
                editButton = null,
                actionTypeCallback = actionTypeCallback,
            )
            // Shows the link only when linkText is non-null. linkUrl is not checked and may reach
            // the callback as null.
            linkText?.let {
                Text(
                    modifier = Modifier
                        .padding(
                            start = dp16,
                            top = dp24,
                            bottom = dp24,
                        )
                        .clickable {
                            // Sends EXTERNAL_LINK_CLICK with an empty second argument and the raw
                            // linkUrl, leaving the handling to whoever supplied the callback.
                            actionTypeCallback.invoke(
                                ActionType.EXTERNAL_LINK_CLICK, "", linkUrl
                            )
                        },
                    text = linkText,
                    color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    textDecoration = TextDecoration.Underline,
                    style = ObdarioThemeV2.typography.body2Bold,
                )
            }
            // Renders the children in list order, each through BduiComponent with 16dp padding on
            // every side.
            childrenComponent.forEach {
                BduiComponent(
                    model = it,
                    actionTypeCallback = actionTypeCallback,
                    modifier = Modifier.padding(
                        horizontal = dp16,
                        vertical = dp16
                    )
                )
            }
        }
    }
}

@Composable
fun LinkableAccountItem(
    imageUrl: String?,
    imageDescription: String?,
    label: String?,
    iconUrl: String?,
    url: String?,
    onClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is drawn only for a non-null imageUrl, at a fixed 48dp height and aligned to
        // the top centre.
        imageUrl?.let {
            AsyncImage(
                model = it,
                contentDescription = imageDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dp48),
                alignment = Alignment.TopCenter,
            )
        }
        // This spacer is always added, so the button keeps its 24dp top gap even when there is no
        // image.
        VerticalSpacer(height = dp24)
        // A null label becomes empty button text. The start icon, loaded remotely at 24dp, appears
        // only when iconUrl is non-null.
        ObdarioButton(
            text = StaticStringResource(label.orEmpty()),
            onClick = {
                url?.let {
                    // Called only when url is non-null; otherwise tapping the button does nothing.
                    onClick(it)
                }
            },
            fullWidth = true,
            modifier = Modifier
                .height(dp48)
                .padding(0.dp),
            backgroundColor = ObdarioThemeV2.colors.primarySecondWhite,
            contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            startIcon = iconUrl?.let { ObdarioButtonIcon.Remote(iconUrl, 24.dp) },
        )
    }
}

@Composable
fun TotalBenefitsRow(
    label: String?,
    value: Int?,
    modifier: Modifier = Modifier,
) {
    // The empty merging block followed by clearAndSetSemantics replaces the children's semantics
    // with one description for the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dp16,
                top = dp24,
                end = dp16
            )
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                // The label and value are joined with no separator, so label "Total" and value 3
                // give "Total3". A null part appears as "null" through Kotlin's string template.
                contentDescription = "$label$value"
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // When the label is null, only the value Text remains, and SpaceBetween then places it at
        // the start of the row.
        label?.let {
            Text(
                text = label,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                style = ObdarioThemeV2.typography.body1Bold,
            )
        }
        // A null value is printed as the text "null", because Kotlin's toString on a nullable
        // receiver returns that string.
        Text(
            text = value.toString(),
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.heading4,
        )
    }
}
