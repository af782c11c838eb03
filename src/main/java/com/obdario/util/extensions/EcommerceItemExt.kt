/*
 * Builds analytics e-commerce item records from meal offers, seat selections, cart items,
 * ancillary orders and class upgrades, and maps payment methods to analytics payment types. Each
 * builder fills the same fields: an id and name made from a category prefix and a variant, an
 * "Ancillaries" category, money and points prices, and a brand that tells check-in apart from
 * manage-booking. For ancillaries with tiered prices, the tiered builder emits one item per bought
 * tier and merges tiers of the same variant. When no tier applies, it falls back to one aggregate
 * item, so every order is still tracked.
 */
package com.obdario.util.extensions

import com.obdario.analytics.events.EcommerceEvent.PaymentType
import com.obdario.analytics.models.EcommerceItem
import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.cart.model.ShoppingCartItemPayload
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.ObdarioCabinClass
import com.obdario.ktx.ui.kotlin.capitalise
import com.obdario.ui.common.model.PriceUiModel
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.journey.ancillaries.model.AncillaryOrderItemUiModel
import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel
import com.obdario.ui.journey.seat.model.SeatReservationUiModel
import com.obdario.ui.journey.seat.model.SeatSelection
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel

import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Points are cut to an Int by toInt(). Quantity is the number of sellable items in the offer.
 * index is passed through unchanged.
 */
fun MobileGetOffersServiceItem.mealToEcommerceItem(
    index: Long?,
    travelClass: String?
) = EcommerceItem(
    itemId = "Meal_$variant",
    itemName ="Meal_$variant",
    itemVariant = variant,
    quantity = sellableNumberItems,
    currency = totalPrice.currencyCode,
    itemCategory = "Ancillaries",
    price = totalPrice.amount,
    priceBonus = totalPoints?.amount?.toInt(),
    itemBrand = "Obdario-app-MMB",
    itemCategory1 = "Meal",
    itemCategory2 = travelClass,
    index = index,
)

fun List<MobileGetOffersServiceItem>.mealsToEcommerceItems(
    travelClass: String?
) = map {
    // List callers pass no index, so meal items in a list carry a null position.
    it.mealToEcommerceItem(null, travelClass)
}

fun List<ShoppingCartItem>.checkInSeatsToEcommerceItems(travelClass: String?) = map {
    // checkInFlow is always true here, so every cart seat is branded as check-in.
    it.toEcommerceItem(travelClass, true)
}

fun List<SeatSelection>.seatsToEcommerceItems(
    travelClass: String?,
    checkInFlow: Boolean?,
    paymentType: PaymentType?
) = map {
    it.toEcommerceItem(travelClass, checkInFlow, paymentType)
}

/**
 * A null checkInFlow counts as false and gives the manage-booking brand. A null paymentType gives
 * a non-complimentary item.
 */
fun SeatSelection.toEcommerceItem(
    travelClass: String?,
    checkInFlow: Boolean?,
    paymentType: PaymentType? = null
) = EcommerceItem(
    itemId = "Seat_${seatOffer.type}",
    itemName ="Seat_${seatOffer.type}",
    quantity = 1,
    currency = seatOffer.currency,
    itemCategory = "Ancillaries",
    price = seatOffer.value,
    priceBonus = seatOffer.points,
    itemBrand = if (checkInFlow == true) "Obdario-app-checkin" else "Obdario-app-MMB",
    itemCategory1 = "Seat",
    itemCategory2 = travelClass,
    itemVariant = seatOffer.type,
    isComplimentary = paymentType?.isComplimentary() ?: false
)

/**
 * Returns null unless both an offer and a seat exist for seatId. The seat is only checked for
 * presence; none of its fields are read.
 */
fun SeatReservationUiModel.toEcommerceItem(
    travelClass: String?,
    seatId: String,
    checkInFlow: Boolean?
): EcommerceItem? {
    val offer = seatOffer(seatId, null)
    val seat = getSeatFromStructure(seatId)
    return if (offer != null && seat != null) EcommerceItem(
        itemId = "Seat_${offer.type}",
        itemName ="Seat_${offer.type}",
        quantity = 1,
        currency = offer.currency,
        itemCategory = "Ancillaries",
        price = offer.value,
        priceBonus = offer.points,
        itemBrand = if (checkInFlow == true) "Obdario-app-checkin" else "Obdario-app-MMB",
        itemCategory1 = "Seat",
        itemCategory2 = travelClass,
        itemVariant = offer.type
    ) else null
}

