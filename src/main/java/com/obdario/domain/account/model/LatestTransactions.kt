/*
 * Account transaction items of any type, a more-items flag and an optional note.
 */
package com.obdario.domain.account.model

data class LatestTransactions(
    val hasMoreItem: Boolean,
    val items: List<Any>,
    val note: String?,
)
