/*
 * Room table row pairing a booking id with the current PassengerIdInternal for it.
 */
package com.obdario.model.booking.legacy

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.domain.order.model.PassengerIdInternal

@Deprecated("")
@Entity
@Keep
data class LegacyBookingLocal(
    @PrimaryKey val id: String,
    val currentPassenger: PassengerIdInternal
)
