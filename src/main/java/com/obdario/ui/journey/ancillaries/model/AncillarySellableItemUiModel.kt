/*
 * Builds the list-row model for one sellable ancillary variant from a `SellableItem`, a quotas
 * delegate and a segment id. `from` creates a rounded, fixed-size network image and maps the
 * optional banner, multi-passenger header and extra sections, which stay null when absent. It also
 * picks a single- or multi-passenger CTA model based on the passenger count. `isItemTheSame` and
 * `isContentTheSame` give a row identity and a content check for list comparison.
 */
package com.obdario.ui.journey.ancillaries.model

import coil.transform.RoundedCornersTransformation

import com.obdario.R
import com.obdario.data.offers.model.Passenger
import com.obdario.data.offers.model.SellableItem
import com.obdario.ktx.ui.display.dpToPx
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.common.widgets.highlight.HighlightUiModel
import com.obdario.ui.journey.ancillaries.QuotasDelegate
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.PassengerWithCtaUiModel
import com.obdario.util.obdarioImageRequestBuilder

data class AncillarySellableItemUiModel(
    val ancillaryVariant: String,
    val image: ImageResource,
    val passengerWithCtaUiModel: PassengerWithCtaUiModel,
    val infoBanner: HighlightUiModel?,
    val orderItem: AncillaryOrderItemUiModel,
    val multiPaxHeader: MultiPaxHeaderUiModel?,
    val additionalSections: AncillaryAdditionalSectionsUiModel?,
) {

    /**
     * Identity is the variant string alone, so two rows with the same variant count as the same
     * item.
     */
    fun isItemTheSame(newItem: AncillarySellableItemUiModel): Boolean =
        ancillaryVariant == newItem.ancillaryVariant

    /**
     * Only the passenger/CTA model is compared, so a change in just the image, banner, order item,
     * header or sections does not count as changed content.
     */
    fun isContentTheSame(newItem: AncillarySellableItemUiModel): Boolean =
        passengerWithCtaUiModel.isContentTheSame(newItem.passengerWithCtaUiModel)

    companion object {
        fun from(
            sellableItem: SellableItem,
            quotasDelegate: QuotasDelegate?,
            segmentId: String,
        ): AncillarySellableItemUiModel {
            // The image is requested as a square, 100 dp on each side converted to whole pixels,
            // with 4 dp rounded corners applied below.
            val imageSize = dpToPxInt(100)
            return AncillarySellableItemUiModel(
                ancillaryVariant = sellableItem.variant,
                image = NetworkImageResource(sellableItem.image) {
                    obdarioImageRequestBuilder()
                    placeholder(R.drawable.placeholder_world)
                    error(R.drawable.placeholder_world)
                    size(imageSize, imageSize)
                    transformations(
                        RoundedCornersTransformation(dpToPx(4))
                    )
                },
                infoBanner = sellableItem.infoBanner?.toHighlight(),
                passengerWithCtaUiModel = buildPassengerWithCtaUiModel(
                    passengers = sellableItem.passengers,
                    quotasDelegate = quotasDelegate,
                    variant = sellableItem.variant,
                ),
                orderItem = AncillaryOrderItemUiModel.from(
                    sellableItem = sellableItem, segmentId = segmentId,
                ),
                multiPaxHeader = sellableItem.multiPassengerHero?.let { (title, subTitle) ->
                    MultiPaxHeaderUiModel(
                        title = StaticStringResource(title),
                        subTitle = subTitle?.let { StaticStringResource(it) }
                    )
                },
                additionalSections = sellableItem.additionalSections?.let {
                    AncillaryAdditionalSectionsUiModel.from(ancillaryAdditionalSections = it)
                },
            )
        }

        // Chooses the factory by passenger count. For example, 3 passengers use the
        // multi-passenger builder, 1 uses the single one with that passenger, and 0 throws, which
        // makes `from` throw as well.
        private fun buildPassengerWithCtaUiModel(
            passengers: List<Passenger>,
            quotasDelegate: QuotasDelegate?,
            variant: String
        ): PassengerWithCtaUiModel {
            if (passengers.size > 1) {
                return PassengerWithCtaUiModel.Factory.buildMultiplePassengersCtaUiModel(
                    passengers = passengers,
                    quotasDelegate = quotasDelegate,
                    variant = variant,
                )
            } else {
                if (passengers.size == 1) {
                    return PassengerWithCtaUiModel.Factory.buildSinglePassengerWithCtaUiModel(
                        passenger = passengers.first(),
                        quotasDelegate = quotasDelegate,
                        variant = variant,
                    )
                } else {
                    throw IllegalArgumentException("PassengersWithQuotas is empty")
                }
            }
        }
    }
}
