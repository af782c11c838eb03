/*
 * Builds the UI model for one bound of an order: ancillary groups with their cards, the middle and
 * bottom info boxes and the customer's points balance. invoke first collects the bound's segment
 * ids. It then asks getMyBookingCategoriesWithOffers which booked categories have offers on those
 * segments, and uses both results to filter items and to pick each card's lowest price. Groups are
 * sorted by groupOrder and dropped when no card survives. Info boxes come from a map keyed by the
 * bound's joined segment ids.
 */
package com.obdario.ui.journey.newflightview.extras.mappers

import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.TravelExtras
import com.obdario.data.order.remote.model.normalizeSegment
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Order
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.journey.newflightview.extras.models.AncillaryCardUiModel
import com.obdario.ui.journey.newflightview.extras.models.AncillaryGroupUiModel
import com.obdario.ui.journey.newflightview.extras.models.TravelExtrasUiModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Factory

@Factory
class TravelExtrasUiModelMapper {

    operator fun invoke(bound: Bound, order: Order, passengerId: PassengerId?): TravelExtrasUiModel {
        // These are plain segment id strings. Every later match of items, prices and booking
        // segments runs against this set, so anything outside the bound is ignored.
        val flightListSegmentIds = bound.flightList.map { it.segmentId.segmentId }.toSet()

        val ancillaryItems = order.travelExtras?.ancillaries?.itemsWithNormalizedSegments.orEmpty()

        // This is null when the order has no booking data or no bounds. In that case the filter
        // below lets only OTHER and TRAVEL_CLASS items through.
        val myBookingCategoriesWithOffers = getMyBookingCategoriesWithOffers(order, flightListSegmentIds)

        // A null group list gives an empty result through the final orEmpty rather than an error.
        val ancillaryItemsGroups = order.travelExtras?.ancillaries?.groups
            ?.associateWith { group ->
                ancillaryItems.filter { item -> item.groupId == group.groupId }
                    .filter {
                        myBookingCategoriesWithOffers?.contains(it.category) ?: false
                                || it.category == AncillaryCategory.OTHER
                                || it.category == AncillaryCategory.TRAVEL_CLASS
                    }
            }
            ?.entries
            ?.sortedWith(compareBy { it.key.groupOrder })
            ?.map { (group, items) ->
                AncillaryGroupUiModel(
                    name = group.name,
                    ancillaries = items.mapNotNull { item ->
                        val segmentLowestPriceForCorrectFlightList = item.lowestPrice
                            ?.filterKeys { segmentId ->
                                flightListSegmentIds.contains(segmentId.segmentId)
                            }
                            ?.values
                            ?.flatMap { it.values }
                            ?.minByOrNull { it.money.amount }

                        // Items with no price on this bound are dropped, except OTHER items, which
                        // become cards with null prices. Example: prices of 30 on S1, 20 on S2 and
                        // 10 on S3, with the bound holding S1 and S2, give a lowest price of 20,
                        // because S3 is filtered out before the minimum is taken.
                        if (segmentLowestPriceForCorrectFlightList == null && item.category != AncillaryCategory.OTHER) return@mapNotNull null

                        AncillaryCardUiModel(
                            name = item.name,
                            description = if (item.category == AncillaryCategory.OTHER && item.description.isNotEmpty()) {
                                StaticStringResource(
                                    msg = item.description,
                                    htmlStringHandler = HtmlStringHandler()
                                )
                            } else {
                                null
                            },
                            category = item.category,
                            minPriceFiat = segmentLowestPriceForCorrectFlightList?.originalPrice,
                            minPriceFiatDiscounted = segmentLowestPriceForCorrectFlightList?.money,
                            minPriceAvios = segmentLowestPriceForCorrectFlightList
                                ?.points
                                ?.amount?.toInt(),
                            imageUrl = item.media ?: "",
                            thirdPartyUrl = if (item.category == AncillaryCategory.OTHER) {
                                // Links are kept only for OTHER items. Their keys are normalized
                                // to plain segment id strings so they compare with the flight
                                // list, and a null link map stays null.
                                item.externalLink?.entries?.associate { (segmentId, link) ->
                                    segmentId.normalizeSegment().segmentId to link
                                }
                            } else {
                                null
                            }
                        )
                    }.toImmutableList()
                )
            }?.filter { ancillaryGroup -> ancillaryGroup.ancillaries.isNotEmpty() }.orEmpty()

        // findAllInfoBoxes
        val boxes = order.travelExtras?.infoBoxesWithNormalizedSegments?.get(
            SegmentId(bound.flightList.map { it.segmentId }.joinToString("--"))
        )
        // These are all entries except the bottomInfoBox key, in the map's own order. The list is
        // empty when nothing is stored under the bound's joined key.
        val infoBoxesMiddleCase = boxes?.filter { (segmentId, _) -> segmentId != SegmentId("bottomInfoBox") }?.values?.toList().orEmpty()
        val infoBoxesBottomCaseWithBottomId = boxes?.get(SegmentId("bottomInfoBox"))

        // The balance falls back to 0 when there is no upgrade offer or no balance.
        return TravelExtrasUiModel(
            aviosBalance = order.mobileOffers?.oneUpgradeOffer?.customerPointsVouchersBalance?.points ?: 0,
            groups = ancillaryItemsGroups.toImmutableList(),
            infoBoxes = infoBoxesMiddleCase,
            bottomInfoBox = infoBoxesBottomCaseWithBottomId
        )
    }

    /**
     * Returns the categories on the bound's segments that have at least one remaining offer and a
     * non-null fromPrice, in first-seen order. Returns null when the order has no booking or no
     * bounds.
     */
    private fun getMyBookingCategoriesWithOffers(order: Order, flightListSegmentIds: Set<String>): List<AncillaryCategory>? {
        val categories = order.myBooking?.bounds?.flatMap { it.segments }?.filter { it.segmentId in flightListSegmentIds }
            ?.flatMap { it.categories } ?: return null
        // LinkedHashMap keeps the order in which categories first appear, and the returned list
        // follows that order.
        val categoriesWithOffers = LinkedHashMap<AncillaryCategory, Boolean>()
        categories.forEach {
            // Once a category has offers on one segment, later segments don't reset it
            if (categoriesWithOffers[it.category] == true) return@forEach
            // A false value can still be replaced by a later segment's result. Example: BAGGAGE on
            // S1 with no fromPrice gives false; on S2, with a price and a sellable offer, it
            // becomes true; on S3 it is skipped.
            categoriesWithOffers[it.category] = it.passengers.map { passenger ->
                if (it.category == AncillaryCategory.BAGGAGE || it.category == AncillaryCategory.SPORT) {
                    // For BAGGAGE and SPORT, an offer counts only when mobileOffers reports more
                    // than zero sellable items for its variant and this passenger on some
                    // flight-list segment. Without mobileOffers, every such offer is removed.
                    passenger.copy(
                        offers = passenger.offers.filter { offer ->
                            flightListSegmentIds.map { segmentId ->
                                order.mobileOffers?.sellableNumberOfItems(offer.variant, segmentId, passenger.passengerId) ?: 0
                            }.any { number -> number > 0 }
                        }
                    )
                } else {
                    passenger
                }
            }.any { passenger -> passenger.offers.isNotEmpty() } && it.fromPrice != null
        }
        // Only categories marked true are returned.
        return categoriesWithOffers.filter { (_, value) -> value }.keys.toList()
    }
}
