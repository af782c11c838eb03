/*
 * Draws a horizontally scrolling row of filter chips, one for each FilterItem. Selection is not
 * held here: the caller answers whether an id is selected through selectedProvider and hears about
 * taps through onItemClick. For each chip, the row reads the current selection and reports clicks
 * by FilterItemId. The extension at the end turns a PassengerId into that id, so there can be one
 * chip per passenger.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ChipDefaults
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.PassengerId

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun Filter(
    items: ImmutableList<FilterItem>,
    selectedProvider: (selectedId: FilterItemId) -> Boolean,
    onItemClick: (clickedItemId: FilterItemId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth plus horizontalScroll lets the chips scroll sideways once they no longer fit in
    // the width.
    Row(
        modifier = modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(ComposeDimens.small),
        verticalAlignment = Alignment.Top,
    ) {
        // The medium spacers pad only the two ends, inside the scrolling area. spacedBy still adds
        // a small gap after the first spacer and before the last, so each end inset is medium plus
        // small. A list of one item gets both spacers, because index 0 is also lastIndex. An empty
        // list draws nothing.
        items.forEachIndexed { index, filterItem ->
            if (index == 0) {
                HorizontalSpacer(width = ComposeDimens.medium)
            }
            // Keying by id ties each chip's composition to its item rather than its position, so
            // reordering the list does not move state onto the wrong chip.
            key(filterItem.id) {
                // Selected chips swap to the contrast surface with reversed text.
                FilterChip(
                    colors = ChipDefaults.filterChipColors(
                        // base colors
                        backgroundColor = ObdarioThemeV3.colors.surfaceSecondary,
                        contentColor = ObdarioThemeV3.colors.textPrimary,
                        // selected colors
                        selectedBackgroundColor = ObdarioThemeV3.colors.surfaceContrast,
                        selectedContentColor = ObdarioThemeV3.colors.textReversed,
                    ),
                    selected = selectedProvider(filterItem.id),
                    onClick = { onItemClick(filterItem.id) },
                ) {
                    Text(
                        text = filterItem.name.getMessage(),
                        style = ObdarioThemeV3.typography.descriptionMedium,
                    )
                }
            }
            if (index == items.lastIndex) {
                HorizontalSpacer(width = ComposeDimens.medium)
            }
        }
    }
}

/**
 * Wraps the passenger's id string unchanged, so the same passenger always maps to the same chip
 * id.
 */
fun PassengerId.toFilterId(): FilterItemId = FilterItemId(passengerId)
