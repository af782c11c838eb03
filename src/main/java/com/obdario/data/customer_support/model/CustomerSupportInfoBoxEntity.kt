/*
 * Serializable info box nesting one external link; icon is nullable but, having no default, its
 * key is expected by default Json settings.
 */
package com.obdario.data.customer_support.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerSupportInfoBoxEntity(
    val title: String,
    val description: String,
    val externalLink: CustomerSupportExternalLinkEntity,
    val icon: String?,
    val type: String
)
