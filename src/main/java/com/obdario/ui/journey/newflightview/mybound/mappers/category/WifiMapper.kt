/*
 * Builds the wifi offer section for one bound of an order. Each flight with a wifi booking
 * category gets its passengers mapped and its category buttons built, then becomes an itinerary
 * section. A flight with neither passengers nor buttons is dropped. Where any passenger holds a
 * wifi allowance, a how-to-connect button is added after the category buttons. The sections then
 * go to createOfferSection together with the bound's first wifi category item.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import com.obdario.R
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ActionType
import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ButtonSize
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingBottomSheetData
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.mappers.PassengerUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import org.koin.core.annotation.Factory

@Factory
class WifiMapper(
    protected val passengerUiModelMapper: PassengerUiModelMapper,
    override val constructCategorySubtitle: ConstructCategorySubtitle
) : CategoryMapper() {

    override val ancillaryCategory = AncillaryCategory.WIFI

    /**
     * Passed to passengerUiModelMapper, and also one of the two conditions for showing passenger
     * names.
     */
    val legSpecific: Boolean = true

    override val buttonAddLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_wifi_add)
    override val buttonAddMoreLabel: StringResource
        get() = AndroidStringResource(R.string.my_booking_wifi_add_more)

    suspend operator fun invoke(bound: Bound, order: Order): OfferSectionUiModel {

        // Keeps the bound's flight order. A flight is skipped when the order has no myBooking or
        // that segment has no wifi category.
        val itineraryMyBookingCategoriesByFlight = buildMap {
            bound.flightList.forEach { flight ->
                order.myBooking?.getCategoryBySegmentAndType(flight.segmentId, ancillaryCategory)?.let { put(flight, it) }
            }
        }

        val itineraryMybookingPassengersByFlight = itineraryMyBookingCategoriesByFlight.mapValues { (flight, myBookingCategory) ->
            passengerUiModelMapper(order, flight, legSpecific, bound, myBookingCategory, ancillaryCategory)
        }

        val itinerarySectionUiModelList = itineraryMybookingPassengersByFlight.mapNotNull { (flight, passengers) ->
            val segmentStations = order.segmentEndpoints(flight)
            // Names are shown only for multi-leg bounds: two flights give true, a single flight
            // gives false.
            val showPassengerNames = legSpecific && bound.flightList.size > 1
            val navActionMap = getNavDirections(flight)
            // A null result becomes an empty mutable list, so the how-to button can still be
            // appended below.
            val button = getCategoryButton(passengers, navActionMap) ?: mutableListOf()

            // Returning null here makes mapNotNull leave this flight out of the section list.
            if (passengers.isEmpty() && button.isEmpty()) {
                null
            } else {
                // Check passenger allowances for wifi how to connect
                val wifiPackageIncluded = passengers.any { passenger ->
                    passenger.offersOrAllowances.any { offerOrAllowance ->
                        offerOrAllowance is BookingAncillary.Allowance
                    }
                }

                if (wifiPackageIncluded) {
                    // Appended after the category buttons, so it always shows last.
                    button += ButtonModel(
                        textResource = AndroidStringResource(R.string.my_booking_wifi_how_to),
                        action = ActionModel(
                            type = ActionType.SHOW_MORE,
                            href = null,
                            iconUrl = null,
                            value = ancillaryCategory.apiName,
                            navDirection = MyBookingBottomSheetData.HowToConnectToWifi()
                        ),
                        size = ButtonSize.LARGE,
                        kind = ButtonKind.SECONDARY,
                        iconRes = R.drawable.onboard_wifi
                    )
                }

                ItinerarySectionUiModel.from(segmentStations, showPassengerNames, passengers.filterPassengerAncillaries(), button)
            }
        }

        // The section list can be empty when no flight in the bound qualifies.
        return createOfferSection(
            order.firstMyBookingCategoryItem(bound, ancillaryCategory),
            itinerarySectionUiModelList,
            order
        )
    }
}
