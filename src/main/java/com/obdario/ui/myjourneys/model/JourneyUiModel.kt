/*
 * Builds the display model for one flight bound of an order. It flattens optional departure and
 * arrival data into display strings, which are empty when the data is absent, and keeps the raw
 * departure time for sorting. It also turns the stopover list into an optional text resource. For
 * list comparison, identity uses the flight key alone, while content comparison uses full
 * data-class equality.
 */
package com.obdario.ui.myjourneys.model

import com.obdario.R
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.orderpreview.model.BoundPreviewInternal
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.util.DateTimeUtil
import java.time.OffsetDateTime

data class JourneyUiModel private constructor(
    val flightKey: OrderFlightKey,
    val destinationImageUrl: String?,
    val departureCityName: String,
    val arrivalCityName: String,
    val departureDate: String,
    val departureTime: String,
    val departureDateTime: OffsetDateTime?,
    val stopovers: StringResource?,
    val isInPast: Boolean,
) {
    fun isItemTheSame(newItem: JourneyUiModel): Boolean = flightKey == newItem.flightKey

    /**
     * Data-class equality, so isInPast, the image link and the formatted strings all count, not
     * just the flight key.
     */
    fun isContentTheSame(newItem: JourneyUiModel): Boolean = this == newItem

    companion object {
        fun from(bound: BoundPreviewInternal, orderId: OrderId): JourneyUiModel {
            val flightKey = OrderFlightKey.from(orderId, bound)
            val arrival = bound.arrival
            // Takes the r768 link of the 1x1 portrait picture, and the result is null if any step
            // of that chain is missing.
            val destinationImageUrl = arrival?.picture?.responsiveImageLinksData?.portraitRatio1x1?.r768
            val departure = bound.departure
            val departureCityName = departure?.cityName.orEmpty()
            val arrivalCityName: String = arrival?.cityName.orEmpty()
            // Both the date and time strings become empty when the departure or its time is
            // missing, while departureDateTime stays null for sorting.
            val departureDate: String = departure?.dateTime?.format(
                DateTimeUtil.buildDateTimeFormatter("EEE dd.MM.yyyy")
            ).orEmpty()
            val departureTime: String = departure?.dateTime?.format(DateTimeUtil.buildDateTimeFormatter("HH:mm")).orEmpty()
            val departureDateTime: OffsetDateTime? = departure?.dateTime
            val stopovers: List<String> = bound.stopovers.orEmpty()
            val stopoverResource: StringResource? = stopovers.formatStopovers()
            // Past is judged by the arrival, not the departure, and an unknown arrival time counts
            // as not past. The value is fixed when the model is built and does not change as time
            // moves on.
            val isInPast: Boolean = arrival?.dateTime?.isBefore(OffsetDateTime.now()) == true
            return JourneyUiModel(
                flightKey,
                destinationImageUrl,
                departureCityName,
                arrivalCityName,
                departureDate,
                departureTime,
                departureDateTime,
                stopoverResource,
                isInPast,
            )
        }

        /**
         * One stopover puts that stopover's name into the text, and two or more use a generic text
         * without names. An empty list gives null, so no stopover text is set.
         */
        private fun List<String>.formatStopovers(): StringResource? {
            return when {
                size == 1 -> AndroidStringResource(R.string.myjourneys_text_segment_via, first())
                size > 1 -> AndroidStringResource(R.string.myjourneys_text_several_segments)
                else -> null
            }
        }
    }
}
