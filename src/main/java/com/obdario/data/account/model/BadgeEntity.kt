/*
 * Serializable model holding a badge's text, which may be null.
 */
package com.obdario.data.account.model

import kotlinx.serialization.Serializable

@Serializable
data class BadgeEntity(
    val text: String?
)
