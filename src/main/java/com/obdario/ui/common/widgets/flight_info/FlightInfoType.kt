/*
 * Selects which left-hand label FlightInfoUiModel.from shows beside the route.
 */
package com.obdario.ui.common.widgets.flight_info

enum class FlightInfoType {
    AIRLINE_FLIGHT_NUMBER_ROUTE,
    AIRCRAFT_ROUTE,
}
