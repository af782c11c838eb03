/*
 * Renders a server-driven expandable card: a clickable header with a title and chevron, an
 * optional description, and child components shown only while expanded. Clicking does not flip any
 * local flag. It sends EXPAND_TOGGLE with the model through the callback, and the open state is
 * read back from the shared LocalExpandedModel collection. The card therefore opens or closes only
 * when whoever owns that collection updates it. Children are drawn through BduiComponent with the
 * same callback, so their actions reach the same handler.
 */
package com.obdario.base.bdui.ui.common

import com.obdario.base.bdui.ui.OnActionTypesCallback
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.components.LocalExpandedModel
import com.obdario.base.bdui.ui.model.ActionType
import com.obdario.base.bdui.ui.model.ExpandableItemUiModel
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.patternlib.image.ChevronIconFromUrl
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.resources.R
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun RowExpandableItem(
    model: ExpandableItemUiModel,
    childrenComponent: ImmutableList<UIComponentModel>,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    // Membership is tested with contains(model), so it depends on the equality of
    // ExpandableItemUiModel.
    val expandedItems = LocalExpandedModel.current
    val colors = ObdarioThemeV2.colors
    // remember has no key, so this initial value comes from the first composition only; later
    // changes arrive solely through the effect below.
    val expanded = remember { mutableStateOf(expandedItems.contains(model)) }
    val shapes = ObdarioThemeV2.shapes
    // Keep the local expanded state in sync with the shared list of expanded items
    LaunchedEffect(expandedItems) {
        // The effect restarts whenever its key changes, so a new collection that adds or drops
        // this model opens or closes the card.
        expanded.value = expandedItems.contains(model)
    }
    Column(
        modifier = modifier
            .clip(shapes.roundedCornerSmall)
            .background(colors.primarySecondWhite)
            .fillMaxWidth()
            .padding(top = ComposeDimens.dp12, bottom = ComposeDimens.dp12)
    ) {

        ExpandableItemWithToggleIcon(
            title = model.title,
            description = model.description,
            expandIconUrl = model.expandIconUrl,
            expanded = expanded.value,
            onClick = {
                actionTypeCallback(ActionType.EXPAND_TOGGLE, null, model)
            }
        )

        model.description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = ComposeDimens.dp16),
                color = colors.primaryFirstNordicBlue900,
                style = ObdarioThemeV2.typography.body2Regular)
        }

        // Uses the Column-scoped AnimatedVisibility, so children animate in and out vertically and
        // are composed only while visible or still animating out.
        AnimatedVisibility(expanded.value) {
            Column(
                
            ) {
                // Each child gets 24dp above and 16dp below, so two consecutive children sit 40dp
                // apart.
                childrenComponent.forEach { component ->
                    BduiComponent(
                        model = component,
                        actionTypeCallback = actionTypeCallback,
                        modifier = Modifier
                            .padding(top = ComposeDimens.dp24, bottom = ComposeDimens.dp16)
                    )
                }
            }
        }
    }

}


/**
 * Row weights split the width 9:1 between title and chevron; if the title is null, the chevron is
 * the only weighted child and takes the whole remaining width.
 */
@Composable
internal fun ExpandableItemWithToggleIcon(
    title: String?,
    description: String?,
    expandIconUrl: String?,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val colors = ObdarioThemeV2.colors
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        title?.let {
            Text(
                modifier = Modifier
                    .weight(0.9f)
                    .semantics {  }
                    .clearAndSetSemantics {
                        // Replaces the Text's own semantics: for title "Fees" and a null
                        // description, the announcement is "Fees" followed by the resource string,
                        // with nothing appended.
                        contentDescription = title +
                                context.resources.getString(R.string.text_accessibility_backspace) +
                                description.orEmpty()
                    },
                text = title,
                color = colors.primaryFirstNordicBlue900,
                style = ObdarioThemeV2.typography.body1Bold,
            )
        }
        ChevronIconFromUrl(
            url = expandIconUrl,
            tint = nordicBlue900,
            modifier = Modifier
                .weight(0.1f)
                .semantics {  }
                .clearAndSetSemantics {
                    // The label names what a tap would do: the collapse text while open and the
                    // expand text while closed. The tap itself is handled by the Row's clickable.
                    contentDescription = if (expanded) {
                        context.resources.getString(R.string.text_accessibility_collapse_button)
                    } else {
                        context.resources.getString(R.string.text_accessibility_expand_button)
                    }
                },
            isExpanded = { expanded },
        )
    }
}
