package com.obdario.data.pushnotifications.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.domain.order.model.AirlineCodeAndNumber
import com.obdario.domain.order.model.FlightId
import kotlinx.parcelize.Parcelize

/**
 * Keep preserves member names when code is shrunk.
 */
@Keep
@Parcelize
data class SegmentInfo(
    val arrivalDateTime: String?,
    val arrivalDateTimeLocal: String?,
    val boardPoint: String?,
    val carrierCode: String?,
    val departureDateTime: String?,
    val departureDateTimeLocal: String?,
    val durationInMinutes: Int?,
    val flightId: String?,
    val flightNumber: String?,
    val group: Int?,
    val longHaul: Boolean?,
    val offPoint: String?,
    val ordinal: Int?
) : Parcelable {
    /**
     * Retrieves the date part of the departure date-time, i.e. the text before the first "T".
     *
     * @return The date as a string, or null if the departure date-time is missing.
     */
    val date: String? get() = departureDateTime?.split("T")?.get(0)

    /**
     * Null when departureDateTime is missing; e.g. "2024-05-01T10:00" gives flight date
     * "2024-05-01".
     */
    val flightIdentifier: FlightId?
        get() = date?.takeIf {
            // Both parts are required, so a segment lacking carrier code or flight number yields
            // null rather than a FlightId built from the empty-string fallbacks below.
            carrierCode != null && flightNumber != null
        }?.let { flightDate ->
            FlightId(airlineCodeAndNumber, flightDate)
        }

    /**
     * Missing carrier code or flight number becomes an empty string, so this never fails on null
     * fields.
     */
    val airlineCodeAndNumber: AirlineCodeAndNumber
        get() = AirlineCodeAndNumber.from(
            carrierCode.orEmpty(),
            flightNumber.orEmpty()
        )
}
