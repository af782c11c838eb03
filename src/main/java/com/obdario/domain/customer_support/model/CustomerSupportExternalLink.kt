/*
 * Holds one support link's display title, its optional icon URL and its link type.
 */
package com.obdario.domain.customer_support.model

data class CustomerSupportExternalLink(
    val title: String,
    val iconUrl: String?,
    val linkType: CustomerSupportLinkType,
)
