/*
 * Holds a travel bound's endpoints, duration, flight and stop counts, itinerary legs and airline
 * lists, decoded by kotlinx.serialization and exposed through the BaseObdarioBoundItem properties.
 */
package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import com.obdario.data.order.model.ObdarioFreeBaggageAllowance
import com.obdario.data.order.model.shared.ObdarioBoundNote
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ObdarioDisruptedBoundItem(
  override val arrival: ObdarioTravelEndpoint,
  override val departure: ObdarioTravelEndpoint,
  override val duration: ObdarioDuration,
  override val fareFamily: ObdarioCodeAndName? = null,
  override val flights: Int,
  override val freeBaggageAllowance: ObdarioFreeBaggageAllowance? = null,
  override val id: String? = null,
  override val itinerary: List<ObdarioItineraryItem>,
  override val notes: List<ObdarioBoundNote>? = null,
  override val operatingAirlineCodes: List<String>,
  override val stops: Int,
  override val uniqueAirlineNames: List<String>,
) : BaseObdarioBoundItem
