package com.obdario.event

/** Posted when the seat map of a flight has been updated. */
class SeatMapUpdatedEvent
