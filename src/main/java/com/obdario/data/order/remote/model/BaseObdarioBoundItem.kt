/*
 * Declares read-only properties that every bound implementation exposes: departure and arrival
 * endpoints, timing, carriers, baggage, fare and itinerary, with no logic of its own.
 */
package com.obdario.data.order.remote.model

import com.obdario.data.order.model.shared.ObdarioBoundNote
import com.obdario.data.order.model.ObdarioFreeBaggageAllowance
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint

interface BaseObdarioBoundItem {
    /**
     * The id is nullable, so an implementation may leave a bound without one.
     */
    val id: String?
    val stops: Int
    val departure: ObdarioTravelEndpoint
    val duration: ObdarioDuration
    val arrival: ObdarioTravelEndpoint
    val uniqueAirlineNames: List<String>
    val operatingAirlineCodes: List<String>
    val freeBaggageAllowance: ObdarioFreeBaggageAllowance?
    val itinerary: List<ObdarioItineraryItem>
    val flights: Int
    val fareFamily: ObdarioCodeAndName?
    val notes: List<ObdarioBoundNote>?
}
