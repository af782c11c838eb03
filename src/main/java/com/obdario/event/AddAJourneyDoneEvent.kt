package com.obdario.event

/** Posted when a journey has been added, with the booking reference of its booking. */
class AddAJourneyDoneEvent(val recLoc: String)
