/*
 * Builds two markdown component sets: a default one whose only change is the custom table
 * renderer, and a local one that flattens block elements to plain text for nested rendering.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import com.mikepenz.markdown.compose.components.CurrentComponentsBridge
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents

/**
 * Every component except table keeps the defaults supplied by markdownComponents.
 */
fun internalMarkdownComponents(): MarkdownComponents {
    return markdownComponents(
        table = CustomMarkdownComponents.table,
    )
}

/**
 * Components rendering nested blocks as plain text, with end-of-line markers ignored.
 */
fun internalLocalMarkdownComponents(): MarkdownComponents {
    // Paragraphs keep the paragraph renderer, while every other block, tables and images included,
    // uses the text renderer. End-of-line is a no-op, and custom elements have no renderer.
    return markdownComponents(
        text = CurrentComponentsBridge.text,
        eol = CustomMarkdownComponents.ignored,
        codeFence = CurrentComponentsBridge.text,
        codeBlock = CurrentComponentsBridge.text,
        heading1 = CurrentComponentsBridge.text,
        heading2 = CurrentComponentsBridge.text,
        heading3 = CurrentComponentsBridge.text,
        heading4 = CurrentComponentsBridge.text,
        heading5 = CurrentComponentsBridge.text,
        heading6 = CurrentComponentsBridge.text,
        setextHeading1 = CurrentComponentsBridge.text,
        setextHeading2 = CurrentComponentsBridge.text,
        blockQuote = CurrentComponentsBridge.text,
        paragraph = CurrentComponentsBridge.paragraph,
        orderedList = CurrentComponentsBridge.text,
        unorderedList = CurrentComponentsBridge.text,
        image = CurrentComponentsBridge.text,
        horizontalRule = CurrentComponentsBridge.text,
        table = CurrentComponentsBridge.text,
        checkbox = CurrentComponentsBridge.text,
        custom = null,
    )
}
