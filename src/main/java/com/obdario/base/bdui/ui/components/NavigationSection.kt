/*
 * Lays out a list of server-driven component models as a grid. The list is split into rows of
 * chunkSize items, and each full-width row gives its items equal weight. Every item is drawn by
 * BduiComponent with the same shared action callback, and a small spacer comes before the grid.
 */
package com.obdario.base.bdui.ui.components

import com.obdario.base.bdui.ui.OnActionTypesCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdario.base.bdui.ui.BduiComponent
import com.obdario.base.bdui.ui.model.UIComponentModel
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import kotlinx.collections.immutable.ImmutableList

@Composable
fun NavigationSection(
    model: ImmutableList<UIComponentModel>,
    actionTypeCallback: OnActionTypesCallback,
    chunkSize: Int = 2
) {
    Spacer(modifier = Modifier.height(ComposeDimens.dp2))
    Column(
        modifier = Modifier
            .padding(horizontal = ComposeDimens.dp8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked leaves the last row shorter when the count does not divide evenly: five models
        // with chunkSize 2 give rows of 2, 2 and 1. A chunkSize of zero or less makes chunked
        // throw IllegalArgumentException, and an empty list draws no rows.
        model.chunked(chunkSize).forEach { chunk ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) splits the row width among the items in that row only, so a lone item
                // in a short last row fills the whole width instead of half.
                chunk.forEach { item ->
                    BduiComponent(
                        model = item,
                        actionTypeCallback = actionTypeCallback,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = ComposeDimens.dp8, end = ComposeDimens.dp8, top = ComposeDimens.dp8)
                    )
                }
            }
        }
    }
}
