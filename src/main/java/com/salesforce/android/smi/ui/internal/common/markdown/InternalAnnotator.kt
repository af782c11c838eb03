/*
 * Builds the annotator that turns parsed markdown into styled text. Math nodes are copied through
 * as their raw unescaped source. Images become inline-content placeholders that carry the link
 * destination inside a tall paragraph style. Every other node returns false and goes to the
 * default handling.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.markdownAnnotator
import com.mikepenz.markdown.model.markdownAnnotatorConfig
import com.mikepenz.markdown.utils.getUnescapedTextInNode
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes
import androidx.compose.foundation.text.appendInlineContent

@Composable
internal fun internalMarkdownAnnotator(): MarkdownAnnotator {
    // End-of-line tokens become newlines in the annotated text.
    val config = markdownAnnotatorConfig(
        eolAsNewLine = true,
    )
    return markdownAnnotator(
        config = config,
    ) { content, child ->
        when (child.type) {
            // Returning true marks the node as handled, so its source text, dollar signs included,
            // appears literally instead of being styled.
            GFMTokenTypes.DOLLAR,
            GFMElementTypes.INLINE_MATH,
            GFMElementTypes.BLOCK_MATH,
            -> {
                append(child.getUnescapedTextInNode(content))
                true
            }
            MarkdownElementTypes.IMAGE -> {
                // Push a paragraph style with a larger line height for the image.
                val styleIndex = pushStyle(
                    ParagraphStyle(
                        lineHeight = TextUnit(SMIDimens.Size.dp256.value, TextUnitType.Sp),
                    ),
                )
                try {
                    findChildOfTypeRecursive(child, MarkdownElementTypes.LINK_DESTINATION)
                        ?.let { appendInlineContent("MARKDOWN_IMAGE_URL", it.getUnescapedTextInNode(content)) }
                } finally {
                    // Popping in finally keeps the style stack balanced even if the lookup or
                    // append throws.
                    pop(styleIndex)
                }
                true
            }
            else -> false
        }
    }
}

/**
 * Searches depth-first in pre-order: each child is checked before its own subtree, and the first
 * match in child order wins. Returns null when no node below matches, and an image without a link
 * destination then appends nothing.
 */
private fun findChildOfTypeRecursive(node: ASTNode, type: IElementType): ASTNode? {
    node.children.forEach { child ->
        if (child.type == type) {
            return child
        }

        val foundInChild = findChildOfTypeRecursive(child, type)
        if (foundInChild != null) {
            return foundInChild
        }
    }

    return null
}
