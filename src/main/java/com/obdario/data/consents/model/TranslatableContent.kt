/*
 * Holds translated texts keyed by language code, serialized under the name textTranslationMap;
 * addTranslation fills the map and getTranslation reads it by substring or exact key.
 */
package com.obdario.data.consents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TranslatableContent(
    @SerialName("textTranslationMap")
    private val languageCodeToTextMap: MutableMap<String, String> = mutableMapOf(),
) {
    fun addTranslation(languageCode: String, translation: String?) {
        // Null translations are dropped, so an existing entry is never cleared; repeated codes
        // overwrite.
        if (translation != null) {
            languageCodeToTextMap[languageCode] = translation
        }
    }

    fun getTranslation(languageCode: String): String? {
        // Keys with a locale suffix (e.g. "xx_YY") are matched by the language code they contain
        if (languageCodeToTextMap.isNotEmpty() && languageCodeToTextMap.keys.firstNotNullOf { it }
                .contains("_")
        ) {
            // Only the first key decides this branch; the first entry whose key contains the code
            // wins.
            return languageCodeToTextMap.entries.firstNotNullOfOrNull { entry ->
                if (entry.key.contains(languageCode)) {
                    entry.value
                } else null
            }
        }

        return languageCodeToTextMap[languageCode]
    }
}
