/*
 * Renders the pre-chat form. PreChatFormContainer splits the visible fields into at most one
 * terms-and-conditions entry and the PreChatField entries sorted by order, then picks a layout. If
 * the form holds nothing but terms and conditions, StaticColumnLayout pins that field to the
 * bottom. Otherwise LazyColumnLayout scrolls the title, each field in order, and terms last.
 * PreChatFieldItem sends each field to a selection, text or checkbox composable; receipt mode
 * makes fields read-only and isEnabled turns on validation.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatTitle
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatSelectionField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatTextField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.TermsAndConditionsField
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToKeyboardType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * A container for [PreChatField] content. Content can include various [PreChatField] input types
 * and a [TermsAndConditions] field. Fields can be provided in any order as they are sorted
 * by their order value.
 *
 * Content is rendered differently depending on the number of fields.
 *
 * If there are more fields than the available height allows, then the column will scroll.
 *
 * If there are 0 standard fields and only the Terms and Conditions field, we want to pin
 * the T&C field to the bottom of the UI.
 *
 * Otherwise, the fields are rendered automatically in a column.
 *
 */
@Composable
internal fun PreChatFormContainer(
    modifier: Modifier = Modifier,
    visibleFields: List<FormField>,
    isEnabled: Boolean,
    viewMode: PreChatViewMode,
) {
    // Only the first TermsAndConditions entry is kept; any further ones are ignored.
    val tc = visibleFields.filterIsInstance<TermsAndConditions>().firstOrNull()
    // Entries that are neither PreChatField nor TermsAndConditions are dropped here. sortedBy is
    // stable, so fields with equal order values keep their input order.
    val filteredSortedFields = visibleFields
        .filterIsInstance<PreChatField>()
        .sortedBy { it.order }

    // This is true for any single field. Only the tc != null check below makes it mean that the
    // lone field is terms and conditions.
    val onlyTandC = visibleFields.size == 1

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // For example, [tc] takes the static layout, while [tc, email] or [email] takes the lazy
        // layout.
        if (onlyTandC && tc != null) {
            StaticColumnLayout(viewMode, tc, isEnabled)
        } else {
            LazyColumnLayout(viewMode, tc, isEnabled, filteredSortedFields)
        }
    }
}

@Composable
private fun StaticColumnLayout(
    mode: PreChatViewMode,
    tc: TermsAndConditions,
    isEnabled: Boolean,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PreChatTitle(mode)
        // weight(1f) takes all leftover column height, which pushes the terms field to the bottom.
        // This depends on the outer Column filling the screen.
        Spacer(
            modifier = Modifier
                .testTag("TERMS_ONLY_SPACER")
                .weight(1f)
        )
        // The third argument is true only in SubmissionReceipt mode, the same check used for
        // read-only fields elsewhere.
        TermsAndConditionsField(Modifier, tc, mode == PreChatViewMode.SubmissionReceipt, isEnabled)
    }
}

@Composable
private fun LazyColumnLayout(
    mode: PreChatViewMode,
    tc: TermsAndConditions?,
    isEnabled: Boolean,
    list: List<PreChatField>,
) {
    // Read once here so the onNext callbacks built for each field share one focus manager.
    val focusManager = LocalFocusManager.current
    // Each field's IME action depends on its index. Every field gets Next except the one at
    // lastIndex, which gets Done. With three fields, indices 0 and 1 get Next and index 2 gets
    // Done. The terms item after them gets no keyboard action.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp4)
    ) {
        // Heading for the PreChat screen
        item {
            PreChatTitle(mode)
        }

        // Render each of the pre-chat fields
        itemsIndexed(list) { idx, field ->
            PreChatFieldItem(
                mode = mode,
                isEnabled = isEnabled,
                formField = field,
                imeAction = if (idx == list.lastIndex) ImeAction.Done else ImeAction.Next,
                keyboardActions = KeyboardActions(
                    // Move focus to the next field when completing input
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                )
            )
        }

        // The input field for the Terms and Conditions
        tc?.also {
            // The terms item is added only when present, always after every regular field.
            item {
                TermsAndConditionsField(Modifier, tc, mode == PreChatViewMode.SubmissionReceipt, isEnabled)
            }
        }
    }
}

@Composable
private fun PreChatFieldItem(
    mode: PreChatViewMode,
    isEnabled: Boolean,
    formField: FormField,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
) {
    // ChoiceListField is tested first, so those instances get the selection composable rather than
    // falling into the PreChatField branch. Any other FormField kind renders nothing.
    when (formField) {
        is ChoiceListField -> {
            // No keyboardActions are passed here, so pressing Next on this field does not run the
            // focus move that text fields use.
            PreChatSelectionField(
                hasUserInput = mode == PreChatViewMode.SubmissionReceipt,
                preChatField = formField,
                showErrors = isEnabled,
                imeOptions = ImeOptions.Default.copy(
                    keyboardType = formField.mapToKeyboardType(),
                    imeAction = imeAction,
                ),
            )
        }
        is PreChatField -> {
            // A PreChatField whose type is ChoiceList but that is not a ChoiceListField instance
            // is drawn as a plain text field.
            when (formField.type) {
                PreChatFieldType.Email,
                PreChatFieldType.Text,
                PreChatFieldType.Number,
                PreChatFieldType.Phone,
                PreChatFieldType.ChoiceList -> {
                    // Input is forced to a single line. The field is read-only in receipt mode and
                    // validates only while isEnabled is true.
                    PreChatTextField(
                        preChatField = formField,
                        readOnly = mode == PreChatViewMode.SubmissionReceipt,
                        isValidating = isEnabled,
                        keyboardActions = keyboardActions,
                        imeOptions = ImeOptions.Default.copy(
                            singleLine = true,
                            keyboardType = formField.mapToKeyboardType(),
                            imeAction = imeAction,
                        ),
                    )
                }
                PreChatFieldType.Checkbox -> {
                    // The checkbox gets no IME options and no isEnabled flag. It is disabled only
                    // in receipt mode.
                    PreChatCheckboxField(
                        preChatField = formField,
                        isDisabled = mode == PreChatViewMode.SubmissionReceipt,
                    )
                }
            }
        }
        else -> {}
    }
}
