/*
 * Per-prompt display settings parsed from JSON with each Prompt, covering its action, header,
 * priority, Android version range and repeat rules.
 */
package com.obdario.ui.prompt.model

import com.obdario.ui.prompt.CmsAction
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key "frequency" into frequencyInDays; every other field uses its own name as
 * its key.
 */
data class LocalSettings(val action: CmsAction,
                         val callToActionCustomText: String,
                         val androidVersionRange: VersionRange,
                         val header: String,
                         val priority: Int,
                         @SerializedName("frequency") val frequencyInDays: Int,
                         val showOnce: Boolean,
                         val actionPayload: String)
