/*
 * Carries an optional error message, exposed as a plain Java field.
 */
package com.obdario.model

class BookingServiceErrorResponse {
    @JvmField
    var error: String? = null
}
