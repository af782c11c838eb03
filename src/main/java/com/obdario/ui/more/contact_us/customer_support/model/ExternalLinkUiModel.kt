/*
 * Converts a domain external link into a UI model. The title and link type are kept unchanged. The
 * icon URL is resolved through imageResourceFromIconUrl, so a missing or empty icon becomes
 * EmptyImageResource.
 */
package com.obdario.ui.more.contact_us.customer_support.model

import com.obdario.domain.customer_support.model.CustomerSupportExternalLink
import com.obdario.domain.customer_support.model.CustomerSupportLinkType
import com.obdario.ktx.ui.resources.ImageResource

data class ExternalLinkUiModel(
    val title: String,
    val imageResource: ImageResource,
    val linkType: CustomerSupportLinkType,
) {
    companion object {
        fun from(externalLink: CustomerSupportExternalLink): ExternalLinkUiModel {
            return ExternalLinkUiModel(
                title = externalLink.title,
                imageResource = imageResourceFromIconUrl(externalLink.iconUrl),
                linkType = externalLink.linkType,
            )
        }
    }
}
