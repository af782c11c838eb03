/*
 * Serializable link entity; text and href must be present, while an absent icon decodes as null.
 */
package com.obdario.data.customer_support.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerSupportExternalLinkEntity(
    val text: String,
    val href: String,
    val icon: String? = null
)
