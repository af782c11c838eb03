/*
 * Checks ValidationRules.isReferenceNumberValid against five, six and seven characters and a
 * non-alphanumeric character. It also checks that OrderIdLastnamePair.of upper-cases the reference
 * and trims and upper-cases the last name.
 */
package com.obdario.ui.addjourney

import com.obdario.domain.common.ValidationRules
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Adding a journey: a booking reference is six letters or digits, and is sent cleaned up with the name. */
class AddJourneyReferenceTest {

    @Test
    fun onlySixLettersOrDigitsMakeABookingReference() {
        // Lower-case letters pass, so case plays no part in validity.
        assertTrue(ValidationRules.isReferenceNumberValid("abc123"))
        assertFalse(ValidationRules.isReferenceNumberValid("ABC12"))
        assertFalse(ValidationRules.isReferenceNumberValid("ABC1234"))
        assertFalse(ValidationRules.isReferenceNumberValid("ABC-12"))

        val pair = OrderIdLastnamePair.of(recLoc = "abc123", lastname = " doe ")
        assertEquals(OrderId("ABC123"), pair.orderId)
        assertEquals("DOE", pair.lastname)
    }
}
