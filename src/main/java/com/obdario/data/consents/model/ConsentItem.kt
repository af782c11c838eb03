/*
 * Holds one consent entry with its per-language text, and decides whether a freshly fetched
 * consent list differs from a stored one by matching items on consentTextId and then comparing
 * each match with isUpdated.
 */
package com.obdario.data.consents.model

import com.obdario.data.language.repo.LanguageRepository
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import kotlinx.serialization.Serializable

@Serializable
data class ConsentItem(
    private val textHash: String? = null,
    val consentTextId: String? = null,
    val text: String? = null,
    val consentStatus: ConsentStatus? = ConsentStatus.WITHDRAWN,
    private val effectiveFrom: Long? = null,
    val reConsentRequired: Boolean = false,
    private val itemTextTranslatable: TranslatableContent = TranslatableContent()
) {

    /**
     * Only the argument's reConsentRequired is read, so an otherwise equal pair still counts as
     * updated when the argument requires re-consent.
     */
    fun isUpdated(consentItem: ConsentItem): Boolean {
        return effectiveFrom != consentItem.effectiveFrom ||
                consentStatus != consentItem.consentStatus ||
                consentItem.reConsentRequired
    }

    fun getTranslatedText(currentLanguage: LanguageRepository.Language, removeTags: Boolean): CharSequence? {
        // Returns null when no translation exists for the language code, skipping tag removal.
        val translation = itemTextTranslatable.getTranslation(currentLanguage.langCode) ?: return null
        return if (removeTags) translation.removePredefinedHtmlTags(true) else translation
    }

    fun addTranslation(languageCode: String, text: String?) {
        itemTextTranslatable.addTranslation(languageCode, text)
    }

    companion object {
        fun hasNewOrUpdatedConsents(oldConsents: List<ConsentItem>?, newConsents: List<ConsentItem>?): Boolean {
            // A null or empty new list gives false even when old items existed, so removals alone
            // never count.
            if (newConsents.isNullOrEmpty()) return false
            return newConsents.any { isConsentNewOrUpdated(it, oldConsents) }
        }

        private fun isConsentNewOrUpdated(newConsent: ConsentItem, oldConsents: List<ConsentItem>?): Boolean {
            // With no old list, every new consent counts as new.
            if (oldConsents.isNullOrEmpty()) return true
            val matchingConsent = oldConsents.find { it.consentTextId == newConsent.consentTextId }
            // No old item with the same id counts as new, and a null id matches an old item whose
            // id is also null.
            return matchingConsent?.isUpdated(newConsent) ?: true
        }
    }
}
