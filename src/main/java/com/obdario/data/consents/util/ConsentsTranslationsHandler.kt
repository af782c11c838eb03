/*
 * Checks and merges English and Finnish consent groups into English groups that carry both
 * languages' texts. mergeTranslations pairs groups by consentGroupId and passes each pair to
 * addTranslationsToEnglish. For the cookies group, addTranslationsToEnglish first prepends an
 * accepted default item. It then records the introduction text and each matching item's text under
 * both language codes, changing the English objects in place through addTranslation.
 */
package com.obdario.data.consents.util

import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentStatus
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.data.language.repo.LanguageRepository.Language

class ConsentsTranslationsHandler {

    /**
     * These full values are public; only the private langCode values are used as translation keys
     * inside this class.
     */
    val finnishLanguageCodeAndCountry = Language.FINNISH.toString()
    private val finnishLanguageCode = Language.FINNISH.langCode

    val englishLanguageCodeAndCountry = Language.ENGLISH.toString()
    private val englishLanguageCode = Language.ENGLISH.langCode


    /**
     * Returns true only when there is at least one group, every group has at least one item and
     * every item has non-blank text; the first null, empty or blank value found returns false.
     */
    fun areTranslationsValid(consents: List<ConsentGroup>?): Boolean {

        if (consents.isNullOrEmpty()) {
            return false
        }

        consents.isNotEmpty().let {
            consents.forEach { consentGroup ->
                if (consentGroup.consents.isNullOrEmpty()) {
                    return false
                }
                consentGroup.consents?.forEach { consentItem ->
                    if (consentItem.text.isNullOrBlank()) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * The output keeps the English order. An English group with no Finnish group of equal id is
     * dropped, and one matching two Finnish groups is added twice. Example: English ids [a, b] and
     * Finnish ids [b] give just group b.
     */
    fun mergeTranslations(
        englishConsents: List<ConsentGroup>,
        finnishConsents: List<ConsentGroup>,
        consentGroupId: String
    ) =
        run {
            val result = mutableListOf<ConsentGroup>()
            englishConsents.forEach { englishGroupItem ->
                finnishConsents.forEach { finnishGroupItem ->
                    if (englishGroupItem.consentGroupId == finnishGroupItem.consentGroupId) {
                        result.add(
                            addTranslationsToEnglish(
                                consentGroupId,
                                englishGroupItem,
                                finnishGroupItem,
                            )
                        )
                    }
                }
            }
            result
        }

    /**
     * The single consentGroupId argument, not the group's own id, decides whether the cookie
     * default item is prepended.
     */
    private fun addTranslationsToEnglish(
        consentGroupId: String,
        englishConsentGroup: ConsentGroup,
        finnishConsentGroup: ConsentGroup,
    ): ConsentGroup {

        var consentGroup = englishConsentGroup
        if (consentGroupId == ConsentGroupId.COOKIES.id) {
            consentGroup = addDefaultCookieConsentItemToEnglish(
                consentGroup,
                finnishConsentGroup,
            )
        }
        consentGroup.descriptionTextTranslatable.addTranslation(
            englishLanguageCode,
            consentGroup.introductionText
        )
        consentGroup.descriptionTextTranslatable.addTranslation(
            finnishLanguageCode,
            finnishConsentGroup.introductionText
        )
        // Items are paired by consentTextId, so an English item with no Finnish match gets no
        // translations at all.
        consentGroup.consents?.forEach { englishConsentItem ->
            finnishConsentGroup.consents?.forEach { finnishConsentItem ->
                if (englishConsentItem.consentTextId == finnishConsentItem.consentTextId) {
                    englishConsentItem.addTranslation(
                        englishLanguageCode,
                        englishConsentItem.text
                    )
                    englishConsentItem.addTranslation(
                        finnishLanguageCode,
                        finnishConsentItem.text
                    )
                }
            }
        }
        return consentGroup
    }

    /**
     * The new ACCEPTED item takes the two groups' introduction texts as its translations and goes
     * ahead of the English items; the input group itself is left unchanged.
     */
    private fun addDefaultCookieConsentItemToEnglish(
        englishConsentGroup: ConsentGroup,
        finnishConsentGroup: ConsentGroup,
    ): ConsentGroup {

        val cookieConsentItem = arrayOf(
            ConsentItem(
                consentTextId = ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id,
                consentStatus = ConsentStatus.ACCEPTED,
            )
        )

        cookieConsentItem.forEach { consentItem ->
            consentItem.addTranslation(
                englishLanguageCode,
                englishConsentGroup.introductionText
            )
            consentItem.addTranslation(
                finnishLanguageCode,
                finnishConsentGroup.introductionText
            )
        }

        val consents = cookieConsentItem.toMutableList()
        // With null or empty consents, the result holds only the default item.
        if (!englishConsentGroup.consents.isNullOrEmpty()) {
            consents.addAll(englishConsentGroup.consents!!)
        }
        return englishConsentGroup.copy(consents = consents)
    }
}
