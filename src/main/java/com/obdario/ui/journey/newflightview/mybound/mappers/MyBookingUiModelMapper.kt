package com.obdario.ui.journey.newflightview.mybound.mappers

import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OrderReferenceUiModel
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import org.koin.core.annotation.Factory

/**
 * Assembles the booking section for one bound by delegating each part to its own mapper.
 */
@Factory
class MyBookingUiModelMapper(
    private val offersAndAllowancesUiModelMapper: OffersAndAllowancesUiModelMapper,
    private val manageBookingUiModelMapper: ManageBookingUiModelMapper,
    private val otherBoundsUiModelMapper: OtherBoundsUiModelMapper,
) {

    /**
     * Several parameters are not passed on by this mapper and do not affect its result.
     */
    suspend operator fun invoke(
        bound: Bound,
        order: Order,
        passengerId: PassengerId?,
        isFlightOnboardMenuEnabled: Map<String, Boolean>,
        locationCodesTransferInfo: Map<String, String>,
        departureAirportDirections: Directions,
        arrivalCityDirections: Directions,
        manageBookingUrl: String,
    ): MyBookingUiModel = MyBookingUiModel(
        orderReference = OrderReferenceUiModel(
            id = order.id,
            orderIdContentDescription = AndroidStringResource(R.string.my_booking_manage_booking_content_description, order.id),
        ),
        offersAndAllowances = offersAndAllowancesUiModelMapper(bound, order, passengerId),
        manageBooking = manageBookingUiModelMapper(bound, order.locations, order.eligibilities, manageBookingUrl),
        otherBounds = otherBoundsUiModelMapper(bound, order),
    )
}
