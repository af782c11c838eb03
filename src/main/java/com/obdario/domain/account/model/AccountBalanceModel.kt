/*
 * Balance row with a required title and an optional value and icon URL; compared by reference.
 */
package com.obdario.domain.account.model

class AccountBalanceModel(
    val title: String,
    val value: String?,
    val iconUrl: String?
)
