package com.obdario.data.prompts.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A prompt's settings in the CMS: when it shows (priority 0 blocks, version range, frequency,
 * once only) and what its button says and does.
 */
@Serializable
data class LocalSettings(
    val action: CmsAction = CmsAction.UNKNOWN,
    val callToActionCustomText: String = "",
    val androidVersionRange: VersionRange,
    val header: String = "",
    val priority: Int,
    @SerialName("frequency") val frequencyInDays: Int = 0,
    val showOnce: Boolean = false,
    val actionPayload: String = "",
)
