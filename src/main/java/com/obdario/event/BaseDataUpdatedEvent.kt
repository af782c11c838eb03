package com.obdario.event

/** Posted, sticky, when the base data of the bookings has been updated. */
class BaseDataUpdatedEvent
