package com.obdario.service.bookingflight

/** A main traveller of a booking made in the booking flow, offered when the journey is added. */
data class Traveler(val firstName: String, val lastName: String)
