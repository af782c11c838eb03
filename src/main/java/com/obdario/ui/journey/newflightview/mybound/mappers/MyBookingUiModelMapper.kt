/*
 * Assembles the booking view for one bound. It builds the order-reference part directly and
 * delegates the offers, manage-booking and other-bounds parts to three injected mappers. Each
 * mapper receives only the pieces of the order it needs.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers

import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.model.AirportTransferInfo
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OrderReferenceUiModel
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import org.koin.core.annotation.Factory

@Factory
class MyBookingUiModelMapper(
    private val offersAndAllowancesUiModelMapper: OffersAndAllowancesUiModelMapper,
    private val manageBookingUiModelMapper: ManageBookingUiModelMapper,
    private val otherBoundsUiModelMapper: OtherBoundsUiModelMapper,
) {

    /**
     * passengerId goes only to the offers mapper, so only that section narrows to one passenger.
     * The manage-booking mapper gets the order's locations and eligibilities rather than the whole
     * order.
     */
    suspend operator fun invoke(
        bound: Bound,
        order: Order,
        passengerId: PassengerId?,
        isFlightOnboardMenuEnabled: Map<Flight, Boolean>,
        locationCodesTransferInfo: Map<String, AirportTransferInfo?>?,
        departureAirportDirections: Directions?,
        arrivalCityDirections: Directions,
        manageBookingUrl: String,
    ): MyBookingUiModel = MyBookingUiModel(
        orderReferenceUiModel = OrderReferenceUiModel(
            orderId = order.id.value,
            contentDescription = AndroidStringResource(R.string.my_booking_manage_booking_content_description, order.id),
        ),
        offersAndAllowancesModel = offersAndAllowancesUiModelMapper(bound, order, passengerId),
        manageBookingUiModel = manageBookingUiModelMapper(bound, order.locations, order.eligibilities, manageBookingUrl),
        otherBoundsUiModel = otherBoundsUiModelMapper(bound, order),
    )
}
