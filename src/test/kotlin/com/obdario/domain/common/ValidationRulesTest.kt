/*
 * Checks ValidationRules. A username is valid when it is nine digits or an email; eight digits or
 * an address without a domain is rejected. A booking reference must be exactly six letters or
 * digits in any case mix, so five characters or a space is rejected.
 */
package com.obdario.domain.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationRulesTest {

    @Test
    fun usernameIsANineDigitMembershipNumberOrAnEmail() {
        assertTrue(ValidationRules.isUsernameValid("123456789"))
        assertTrue(ValidationRules.isUsernameValid("traveller@example.com"))
        assertFalse(ValidationRules.isUsernameValid("12345678"))
        assertFalse(ValidationRules.isUsernameValid("traveller@"))
    }

    @Test
    fun bookingReferenceIsSixLettersOrDigits() {
        assertTrue(ValidationRules.isReferenceNumberValid("ab12CD"))
        assertFalse(ValidationRules.isReferenceNumberValid("AB12C"))
        assertFalse(ValidationRules.isReferenceNumberValid("AB 12C"))
    }
}
