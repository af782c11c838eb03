/*
 * Holds two composable lambdas that render FormResponseEntry: one built from a sample form entry,
 * and one in a submitting state that shows a localized submitting label over a FormLoading bubble.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

internal val formResponseEntryPreview: @Composable () -> Unit = {
    FormResponseEntry(
        entryId = "entryId",
        entry = PreviewTestData.formEntry,
    )
}

/**
 * Passes primaryText and bubbleContent instead of an entry.
 */
internal val submittingFormResponseEntryPreview: @Composable () -> Unit = {
    FormResponseEntry(
        entryId = "entryId",
        primaryText = stringResource(id = R.string.smi_form_message_result_submitting),
        bubbleContent = {
            FormLoading()
        },
    )
}
