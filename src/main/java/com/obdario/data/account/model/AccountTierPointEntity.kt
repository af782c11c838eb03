/*
 * A serializable titled tier point whose value may be absent.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountTierPointEntity(
    val title: String,
    val value: String?
)
