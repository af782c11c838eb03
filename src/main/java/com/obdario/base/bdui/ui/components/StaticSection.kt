/*
 * Renders a server-described section as a rounded, filled column holding an optional title with
 * edit button, an optional description, an optional link row, and then each child model drawn
 * through BduiComponent. The section keeps the list of expanded expandable children in remembered
 * state and publishes it to descendants through LocalExpandedModel. EXPAND_TOGGLE actions that
 * carry an ExpandableItemUiModel update that list here, and every other action goes on to the
 * caller's callback. A tap on the link row becomes an external-link action that carries the link's
 * href.
 */
package com.obdario.base.bdui.ui.components

import com.obdario.base.bdui.ui.OnActionTypesCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.ExpandableItemUiModel
import com.obdario.base.bdui.ui.model.GenericUIComponentModel.StaticSectionUiModel.EditButtonUiModel
import com.obdario.base.bdui.ui.model.GenericUIComponentModel.StaticSectionUiModel.LinkUiModel
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.resources.R
import kotlinx.collections.immutable.ImmutableList

/**
 * The default is an empty list, so a reader outside any StaticSection sees no item as expanded.
 */
val LocalExpandedModel = compositionLocalOf {
    emptyList<ExpandableItemUiModel>()
}

@Composable
fun StaticSection(
    title: String?,
    childrenComponent: ImmutableList<UIComponentModel>,
    actionTypeCallback: OnActionTypesCallback,
    link: LinkUiModel?,
    editButton: EditButtonUiModel?,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    val backgroundColor = ObdarioThemeV2.colors.primarySecondWhite
    val surfaceShape = ObdarioThemeV2.shapes.roundedCornerSmall
    // The spacer sits outside the children check, so a section with no children still takes 16dp
    // of height while drawing nothing else.
    Spacer(modifier = Modifier.height(ComposeDimens.dp16))
    // The 24dp top padding applies only when a title will be drawn, so an untitled section starts
    // its content flush with the rounded top.
    val topPadding = if (title != null) ComposeDimens.dp24 else ComposeDimens.noPadding
    // With no children the whole body is skipped, including the title, description and link, even
    // when those are set.
    if (childrenComponent.isNotEmpty()) {
        Column(
            modifier = modifier
                .clip(surfaceShape)
                .background(backgroundColor)
                .fillMaxWidth()
                .padding(top = topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleAndDescription(
                title,
                description,
                editButton,
                actionTypeCallback,
            )

            StaticSectionLink(link, actionTypeCallback)

            // The list is seeded from children whose initialState equals "EXPANDED". Because
            // remember has no key, a later change to childrenComponent does not reseed it.
            val expandedModelState = remember { mutableStateOf(childrenComponent.filterIsInstance<ExpandableItemUiModel>().filter { it.initialState == "EXPANDED" }) }
            // compositionLocalOf tracks reads, so each write to expandedModelState recomposes the
            // descendants that read LocalExpandedModel.
            CompositionLocalProvider(
                LocalExpandedModel provides expandedModelState.value
            ) {
                childrenComponent.forEach { component ->
                    BduiComponent(
                        model = component,
                        actionTypeCallback = { actionType, content, value ->
                            if (actionType == ActionType.EXPAND_TOGGLE && value is ExpandableItemUiModel) {
                                // Expanding an item collapses all others; toggling an expanded one collapses it
                                val current = expandedModelState.value
                                // For example, with [A] expanded, toggling B gives [B] and
                                // toggling A gives []. If A and B both start expanded, toggling A
                                // leaves [B]. The contains check and the minus rely on equals.
                                expandedModelState.value = if (!current.contains(value)) {
                                    listOf(value)
                                } else {
                                    current - value
                                }
                            } else {
                                // Other action types, and any EXPAND_TOGGLE whose value is not an
                                // ExpandableItemUiModel, reach the outer callback unchanged.
                                actionTypeCallback(actionType, content, value)
                            }
                        },
                        modifier = Modifier.padding(
                            ComposeDimens.dp16,
                            ComposeDimens.dp16,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The title and the description are each drawn only when non-null, so either can appear without
 * the other.
 */
@Composable
fun TitleAndDescription(
    title: String?,
    description: String?,
    editButton: EditButtonUiModel?,
    actionTypeCallback: OnActionTypesCallback,
) {
    val context = LocalContext.current
    title?.let {
        DefaultTitleSection(
            title,
            editButton,
            {
                // A tap on the edit button sends NAVIGATE_TO_SCREEN with empty content and the
                // button's actionValue. That value is null when no edit button was given.
                actionTypeCallback(ActionType.NAVIGATE_TO_SCREEN, "", editButton?.actionValue)
            },
            Modifier
                .padding(
                    horizontal = ComposeDimens.dp16,
                )
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the child semantics and exposes one description:
                    // the title followed by the localized heading-level string.
                    contentDescription =
                        "$title ${context.resources.getString(R.string.text_accessibility_heading_two)}"
                },
        )
    }
    // The 16dp above and below the description has no horizontal padding.
    description?.let {
        DefaultDescriptionSection(
            sectionDescription = it,
            modifier = Modifier.padding(
                top = ComposeDimens.dp16,
                bottom = ComposeDimens.dp16
            ),
        )
    }
}

/**
 * Nothing is drawn when link is null.
 */
@Composable
private fun StaticSectionLink(
    link: LinkUiModel?,
    onAction: OnActionTypesCallback,
) {
    link?.let {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The embedded-browser target opens the link as the external one does (no
                    // action opens an embedded browser); an undefined target leaves the row
                    // clickable but without effect.
                    when (link.target) {
                        LinkUiModel.TargetUiModel.OPEN_EXTERNAL_BROWSER,
                        LinkUiModel.TargetUiModel.OPEN_EMBEDDED_BROWSER -> {
                            onAction(
                                ActionType.EXTERNAL_LINK_CLICK,
                                "",
                                link.href
                            )
                        }

                        // This target sends the same href, with empty content, under
                        // EXTERNAL_LINK_CLICK_WITH_REFRESH instead.
                        LinkUiModel.TargetUiModel.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT -> {
                            onAction(
                                ActionType.EXTERNAL_LINK_CLICK_WITH_REFRESH,
                                "",
                                link.href
                            )
                        }

                        else -> {
                        }
                    }
                }
                .padding(
                    horizontal = ComposeDimens.dp16,
                    vertical = ComposeDimens.dp16
                ),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text and the optional icon are spaced 5dp apart, centered vertically, and both
            // use nordicBlue900.
            Text(
                modifier = Modifier,
                text = link.text,
                color = nordicBlue900,
                style = ObdarioThemeV2.typography.body1Bold,
            )
            // The 24dp icon appears only when iconUrl is set. It has a null content description,
            // so only the link text describes the row.
            link.iconUrl?.let { imageUrl ->
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(nordicBlue900)
                )
            }
        }
    }
}
