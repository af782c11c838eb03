/*
 * Kinds of place a Location can name: airport, city or country.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class LocationType {
    AIRPORT,
    CITY,
    COUNTRY
}
