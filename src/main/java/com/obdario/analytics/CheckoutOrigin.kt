/*
 * Plain enum naming four checkout origins, with no data or behavior attached.
 */
package com.obdario.analytics

enum class CheckoutOrigin {
    Ancillary,
    Meal,
    TravelClassUpgrade,
    SeatSelection
}
