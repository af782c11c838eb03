/*
 * Holds the flight table's name and column names as compile-time string constants, with no state
 * or behavior, so that code building queries or entity mappings can refer to one shared spelling
 * of each name.
 */
package com.obdario.data.order.model.db.entity

/**
 * The table and column names of [FlightEntity], as the database schema has them.
 */
object Flight {
    /**
     * Because these are const val, they can be used inside annotation arguments, where an ordinary
     * val is not allowed.
     */
    const val TABLE_NAME = "flight"
    /**
     * Changing any string here changes every reference that uses it. Each value must therefore
     * keep matching the existing schema exactly, including the leading underscore that some of the
     * names carry.
     */
    const val FLIGHT_ID = "_flightId"
    const val BOUND_ID = "_boundId"
    const val INDEX = "_index"
    const val ID = "id"
    const val ORDER_ID = "_orderId"
    const val AIRCRAFT = "aircraft"
    const val ARRIVAL = "arrival"
    const val BOOKING_CLASS = "bookingClass"
    const val CABIN_CLASS = "cabinClass"
    const val DEPARTURE = "departure"
    const val DURATION = "duration"
    const val FLIGHT_NUMBER = "flightNumber"
    const val FREE_BAGGAGE_ALLOWANCE_TOTAL = "freeBaggageAllowanceTotal"
    const val IS_SHORT_HAUL = "isShortHaul"
    const val IS_UPGRADE_FLOW = "isUpgradeFlow"
    const val IS_NON_AY_FLIGHT = "isNonAyFlight"
    const val IS_WIFI_AVAILABLE = "isWifiAvailable"
    const val MARKETING_AIRLINE = "marketingAirline"
    const val OPERATING_AIRLINE = "operatingAirline"
    const val REQUIRES_AIRPORT_CHANGE = "requiresAirportChange"
    const val REQUIRES_TERMINAL_CHANGE = "requiresTerminalChange"
    const val REQUIRES_TRANSPORTATION_METHOD_CHANGE = "requiresTransportationMethodChange"
    const val STATUS = "status"
    const val PUSH_NOTIFICATION_DETAILS = "pushNotificationDetails"
}
