/*
 * Room row linking one order ID, its primary key, to the passenger who stands for the current app
 * user, so each order keeps at most one such passenger.
 */
package com.obdario.data.order.passengers.currentuser.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obdario.domain.order.model.PassengerIdInternal

@Keep
@Entity(tableName = "current_app_user_as_order_passenger")
data class CurrentAppUserAsOrderPassengerEntity(
    @PrimaryKey @ColumnInfo val orderId: String,
    val currentPassenger: PassengerIdInternal
)