/**
 * Only the SeatDetails payload is handled. Its seat type becomes the id suffix and the variant.
 */
fun ShoppingCartItem.toEcommerceItem(travelClass: String?, checkInFlow: Boolean?): EcommerceItem =
    when (val payload = payload) {
        is ShoppingCartItemPayload.SeatDetails -> {
            EcommerceItem(
                itemId = "Seat_${payload.type}",
                itemName ="Seat_${payload.type}",
                quantity = 1,
                currency = price.currency,
                itemCategory = "Ancillaries",
                price = price.money,
                priceBonus = price.points,
                itemBrand = if (checkInFlow == true) "Obdario-app-checkin" else "Obdario-app-MMB",
                itemCategory1 = "Seat",
                itemCategory2 = travelClass,
                itemVariant = payload.type
            )
        }
    }

fun List<AncillaryOrderItemUiModel>.orderAncillariesToEcommerceItems(
    travelClass: String?
) = map {
    // amounts is the item's own amountPerPassenger, so for each passenger the tier range runs from
    // 0 up to the bought count.
    it.tieredToEcommerceItem(index = null, travelClass = travelClass, amounts = it.amountPerPassenger)
}.flatten()
    .filter { it.quantity?.toInt() != 0 }

/**
 * A missing money or points option gives a price of 0. itemCategory2 holds the payment type rather
 * than a travel class.
 */
fun ClassUpgradeUiModel.toEcommerceItem(paymentType: PaymentType) = EcommerceItem(
    itemId = "Upgrade_${upgradeProductName.lowercase()}",
    itemName ="Upgrade_${upgradeProductName.lowercase()}",
    itemVariant = upgradeProductName.lowercase(),
    quantity = passengersAmount,
    currency = currency,
    itemCategory = "Ancillaries",
    price = paymentOptions.money?.price ?: 0.0,
    priceBonus = paymentOptions.points?.price ?: 0,
    itemBrand = "Obdario-app-MMB",
    itemCategory1 = "Upgrade",
    itemCategory2 = paymentType.valueForItemCategory(),
    isComplimentary = paymentType.isComplimentary()
)

/**
 * index is an Int plus a Long, so positions are Long and start at 1.
 */
fun List<AncillarySellableItemUiModel>.sellableAncillariesToEcommerceItems(
    travelClass: String?
) = mapIndexed { index, item -> item.toEcommerceItem(index + 1.toLong(), travelClass) }
    .flatten()

/**
 * With the default empty diffAmounts there are no tiers to pick, so the result is the single
 * aggregate item from the fallback.
 */
fun AncillarySellableItemUiModel.toEcommerceItem(
    index: Long,
    travelClass: String?,
    diffAmounts: Map<PassengerId, Int> = emptyMap()
): List<EcommerceItem> = orderItem.tieredToEcommerceItem(index = index, travelClass = travelClass, amounts = diffAmounts)

/**
 * amounts gives a change in count per passenger. Tiers are taken from tieredPricesPerPassenger
 * around the count already bought (amountPerPassenger).
 */
fun AncillaryOrderItemUiModel.tieredToEcommerceItem(
    index: Long?,
    travelClass: String?,
    amounts: Map<PassengerId, Int>
): List<EcommerceItem> {
    // Passengers with a zero change are skipped before any tiers are taken.
    val purchasedVariants = amounts.filter {
        it.value != 0
    }.flatMap { (passengerId, amount) ->
        val previouslyPurchased = amountPerPassenger[passengerId] ?: 0
        val previouslyPurchasedDiff = previouslyPurchased - amount
        // Since previouslyPurchasedDiff is previouslyPurchased minus amount, amountDiff always
        // equals previouslyPurchased.
        val amountDiff = amount + previouslyPurchasedDiff
        tieredPricesPerPassenger?.get(passengerId)?.let { prices ->
            val start = min(previouslyPurchasedDiff, amountDiff).coerceIn(0, prices.size)
            prices.subList(start, max(previouslyPurchasedDiff, amountDiff).coerceIn(start, prices.size))
        }?.toEcommerceItems(this@tieredToEcommerceItem, travelClass, null)
        ?: emptyList()
    }.groupingBy {
        // Items are grouped by the "variantId_tierVariant" value. Within a group, quantities are
        // added and every other field of the first item is kept.
        it.itemVariant
    }.reduce { _, accumulator, element ->
        accumulator.copy(quantity = accumulator.quantity?.plus(element.quantity ?: 0))
    }.values.toList()
    return purchasedVariants.ifEmpty {
        // in case there is no variant provided we should not leave it untracked
        listOf(toEcommerceItem(index, travelClass))
    }
}

