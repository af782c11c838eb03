/*
 * Defines the Room table row for one flight, with each property mapped onto a column named by a
 * constant on Flight, which also supplies the table name. Nullable properties become nullable
 * columns, while index, id, orderId, arrival, departure and duration must be present on every row.
 * Rows are tied to an order and a bound only through the orderId and boundId values they carry.
 */
package com.obdario.data.order.model.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.data.order.model.shared.ObdarioCodeAndName
import com.obdario.data.order.model.shared.ObdarioCodeNameIcon
import com.obdario.data.order.model.shared.ObdarioDuration
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint

@Entity(
    tableName = Flight.TABLE_NAME,
    primaryKeys = [
        Flight.ID
    ]
)
/**
 * Several fields hold object types such as ObdarioTravelEndpoint and PushNotificationDetails,
 * which a single column can store only through a type converter registered on the database. The
 * column default of "0" for freeBaggageAllowanceTotal applies only to inserts that leave the
 * column out; a null passed from Kotlin is still written as null.
 */
data class FlightEntity(
    @ColumnInfo(name = Flight.FLIGHT_ID)
    val flightId: Long = 0L,
    @ColumnInfo(name = Flight.BOUND_ID)
    val boundId: Long = 0L,

    @ColumnInfo(name = Flight.INDEX)
    val index: Int,
    @ColumnInfo(name = Flight.ID)
    val id: String,
    @ColumnInfo(name = Flight.ORDER_ID)
    val orderId: String,
    @ColumnInfo(name = Flight.AIRCRAFT)
    val aircraft: ObdarioCodeAndName?,
    @ColumnInfo(name = Flight.ARRIVAL)
    val arrival: ObdarioTravelEndpoint,
    @ColumnInfo(name = Flight.BOOKING_CLASS)
    val bookingClass: String? = null,
    @ColumnInfo(name = Flight.CABIN_CLASS)
    val cabinClass: ObdarioCabinClass?,
    @ColumnInfo(name = Flight.DEPARTURE)
    val departure: ObdarioTravelEndpoint,
    @ColumnInfo(name = Flight.DURATION)
    val duration: ObdarioDuration,
    @ColumnInfo(name = Flight.FLIGHT_NUMBER)
    val flightNumber: String?,
    @ColumnInfo(name = Flight.FREE_BAGGAGE_ALLOWANCE_TOTAL, defaultValue = "0")
    val freeBaggageAllowanceTotal: Int?,
    @ColumnInfo(name = Flight.IS_SHORT_HAUL)
    val isShortHaul: Boolean?,
    @ColumnInfo(name = Flight.IS_UPGRADE_FLOW)
    val isUpgradeFlow: Boolean?,
    @ColumnInfo(name = Flight.IS_NON_AY_FLIGHT)
    val isNonAyFlight: Boolean? = null,
    @ColumnInfo(name = Flight.IS_WIFI_AVAILABLE)
    val isWifiAvailable: Boolean? = null,
    @ColumnInfo(name = Flight.MARKETING_AIRLINE)
    val marketingAirline: ObdarioCodeAndName?,
    @ColumnInfo(name = Flight.OPERATING_AIRLINE)
    val operatingAirline: ObdarioCodeNameIcon?,
    @ColumnInfo(name = Flight.REQUIRES_AIRPORT_CHANGE)
    val requiresAirportChange: Boolean?,
    @ColumnInfo(name = Flight.REQUIRES_TERMINAL_CHANGE)
    val requiresTerminalChange: Boolean?,
    @ColumnInfo(name = Flight.REQUIRES_TRANSPORTATION_METHOD_CHANGE)
    val requiresTransportationMethodChange: Boolean?,
    @ColumnInfo(name = Flight.STATUS)
    val status: String?,
    @ColumnInfo(name = Flight.PUSH_NOTIFICATION_DETAILS)
    val pushNotificationDetails: PushNotificationDetails?
)
