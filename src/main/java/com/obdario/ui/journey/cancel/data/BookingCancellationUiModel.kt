/*
 * Builds the text shown after a booking is cancelled: a fixed title and a message that includes
 * the order id and the passengers' email addresses.
 */
package com.obdario.ui.journey.cancel.data

import com.obdario.R
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.FontStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource

data class BookingCancellationUiModel(
    val title: StringResource,
    val message: StringResource,
) {
    companion object {
        fun from(
            orderId: OrderId,
            passengers: List<BookingDataUiModel.PassengerUiModel>,
        ): BookingCancellationUiModel {
            // Null emails are dropped and duplicates merged in first-seen order, then joined one
            // per line. For example, passengers with a, null, a and b give "a\nb".
            val emailAddresses = passengers.mapNotNull { passenger ->
                passenger.emailAddress
            }.toSet().joinToString(separator = "\n")

            return BookingCancellationUiModel(
                title = AndroidStringResource(R.string.title_booking_cancelled),
                message = FontStringResource(
                    AndroidStringResource(
                        R.string.description_booking_cancelled,
                        orderId,
                        emailAddresses,
                    ),
                    com.obdario.resources.R.font.obdario_sans_medium,
                    StaticStringResource(orderId.value),
                    StaticStringResource(emailAddresses),
                ),
            )
        }
    }
}
