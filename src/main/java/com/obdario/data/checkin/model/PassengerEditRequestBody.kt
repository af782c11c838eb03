/*
 * Request body for editing passengers: the passenger list is required, while the hash defaults to
 * null so callers may omit it.
 */
package com.obdario.data.checkin.model

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
data class PassengerEditRequestBody(
    val hash: String? = null,
    @JsonNames("passengers") val passengers: List<OrderPassenger>,
)
