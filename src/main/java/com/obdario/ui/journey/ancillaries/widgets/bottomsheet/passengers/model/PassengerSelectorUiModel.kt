/*
 * Builds the state of a passenger-picker bottom sheet for one sellable ancillary. The `from`
 * factory takes the heading and variant from the ancillary model and the rows from a
 * caller-supplied passenger list, which it passes through deepCopy.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers.model

import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.deepCopy

data class PassengerSelectorUiModel(
    val title: StringResource,
    val subTitlePricePer: StringResource?,
    val passengers: List<SinglePassengerWithCtaUiModel>,
    val isPositiveButtonEnabled: Boolean,
    val ancillaryVariant: String
) {
    companion object {
        fun from(
            ancillaryUiModel: AncillarySellableItemUiModel,
            passengers: List<SinglePassengerWithCtaUiModel>
        ): PassengerSelectorUiModel {
            // The multi-passenger header title wins, and the order item's title is used only when
            // that header is null.
            val title = ancillaryUiModel.multiPaxHeader?.title
                ?: ancillaryUiModel.orderItem.title
            // The subtitle has no fallback, so it stays null when there is no multi-passenger
            // header.
            val subTitle = ancillaryUiModel.multiPaxHeader?.subTitle
            // The positive button always starts enabled here.
            return PassengerSelectorUiModel(
                title = title,
                subTitlePricePer = subTitle,
                passengers = passengers.deepCopy(),
                isPositiveButtonEnabled = true,
                ancillaryVariant = ancillaryUiModel.ancillaryVariant
            )
        }
    }
}
