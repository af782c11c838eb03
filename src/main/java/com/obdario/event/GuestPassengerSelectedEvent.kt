package com.obdario.event

import com.obdario.model.PassengerId

/** Posted when a guest picks which passenger of the booking they are. */
class GuestPassengerSelectedEvent(val passengerId: PassengerId)
