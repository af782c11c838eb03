/*
 * Serializable prompt content with text, density-ordered media and local settings; it builds an
 * image URL for a screen density and compares an app version against the configured maximum.
 */
package com.obdario.data.prompts.model

import android.util.DisplayMetrics
import kotlinx.serialization.Serializable

@Serializable
data class PromptItem(
    val contentId: Int,
    val teaserTitle: String,
    val detailText: String,
    val media: List<Media>,
    val localSettings: LocalSettings
) {
    // Media is indexed by density (low, medium, high); otherwise the last entry is used
    fun getImageUrl(baseUrl: String, densityDpi: Int) : String? =
   if (densityDpi == DisplayMetrics.DENSITY_LOW
        || densityDpi == DisplayMetrics.DENSITY_MEDIUM
        || densityDpi == DisplayMetrics.DENSITY_HIGH) {
            // If media is too short for the index, such as two entries at high density (index 2),
            // the last entry is used.
            try {
                media[
                    when (densityDpi) {
                        DisplayMetrics.DENSITY_LOW -> 0
                        DisplayMetrics.DENSITY_MEDIUM -> 1
                        else -> 2
                    }
                ].data
            } catch (e: IndexOutOfBoundsException) {
                media.lastOrNull()?.data
            }
        } else {
            media.lastOrNull()?.data
        }?.let {
            // The media path is appended to baseUrl directly; the result is null when media is
            // empty.
            baseUrl + it
    }

    /**
     * True only when strictly above maxVersion; an equal version returns false.
     */
    fun isAppVersionAboveMaxVersion(appVersion: Int): Boolean {
        return (appVersion > localSettings.androidVersionRange.maxVersion)
    }
}
