package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.ui.platform.UriHandler
import com.salesforce.android.smi.common.internal.util.URLUtils
import com.salesforce.android.smi.ui.UrlDisplayMode
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Provides URL handling within the context of the SMI UI based on configuration.
 * This class handles opening URLs either in an inline browser (via Custom Tab) or an external browser,
 * based on the provided [UrlDisplayMode].
 *
 * @property urlDisplayMode The display mode for URLs, determining whether they are opened in an inline browser or external browser.
 * @property defaultUriHandler [UriHandler] used for the external browser and as a fallback when a link cannot be parsed.
 * @property openCustomTab A lambda function used to open a URL in a Custom Tab (inline browser).
 */
internal class InternalUriHandler(
    private val urlDisplayMode: UrlDisplayMode,
    private val defaultUriHandler: UriHandler,
    private val openCustomTab: (URL) -> Unit
) : UriHandler {

    private val logger = Logger.getLogger("InternalUriHandler")

    private fun defaultUriHandler(uri: String) {
        logger.log(Level.INFO, "Opening link using default handler")
        defaultUriHandler.openUri(uri)
    }

    /**
     * Opens the provided [uri] based on the configuration specified by [urlDisplayMode].
     * Depending on the display mode, the URL is either opened in an inline browser or external browser.
     * If the [uri] cannot be parsed, or no URL can be built from it for the inline browser,
     * the default handler is used. Failures while opening are logged.
     *
     * @param uri The URI to be opened. This is typically a web link (HTTP/HTTPS) but can be other schemes.
     */
    override fun openUri(uri: String) {
        // Unparseable input is still handed to the default handler rather than dropped.
        val link = URLUtils.getToUriOrNull(uri) ?: run {
            defaultUriHandler(uri)
            return
        }

        try {
            // The full uri is logged at INFO level.
            logger.log(Level.INFO, "Opening link [${urlDisplayMode.name}]: $uri")
            when (urlDisplayMode) {
                UrlDisplayMode.ExternalBrowser -> {
                    defaultUriHandler(link.toString())
                }

                UrlDisplayMode.InlineBrowser -> {
                    // With no URL built for the inline browser, fall back to the default handler
                    // instead of failing.
                    val url = URLUtils.getToUrlOrNull(link) ?: run {
                        defaultUriHandler(link.toString())
                        return
                    }
                    logger.log(Level.INFO, "Opening link using inline browser")
                    openCustomTab(url)
                }
            }
        } catch (exception: Exception) {
            logger.log(
                Level.WARNING,
                "Failed to open link: ${exception.message}"
            )
        }
    }

    companion object
}
