/*
 * Parses one backend consent group and checks which consent texts it exposes as supported. It then
 * checks how UserConsents.hasNewOrUpdatedConsents compares stored consents with a fresh list. The
 * test expects false for identical lists, true when a status changes, and true when an unseen
 * consentTextId appears.
 */
package com.obdario.model.consents

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConsentGroupTest {

    /**
     * The group holds two texts, but only the analytics one is expected in supportedItems.
     */
    private val json = """{"consentGroup":"f-cookies","consentTexts":[
        {"consentTextId":"f-cookies-analytics","consentStatus":"accepted","effectiveFrom":1},
        {"consentTextId":"f-cookies-advertising","consentStatus":"declined","effectiveFrom":1}]}"""

    @Test
    fun backendGroupShowsItsSupportedItemsAndTellsWhenToAskAgain() {
        // The single object is wrapped in brackets for the array deserializer, and single() fails
        // the test unless exactly one group comes out.
        val group = ConsentGroup.ArrayDeserializer().deserialize("[$json]").single()

        assertEquals(listOf("f-cookies-analytics"), group.supportedItems?.map { it?.consentTextId })
        val stored = group.consents!!.filterNotNull()
        assertFalse(UserConsents.hasNewOrUpdatedConsents(stored, stored))
        val changed = stored.map { it.copy(consentStatus = ConsentStatus.WITHDRAWN) }
        assertTrue(UserConsents.hasNewOrUpdatedConsents(stored, changed))
        assertTrue(UserConsents.hasNewOrUpdatedConsents(stored, listOf(ConsentItem(consentTextId = "new-consent"))))
    }
}
