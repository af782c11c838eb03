/*
 * Builds a display-ready boarding pass record from a flight, its pass, the passenger, seat
 * assignments and known locations. The suspend factory in the companion formats the departure time
 * and composes the flight label and passenger name. It also picks the seat for this passenger and
 * segment, wraps terminal labels in string resources, and renders the bar code as an Aztec image
 * using the default dispatcher. Text fields the data lacks become empty strings, and the model
 * carries a dash placeholder by default.
 */
package com.obdario.ui.journey.boarding.model

import android.graphics.Bitmap
import android.net.Uri
import com.obdario.R
import com.obdario.data.order.model.ObdarioBoardingPassRawData
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.model.shared.findPassengerSegmentInfo
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Location
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.getAirportName
import com.obdario.ktx.ui.kotlin.capitalizeWords
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.util.DateTimeUtil
import com.obdario.util.DispatcherProvider
import com.obdario.util.generateAZTECImage
import java.time.Instant

/**
 * Airport codes and names, the operating carrier, terminals, bar code, image and wallet link stay
 * nullable. The other text fields are always filled, possibly with an empty string.
 */
data class BoardingPassUiModel(
    val id: String,
    val departureAirportCode: String?,
    val departureAirportName: String?,
    val arrivalAirportCode: String?,
    val arrivalAirportName: String?,
    val departure: String,
    val flight: String,
    val gate: String,
    val operatedBy: String?,
    val orderId: OrderId,
    val passengerName: String,
    val seat: String,
    val fareClass: String,
    val ticketNumber: String,
    val boardingPassFields: BoardingPassFieldsUiModel?,
    val departureTerminal: StringResource?,
    val arrivalTerminal: StringResource?,
    val boardingBarCode: String?,
    val qrCodeImage: Bitmap?,
    val emptyString: String = "—",
    val errorString: StringResource,
    val googleWalletUri: Uri?,
    val initialItem: Boolean
) {
    companion object {
        /**
         * Must run inside a coroutine. The barcodeSize argument only sets the size of the
         * generated image, and it is ignored when no bar code is taken from the pass.
         */
        suspend fun from(
            flight: Flight,
            orderUpdatedAt: Instant,
            boardingPass: ObdarioBoardingPass,
            passenger: Passenger,
            passengerSegmentInfo: List<PassengerSegmentInfo>?,
            locations: Map<String, Location>,
            barcodeSize: Int,
            initialItem: Boolean,
            dispatcherProvider: DispatcherProvider
        ): BoardingPassUiModel {
            // The bar code is read only when the pass reports having one. Even then it is null if
            // the pass has no raw data.
            val boardingBarCode = if (boardingPass.hasBoardingBarCode()) {
                boardingPass.rawData?.barcodeStream
            } else {
                null
            }
            // The order id feeds both the model field and the argument of the error message
            // resource.
            val orderId = flight.flightKey.orderId
            // Computed once because the same string is part of the id and is also shown as the
            // passenger name.
            val passengerName = getPassengerNameForBoardingPass(passenger)
            // The id is the flight key followed by a colon and the passenger name, so two
            // passengers on the same flight get different ids.
            return BoardingPassUiModel(
                id = "${flight.flightKey}:$passengerName",
                departureAirportCode = flight.departure.locationCode,
                departureAirportName = locations.getAirportName(flight.departure.locationCode),
                arrivalAirportCode = flight.arrival.locationCode,
                arrivalAirportName = locations.getAirportName(flight.arrival.locationCode),
                departure = flight.estimatedOrScheduledDeparture.format(DateTimeUtil.buildDateTimeFormatter("HH:mm, MMM dd, yyyy")),
                flight = boardingPass.rawData?.let { getFlightIdForBoardingPass(flight, it) }.orEmpty(),
                gate = flight.getBoardingGate(boardingPass, orderUpdatedAt).orEmpty(),
                operatedBy = flight.operatingAirline?.name?.let(String::capitalizeWords),
                orderId = orderId,
                passengerName = passengerName,
                seat = passengerSegmentInfo?.findPassengerSegmentInfo(
                    segmentId = flight.segmentId,
                    passengerId = passenger.id
                )?.getSeatNumberOrInf(passenger.isInfant).orEmpty(),
                fareClass = boardingPass.rawData?.fareFamilyText.orEmpty(),
                ticketNumber = boardingPass.rawData?.ticketNumber.orEmpty(),
                boardingPassFields = BoardingPassFieldsUiModel.from(boardingPass),
                departureTerminal = flight.departure.terminal?.let {
                    // The "%s %s" template places the localized terminal label before the terminal
                    // value taken from the flight.
                    TemplateStringResource(
                        "%s %s",
                        AndroidStringResource(R.string.boarding_pass_terminal_text),
                        it
                    )
                },
                arrivalTerminal = flight.arrival.terminal?.let {
                    // Same composition as the departure terminal, using the arrival location's
                    // terminal.
                    TemplateStringResource(
                        "%s %s",
                        AndroidStringResource(R.string.boarding_pass_terminal_text),
                        it
                    )
                },
                boardingBarCode = boardingBarCode,
                // The Aztec image is only rendered when the pass carries a boarding bar code
                qrCodeImage = boardingBarCode?.let {
                    generateAZTECImage(
                        it,
                        barcodeSize,
                        dispatcherProvider.default()
                    )
                },
                errorString = AndroidStringResource(
                    R.string.boarding_pass_mobile_boarding_pass_not_valid_instructions,
                    orderId
                ),
                googleWalletUri = boardingPass.googleWalletUri,
                initialItem = initialItem
            )
        }

        /**
         * Gives "last / first", with each part passed through capitalizeWords. A missing part
         * becomes empty, so last name "Doe" with no first name yields "Doe / ".
         */
        private fun getPassengerNameForBoardingPass(passenger: Passenger): String =
            (passenger.lastName?.run(String::capitalizeWords).orEmpty() + " / " +
                    passenger.firstName?.run(String::capitalizeWords).orEmpty())

        /**
         * Called by from only when the pass has raw data; otherwise the flight label is empty.
         */
        fun getFlightIdForBoardingPass(
            flight: Flight,
            rawData: ObdarioBoardingPassRawData
        ): String {
            val operatingFlightNumber = rawData.operatingFlightNumber
            val flightNumber = flight.flightNumber.toString()

            // The comparison uses the string form of the flight number. For example, an operating
            // number "1234" on flight number 56 gives "1234 sold as 56", while a null or equal
            // operating number gives just "56".
            return if (operatingFlightNumber != null && operatingFlightNumber != flightNumber) {
                String.format("%1\$s sold as %2\$s", operatingFlightNumber, flight.flightNumber)
            } else {
                flight.flightNumber.toString()
            }
        }
    }
}
