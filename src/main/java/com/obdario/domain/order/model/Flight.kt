package com.obdario.domain.order.model

fun List<Flight>.getStopOvers(locations: Locations?): List<String> = if (size == 1) {
    emptyList()
} else {
    // Later flights depart from stopovers; result keeps the list's order.
    this.drop(1).map {
        locations.getCityName(it.departure.locationCode)
    }
}

fun List<Flight>.sortByDepartureDate() = sortedBy {
    it.departure.dateTime
}
