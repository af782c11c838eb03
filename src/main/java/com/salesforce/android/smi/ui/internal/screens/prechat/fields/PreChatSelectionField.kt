/*
 * Shows a pre-chat choice-list field as a dropdown and writes the chosen value's name back into
 * the field's userInput. The options are the field's own values plus a "none" entry, sorted by
 * order. The first selection is the entry matching existing user input, or else the last default
 * value. Picking an item updates the selected index, the item and userInput, and revalidates only
 * when errors are being shown.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormDropdownMenu
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatValidationError
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel

@Composable
internal fun PreChatSelectionField(
    modifier: Modifier = Modifier,
    hasUserInput: Boolean,
    preChatField: ChoiceListField,
    showErrors: Boolean = false,
    imeOptions: ImeOptions,
) {
    // Keyed on showErrors, so whenever that flag changes the displayed error is reset to the
    // field's current errorType.
    val fieldErrorType = remember(showErrors) { mutableStateOf(preChatField.errorType) }
    // Marked as a default with order -1, so it sorts ahead of values with non-negative orders.
    // With values ordered 0 and 1 where 1 is a default, lastOrNull picks order 1, and this entry
    // is chosen only when no later default exists.
    val noneChoiceListValue = ChoiceListValue(
        order = -1,
        choiceListValueName = "",
        choiceListValueId = "",
        isDefaultValue = true,
        label = stringResource(id = R.string.smi_pre_chat_choice_list_none),
    )
    val expanded = rememberSaveable { mutableStateOf(false) }
    val choices = remember {
        mutableStateOf(
            (preChatField.choiceList.choiceListValues + noneChoiceListValue)
                .sortedBy { it.order },
        )
    }
    val selectedItem = remember {
        mutableStateOf(
            if (hasUserInput) {
                // If nothing matches, the selection is null and the sync below leaves userInput
                // unchanged.
                choices.value.firstOrNull { it.choiceListValueName == preChatField.userInput }
            } else {
                choices.value.lastOrNull { it.isDefaultValue }
            },
        )
    }
    // Until the user picks a value, keep the field's input in sync with the initial selection
    if (!expanded.value) {
        // expanded only becomes true inside onItemSelected, so this sync runs on every
        // recomposition until the first pick. Choosing "none" writes an empty name.
        selectedItem.value?.choiceListValueName?.let {
            preChatField.userInput = it
        }
    }
    // Computed once, after the sync above, so it locates the initial selection; it is -1 when
    // nothing matches.
    val selectedIndex = remember {
        val index = choices.value.indexOfFirst {
            it.choiceListValueName == preChatField.userInput
        }
        mutableIntStateOf(index)
    }
    val label = preChatField.mapToLabel()
    val contentDescription = preChatField.mapToContentDescription()
    val semanticsModifier = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
            this.liveRegion = LiveRegionMode.Assertive
        }
    FormDropdownMenu(
        modifier = semanticsModifier,
        enabled = preChatField.isEditable && !hasUserInput,
        label = label,
        items = choices.value,
        errorType = fieldErrorType.value,
        supportingText = {
            PreChatValidationError(
                showError = showErrors,
                validationError = fieldErrorType.value,
                label = preChatField.labels.display,
            )
        },
        initialIndex = selectedIndex.intValue,
        imeOptions = imeOptions,
        onItemSelected = { index: Int, item: ChoiceListValue ->
            selectedIndex.intValue = index
            selectedItem.value = item
            preChatField.userInput = selectedItem.value?.choiceListValueName ?: ""
            expanded.value = true
            if (showErrors) {
                // Without showErrors the error stays as it was first remembered, even after the
                // value changes.
                preChatField.errorType = preChatField.validate()
                fieldErrorType.value = preChatField.errorType
            }
        },
    )
}
