/*
 * Turns one ancillary offer display item, its flight and the trip's locations into the screen
 * model for an ancillary sale page. The companion `from` builds each part from the display item.
 * The hero image and header text come from the item's own fields. The included-items block and
 * flight info are built by their own `from` factories. `equals`, `hashCode` and `toString` are
 * written out by hand over all seven properties, so two models built from equal inputs compare
 * equal.
 */
package com.obdario.ui.journey.ancillaries.model

import com.obdario.R
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.offers.model.AncillaryOffersDisplayItem
import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Locations
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.common.widgets.flight_info.FlightInfoType
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.util.obdarioImageRequestBuilder

/**
 * Immutable holder: every property is a `val`, and only the two nullable ones may be absent.
 */
class AncillarySaleUiModel(
    val heroImage: ImageResource,
    val startingPrice: ObdarioPrice,
    val headerTitle: StringResource,
    val headerDescription: StringResource,
    val bookingIncludesUiModel: BookingIncludesUiModel?,
    val flightInfo: FlightInfoUiModel,
    val additionalSectionsUiModel: AncillaryAdditionalSectionsUiModel?,
) {

    companion object {

        fun from(
            ancillaryDisplayItem: AncillaryOffersDisplayItem,
            flight: Flight,
            passengerIdToFullNameMap: Map<PassengerId, String>?,
            locations: Locations,
        ): AncillarySaleUiModel {
            // Both the error and placeholder drawables are the same hero placeholder, so a missing
            // or failed image shows the same picture as one still loading.
            val heroImage = NetworkImageResource(url = ancillaryDisplayItem.heroImage) {
                // The shared request builder is applied first, and the error and placeholder
                // settings come after it.
                obdarioImageRequestBuilder.invoke(this)
                error(R.drawable.im_placeholder_ancillary_hero)
                placeholder(R.drawable.im_placeholder_ancillary_hero)
            }
            val startingPrice = ancillaryDisplayItem.fromPrice
            val headerTitle = StaticStringResource(ancillaryDisplayItem.title)
            // Unlike the title, the description is given an `HtmlStringHandler`, so its text is
            // handled as HTML when resolved.
            val headerDescription = StaticStringResource(
                msg = ancillaryDisplayItem.description, htmlStringHandler = HtmlStringHandler()
            )
            // The included-items factory takes a list, so the single item is wrapped in a
            // one-element list; a null passenger map is passed on unchanged.
            val bookingIncludesUiModel = BookingIncludesUiModel.from(
                ancillaryOffersDisplayItems = listOf(ancillaryDisplayItem), passengerIdToFullNameMap = passengerIdToFullNameMap
            )
            // The flight info uses the airline, flight number and route layout, with no aircraft
            // name.
            val flightInfoUiModel = FlightInfoUiModel.from(
                flight = flight, type = FlightInfoType.AIRLINE_FLIGHT_NUMBER_ROUTE, aircraftName = null, locations = locations
            )
            // Stays null when the display item has no additional sections, and the factory is then
            // never called.
            val additionalSectionsUiModel = ancillaryDisplayItem.additionalSections?.let {
                AncillaryAdditionalSectionsUiModel.from(ancillaryAdditionalSections = it)
            }
            return AncillarySaleUiModel(
                heroImage,
                startingPrice,
                headerTitle,
                headerDescription,
                bookingIncludesUiModel,
                flightInfoUiModel,
                additionalSectionsUiModel
            )
        }
    }

    /**
     * Compares the same seven properties that `hashCode` combines, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AncillarySaleUiModel) return false

        if (heroImage != other.heroImage) return false
        if (startingPrice != other.startingPrice) return false
        if (headerTitle != other.headerTitle) return false
        if (headerDescription != other.headerDescription) return false
        if (bookingIncludesUiModel != other.bookingIncludesUiModel) return false
        if (flightInfo != other.flightInfo) return false
        return additionalSectionsUiModel == other.additionalSectionsUiModel
    }

    /**
     * Each step multiplies the running result by 31 before adding the next property's hash; a null
     * nullable property adds 0.
     */
    override fun hashCode(): Int {
        var result = heroImage.hashCode()
        result = 31 * result + startingPrice.hashCode()
        result = 31 * result + headerTitle.hashCode()
        result = 31 * result + headerDescription.hashCode()
        result = 31 * result + (bookingIncludesUiModel?.hashCode() ?: 0)
        result = 31 * result + flightInfo.hashCode()
        result = 31 * result + (additionalSectionsUiModel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AncillarySaleUiModel(heroImage=$heroImage, startingPrice=$startingPrice, headerTitle=$headerTitle, " + "headerDescription=$headerDescription, bookingIncludesUiModel=$bookingIncludesUiModel, " + "flightInfo=$flightInfo, additionalSectionsUiModel=$additionalSectionsUiModel)"
}
