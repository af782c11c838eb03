/*
 * Checks how GuideLine.getUrl picks a link. The second Url value is used only for "fi" and only
 * when it is non-empty; otherwise the first is used. With withParams, the origin and destination
 * codes are appended as query parameters in that order.
 */
package com.obdario.model.safetravel

import com.obdario.model.discover.Url
import org.junit.Assert.assertEquals
import org.junit.Test

class GuideLineTest {

    @Test
    fun finnishLinkOnlyForFinnishWhenGiven() {
        val guideLine = GuideLine(true, Url("https://example.test/en", "https://example.test/fi"))
        assertEquals("https://example.test/fi", guideLine.getUrl("fi", "HEL", "OUL"))
        assertEquals("https://example.test/en", guideLine.getUrl("en", "HEL", "OUL"))
        // An empty Finnish link falls back to the English one even when "fi" is asked for.
        assertEquals("https://example.test/en", GuideLine(true, Url("https://example.test/en", "")).getUrl("fi", "HEL", "OUL"))
        assertEquals(
            "https://example.test/en?originLocationCode=HEL&destinationLocationCode=LHR",
            guideLine.getUrl("en", "HEL", "LHR", withParams = true)
        )
    }
}
