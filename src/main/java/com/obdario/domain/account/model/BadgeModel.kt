/*
 * Data class holding a badge's nullable text, compared by value.
 */
package com.obdario.domain.account.model

data class BadgeModel(
    val text: String?,
)
