/*
 * Stateless checks that return true when input passes. None throws, since the phone check turns
 * parse failures into false. Regexes for the fixed formats are compiled once, while isValid
 * compiles its pattern on each call.
 */
package com.obdario.domain.common

import android.util.Patterns
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * The rules that the forms check their input against.
 */
object ValidationRules {
    /**
     * matches needs the whole string to fit, so 123456789 passes while eight or ten digits fail.
     */
    private val membershipNumber = Regex("[0-9]{9}")
    private val referenceNumber = Regex("[A-Za-z0-9]{6}")

    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** An Obdario Plus number is exactly nine digits. */
    fun isMembershipNumberValid(number: String): Boolean = membershipNumber.matches(number)

    /** One logs in with an Obdario Plus number or an email address. */
    fun isUsernameValid(username: String): Boolean = isMembershipNumberValid(username) || isEmailValid(username)

    /**
     * Counts UTF-16 chars with both ends included: 8 and 32 pass, 7 and 33 fail.
     */
    fun isPasswordValid(password: String): Boolean = password.length in 8..32

    /**
     * A name of whitespace alone fails; any other character makes it pass.
     */
    fun isFirstNameValid(firstName: String): Boolean = firstName.isNotBlank()

    fun isSurnameValid(surname: String): Boolean = surname.isNotBlank()

    fun isProfileFirstNameValid(firstName: String): Boolean = isFirstNameValid(firstName)

    fun isProfileSurnameValid(surname: String): Boolean = isSurnameValid(surname)

    /** A booking reference is six letters or digits. */
    fun isReferenceNumberValid(referenceNumber: String): Boolean = this.referenceNumber.matches(referenceNumber)

    /** Without a rule, any value passes. */
    fun isValid(value: String, regex: String?): Boolean = regex == null || Regex(regex).matches(value)

    /** The number as entered, after the calling code of the region, must be a valid number there. */
    fun isPhoneNumberValid(reference: PhoneNumberUtil, phoneNumber: String, countryCode: String): Boolean =
        try {
            // Because of the leading + and calling code, parse takes the country from the number
            // itself; for example, region SE gives 46, so 701234567 is parsed as +46701234567.
            val number = reference.parse("+${reference.getCountryCodeForRegion(countryCode)}$phoneNumber", countryCode)
            reference.isValidNumber(number)
        } catch (e: NumberParseException) {
            false
        }
}
