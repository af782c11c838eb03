/*
 * Renders one single-input form section as a full-size column, with the input in the upper area
 * and a footer row holding a back button, a progress bar and a next-or-submit button. The
 * container owns the validation error: FormProgressButton writes it after validating, and
 * FormMessageSection reads it to display. Navigation goes upward only through moveSection with a
 * SectionDirection, so the caller chooses the next section and supplies the progress value. The
 * column's semantics join the input title with any error text into an assertive live-region
 * description.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (SectionDirection) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // The validation error is reset whenever the section changes.
    val errorState = remember(section) { mutableStateOf<Input.ValidationError?>(null) }
    val view = LocalView.current
    // The description is rebuilt on each recomposition, so it follows errorState; when no error is
    // set, the error argument passed to the format string is null.
    val contentDescription = view.context.getString(
        R.string.smi_form_error_accessibility,
        section.input.label.title,
        errorState.value?.mapToString(view.context)
    )
    // A null submitForm counts as false, so the footer shows Next rather than Submit.
    val isSubmitAction = section.submitForm ?: false
    // Remembered without a key, so one FocusRequester stays attached to the column across section
    // changes and receives the focus request made after navigation.
    val focusRequest = remember { FocusRequester() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(SMIDimens.Padding.dp12)
            .background(MaterialTheme.branding.form.formBackground)
            .semantics {
                this.contentDescription = contentDescription
                // An assertive live region makes screen readers announce changes to the
                // description, such as a newly set validation error, without waiting.
                liveRegion = LiveRegionMode.Assertive
            }.focusRequester(focusRequest),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this row all the height left after the footer row is measured.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            FormMessageSection(section = section, validationError = errorState.value)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ActionButton(
                text = stringResource(id = R.string.smi_form_message_footer_back),
                containerColor = MaterialTheme.branding.form.formBackButton,
                contentColor = MaterialTheme.branding.form.formBackButtonText,
                contentPadding = PaddingValues(SMIDimens.Padding.dp4),
                onClick = { moveSection(SectionDirection.Back) },
            )

            // LinearProgressIndicator reads progress as a fraction from 0 to 1, so 0.5 fills half
            // the track.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = MaterialTheme.branding.form.formProgressBarForeground,
                trackColor = MaterialTheme.branding.form.formCellIconBackgroundDisabled
            )

            // The callback stores whatever validation returns, so a passing click with a null
            // result also clears an earlier error.
            FormProgressButton(isSubmitAction, section, moveSection, focusRequest) { errorState.value = it }
        }
    }
}

/**
 * Picks Submit or Next colours and text from isSubmitAction, and leaves the section only when
 * section.validate() returns null.
 */
@Composable
private fun FormProgressButton(
    isSubmitAction: Boolean,
    section: InputSection,
    moveSection: (SectionDirection) -> Unit,
    focusRequest: FocusRequester,
    onValidationError: (Input.ValidationError?) -> Unit
) {
    val buttonColor = if (isSubmitAction) {
        MaterialTheme.branding.form.formSubmitButton
    } else {
        MaterialTheme.branding.form.formNextButton
    }

    val buttonTextColor = if (isSubmitAction) {
        MaterialTheme.branding.form.formSubmitButtonText
    } else {
        MaterialTheme.branding.form.formNextButtonText
    }

    val textRes = if (isSubmitAction) {
        R.string.smi_form_message_footer_submit
    } else {
        R.string.smi_form_message_footer_next
    }

    val textString = stringResource(id = textRes)

    ActionButton(
        text = textString,
        containerColor = buttonColor,
        contentColor = buttonTextColor,
        enabled = true,
        contentPadding = PaddingValues(SMIDimens.Padding.dp4),
        onClick = {
            val validationError = section.validate()
            onValidationError(validationError)
            if (validationError == null) {
                // An invalid section stays put with its error shown; a valid one sends Submit when
                // the section submits the form and Next otherwise.
                if (isSubmitAction) {
                    moveSection(SectionDirection.Submit)
                } else {
                    moveSection(SectionDirection.Next)
                }
                // Focus moves back to the container column, which carries the live-region
                // description, once navigation has been requested.
                focusRequest.requestFocus()
            }
        }
    )
}
