/*
 * Converts one domain customer support section into the model for a single support option. The
 * section's HTML description is parsed into styled text. Its optional info box becomes a highlight
 * card. Its optional external link is handed to ExternalLinkUiModel.from. All icon URLs pass
 * through imageResourceFromIconUrl, so a missing URL gives an empty image rather than a network
 * load.
 */
package com.obdario.ui.more.contact_us.customer_support.model

import android.text.Spanned
import com.obdario.domain.customer_support.model.CustomerSupportLinkType
import com.obdario.domain.customer_support.model.CustomerSupportInfoSection
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.common.widgets.highlight.HighlightUiModel

data class CustomerSupportOptionUiModel(
    val title: String,
    val description: Spanned?,
    val highlightUiModel: HighlightUiModel?,
    val externalLink: ExternalLinkUiModel?,
) {
    companion object {
        /**
         * A null description, info box or external link each becomes null in the result rather
         * than failing.
         */
        fun from(infoSection: CustomerSupportInfoSection): CustomerSupportOptionUiModel {
            return CustomerSupportOptionUiModel(
                title = infoSection.title,
                description = infoSection.description?.fromHtml(),
                highlightUiModel = infoSection.infoBox?.run {
                    // Inside run, the bare names title, body, link, iconUrl and type refer to the
                    // info box, not the section. Only a web link type supplies a URL; any other
                    // link type leaves the link empty. Theme is HEATHER only when type equals
                    // "ALERT" exactly; "INFO" or any other string gets DEFAULT.
                    HighlightUiModel(
                        title = StaticStringResource(title),
                        body = StaticStringResource(body, HtmlStringHandler()),
                        cta = StaticStringResource(link.title),
                        link = when (val type = link.linkType) {
                            is CustomerSupportLinkType.WebLinkType -> type.href
                            else -> {
                                // Add support for other link types if needed
                                ""
                            }
                        },
                        leadImageResource = imageResourceFromIconUrl(iconUrl),
                        ctaImageResource = imageResourceFromIconUrl(link.iconUrl),
                        theme = when (type) {
                            "ALERT" -> HighlightUiModel.Theme.HEATHER
                            else -> HighlightUiModel.Theme.DEFAULT
                        },
                    )
                },
                externalLink = infoSection.externalLink?.let {
                    ExternalLinkUiModel.from(it)
                }
            )
        }
    }
}
