/*
 * Renders a pre-chat terms-and-conditions block: an optional markdown label in the branded
 * pre-chat text colour, then a checkbox shown only when acceptance is required. The whole column
 * is one accessibility node whose description says whether the terms are accepted.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    conditions: TermsAndConditions,
    readOnly: Boolean = false,
    isTransparent: Boolean = false,
) {
    // Supplies MarkdownContent, which receives the label and the default rendering lambda below.
    val components = LocalViewComponents.current
    val context = LocalContext.current

    Column(
        modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // Read from conditions.isChecked on each composition. mergeDescendants makes
                // screen readers announce this accepted or not-accepted text for the column as a
                // whole.
                contentDescription = if (conditions.isChecked) {
                    context.getString(R.string.smi_terms_and_conditions_accepted_accessibility)
                } else {
                    context.getString(R.string.smi_terms_and_conditions_not_accepted_accessibility)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null label renders no text at all.
        conditions.label?.let { label ->
            components.MarkdownContent(label) {
                // Sets the ambient text style so the markdown renderer picks up bodyMedium in the
                // branding colour.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.branding.preChat.prechatText
                    ),
                ) {
                    DefaultMarkdownRoot(
                        content = label
                    )
                }
            }

        }

        // Any value other than true, including null, leaves out the checkbox.
        if (conditions.isTermsAndConditionsRequired == true) {
            // readOnly shows the checkbox but stops it from being changed.
            FormCheckbox(
                conditions,
                disabled = readOnly,
            )
        }
    }
}
