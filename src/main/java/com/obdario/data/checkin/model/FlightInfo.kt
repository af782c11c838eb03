/*
 * Serializable holder for a list of traveler ids, each element encoded and decoded through
 * PassengerIdSerializer rather than a default serializer.
 */
package com.obdario.data.checkin.model

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.PassengerIdSerializer
import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FlightInfo(
    val travelerIds: List<@Serializable(with = PassengerIdSerializer::class) PassengerId>
)
