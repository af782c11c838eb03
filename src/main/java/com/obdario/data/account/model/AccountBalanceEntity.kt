/*
 * Serializable balance line of a title plus an optional value and icon URL, compared field by
 * field by hand-written equals.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
class AccountBalanceEntity(
    val title: String,
    val value: String?,
    val iconUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountBalanceEntity) return false
        if (title != other.title) return false
        if (value != other.value) return false
        if (iconUrl != other.iconUrl) return false
        return true
    }

    /**
     * Folds the same three fields that equals checks with multiplier 31, each null counting as 0,
     * so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + (value?.hashCode() ?: 0)
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AccountBalanceEntity(title=$title, value=$value, iconUrl=$iconUrl)"
}
