/*
 * Renders a read-only outlined text field that opens a dropdown of choice-list values for a
 * pre-chat form, shows the chosen value's label and reports each pick to the caller. Whether the
 * menu is open lives only in composition. The selected index is kept through rememberSaveable, so
 * it outlives configuration changes. Tapping the field toggles the menu, and picking an item
 * stores its index, calls onItemSelected, then closes the menu. Colors come from the pre-chat
 * branding on the theme, and errorType switches on error styling.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.internal.theme.branding

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    items: List<ChoiceListValue>,
    errorType: PreChatErrorType? = PreChatErrorType.None,
    supportingText: @Composable () -> Unit,
    initialIndex: Int,
    imeOptions: ImeOptions,
    onItemSelected: (Int, ChoiceListValue) -> Unit
) {
    // Not saveable, so the menu comes back closed after recreation even if it was open.
    var expanded by remember { mutableStateOf(false) }
    // initialIndex is read only when this state is first created; a later initialIndex from the
    // caller does not reset a selection already made.
    var selectedIndex by rememberSaveable { mutableIntStateOf(initialIndex) }
    val branding = MaterialTheme.branding.preChat
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // onExpandedChange flips the flag rather than using the value passed in, so each tap on
        // the anchor alternates between open and closed.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .testTag("FORM_DROP_DOWN_MENU")
        ) {
            val colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = branding.prechatText,
                unfocusedTextColor = branding.prechatText,
                disabledTextColor = branding.prechatText,
                focusedContainerColor = branding.prechatInputBackground,
                unfocusedContainerColor = branding.prechatInputBackground,
                errorContainerColor = branding.prechatInputBackground,
                focusedBorderColor = branding.prechatTextActive,
                disabledBorderColor = branding.prechatBorder,
                errorBorderColor = branding.prechatError,
                focusedLabelColor = branding.prechatTextActive,
                unfocusedLabelColor = branding.prechatText,
                disabledLabelColor = branding.prechatText,
                errorPlaceholderColor = branding.prechatError
            )
            // getOrNull turns an index outside 0 until items.size into an empty label; for
            // example, initialIndex -1, or 3 with three items, shows a blank field.
            val selectedLabel = items.getOrNull(selectedIndex)?.label.orEmpty()
            // The no-op onValueChange matches readOnly: the field only displays the selection, and
            // the menuAnchor lets taps on it drive onExpandedChange.
            OutlinedTextField(
                value = selectedLabel,
                onValueChange = { },
                modifier = modifier
                    .menuAnchor(type = ExposedDropdownMenuAnchorType.PrimaryNotEditable, enabled = true)
                    .fillMaxWidth(),
                enabled = enabled,
                readOnly = true,
                label = { Text(label) },
                trailingIcon = {
                    if (enabled) {
                        // The arrow icon is drawn only when enabled, matching the menu, which
                        // cannot open when disabled.
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    }
                },
                supportingText = supportingText,
                isError = errorType != PreChatErrorType.None,
                keyboardOptions = KeyboardOptions(
                    keyboardType = imeOptions.keyboardType,
                    imeAction = imeOptions.imeAction
                ),
                colors = colors
            )
            // Gating on enabled means a disabled field never shows the menu, even if expanded was
            // toggled to true.
            ExposedDropdownMenu(
                expanded = enabled && expanded,
                onDismissRequest = { expanded = false },
                modifier = modifier.fillMaxWidth()
            ) {
                items.forEach {
                    DropdownMenuItem(
                        text = { Text(it.label) },
                        onClick = {
                            selectedIndex = items.indexOf(it)
                            onItemSelected(items.indexOf(it), it)
                            expanded = false
                        }
                    )
                }
            }
        }
    }
}
