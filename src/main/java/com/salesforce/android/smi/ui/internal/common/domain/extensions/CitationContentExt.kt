package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.text.SpannableStringBuilder

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.ui.R

@Composable
/**
 * Inserts the inline citation titles of this [CitationContent] into [text].
 */
fun CitationContent.insertInlineCitations(text: String): String {
    val context = LocalContext.current
    // Each citation title is prefixed with a space so it does not run into the preceding word.
    return insertInlineCitations(text) { String.SPACE + context.getString(R.string.smi_citation_inline_title, it) }
}

/**
 * Inserts the text produced by [insertBlock] for each citation of this [CitationContent] into [text].
 */
fun CitationContent.insertInlineCitations(text: String, insertBlock: (Int) -> String): String {
    val offsets = mutableListOf<CitationMetadata>()

    val sb = SpannableStringBuilder(text)
    citations.forEachIndexed { index, citation ->
        val insertAt = (citation.citedDetails as? CitedDetails.InlineMetadataCitedDetails)?.inlineMetadata
        // Only inline metadata details carry offsets; any other detail type, or an empty list,
        // places the citation at the end.
        if (insertAt.isNullOrEmpty()) {
            // Without offsets, the citation is inserted at the end of the message.
            offsets.add(CitationMetadata(index + 1, text.length))
        } else {
            val contents = (citation.citedDetails as? CitedDetails.InlineMetadataCitedDetails)?.inlineMetadata
            contents?.forEach {
                // A negative offset is taken to mean the end of the original text.
                offsets.add(CitationMetadata(index + 1, it.citedLocationOffset.ifNegative(sb.length)))
            }
        }
    }

    // NOTE: They *MUST* be inserted in ascending order by offset. However, there can be offsets that are
    // equivalent. In which case, we order by citation number, so they are displayed in ascending order.
    offsets.sortWith(compareBy<CitationMetadata> { it.offset }.thenBy { it.number })

    // Running total of inserted characters, so each original offset maps into the growing builder.
    // For example, inserting " [1]" (4 chars) at 10 moves a later offset 20 to 24.
    var lengthTotalOffset = 0
    offsets.forEach {
        val insert = insertBlock(it.number)
        sb.insert(
            // Since these are ordered, the offset is shifted by the length of everything inserted before.
            (it.offset + lengthTotalOffset).coerceAtMost(sb.length),
            insert,
        )
        lengthTotalOffset += insert.length
    }

    return sb.toString()
}
