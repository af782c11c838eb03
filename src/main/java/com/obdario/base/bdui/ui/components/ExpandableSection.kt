/*
 * Renders a collapsible card from a server-driven model: a clickable header row with a title and a
 * chevron, and below it the child components drawn through BduiComponent. The section and its
 * header each remember their own expanded flag. Both flags start as initialState equal to
 * "EXPANDED", so null or any other value starts collapsed. A header click first calls onClick,
 * which flips the section's flag, then flips the header's own flag, so the two stay in step only
 * because they start equal and change together. Because remember has no key, a later model with a
 * different initialState resets neither flag.
 */
package com.obdario.base.bdui.ui.components

import com.obdario.base.bdui.ui.OnActionTypesCallback
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.patternlib.image.ChevronIconFromUrl
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.resources.R

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ExpandableSection(
    model: GenericUIComponentModel.ExpandableSectionUiModel,
    childrenComponent: ImmutableList<UIComponentModel>,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier
) {
    val colors = ObdarioThemeV2.colors
    // Only the exact string "EXPANDED" opens the section at first, and this flag alone decides
    // whether the children are shown.
    val isExpanded = remember { mutableStateOf(model.initialState == "EXPANDED") }
    Column(
        modifier
            .clip(ObdarioThemeV2.shapes.roundedCornerSmall)
            .background(colors.primarySecondWhite)
            .fillMaxWidth()
            .padding(top = ComposeDimens.dp24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ExpandableSectionTitleWithToggleIcon(
            title = model.title,
            expandIconUrl = model.expandIconUrl,
            initialState = model.initialState,
            modifier = Modifier.padding(horizontal = ComposeDimens.dp16),
            onClick = { isExpanded.value = !isExpanded.value }
        )
        // No transition is passed, so the children appear and disappear with AnimatedVisibility's
        // default animation.
        AnimatedVisibility(visible = isExpanded.value) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                childrenComponent.forEach {
                    // Each child gets 16dp padding at the sides and 24dp above and below, on top
                    // of the card's own 24dp top padding.
                    BduiComponent(
                        model = it,
                        actionTypeCallback = actionTypeCallback,
                        modifier = Modifier.padding(horizontal = ComposeDimens.dp16, vertical = ComposeDimens.dp24)
                    )
                }
            }
        }
        // When collapsed there are no children below the header, so this 24dp gap matches the
        // card's 24dp top padding; when expanded, the last child's own 24dp bottom padding does
        // that job.
        if (!isExpanded.value) {
            Spacer(modifier = Modifier.height(ComposeDimens.dp24))
        }
    }
}

@Composable
fun ExpandableSectionTitleWithToggleIcon(
    title: String?,
    expandIconUrl: String?,
    initialState: String?,
    modifier: Modifier = Modifier,
    color: Color? = null,
    onClick: () -> Unit = { },
) {
    // Own copy of the expanded state, driving the chevron and the accessibility description
    val isExpanded = remember { mutableStateOf(initialState == "EXPANDED") }
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // The caller's callback runs before the local flip, and both happen in the same
                // click, so the chevron and the caller's state change together.
                onClick.invoke()
                isExpanded.value = !isExpanded.value
            }
            .semantics(mergeDescendants = true) {}
            .clearAndSetSemantics {
                // The row reads as one node whose label is the title followed directly, with no
                // separator, by the collapse text when expanded or the expand text when collapsed;
                // a null title leaves just that text.
                contentDescription =
                    "${title.orEmpty()}${if (isExpanded.value) context.resources.getString(R.string.text_accessibility_collapse_button) else context.resources.getString(R.string.text_accessibility_expand_button)}"
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        title?.let {
            // Weight 1f lets the title take all the width left after the chevron; with a null
            // title only the chevron is drawn.
            DefaultTitleSection(it, null, { }, Modifier.weight(1f), color)
        }

        // The chevron gets the header's own flag as a lambda, so it reads the value each time it
        // calls it rather than a copy fixed at this call.
        ChevronIconFromUrl(
            url = expandIconUrl,
            tint = nordicBlue900,
            modifier = Modifier
                .padding(start = ComposeDimens.dp16)
                .size(24.dp),
        ) { isExpanded.value }
    }
}
