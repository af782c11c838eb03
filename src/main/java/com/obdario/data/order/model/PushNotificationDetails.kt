/*
 * Carries optional gate state and timing values, each defaulting to null when not supplied.
 */
package com.obdario.data.order.model

import java.time.Instant
import java.time.OffsetDateTime

data class PushNotificationDetails(
    val gate: String? = null,
    val gateUpdatedAt: Instant? = null,
    val isGateOpen: Boolean? = null,
    val gateOpenDateTime: OffsetDateTime? = null,
)
