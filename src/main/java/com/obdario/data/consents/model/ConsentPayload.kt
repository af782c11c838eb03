/*
 * Serializable body holding a source, optional locale and group, and consent items.
 */
package com.obdario.data.consents.model

import kotlinx.serialization.Serializable

@Serializable
data class ConsentPayload(
    val source: String,
    val locale: String?,
    val consents: List<ConsentItem>,
    val consentGroup: String?
)
