/*
 * Shows a bottom sheet where the user ticks passengers from a list and confirms with a button that
 * returns the ticked ids. The public composable holds a snapshot state map from passenger id to
 * checked flag, seeded from the model and kept across recompositions by remember. Each row reads
 * and flips its own entry in that shared map, and the continue button reads the whole map to
 * decide whether it is enabled and what to send.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.patternlib.bottomsheet.ObdarioBottomSheetM2
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.patternlib.switches.ObdarioCheckbox
import com.obdario.base.ui.compose.patternlib.switches.ObdarioCheckboxDefaults
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.data.order.model.PassengerId
import com.obdario.ui.checkin.model.PassengerListItem
import com.obdario.ui.checkin.model.PassengerSelectionUiModel

@Composable
fun PassengerSelectionBottomSheet(
    showBottomSheet: State<Boolean>,
    onDismissRequest: () -> Unit,
    passengerSelectionUiModel: PassengerSelectionUiModel,
    onContinueButtonClick: (Set<PassengerId>) -> Unit
) {
    ObdarioBottomSheetM2(onDismissRequest = onDismissRequest, showBottomSheet) {
        // Selection state per passenger, seeded from the model's initial selections
        var selectedPassengers = remember { mutableStateMapOf(*passengerSelectionUiModel.initialSelections.toList().toTypedArray()) }
        // Vertical scrolling keeps the button reachable when the passenger list is taller than the
        // sheet.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = passengerSelectionUiModel.title.getMessage().text,
                color = ObdarioThemeV3.colors.textReversed,
                style = ObdarioThemeV3.typography.title
            )
            // All rows share the one map, so a toggle in any row recomposes that row and the
            // button's enabled state.
            passengerSelectionUiModel.passengerList.forEach { passenger ->
                PassengerRow(passenger, selectedPassengers)
            }
            ObdarioButtonLarge(
                text = passengerSelectionUiModel.continueButtonText.getMessage().text,
                onClick = { onContinueButtonClick(selectedPassengers.filterValues { it }.keys) },
                enabled = selectedPassengers.isNotEmpty() && selectedPassengers.any { it.value },
                colors = ObdarioButtonDefaults.solidWhiteColors()
            )
            VerticalSpacer(height = 16.dp)
        }
    }
}

@Composable
private fun PassengerRow(
    item: PassengerListItem,
    selectedPassengers: SnapshotStateMap<PassengerId, Boolean>
) {
    // A passenger missing from the map reads as unchecked, and its first toggle inserts an entry
    // set to true.
    val isChecked = selectedPassengers[item.passengerId] ?: false
    val checkboxSize = 32.dp

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier.clickable(enabled = item.isEnabled) { selectedPassengers[item.passengerId] = !isChecked }
    ) {
        ObdarioCheckbox(
            checked = isChecked,
            onCheckedChange = { selectedPassengers[item.passengerId] = !isChecked },
            size = checkboxSize,
            colors = ObdarioCheckboxDefaults.nordicBlueColors(),
            enabled = item.isEnabled,
        )
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            Text(item.passengerName, style = ObdarioThemeV3.typography.bodyRegular, color = ObdarioThemeV3.colors.textReversed)
            // The second line appears only when additional info resolves to text.
            item.additionalInfo?.getMessage()?.text?.let { Text(text = it, style = ObdarioThemeV3.typography.bodyRegular, color = ObdarioThemeV3.colors.textReversed) }
        }
        // The weighted spacer takes up the leftover width, pushing the disabled label to the row's
        // end.
        Spacer(modifier = Modifier
            .weight(1f)
            .fillMaxWidth())
        // The label is shown only when disabledLabel is set.
        item.disabledLabel?.getMessage()?.text?.let { Text(text = it,  style = ObdarioThemeV3.typography.bodyRegular, color = ObdarioThemeV3.colors.textReversed) }
    }
}
