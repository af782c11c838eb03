/*
 * Maps an optional info box entity to the domain model and returns null when the entity is absent.
 * The title, description, icon and type string are copied through unchanged.
 */
package com.obdario.domain.customer_support.model

import com.obdario.data.customer_support.model.CustomerSupportInfoBoxEntity

data class CustomerSupportInfoBox(
    val title: String,
    val description: String,
    val externalLink: CustomerSupportExternalLink,
    val iconUrl: String?,
    val type: String
) {
    companion object {
        fun from(infoBoxEntity: CustomerSupportInfoBoxEntity?): CustomerSupportInfoBox? {
            return infoBoxEntity?.let {
                CustomerSupportInfoBox(
                    title = infoBoxEntity.title,
                    description = infoBoxEntity.description,
                    externalLink = CustomerSupportExternalLink(
                        title = infoBoxEntity.externalLink.text,
                        iconUrl = infoBoxEntity.externalLink.icon,
                        linkType = CustomerSupportLinkType.WebLinkType(
                            href = infoBoxEntity.externalLink.href
                        )
                    ),
                    iconUrl = infoBoxEntity.icon,
                    type = infoBoxEntity.type
                )
            }
        }
    }
}
