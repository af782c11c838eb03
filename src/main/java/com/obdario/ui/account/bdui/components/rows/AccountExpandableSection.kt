/*
 * Renders a rounded card with a title row that toggles a locally remembered expanded flag. A
 * totals row always shows, and server-driven child components show only while the flag is true.
 * The flag is seeded from the model's initial state string. Each child is drawn through
 * BduiComponent with the shared action callback. When collapsed, a bottom spacer takes the place
 * of the hidden children so the card still has space below the totals row.
 */
package com.obdario.ui.account.bdui.components.rows

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.OnActionTypesCallback
import com.obdario.base.bdui.ui.components.ExpandableSectionTitleWithToggleIcon
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.account.bdui.components.TotalBenefitsRow
import com.obdario.ui.account.bdui.model.AccountUIComponentModel
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun AccountExpandableSection(
    model: AccountUIComponentModel.AccountExpandableSectionUiModel,
    childrenComponent: ImmutableList<UIComponentModel>,
    actionTypeCallback: OnActionTypesCallback,
    modifier: Modifier = Modifier,
) {
    val colors = ObdarioThemeV2.colors

    // The remember call has no key, so the flag is read from the model only on first composition;
    // a later model with a different initialState does not reset it.
    var state by remember {
        // Only the exact string "EXPANDED" starts the section open; any other value, including
        // "expanded" in lower case, starts it collapsed.
        mutableStateOf(model.initialState == "EXPANDED")
    }

    Column(
        modifier = modifier
            .clip(ObdarioThemeV2.shapes.roundedCornerSmall)
            .background(colors.primarySecondWhite)
            .fillMaxWidth().padding(top = ComposeDimens.dp24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is given only the model's initialState, never the current flag; its onClick is
        // the only place the flag changes.
        ExpandableSectionTitleWithToggleIcon(
            title = model.title,
            expandIconUrl = model.expandIconUrl,
            initialState = model.initialState,
            modifier = Modifier.padding(horizontal = ComposeDimens.dp16),
            onClick = { state = !state },
        )

        // This row sits outside AnimatedVisibility, so the label and value stay visible in both
        // states.
        TotalBenefitsRow(
            label = model.text,
            value = model.value
        )
        // Flipping the flag animates the whole child column in or out rather than removing it at
        // once.
        AnimatedVisibility(visible = state) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Every child gets 16dp horizontal and 24dp vertical padding; an empty list leaves
                // the expanded area blank.
                childrenComponent.forEach { componentModel ->
                    BduiComponent(
                        model = componentModel,
                        actionTypeCallback = actionTypeCallback,
                        modifier = Modifier.padding(horizontal = ComposeDimens.dp16, vertical = ComposeDimens.dp24),
                    )
                }
            }
        }

        // When collapsed, this 24dp spacer matches the card's 24dp top padding below the totals
        // row.
        if (!state) {
            Spacer(Modifier.height(height = ComposeDimens.dp24))
        }
    }
}
