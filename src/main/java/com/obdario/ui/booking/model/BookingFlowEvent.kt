/*
 * Sealed root of the booking-flow events, so a when over its subclasses can be exhaustive.
 */
package com.obdario.ui.booking.model

sealed class BookingFlowEvent