/**
 * Aggregate item for all passengers. The price is the first positive money and points
 * per-passenger price, not a total.
 */
fun AncillaryOrderItemUiModel.toEcommerceItem(
    index: Long?,
    travelClass: String?
) = EcommerceItem(
    itemId = "${purchaseCategory.capitalise()}_$variantId",
    itemName = "${purchaseCategory.capitalise()}_$variantId",
    quantity = totalAmountForAllPassengers,
    currency = getCurrency(),
    itemCategory = "Ancillaries",
    price = moneyPrice(),
    priceBonus = pointsPrice(),
    itemBrand = "Obdario-app-MMB",
    itemCategory1 = purchaseCategory.capitalise(),
    itemCategory2 = travelClass,
    itemVariant = variantId,
    location = "mmb-ancillaries",
    cdxLocation = "mmb-ancillaries",
    index = index
)

fun List<PriceUiModel>.toEcommerceItems(
    orderItem: AncillaryOrderItemUiModel,
    travelClass: String?,
    index: Long?
) = map {
    // Each tier price gives one item with quantity 1. The tier variant is added to itemVariant,
    // but the id and name stay the same across tiers.
    EcommerceItem(
        itemId = "${orderItem.purchaseCategory.capitalise()}_${orderItem.variantId}",
        itemName ="${orderItem.purchaseCategory.capitalise()}_${orderItem.variantId}",
        quantity = 1,
        currency = orderItem.getCurrency(),
        itemCategory = "Ancillaries",
        price = it.price.money,
        priceBonus = it.price.points,
        itemBrand = "Obdario-app-MMB",
        itemCategory1 = orderItem.purchaseCategory.capitalise(),
        itemCategory2 = travelClass,
        itemVariant = "${orderItem.variantId}_${it.variant}",
        location = "mmb-ancillaries",
        cdxLocation = "mmb-ancillaries",
        index = index
    )
}

// price increase could be represented as money, points, or both
fun AncillaryOrderItemUiModel.moneyPrice(): Double = ((pricePerPassengerUiModel.values.firstOrNull {
    // Passengers are checked in map order. The first positive money price wins, and 0.0 is
    // returned when none is positive.
    it.price.money > 0
}?.price?.money) ?: 0.0)
/**
 * Like moneyPrice, but returns null rather than 0 when no passenger has a positive points price.
 */
fun AncillaryOrderItemUiModel.pointsPrice(): Int? = pricePerPassengerUiModel.values.firstOrNull {
    it.price.points.let { points -> points != null && points > 0 }
}?.price?.points

fun ObdarioCabinClass?.toAnalyticsCategory(): String? {
    // Locale.ROOT keeps the lowercasing from depending on the device language.
    return this?.name?.lowercase(Locale.ROOT).capitalise()
}

/**
 * An expression when must cover every PaymentMethod, so adding a method fails to compile until it
 * is mapped here.
 */
fun PaymentMethod.toPaymentType(): PaymentType = when (this) {
    PaymentMethod.VOUCHER_UPGRADE_BENEFIT -> PaymentType.UpgradeBenefit
    PaymentMethod.CREDIT_CARD -> PaymentType.Money
    PaymentMethod.OBDARIO_PLUS_POINTS -> PaymentType.Points
    PaymentMethod.COMPLIMENTARY -> PaymentType.Complimentary
    // Both voucher kinds report the same Vouchers type.
    PaymentMethod.VOUCHER_LONG_HAUL,
    PaymentMethod.VOUCHER_EUROPE -> PaymentType.Vouchers
}
