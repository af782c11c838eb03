/*
 * Turns a chat message's markdown text into Compose UI, with colours and type styles chosen by
 * whether the message was sent or received. MarkdownRoot picks branding colours and hands them to
 * DefaultMarkdownRoot. DefaultMarkdownRoot runs the text through
 * rememberLinkifyPreProcessedMarkdown, parses it with the GitHub Flavored Markdown grammar and
 * passes the parsed state to the library's Markdown composable. On success, MarkdownRenderer
 * stacks each top-level node in a column; on failure, the unprocessed text is shown as plain text.
 * The colour and typography helpers read LocalTextStyle and MaterialTheme, so they must run inside
 * a composition under the app theme.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import org.intellij.markdown.MarkdownElementTypes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.compose.MarkdownElement
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.m3.markdownColor
import com.mikepenz.markdown.m3.markdownTypography
import com.mikepenz.markdown.model.MarkdownAnnotator
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.State
import com.mikepenz.markdown.model.markdownDimens
import com.mikepenz.markdown.model.rememberMarkdownState
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.MarkdownImageTransformer
import com.salesforce.android.smi.ui.internal.theme.branding

import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Renders markdown content, styled for either a sent or a received message.
 */
@Composable
internal fun MarkdownRoot(modifier: Modifier = Modifier, content: String, isSent: Boolean) {
    // Sent bubbles pass internalLocalMarkdownComponents and leave the divider and inline-code
    // backgrounds at the helper defaults. Received bubbles fall back to DefaultMarkdownRoot's
    // internalMarkdownComponents.
    if (isSent) {
        // The block-code background is the current text colour at 10% opacity, so it stays a faint
        // tint of whatever colour the bubble text uses; for example, white text gives a 10%-white
        // fill.
        val textColor = LocalTextStyle.current.color.copy(alpha = 0.1f)
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                codeBackground = textColor,
            ),
            typography = defaultMarkdownTypography(
                linkColor = MaterialTheme.branding.chatFeed.sentBubbleText,
                codeColor = MaterialTheme.branding.chatFeed.sentBubbleText,
            ),
            components = internalLocalMarkdownComponents(),
        )
    } else {
        // Received messages take their code, rule and link colours from the received-markdown
        // branding entries. The table background is passed as Unspecified, which is the same as
        // the helper default.
        DefaultMarkdownRoot(
            modifier = modifier,
            content = content,
            colors = defaultMarkdownColors(
                codeBackground = MaterialTheme.branding.chatFeed.receivedMarkdownCodeBackground,
                dividerColor = MaterialTheme.branding.chatFeed.receivedMarkdownHorizontalRule,
                tableBackground = Color.Unspecified,
            ),
            typography = defaultMarkdownTypography(
                linkColor = MaterialTheme.branding.chatFeed.receivedMarkdownLinkText,
                codeColor = MaterialTheme.branding.chatFeed.receivedMarkdownCodeText,
            ),
        )
    }
}

/**
 * Builds the library colour set. Every default comes from the surrounding text style or is
 * Unspecified, so callers override only what their bubble needs.
 */
@Composable
internal fun defaultMarkdownColors(
    text: Color = LocalTextStyle.current.color,
    codeBackground: Color = Color.Unspecified,
    inlineCodeBackground: Color = Color.Unspecified,
    dividerColor: Color = LocalTextStyle.current.color,
    tableBackground: Color = Color.Unspecified,
) = markdownColor(
    text = text,
    codeBackground = codeBackground,
    inlineCodeBackground = inlineCodeBackground,
    dividerColor = dividerColor,
    tableBackground = tableBackground,

)

/**
 * Headings map h1–h3 to headline sizes and h4–h6 to title sizes, while body, list and table text
 * inherit the ambient text style. Block and inline code share one monospace bodyMedium style
 * tinted by codeColor, and links are drawn underlined at normal weight in linkColor.
 */
@Composable
internal fun defaultMarkdownTypography(
    linkColor: Color = MaterialTheme.branding.common.urlText,
    codeColor: Color = LocalTextStyle.current.color,
) = markdownTypography(
    h1 = MaterialTheme.typography.headlineLarge,
    h2 = MaterialTheme.typography.headlineMedium,
    h3 = MaterialTheme.typography.headlineSmall,
    h4 = MaterialTheme.typography.titleLarge,
    h5 = MaterialTheme.typography.titleMedium,
    h6 = MaterialTheme.typography.titleSmall,
    text = LocalTextStyle.current,
    code = MaterialTheme.typography.bodyMedium.copy(
        fontFamily = FontFamily.Monospace,
        color = codeColor,
    ),
    inlineCode = MaterialTheme.typography.bodyMedium.copy(
        fontFamily = FontFamily.Monospace,
        color = codeColor,
    ),
    paragraph = LocalTextStyle.current,
    ordered = LocalTextStyle.current,
    bullet = LocalTextStyle.current,
    list = LocalTextStyle.current,
    textLink = TextLinkStyles(
        LocalTextStyle.current.copy(
            color = linkColor,
            fontWeight = FontWeight.Normal,
            textDecoration = TextDecoration.Underline,
        ).toSpanStyle(),
    ),
    table = LocalTextStyle.current,
)

/**
 * Every parameter except content has an internal default, so a caller can render markdown by
 * passing only a string.
 */
@Composable
internal fun DefaultMarkdownRoot(
    modifier: Modifier = Modifier,
    content: String,
    colors: MarkdownColors = defaultMarkdownColors(),
    typography: MarkdownTypography = defaultMarkdownTypography(),
    annotator: MarkdownAnnotator = internalMarkdownAnnotator(),
    components: MarkdownComponents = internalMarkdownComponents(),
) {
    // The preprocessed text is what gets parsed, not content itself; content is kept for the error
    // fallback.
    val preprocessed = rememberLinkifyPreProcessedMarkdown(content = content)
    // One flavour instance feeds both the state and its parser, so both read the text with the
    // same grammar.
    val gfmFlavor = GFMFlavourDescriptor()
    val markdownState = rememberMarkdownState(
        content = preprocessed,
        flavour = gfmFlavor,
        parser = MarkdownParser(gfmFlavor),
        retainState = true,
    )

    // Tables get an effectively unbounded maximum width of Int.MAX_VALUE dp, which leaves their
    // width to the surrounding layout. Images pass through MarkdownImageTransformer.
    Markdown(
        markdownState = markdownState,
        colors = colors,
        typography = typography,
        modifier = modifier,
        imageTransformer = MarkdownImageTransformer,
        components = components,
        dimens = markdownDimens(tableMaxWidth = Int.MAX_VALUE.dp),
        annotator = annotator,
        success = { state, components, modifier ->
            MarkdownRenderer(
                modifier = modifier,
                success = state,
                components = components,
            )
        },
        // On a parsing failure the raw content is shown as plain text
        error = { Text(text = content, modifier = modifier.fillMaxWidth()) },
    )
}

/**
 * Lays out a parsed document's top-level nodes top to bottom and start-aligned. Each node is drawn
 * by the library's MarkdownElement using the shared components and source text.
 */
@Composable
private fun MarkdownRenderer(modifier: Modifier, success: State.Success, components: MarkdownComponents) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Link-definition nodes are dropped only when linksLookedUp is true; otherwise every child
        // is drawn. For example, with a paragraph followed by a definition line such as [a]:
        // target, only the paragraph shows.
        success.node.children.filterNot { success.linksLookedUp && it.type == MarkdownElementTypes.LINK_DEFINITION }.forEach { child ->
            MarkdownElement(
                node = child,
                components = components,
                content = success.content,
            )
        }
    }
}
