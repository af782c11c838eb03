/*
 * Merges an English and a Finnish cookie consent group through ConsentsTranslationsHandler and
 * checks the single merged group. Its consents start with an auto-enabled functional consent that
 * is already accepted. Next comes the given analytics consent, which carries the Finnish text.
 */
package com.obdario.data.consents

import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentStatus
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.data.consents.util.ConsentsTranslationsHandler
import com.obdario.data.language.repo.LanguageRepository.Language
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentsTranslationsHandlerTest {

    @Test
    fun cookieTextsMergeWithTheFunctionalConsentAcceptedFirst() {
        val english = ConsentGroup(
            consentGroupId = ConsentGroupId.COOKIES.id,
            introductionText = "Cookies",
            consents = listOf(ConsentItem(consentTextId = "analytics", text = "Analytics")),
        )
        // copy keeps the COOKIES group id, so both lists hold a group with the id passed to
        // mergeTranslations.
        val finnish = english.copy(
            introductionText = "Evästeet",
            consents = listOf(ConsentItem(consentTextId = "analytics", text = "Analytiikka")),
        )

        val merged = ConsentsTranslationsHandler()
            .mergeTranslations(listOf(english), listOf(finnish), ConsentGroupId.COOKIES.id)
            .single()

        // Neither input holds the functional consent, so the merge must add it, and it must come
        // first.
        val functional = merged.consents!!.first()
        assertEquals(ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id, functional.consentTextId)
        assertEquals(ConsentStatus.ACCEPTED, functional.consentStatus)
        // Because the added consent takes index 0, the analytics consent sits at index 1; its
        // Finnish text comes from the second list.
        assertEquals("Analytiikka", merged.consents!![1].getTranslatedText(Language.FINNISH, removeTags = false))
    }
}
