/*
 * Previews DropdownRowField with a local selection kept in remembered state. The onSelect callback
 * writes the chosen option back into that state, so the next recomposition passes it in as
 * selected and the row shows the new pick. Labels are the option strings themselves, and each
 * preview gives DropdownRowFieldConfig its own test tag.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdario.base.ui.compose.stylelib.ComposeDimens

internal object ComposableSingletonsDropdownRowFieldKt {
    /**
     * The state starts at "Window", which is one of the three options, so the first frame already
     * shows a selection.
     */
    private val dropdownPreview: @Composable () -> Unit = {
        var selected by remember { mutableStateOf<String?>("Window") }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(ComposeDimens.dp16),
            contentAlignment = Alignment.TopCenter
        ) {
            DropdownRowField(
                label = "Passport issuing country",
                selected = selected,
                options = listOf("No preference", "Aisle", "Window"),
                onSelect = { selected = it },
                // options are shown as they are
                getLabel = { it },
                config = DropdownRowFieldConfig(testTag = "dropdownPreview")
            )
        }
    }

    /**
     * This preview has a different option list, starting value and test tag but the same wiring,
     * so picking updates selected through the same write-back path.
     */
    private val dropdownExpandedPreview: @Composable () -> Unit = {
        var selected by remember { mutableStateOf<String?>("Aisle") }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(ComposeDimens.dp16),
            contentAlignment = Alignment.TopCenter
        ) {
            DropdownRowField(
                label = "Passport issuing country",
                selected = selected,
                options = listOf("Finland", "Sweden", "Norway"),
                onSelect = { selected = it },
                getLabel = { it },
                config = DropdownRowFieldConfig(testTag = "dropdownExpandedPreview")
            )
        }
    }
}
