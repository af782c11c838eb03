/*
 * Renders one markdown paragraph node as styled text by running appendPhoneAndEmail and then the
 * library's markdown annotator into a single annotated string, which MarkdownText draws with the
 * paragraph style.
 */
package com.salesforce.android.smi.ui.internal.common.markdown.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.mikepenz.markdown.annotator.buildMarkdownAnnotatedString
import com.mikepenz.markdown.annotator.annotatorSettings
import com.mikepenz.markdown.compose.LocalMarkdownTypography
import com.mikepenz.markdown.compose.elements.MarkdownText
import com.salesforce.android.smi.ui.internal.common.markdown.appendPhoneAndEmail
import androidx.compose.ui.text.buildAnnotatedString
import org.intellij.markdown.ast.ASTNode

@Composable
internal fun InternalMarkdownParagraph(
    content: String,
    node: ASTNode,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalMarkdownTypography.current.paragraph,
) {
    val annotatorSettings = annotatorSettings()
    val annotatedText = buildAnnotatedString {
        // The style is pushed before both appends so it spans everything they add, and is popped
        // once they finish.
        pushStyle(style.toSpanStyle())
        appendPhoneAndEmail(content, node, annotatorSettings)
        // This runs after appendPhoneAndEmail, so its output comes after whatever that helper
        // appended.
        buildMarkdownAnnotatedString(content, node, annotatorSettings)
        pop()
    }
    MarkdownText(
        content = annotatedText,
        modifier = modifier,
        style = style,
    )
}
