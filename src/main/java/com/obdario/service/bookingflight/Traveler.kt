package com.obdario.service.bookingflight

/**
 * A main traveller of a booking made on the booking site, by the names the site gives.
 */
data class Traveler(val firstName: String, val lastName: String)
