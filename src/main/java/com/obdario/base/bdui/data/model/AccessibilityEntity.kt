/*
 * Serializable model holding a single nullable text field for accessibility.
 */
package com.obdario.base.bdui.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AccessibilityEntity(
    val text: String?
)
