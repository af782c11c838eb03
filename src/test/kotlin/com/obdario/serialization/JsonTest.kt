/*
 * Round-trips a Booking through Json.toJson and Json.parseJsonFromBackend, and checks the
 * exception and message for null input.
 */
package com.obdario.serialization

import com.obdario.backend.InvalidJsonFromBackendException
import com.obdario.model.booking.Booking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonTest {

    @Test
    fun bookingKeepsItsTimesThroughJson() {
        val booking = Booking(recLoc = "ABC123", createdAt = DateTime.parse("2024-05-01T10:15:00.000+03:00"))
        val parsed = Json.parseJsonFromBackend(Json.toJson(booking), Booking::class.java)
        assertEquals("ABC123", parsed.recLoc)
        // isEqual compares instants, so the check holds even if the parsed DateTime comes back
        // with a different offset than the one it was created with.
        assertTrue(booking.createdAt!!.isEqual(parsed.createdAt))
    }

    @Test
    fun missingJsonNamesTheType() {
        // runCatching turns the expected throw into a value, so its type and message can be
        // asserted.
        val error = runCatching { Json.parseJsonFromBackend(null, Booking::class.java) }.exceptionOrNull()
        assertTrue(error is InvalidJsonFromBackendException)
        assertEquals("Could not parse null JSON to Booking", error!!.message)
    }
}
