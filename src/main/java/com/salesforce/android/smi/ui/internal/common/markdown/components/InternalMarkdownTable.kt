/*
 * Adapts the markdown renderer's component model to its MarkdownTable, passing the source content,
 * the parsed node and the table style.
 */
package com.salesforce.android.smi.ui.internal.common.markdown.components

import androidx.compose.runtime.Composable
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.mikepenz.markdown.compose.elements.MarkdownTable

/** A markdown table in the chat, drawn by the renderer's table in the table text style. */
@Composable
internal fun InternalMarkdownTable(model: MarkdownComponentModel) {
    MarkdownTable(content = model.content, node = model.node, style = model.typography.table)
}
