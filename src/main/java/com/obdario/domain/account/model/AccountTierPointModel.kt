/*
 * Tier-point row pairing a required title with an optional value, compared by value.
 */
package com.obdario.domain.account.model

data class AccountTierPointModel(
    val title: String,
    val value: String?,
)
