/*
 * Draws one prechat form field as a checkbox with its label and a validation message, and keeps
 * the field's userInput in step with the box. The checked state is Compose state seeded once from
 * the field. The error state is seeded from the field's errorType. A click updates the box and
 * field when updateValue is set. When validate is set, the click then reruns the field's
 * validation and shows the result below.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToChecked
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun FormCheckbox(
    formField: FormField,
    modifier: Modifier = Modifier,
    validate: Boolean = false,
    disabled: Boolean = false,
    updateValue: Boolean = true,
) {
    val branding = MaterialTheme.branding.preChat
    // Keyed on validate, so turning validation on or off drops the old error state and re-reads
    // formField.errorType.
    val errorState = remember(validate) {
        mutableStateOf(formField.errorType)
    }

    // Not keyed, so the checked value is read from the field only on first composition, and later
    // changes to formField won't reset it.
    val checkedState = remember {
        mutableStateOf(formField.mapToChecked())
    }
    // Runs on every recomposition: checked stores "true" and unchecked stores an empty string, so
    // an unchecked box ends up empty even after onCheckedChange wrote "false".
    formField.userInput = if (checkedState.value.toString() == "true") checkedState.value.toString() else String.EMPTY_STRING
    val label = formField.mapToLabel()
    val contentDescription = formField.mapToContentDescription()
    // Merged semantics make the row a single accessibility node, and the assertive live region
    // announces its changes, such as a new error, right away.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { liveRegion = LiveRegionMode.Assertive }
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's modifier is applied to this Checkbox, not the Column; with disabled
            // set, clicks are ignored.
            Checkbox(
                checked = checkedState.value,
                onCheckedChange = { checked ->
                    if (updateValue) {
                        checkedState.value = checked
                        formField.userInput = checked.toString()
                    }
                    if (validate) {
                        // Runs after userInput is set, so validation sees the new value; when
                        // updateValue is false it checks the unchanged value instead.
                        formField.errorType = formField.validate()
                        errorState.value = formField.errorType
                    }
                },
                modifier = modifier,
                enabled = !disabled,
                colors = CheckboxDefaults.colors(
                   checkedColor = branding.prechatTextActive,
                   uncheckedColor = branding.prechatBorder,
                   disabledCheckedColor = branding.prechatDisabled
                )
            )

            Text(
                text = label,
                color = MaterialTheme.branding.preChat.prechatText,
                modifier = Modifier
                    .semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
            )
        }
        // Only a PreChatField carries labels, so any other FormField passes an empty label to the
        // error message.
        PreChatValidationError(
            validationError = errorState.value,
            showError = validate,
            label = (formField as? PreChatField)?.labels?.display ?: String.EMPTY_STRING
        )
    }
}
