package com.obdario.event

import com.obdario.model.booking.ReclocLastnamePair

/** Posted once the booking with this reference and last name has been added. */
class AddAJourneyWithLastNameSuccessEvent(val reclocLastname: ReclocLastnamePair)
