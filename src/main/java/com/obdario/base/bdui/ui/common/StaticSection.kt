/*
 * Renders a server-driven section card: optional heading and body text, an optional tappable link
 * row, then each child model drawn by BduiComponent inside a clipped column with a background.
 * StaticSection keeps the set of expanded items as remembered state and publishes it through
 * LocalExpandedModel so that children can read it. Each child's action callback is wrapped. Expand
 * toggles for expandable items update that state locally, and every other action goes on to the
 * caller's callback. When the child list is empty the card is skipped, though the leading spacer
 * is still emitted.
 */
package com.obdario.base.bdui.ui.common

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.obdario.base.bdui.ui.ActionType
import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.GenericUIComponentModel.StaticSectionUiModel.LinkUiModel
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.resources.R
import kotlinx.collections.immutable.ImmutableList

/**
 * The default is an empty list, so a child read outside a StaticSection sees no expanded items.
 */
val LocalExpandedModel = compositionLocalOf<List<GenericUIComponentModel.ExpandableItemUiModel>> { emptyList() }

@Composable
fun StaticSection(
    title: String?,
    childrenComponent: ImmutableList<UIComponentModel>,
    actionTypeCallback: (ActionType, taskId: String?, data: Any?) -> Unit,
    linkUiModel: GenericUIComponentModel.StaticSectionUiModel.LinkUiModel?,
    modifier: Modifier = Modifier,
    bodyCopy: String? = null,
) {
    // Unpack the composition local variables
    val shape = ObdarioThemeV2.shapes.roundedCornerSmall
    val backgroundColor = ObdarioThemeV2.colors.primarySecondWhite

    // This spacer comes before the emptiness check, so an empty section still takes
    // ComposeDimens.dp16 of height.
    Spacer(modifier = Modifier.height(ComposeDimens.dp16))
    // Top padding applies only when there is a title. Without one the column starts at noPadding.
    val topPadding = if (title != null) ComposeDimens.dp24 else ComposeDimens.noPadding

    if (childrenComponent.isNotEmpty()) {
        Column(
            modifier =
                modifier
                    .clip(shape)
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .padding(top = topPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleAndDescription(title, bodyCopy)
            StaticSectionLink(linkUiModel, actionTypeCallback)

            // The state is seeded once from children whose initialState is "EXPANDED". Because
            // remember has no keys, a new childrenComponent list does not reseed it. For children
            // [A(EXPANDED), B(COLLAPSED), C(EXPANDED)] the start value is [A, C], so several items
            // can begin expanded even though later toggles keep at most one.
            var expandedModel by remember {
                mutableStateOf(
                    childrenComponent
                        .filterIsInstance<GenericUIComponentModel.ExpandableItemUiModel>()
                        .filter { it.initialState == "EXPANDED" },
                )
            }

            // Providing the list through a composition local lets nested expandable items check
            // their membership without it being passed down as a parameter.
            CompositionLocalProvider(value = LocalExpandedModel provides expandedModel) {
                childrenComponent.forEach {
                    // Expand toggles are handled here; only one item stays expanded at a time.
                    val callback =
                        remember(actionTypeCallback) {
                            { actionType: ActionType, task: String?, data: Any? ->
                                if (actionType == ActionType.EXPAND_TOGGLE &&
                                    data is GenericUIComponentModel.ExpandableItemUiModel
                                ) {
                                    // Toggling an item already in the list removes only that item.
                                    // Toggling any other item replaces the whole list with just
                                    // that item. From [A, C], toggling B gives [B] and toggling A
                                    // gives [C]. Membership uses the model's equality.
                                    expandedModel =
                                        if (expandedModel.contains(data)) (expandedModel - data) else listOf(data)
                                } else {
                                    // Non-toggle actions, and toggles whose data is not an
                                    // expandable item model, reach the caller unchanged.
                                    actionTypeCallback(actionType, task, data)
                                }
                            }
                        }

                    // Each child gets ComposeDimens.dp16 padding on all four sides.
                    BduiComponent(
                        componentModel = it,
                        onActionTypeCallback = callback,
                        modifier = Modifier.padding(horizontal = ComposeDimens.dp16, vertical = ComposeDimens.dp16),
                    )
                }
            }
        }
    }
}

@Composable
fun TitleAndDescription(
    title: String?,
    bodyCopy: String?,
) {
    // The context is read here because the semantics lambda below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current

    if (title != null) {
        DefaultTitleSection(
            title = title,
            modifier =
                Modifier
                    .padding(horizontal = ComposeDimens.dp16)
                    .clearAndSetSemantics {
                        // The title's own semantics are cleared and replaced by the title followed
                        // by the text_accessibility_heading_two string, joined with a space.
                        contentDescription =
                            title + " " + context.resources.getString(R.string.text_accessibility_heading_two)
                    },
        )
    }

    if (bodyCopy != null) {
        DefaultDescriptionSection(
            description = bodyCopy,
            modifier =
                Modifier
                    .padding(ComposeDimens.dp16),
        )
    }
}

@Composable
private fun StaticSectionLink(
    linkUiModel: GenericUIComponentModel.StaticSectionUiModel.LinkUiModel?,
    onActionTypeCallback: (ActionType, taskId: String?, data: Any?) -> Unit,
) {
    if (linkUiModel != null) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Only the two external-browser targets fire the callback. Both pass an
                        // empty task id and the href as data. Any other target leaves the row
                        // clickable with no effect.
                        when (linkUiModel.target) {
                            LinkUiModel.TargetUiModel.OPEN_EXTERNAL_BROWSER -> {
                                onActionTypeCallback(ActionType.EXTERNAL_LINK_CLICK, "", linkUiModel.href)
                            }
                            LinkUiModel.TargetUiModel.OPEN_EXTERNAL_BROWSER_AND_RELOAD_ACCOUNT -> {
                                onActionTypeCallback(ActionType.EXTERNAL_LINK_CLICK_WITH_REFRESH, "", linkUiModel.href)
                            }
                            else -> {
                            }
                        }
                    }
                    .padding(ComposeDimens.dp16),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = linkUiModel.text,
                style = ObdarioThemeV2.typography.body1Bold,
                color = nordicBlue900,
            )
            // The icon is optional. It is tinted to match the link text and has a null content
            // description, so accessibility services skip it.
            linkUiModel.iconUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(nordicBlue900),
                )
            }
        }
    }
}
