package com.obdario.ktx.ui.resources

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.parcelize.Parcelize

/**
 * Plain string, optionally parsed for HTML tags
 * @property htmlStringHandler handler to parse HTML tags from string
 */
@Parcelize
data class StaticStringResource(
    private val msg: String,
    private val htmlStringHandler: HtmlStringHandler? = null,
) : StringResource {
    /**
     * Keeps the interface default, so HTML links stay non-clickable even when an htmlStringHandler
     * is set. The HTML-parsed text is trimmed in getMessage(context), but the Compose variant is
     * not trimmed.
     */
    override fun enableHtmlLinks(): Boolean = super.enableHtmlLinks()

    /**
     * Returns the string
     *
     * @param context Context to get resources from
     * @return string
     */
    override fun getMessage(context: Context): CharSequence =
        htmlStringHandler?.handle(html = msg)?.trim() ?: msg

    /**
     * Returns the string
     *
     * @return string
     */
    @Composable
    override fun getMessage(): AnnotatedString = htmlStringHandler
        ?.handle(html = msg)
        ?.toAnnotatedString()
        ?: AnnotatedString(msg)
}
