/*
 * Models one sellable ancillary variant on a segment, with per-passenger prices, chosen quantities
 * and optional tiered prices. from builds it from a SellableItem with every quantity set to zero,
 * and the copy helpers later replace the whole quantity map. Price summaries are derived from
 * those quantities: the tiered list is used when present, otherwise the flat per-passenger price,
 * and both paths end in groupAndCountPrices. Positive quantities become service selection items.
 */
package com.obdario.ui.journey.ancillaries.model
import android.os.Parcel
import android.os.Parcelable
import com.obdario.R
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.offers.model.SellableItem
import com.obdario.data.order.model.PassengerId
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.model.offers.ObdarioServiceSelectionItem
import com.obdario.ui.common.CurrencyStringResource
import com.obdario.ui.common.model.PriceUiModel
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.PassengerWithCtaCopyContainer
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

/**
 * Sums the quantities of every model and every passenger; it is true only when the total is above
 * zero, and false for an empty list.
 */
fun List<AncillaryOrderItemUiModel>.hasOrder(): Boolean =
    fold(0) { acc, model -> acc + model.totalAmountForAllPassengers } > 0

@Keep
@Parcelize
data class AncillaryOrderItemUiModel(
    val variantId: String,
    val segmentId: String,
    val purchaseCategory: String,
    val title: StringResource,
    val description: StringResource?,
    val pricePerPassengerUiModel: Map<PassengerId, PriceUiModel>,
    val amountPerPassenger: Map<PassengerId, Int>,
    val tieredPricesPerPassenger: Map<PassengerId, List<PriceUiModel>>?
) : Parcelable {

    /**
     * Adds every passenger's quantity; an empty map gives 0.
     */
    val totalAmountForAllPassengers: Int
        get() = amountPerPassenger.map { it.value }.sum()

    /**
     * For each passenger, the tiered branch takes the first quantity-many tiered prices, capped at
     * the list size. When tieredPricesPerPassenger is non-null, passengers missing from it
     * contribute nothing.
     */
    fun getOrderPriceSummaryItems(): List<OrderPriceSummaryItem> {
        return if (tieredPricesPerPassenger != null) {
            tieredPricesPerPassenger
                .map { (passengerId, tieredPrices) ->
                    val passengerAmount = amountPerPassenger[passengerId] ?: 0
                    // With quantity 3 and tiered prices [10, 10, 15], requiredAmount is 3, giving
                    // two items at 10 and one at 15. With quantity 5 it is capped at 3.
                    val requiredAmount = if (passengerAmount >= tieredPrices.size) tieredPrices.size else passengerAmount
                    val trimmedPrices = tieredPrices.subList(0, requiredAmount)
                    val groups: Map<ObdarioPrice, List<PriceUiModel>> = trimmedPrices.groupBy { it.price }
                    val priceItems: List<OrderPriceSummaryItem> = groups.map {
                        OrderPriceSummaryItem(
                            variantId = if(it.value[0].variant != null) "${variantId}_${it.value[0].variant}" else variantId,
                            price = it.key,
                            quantity = it.value.size,
                            title = title,
                            description = description
                        )
                    }
                    priceItems
                }
                .flatten()
                .groupAndCountPrices()
        } else {
            // Flat branch: one item per passenger, priced at that passenger's price, with their
            // quantity, or 0 if absent.
            pricePerPassengerUiModel
                .map { (passengerId, priceUiModel) ->
                    OrderPriceSummaryItem(
                        variantId = variantId,
                        price = priceUiModel.price,
                        quantity = amountPerPassenger[passengerId] ?: 0,
                        title = title,
                        description = description
                    )
                }
                .groupAndCountPrices()
        }
    }

    /**
     * Merges items of equal price, keeping the first item's variantId and summing quantities.
     * Zero-quantity groups are dropped and the rest are sorted by money ascending; for example,
     * 10×1, 15×1 and 10×2 become 10×3 and 15×1.
     */
    fun List<OrderPriceSummaryItem>.groupAndCountPrices(): List<OrderPriceSummaryItem> {
        return this
            .groupBy { it.price }
            .mapValues { it.value.fold(Pair(null, 0)) { acc: Pair<String?, Int>, next: OrderPriceSummaryItem -> Pair(acc.first ?: next.variantId, acc.second + next.quantity)} }
            .filterValues { it.second != 0 }
            .map {
                OrderPriceSummaryItem(
                    variantId = it.value.first ?: variantId,
                    price = it.key,
                    quantity = it.value.second,
                    title = title,
                    description = description
                )
            }
            .sortedBy { it.price.money }
    }

    /**
     * Ignores zero-money prices; the result is null when every price is zero or the map is empty.
     */
    fun getMinMoneyPriceText(): StringResource? =
        pricePerPassengerUiModel.filter { it.value.price.money != 0.0 }
            .minByOrNull { it.value.price.money }?.value
            ?.priceText

    /**
     * Uses the same zero-money filter, then picks the lowest points value, counting missing points
     * as 0.
     */
    fun getMinPointsPriceText(): StringResource? =
        pricePerPassengerUiModel.filter { it.value.price.money != 0.0 }
            .minByOrNull { it.value.price.points ?: 0 }?.value
            ?.priceInPointsText

    /**
     * Throws NoSuchElementException if pricePerPassengerUiModel is empty.
     */
    fun getCurrency() = pricePerPassengerUiModel.values.first().price.currency

    /**
     * Replaces the entire quantity map, so passengers without a non-null newAmount drop out rather
     * than keeping their old quantity.
     */
    fun copy(passengerWithCtaCopyContainers: List<PassengerWithCtaCopyContainer>) =
        copy(
            amountPerPassenger = passengerWithCtaCopyContainers.filter {
                it.newAmount != null
            }.associate {
                it.passengerId to it.newAmount!!
            }
        )

    /**
     * The result holds only this passenger's quantity; all other passengers are removed.
     */
    fun copyForSinglePassenger(passengerId: PassengerId, newAmount: Int) =
        copy(
            amountPerPassenger = mapOf(
                Pair(
                    passengerId,
                    newAmount
                )
            )
        )

    /**
     * Emits one selection item per passenger with a quantity above zero.
     */
    fun buildObdarioServiceSelectionItems(): List<ObdarioServiceSelectionItem> =
        amountPerPassenger.filter { it.value > 0 }.map { (passengerId, _) ->
            ObdarioServiceSelectionItem(
                type = purchaseCategory,
                passengerId = passengerId,
                quantity = amountPerPassenger[passengerId] ?: 0,
                variant = variantId
            )
        }

    companion object {

        /**
         * Quantities start at 0 for every passenger, and the tiered map stays null unless some
         * passenger has tiers.
         */
        fun from(sellableItem: SellableItem, segmentId: String): AncillaryOrderItemUiModel {
            val passengers = sellableItem.passengers

            // Each tier is repeated maxValue times; the passenger keeps the last maxValue entries
            val tieredPricesByPassenger: Map<PassengerId, List<PriceUiModel>>? = if (passengers.any { it.tieredPriceItems != null }) {
                passengers.filter { it.tieredPriceItems != null }.associate { passenger ->
                    val tiers = passenger.tieredPriceItems!!
                    val tierPrices = tiers.map { tier ->
                        val price = PriceUiModel.from(tier)
                        // Tiers A and B with maxValue 2 and 1, and a passenger maxValue of 2: [A,
                        // A, B] then takeLast gives [A, B].
                        List(tier.maxValue) { price }
                    }.flatten()

                    passenger.passengerId to tierPrices.takeLast(passenger.maxValue)
                }
            } else null

            return AncillaryOrderItemUiModel(
                variantId = sellableItem.variant,
                segmentId = segmentId,
                purchaseCategory = sellableItem.purchaseCategory,
                title = StaticStringResource(sellableItem.title),
                description = sellableItem.descriptionString?.let { StaticStringResource(it) },
                amountPerPassenger = passengers.associate {
                    it.passengerId to 0
                },
                pricePerPassengerUiModel = passengers.associate {
                    val price = it.obdarioPrice
                    // The points text is set only when points exist; toInt drops any fractional
                    // points.
                    it.passengerId to PriceUiModel(
                        price = price,
                        priceText = CurrencyStringResource(
                            price.currency,
                            price.money,
                            false
                        ),
                        priceInPointsText = price.points?.let { points ->
                            AndroidStringResource(R.string.or_points_avios, points.toInt().formatWithLocale())
                        }
                    )
                },
                tieredPricesPerPassenger = tieredPricesByPassenger
            )
        }
    }
}
