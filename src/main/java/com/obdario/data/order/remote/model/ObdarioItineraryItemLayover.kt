/*
 * A LAYOVER itinerary item carrying its duration, an optional note and flags for airport, terminal
 * or transport changes.
 */
package com.obdario.data.order.remote.model

import androidx.annotation.Keep
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioItineraryNote
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("LAYOVER")
@Serializable
@Keep
data class ObdarioItineraryItemLayover(
    val duration: ObdarioDuration,
    val note: ObdarioItineraryNote? = null,
    val requiresAirportChange: Boolean,
    val requiresTerminalChange: Boolean,
    val requiresTransportationMethodChange: Boolean,
) : ObdarioItineraryItem()
