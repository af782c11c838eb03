package com.obdario.event

import com.obdario.model.booking.ReclocLastnamePair

/** Asks for the booking with this reference and last name to be added. */
class AddAJourneyWithLastNameEvent(val reclocLastname: ReclocLastnamePair)
