/*
 * Looks up locations by code in a code-to-Location map. A null map or an unknown code gives an
 * empty name and a null picture URL. The JvmName functions let Java callers pass the map as an
 * ordinary argument.
 */
package com.obdario.domain.order.model

import com.obdario.data.order.model.shared.Location

typealias Locations = Map<String, Location>

fun Locations?.getCityName(locationCode: String): String = this?.let {
    it[locationCode]?.cityName
}.orEmpty()

@JvmName("getCityNameIn")
fun getCityName(locations: Locations?, locationCode: String): String = locations.getCityName(locationCode)

fun Locations?.getAirportName(locationCode: String): String = this?.let {
    it[locationCode]?.name
}.orEmpty()

@JvmName("getAirportNameIn")
fun getAirportName(locations: Locations?, locationCode: String): String = locations.getAirportName(locationCode)

fun Locations?.getPictureUrlByAirport(airport: String): String? = this?.get(airport)?.picture?.responsiveImageLinksData?.get("portrait_ratio1x1")
    ?.get("768")
