/*
 * Serializable record pairing an integer content id with string data that may be null.
 */
package com.obdario.data.prompts.model

import kotlinx.serialization.Serializable

@Serializable
data class Media(
    val contentId: Int,
    val data: String?
)
