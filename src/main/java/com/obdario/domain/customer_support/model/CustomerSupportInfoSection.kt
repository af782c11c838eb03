/*
 * Holds one display section; its description, info box and external link may each be absent.
 */
package com.obdario.domain.customer_support.model

data class CustomerSupportInfoSection(
    val title: String,
    val description: String?,
    val infoBox: CustomerSupportInfoBox?,
    val externalLink: CustomerSupportExternalLink?,
)
