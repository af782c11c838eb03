package com.obdario.event

import com.obdario.model.PassengerId

/** Asks for the only passenger of a newly added guest booking to be saved as the user. */
class SaveGuestPassengerBookingSelectedEvent(val passengerId: PassengerId)
