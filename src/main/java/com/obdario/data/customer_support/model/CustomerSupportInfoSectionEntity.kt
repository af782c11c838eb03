/*
 * Serializable support section where only title is required; each other field defaults to null, so
 * decoding accepts input that omits it.
 */
package com.obdario.data.customer_support.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerSupportInfoSectionEntity(
    val title: String,
    val description: String? = null,
    val phoneNumber: String? = null,
    val buttonText: String? = null,
    val infoBox: CustomerSupportInfoBoxEntity? = null,
    val externalLink: CustomerSupportExternalLinkEntity? = null,
)
