/*
 * Serializable root wrapping a CustomerSupportInfoForTierEntity list that has no default, so input
 * must include it.
 */
package com.obdario.data.customer_support.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerServiceEntity(
    val customerServiceInfo: List<CustomerSupportInfoForTierEntity>
)
