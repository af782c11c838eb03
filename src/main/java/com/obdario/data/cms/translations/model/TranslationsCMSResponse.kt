/*
 * Serializable shape of the CMS translations response, whose local settings carry a
 * string-to-string map of countries.
 */
package com.obdario.data.cms.translations.model

import kotlinx.serialization.Serializable

@Serializable
data class TranslationsCMSResponse(
    val localSettings: LocalSettings
) {
    @Serializable
    data class LocalSettings(
        val countries: Map<String, String>
    )
}
