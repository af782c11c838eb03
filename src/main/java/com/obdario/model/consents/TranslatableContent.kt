package com.obdario.model.consents

/**
 * Keeps translations by language. Null is ignored, and a new translation replaces the old one.
 */
class TranslatableContent {
    var textTranslationMap: MutableMap<String, String> = mutableMapOf()
        private set
    fun addTranslation(language: String, translation: String?) {
        translation?.let {
            textTranslationMap[language] = translation
        }
    }
}
