/*
 * Assembles the "your booking includes" sheet model from two shapes of data. `from` turns each
 * ancillary display item that has included services into a category and collects the extra-service
 * blocks. It returns null when no item has included services. `fromDisplayItemsForSegment`
 * flattens every passenger's allowances into AllowanceForPassenger entries and groups them by
 * allowance title. It then makes one icon-less category per title and leaves the extras null.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model

import com.obdario.R
import com.obdario.data.offers.model.AncillaryOffersDisplayItem
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.DisplayItem
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

data class BookingIncludesUiModel(
    val title: StringResource,
    val items: ImmutableList<AllowanceCategoryUiModel>,
    val extra: ImmutableList<IncludedServicesExtraUiModel>? = null,
) {
    companion object {
        fun from(
            ancillaryOffersDisplayItems: List<AncillaryOffersDisplayItem>,
            passengerIdToFullNameMap: Map<PassengerId, String>?
        ): BookingIncludesUiModel? {
            // Items whose includedServices is null or empty produce no category.
            val bookingIncludesUiModel =
                ancillaryOffersDisplayItems.mapNotNull { ancillaryOffersDisplayItem ->
                    if (ancillaryOffersDisplayItem.includedServices?.isNotEmpty() == true) {
                        AllowanceCategoryUiModel.from(
                            ancillaryOffersDisplayItem.categoryTitle,
                            ancillaryOffersDisplayItem.icon,
                            passengerIdToFullNameMap,
                            ancillaryOffersDisplayItem.includedServices
                        )
                    } else null
                }.toPersistentList()

            // Null tells callers there is nothing to show, even if some items carry extras.
            if (bookingIncludesUiModel.isEmpty()) {
                return null
            }

            // Extras are collected from every display item, including items skipped above for
            // having no included services.
            return BookingIncludesUiModel(
                title = AndroidStringResource(R.string.title_your_booking_includes),
                items = bookingIncludesUiModel,
                extra = ancillaryOffersDisplayItems
                    .mapNotNull { ancillaryOffersDisplayItems ->
                        (ancillaryOffersDisplayItems.includedServicesExtra)?.let {
                            IncludedServicesExtraUiModel.from(it)
                        }
                    }.toPersistentList()
            )
        }

        /**
         * This never returns null: empty input yields a model with no items. A passenger missing
         * from the name map, or a null map, gets an empty-string name.
         */
        fun fromDisplayItemsForSegment(
            displayItemsForSegment: List<DisplayItem>,
            passengerIdToFullNameMap: Map<PassengerId, String>?
        ): BookingIncludesUiModel =

            displayItemsForSegment
                .flatMap { displayItem ->
                    displayItem.allowances.map { item ->
                        AllowanceForPassenger(
                            passengerFullName = passengerIdToFullNameMap?.get(displayItem.passengerId) ?: "",
                            title = item.title,
                            values = item.values
                        )
                    }
                }
                .run {
                    // groupBy keeps the order in which titles first appear. For example, if
                    // passenger A has "Cabin" and "Checked" and passenger B has "Cabin", the
                    // result is Cabin with rows A and B, then Checked with row A.
                    groupBy { it.title }
                }
                .run {
                    BookingIncludesUiModel(
                        title = AndroidStringResource(R.string.title_your_booking_includes),
                        items = map {

                            // The map key is the shared allowance title, and the value holds that
                            // title's entries across all passengers.
                            AllowanceCategoryUiModel.from(it.key, it.value)
                        }.toPersistentList()
                    )
                }
    }
}
