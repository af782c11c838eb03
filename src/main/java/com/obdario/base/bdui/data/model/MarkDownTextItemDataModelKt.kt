/*
 * Top-level markdown conversion helper, compiled into a Java class with the name fixed by JvmName.
 */
@file:JvmName("MarkDownTextItemDataModelKt")

package com.obdario.base.bdui.data.model

import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.MarkdownFlavourDescriptor
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser

// Renders CommonMark source to HTML, then parses that HTML into a Spanned.
fun markDownText(src: String): Spanned {
    val flavour: MarkdownFlavourDescriptor = CommonMarkFlavourDescriptor()
    val parsedTree: ASTNode = MarkdownParser(flavour).buildMarkdownTreeFromString(src)
    // The generator also needs the original source, because AST nodes hold offsets into it rather
    // than text.
    val html: String = HtmlGenerator(src, parsedTree, flavour).generateHtml()
    // Legacy mode separates block elements such as paragraphs with blank lines.
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
