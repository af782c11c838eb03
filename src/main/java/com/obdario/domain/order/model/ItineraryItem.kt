/*
 * Sealed base for itinerary entries; Flight is one subclass.
 */
package com.obdario.domain.order.model

sealed class ItineraryItem
