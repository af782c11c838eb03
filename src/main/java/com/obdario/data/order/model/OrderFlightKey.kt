/*
 * Wraps a caret-joined string that identifies one flight within an order: the order id, the
 * departure time reduced to local date-time, and the departure location code. Each factory path,
 * whether from raw values, a stored flight entity or a bound preview, goes through one private
 * formatter, so the same flight yields the same key whatever its source.
 */
package com.obdario.data.order.model

import android.os.Parcelable
import com.obdario.data.order.model.db.entity.FlightEntity
import com.obdario.data.orderpreview.model.BoundPreviewInternal
import com.obdario.domain.order.model.OrderId
import com.google.errorprone.annotations.Keep
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
@JvmInline
value class OrderFlightKey(private val flightKey: String) : Parcelable {

    /**
     * Takes the text before the first caret. A key with no caret gives the whole string.
     */
    val orderId: OrderId
        get() = OrderId(flightKey.split("^")[0])

    /**
     * Flight key contains orderId, departure time and departure airport to distinguish between
     * different flights inside an order. The departure time is taken as local date time.
     *
     * Format: orderId^yyyy-MM-ddTHH:mm:ss(.SSS)^DepartureAirport
     */
    companion object {

        fun from(
            orderId: String,
            departureDateTime: OffsetDateTime,
            departureAirport: String,
        ): OrderFlightKey =
            OrderFlightKey(generateFlightKey(orderId, departureDateTime, departureAirport))

        fun fromFlight(flight: FlightEntity): OrderFlightKey =
            OrderFlightKey(
                generateFlightKey(
                    flight.orderId,
                    flight.departure.dateTime,
                    flight.departure.locationCode
                )
            )

        fun from(orderId: OrderId, boundPreview: BoundPreviewInternal): OrderFlightKey {
            val departureDateTime = boundPreview.departure?.dateTime
            // Throws IllegalArgumentException with this message when the bound has no departure or
            // no departure time.
            requireNotNull(departureDateTime) { "Departure date time is null" }
            return OrderFlightKey(
                generateFlightKey(orderId.value, departureDateTime, boundPreview.departure.locationCode)
            )
        }

        // The offset is dropped, so equal wall-clock times at different offsets produce equal
        // keys. Seconds are always printed, but fraction digits appear only when nonzero.
        private fun generateFlightKey(
            orderId: String,
            departureDateTime: OffsetDateTime,
            departureAirportOrLocationCode: String,
        ): String =
            orderId + "^" + departureDateTime.toLocalDateTime()
                .format(DateTimeFormatter.ISO_DATE_TIME) + "^" + departureAirportOrLocationCode
    }
}
