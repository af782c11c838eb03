/*
 * Shows the citations of a message as a wrapping row of rounded buttons, one per link-type cited
 * reference. Each button is labelled with the citation's 1-based position in the full list and
 * with its label, or the link's host when there is no label. A click hands the link as a string to
 * the caller's onSelection callback. A citation with neither a label nor a host takes up its
 * number but draws no button.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * An internal component that's used to show a list of #[Citation] providers within a #[ChatBubble]
 *
 * @param citationContent a list of citations that must display one #[CitedRef] per card shown.
 * @param onSelection a callback to execute when a [Citation] is clicked.
 */
@Composable
internal fun CitationFooter(
    citationContent: CitationContent,
    onSelection: (String) -> Unit,
) {
    val citations = citationContent.citations
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, alignment = Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, alignment = Alignment.Top),
    ) {
        // The index counts every citation, including ones that draw no button, so numbering can
        // skip. For example, if three citations are given and the second has no title, the buttons
        // read 1 and 3.
        citations.forEachIndexed { index, citation ->
            when (val ref = citation.citedReference) {
                is CitedReference.LinkCitedReference -> CitationButton(
                    ordinal = index,
                    uri = ref.link.uri,
                    label = ref.label,
                    onSelection = onSelection,
                )
            }
        }
    }
}

@Composable
private fun CitationButton(
    ordinal: Int,
    uri: Uri?,
    label: String?,
    onSelection: (String) -> Unit,
) {
    // An explicit label wins over the host. With a null label, a link whose host is a help site is
    // titled with that host name alone.
    val title = label ?: uri?.host
    // When both the label and the host are null there is nothing to show, so no button is emitted
    // at all.
    if (title != null) {
        val colors = with(MaterialTheme.branding.chatFeed) {
            // The disabled colours are set to the enabled ones so the button looks the same in
            // either state.
            ButtonDefaults.buttonColors(
                containerColor = citationButtonBackground,
                contentColor = citationButtonText,
                disabledContainerColor = citationButtonBackground,
                disabledContentColor = citationButtonText,
            )
        }
        TextButton(
            onClick = { onSelection(uri.toString()) },
            shape = RoundedCornerShape(SMIDimens.Radius.dp8),
            colors = colors,
            contentPadding = PaddingValues(SMIDimens.Padding.dp8),
        ) {
            // The formatted string takes the 1-based position (ordinal + 1) and then the title as
            // its two arguments.
            Text(
                text = stringResource(
                    R.string.smi_citation_source_button_title,
                    ordinal + 1,
                    title,
                ),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
