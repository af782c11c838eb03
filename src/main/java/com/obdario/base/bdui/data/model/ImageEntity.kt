/*
 * Describes an image by a nullable URL and accessibility data; the private type falls back to null
 * when omitted.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageEntity(
    private val type: String? = null,
    val url: String?,
    val accessibility: AccessibilityEntity?
)
