/*
 * Serializable support tier: a level and title plus its ordered list of sections.
 */
package com.obdario.data.customer_support.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerSupportInfoForTierEntity(
    val level: String,
    val title: String,
    val sections: List<CustomerSupportInfoSectionEntity>,
)
