/*
 * Shared mapping for one ancillary category: it turns booking data into an offer section, with its
 * passengers and buttons. Subclasses supply the category and a subtitle builder.
 * createOfferSection combines itinerary sections the subclass has already built with a title, an
 * overall subtitle and one subtitle per passenger. getCategoryButton asks getCategoryButtonLabel
 * for a label. Only when a label comes back does it wrap that label in a single navigate button,
 * which carries the category api name and the given navigation payload. Subclasses can override
 * the label properties and getNavDirections to change wording or destination.
 */
package com.obdario.ui.journey.newflightview.mybound.mappers.category

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.obdario.R
import com.obdario.base.bdui.domain.model.ActionModel
import com.obdario.base.bdui.domain.model.ActionType
import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonModel
import com.obdario.base.bdui.domain.model.ButtonSize
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingCategory
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.newflightview.BoundFragmentDirections
import com.obdario.ui.journey.newflightview.mybound.mappers.ConstructCategorySubtitle
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.ui.journey.newflightview.mybound.models.ItinerarySectionUiModel
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingPassengerUiModel
import com.obdario.ui.journey.newflightview.mybound.models.OfferSectionUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

@StabilityInferred(parameters = 0)
abstract class CategoryMapper {

    /**
     * The category this mapper handles. It is used for subtitles, the button action value, the
     * section category and the navigation argument.
     */
    abstract val ancillaryCategory: AncillaryCategory
    /**
     * Builds subtitles from itinerary sections. createOfferSection calls it once for the whole
     * section and then once for each passenger on the order.
     */
    protected abstract val constructCategorySubtitle: ConstructCategorySubtitle

    /**
     * The title comes from titleResource first, then from the item's title text. When that text is
     * empty, the capitalised api name is used instead, and "unknown" is used only when the item is
     * null. Per-passenger subtitles are keyed by passenger id, so a duplicate id keeps the last
     * entry. When the item is null, the icon falls back to a fixed URL and the passenger filter is
     * enabled.
     */
    protected fun createOfferSection(
        item: MyBookingCategory?,
        segmentsData: List<ItinerarySectionUiModel>,
        order: Order,
    ) = OfferSectionUiModel(
        title = item?.titleResource ?: StaticStringResource(
            item?.title?.ifEmpty { item.category.apiName.capitalise() } ?: "unknown"
        ),
        subtitle = constructCategorySubtitle.getSubtitle(
            items = segmentsData,
            type = ancillaryCategory,
        ),
        passengerBasedSubtitle = order.passengers
            .map { passenger ->
                passenger.id to constructCategorySubtitle.getSubtitle(
                    items = segmentsData,
                    type = ancillaryCategory,
                    passengerId = passenger.id,
                )
            }
            .toMap(),
        iconUrl = item?.iconUrl ?: "https://cdn.app.example/icons/lock-open-block.svg",
        category = ancillaryCategory,
        itinerary = segmentsData.toPersistentList(),
        passengerFilterEnabled = item?.passengerFilterEnabled ?: true
    )

    // Passengers holding allowances keep only those; others are left unchanged
    protected fun List<MyBookingPassengerUiModel>.filterPassengerAncillaries() = map { passengerUiModel ->
        if (passengerUiModel.offersOrAllowances?.isEmpty() == false) {
            // The outer check skips null or empty lists. Offers are dropped only when at least one
            // allowance exists. For example, [Offer, Allowance] becomes [Allowance], while [Offer]
            // alone is kept unchanged.
            if (passengerUiModel.offersOrAllowances?.any { it is BookingAncillary.Allowance } == true) {
                passengerUiModel.copy(offersOrAllowances = passengerUiModel.offersOrAllowances.filterIsInstance<BookingAncillary.Allowance>().toImmutableList())
            } else {
                passengerUiModel
            }
        } else {
            passengerUiModel
        }
    }

    /**
     * Returns null when there is no label, so the section gets no buttons at all. Otherwise it
     * returns a mutable list holding exactly one secondary, large button.
     */
    protected fun getCategoryButton(
        passengers: List<MyBookingPassengerUiModel>,
        navigationAction: Any?
    ): MutableList<ButtonModel>? =
        getCategoryButtonLabel(passengers)?.let {
            // The action's value is the category's api name, and the navigation payload is
            // passed through unchanged.
            mutableListOf(
                ButtonModel(
                    action = ActionModel(
                        type = ActionType.NAVIGATE_TO_SCREEN,
                        href = null,
                        iconUrl = null,
                        value = ancillaryCategory.apiName,
                        navDirection = navigationAction
                    ),
                    kind = ButtonKind.SECONDARY,
                    size = ButtonSize.LARGE,
                    textResource = it,
                )
            )
        }


    /**
     * Defaults to the same generic add text as buttonAddLabel; subclasses may override either
     * to tell "add more" apart.
     */
    protected open val buttonAddMoreLabel: StringResource?
        get() = AndroidStringResource(R.string.my_booking_generic_add)

    /**
     * The label used when passengers have offers to buy but none of them also holds an allowance.
     */
    protected open val buttonAddLabel: StringResource?
        get() = AndroidStringResource(R.string.my_booking_generic_add)

    /**
     * The checks run in order. If any single passenger has both an offer and an allowance, the
     * add-more label is used. Otherwise, if any passenger has an offer, the add label is used. A
     * list with only allowances, or an empty list, gives null and so no button. For example,
     * passenger A with [Offer] and passenger B with [Allowance] get buttonAddLabel, because no one
     * passenger holds both kinds.
     */
    open fun getCategoryButtonLabel(passengers: List<MyBookingPassengerUiModel>): StringResource? =
        if (passengers.any { passenger ->
                passenger.offersOrAllowances.any { it is BookingAncillary.Offer } &&
                    passenger.offersOrAllowances.any { it is BookingAncillary.Allowance }
            }
        ) {
            buttonAddMoreLabel
        } else if (passengers.any { passenger -> passenger.offersOrAllowances.any { it is BookingAncillary.Offer } }) {
            buttonAddLabel
        } else {
            null
        }
    /**
     * By default this leads to the ancillary screen for the flight's key and this mapper's
     * category. Subclasses can override it.
     */
    open suspend fun getNavDirections(flight: Flight): NavDirections =
        BoundFragmentDirections.actionBoundFragmentToAncillaryFragment(
            flight.flightKey,
            ancillaryCategory,
        )

}
