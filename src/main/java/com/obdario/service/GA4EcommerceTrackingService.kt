/*
 * Turns models from the ancillary, meal, seat and class-upgrade flows into EcommerceItem lists and
 * sends them as GA4 e-commerce events through FirebaseGA4Analytics. Each public overload converts
 * its input with extension converters, then passes an item or list to a sender that builds an
 * EcommerceEvent and tracks its name and bundle. Purchase tracking is different: items are
 * converted at once, then on an IO coroutine the order is refreshed and read again. The purchase
 * event is sent only when the order, its paid price and the items all exist. The class keeps no
 * mutable state, and both services are used only for purchase tracking.
 */
package com.obdario.service

import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.events.EcommerceEvent
import com.obdario.analytics.models.EcommerceItem
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.offers.model.MobileGetOffersServiceItem
import com.obdario.data.order.model.ObdarioPrice
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.journey.preordermeal.model.Meal
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.OrderId
import com.obdario.ui.checkin.model.SelectedShoppingCartItemsIdsContainer
import com.obdario.ui.journey.ancillaries.model.AncillaryOrderItemUiModel
import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel
import com.obdario.ui.journey.ancillaries.model.SelectedAncillaryContainer
import com.obdario.ui.journey.checkout.ItemsForCheckout
import com.obdario.ui.journey.meals.selection.model.SelectedMealsContainer
import com.obdario.ui.journey.seat.model.SeatReservationUiModel
import com.obdario.ui.journey.seat.model.SeatSelection
import com.obdario.ui.journey.seat.model.SelectedSeatsContainer
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel
import com.obdario.util.DateTimeUtil
import com.obdario.util.extensions.checkInSeatsToEcommerceItems
import com.obdario.util.extensions.mealToEcommerceItem
import com.obdario.util.extensions.mealsToEcommerceItems
import com.obdario.util.extensions.orderAncillariesToEcommerceItems
import com.obdario.util.extensions.sellableAncillariesToEcommerceItems
import com.obdario.util.extensions.seatsToEcommerceItems
import com.obdario.util.extensions.toEcommerceItem

import java.time.OffsetDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.annotation.Single

/**
 * Declared as a Koin single definition; the constructor defaults fall back to the services'
 * getInstance() when no instances are injected.
 */
@Single
class GA4EcommerceTrackingService(
    private val shoppingCartService: ShoppingCartService = ShoppingCartService.getInstance(),
    private val orderService: OrderService = OrderService.getInstance()
) {

    fun trackViewItemListAncillariesEvent(
        ancillaries: List<AncillarySellableItemUiModel>,
        travelClass: String?,
    ) {
        // Each converted item is pinned to quantity 1, so the list view counts one unit per offer
        // whatever quantity the converter produced.
        val ecommerceItems = ancillaries
            .sellableAncillariesToEcommerceItems(travelClass)
            .map { it.copy(quantity = 1) }
        trackViewItemListEvent(ecommerceItems)
    }

    fun trackViewItemListMealsEvent(
        meals: List<Meal>,
        travelClass: String?,
    ) {
        // Indexes come from the full meals list, so positions are 1-based and a meal with no
        // offers is skipped but still uses up its position. For example, [A with no offers, B]
        // yields one item for B with index 2. Only the first offer of each meal is reported.
        val ecommerceItems = meals.mapIndexedNotNull { index: Int, meal: Meal ->
            meal.mealOffers?.firstOrNull()?.mealToEcommerceItem((index + 1).toLong(), travelClass)
        }
        trackViewItemListEvent(ecommerceItems)
    }

    fun trackViewItemListEvent(
        items: List<EcommerceItem>,
    ) {
        // Every item is copied with quantity 1, whatever quantity the caller passed in.
        val event = EcommerceEvent.ViewItemList(
            items = items.map { it.copy(quantity = 1) },
        )

        FirebaseGA4Analytics.trackEvent(
            eventName = event.eventName(),
            params = event.toBundle()
        )
    }

    fun trackSelectEvent(
        item: AncillarySellableItemUiModel,
        index: Long,
        travelClass: String?,
    ) {
        // Converts the wrapped orderItem rather than the sellable model itself, with no passenger
        // amounts, and pins the quantity to 1.
        trackSelectEvent(
            item.orderItem.toEcommerceItem(
                index = index,
                travelClass = travelClass
            ).copy(quantity = 1)
        )
    }

    fun trackSelectEvent(
        item: MobileGetOffersServiceItem,
        index: Long,
        travelClass: String?,
    ) {
        // The meal offer's item is forwarded as the converter builds it, with no quantity
        // override.
        trackSelectEvent(
            item.mealToEcommerceItem(
                index = index,
                travelClass = travelClass
            )
        )
    }

    fun trackSelectEvent(
        seatReservation: SeatReservationUiModel,
        seatId: String,
        travelClass: String?,
        isShoppingCartMode: Boolean,
    ) {
        // The converter can return null, and in that case no select event is sent.
        // isShoppingCartMode is passed as the converter's checkInFlow flag.
        seatReservation.toEcommerceItem(
            travelClass = travelClass,
            seatId = seatId,
            checkInFlow = isShoppingCartMode
        )?.copy(
            quantity = 1
        )?.let {
            trackSelectEvent(it)
        }
    }

    fun trackSelectEvent(
        item: EcommerceItem,
    ) {
        // SelectItem carries exactly one item, unlike the list-based events.
        val event = EcommerceEvent.SelectItem(
            item = item,
        )

        FirebaseGA4Analytics.trackEvent(
            eventName = event.eventName(),
            params = event.toBundle()
        )
    }

    fun trackAddToCartEvent(
        item: AncillarySellableItemUiModel,
        index: Long,
        category: String?,
        amountForPassengers: Map<PassengerId, Int>
    ) {
        // Per-passenger amounts go to the converter as diffAmounts. Every other overload takes
        // more than one argument, so the single-argument call below can only reach the private
        // list sender, which means this converter returns a list.
        val ecommerceItem = item.toEcommerceItem(
            index = index,
            travelClass = category,
            diffAmounts = amountForPassengers
        )

        trackAddToCartEvent(ecommerceItem)
    }

    fun trackAddToCartEvent(
        item: MobileGetOffersServiceItem,
        index: Long,
        travelClass: String?,
    ) {
        // Wrapped in a one-element list because the shared sender takes lists.
        val itemAsList = listOf(
            item.mealToEcommerceItem(
                index = index,
                travelClass = travelClass
            )
        )

        trackAddToCartEvent(itemAsList)
    }

    fun trackAddToCartEvent(
        item: SeatSelection,
        travelClass: String?,
        isShoppingCartMode: Boolean,
    ) {
        // Seats are converted with the shopping-cart flag as the check-in flow switch and no
        // payment type.
        val itemAsList = listOf(
            item.toEcommerceItem(travelClass, isShoppingCartMode)
        )

        trackAddToCartEvent(itemAsList)
    }

    /**
     * Private; callers reach it only through the typed overloads above.
     */
    private fun trackAddToCartEvent(
        items: List<EcommerceItem>,
    ) {
        val event = EcommerceEvent.AddToCart(
            items = items,
        )

        FirebaseGA4Analytics.trackEvent(
            eventName = event.eventName(),
            params = event.toBundle()
        )
    }

    fun trackRemoveFromCartEvent(
        item: AncillarySellableItemUiModel,
        index: Long,
        category: String?,
        amountForPassengers: Map<PassengerId, Int>
    ){
        // Built the same way as the add-to-cart case, with passenger amounts as diffAmounts, and
        // sent to the list-taking remove sender.
        val ecommerceItem = item.toEcommerceItem(
            index = index,
            travelClass = category,
            diffAmounts = amountForPassengers
        )

        trackRemoveFromCartEvent(ecommerceItem)
    }

    fun trackRemoveFromCartEvent(
        item: MobileGetOffersServiceItem,
        index: Long,
        travelClass: String?,
    ) {
        val itemAsList = listOf(
            item.mealToEcommerceItem(
                index = index,
                travelClass = travelClass
            )
        )

        trackRemoveFromCartEvent(itemAsList)
    }

    fun trackRemoveFromCartEvent(
        item: SeatSelection,
        travelClass: String?,
        isShoppingCartMode: Boolean,
    ) {
        val itemAsList = listOf(
            item.toEcommerceItem(travelClass, isShoppingCartMode)
        )

        trackRemoveFromCartEvent(itemAsList)
    }

    private fun trackRemoveFromCartEvent(
        items: List<EcommerceItem>,
    ) {
        val event = EcommerceEvent.RemoveFromCart(
            items = items,
        )

        FirebaseGA4Analytics.trackEvent(
            eventName = event.eventName(),
            params = event.toBundle()
        )
    }

    fun trackBeginCheckoutAncillariesEvent(
        ancillaries: List<AncillaryOrderItemUiModel>,
        travelClass: String?,
    ) {
        // Ancillary order items are converted as one batch using the travel class.
        val ecommerceItems = ancillaries.orderAncillariesToEcommerceItems(travelClass)

        trackBeginCheckoutEvent(ecommerceItems)
    }

    fun trackBeginCheckoutSeatsEvent(
        seats: List<SeatSelection>,
        travelClass: String?,
        isShoppingCartMode: Boolean,
        paymentType: EcommerceEvent.PaymentType,
    ) {
        // Each seat is mapped on its own, carrying both the shopping-cart flag and the payment
        // type.
        val ecommerceItems = seats.map { it.toEcommerceItem(travelClass, isShoppingCartMode, paymentType) }

        trackBeginCheckoutEvent(ecommerceItems)
    }

    fun trackBeginCheckoutMealsEvent(
        meals: SelectedMealsContainer,
        travelClass: String?,
    ) {
        // The selected meal offers are copied to a list before the batch conversion.
        val ecommerceItems = meals.mealOffers.toList().mealsToEcommerceItems(travelClass)

        trackBeginCheckoutEvent(ecommerceItems)
    }

    fun trackBeginCheckoutUpgradeEvent(
        upgrade: ClassUpgradeUiModel,
        paymentType: EcommerceEvent.PaymentType
    ) {
        // An upgrade is always reported as a single item tagged with the payment type.
        val ecommerceItems = listOf(upgrade.toEcommerceItem(paymentType))

        trackBeginCheckoutEvent(ecommerceItems)
    }

    fun trackCartEvent(
        seats: List<SeatSelection>,
        travelClass: String?
    ) {
        // Sends a BeginCheckout event, not a separate cart event. The check-in flow is fixed to
        // true and the payment type to null.
        val ecommerceItems = seats.seatsToEcommerceItems(travelClass, checkInFlow = true, paymentType = null)

        trackBeginCheckoutEvent(ecommerceItems)
    }

    private fun trackBeginCheckoutEvent(
        items: List<EcommerceItem>
    ) {
        val event = EcommerceEvent.BeginCheckout(
            items = items,
        )

        FirebaseGA4Analytics.trackEvent(
            eventName = event.eventName(),
            params = event.toBundle()
        )
    }

    fun trackPurchaseEvent(
        orderId: OrderId,
        itemsForCheckout: ItemsForCheckout,
        travelClass: String?,
        paymentType: EcommerceEvent.PaymentType?,
        screen: AnalyticConstants.GA4.Screen
    ) {
        // Items are chosen by the concrete container type. Unknown types, and an upgrade without a
        // payment type, give null, which later stops the purchase event from being sent.
        val ecommerceItems = when (itemsForCheckout) {
            is SelectedAncillaryContainer -> {
                itemsForCheckout.ancillaryOffers.toList().orderAncillariesToEcommerceItems(travelClass)
            }

            is SelectedMealsContainer -> {
                itemsForCheckout.mealOffers.toList().mealsToEcommerceItems(travelClass)
            }

            is SelectedSeatsContainer -> {
                // Unlike the begin-checkout seat path, the check-in flow argument here is null,
                // while the payment type is passed through.
                itemsForCheckout.seats.seatsToEcommerceItems(travelClass, null, paymentType)
            }

            is SelectedShoppingCartItemsIdsContainer -> {
                // Only the cart entries whose ids are in the container are looked up and
                // converted.
                val cartItems = shoppingCartService.findShoppingCartItemsByIds(itemsForCheckout.shoppingCartIds)

                cartItems.checkInSeatsToEcommerceItems(travelClass)
            }

            is ClassUpgradeUiModel -> {
                // The upgrade converter needs a non-null payment type, so a missing one yields no
                // items.
                if (paymentType != null) listOf(itemsForCheckout.toEcommerceItem(paymentType)) else null
            }

            else -> {
                null
            }
        }

        // The method returns before any event is sent; the launched work runs on Dispatchers.IO in
        // a new scope that is not tied to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            // The timestamp is taken before the order refresh, so the transaction id records the
            // moment of purchase rather than the end of the network wait.
            val dateTimeBought = OffsetDateTime.now()

            // The forced refresh is awaited before getOrder, so the read below sees the order
            // after the update completes.
            orderService.updateOrderAndWait(orderId = orderId, forceUpdate = true)

            val order = orderService.getOrder(orderId)

            // If no order is found, nothing is built or sent.
            order?.let {
                buildPurchaseEvent(
                    order = it,
                    items = ecommerceItems,
                    dateTimeBought = dateTimeBought,
                    screen = screen
                )
            }?.also {
                FirebaseGA4Analytics.trackEvent(
                    eventName = it.eventName(),
                    params = it.toBundle()
                )
            }
        }
    }

    private fun buildPurchaseEvent(
        order: Order,
        items: List<EcommerceItem>?,
        dateTimeBought: OffsetDateTime,
        screen: AnalyticConstants.GA4.Screen
    ): EcommerceEvent.Purchase? {
        // Without a paid or pending price, no purchase event is built.
        val paidPrice = getLastPaidPrices(order)

        return paidPrice?.let {
            // The transaction id is the analytics token, or a fixed fallback text when the token
            // is null, followed by an underscore and the purchase time in the given pattern.
            val transactionId = (order.otherInformation.analyticsToken ?: "token-unavailable")
                .plus("_")
                .plus(dateTimeBought.format(DateTimeUtil.buildDateTimeFormatter("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")))

            // Value and currency come from the total amount; points and tax stay null when the
            // price has none.
            val value = it.totalAmount.amount.toDouble()
            val points = it.totalPoints?.amount?.toInt()
            val tax = it.totalTax?.amount?.toDouble()
            val currency = it.totalAmount.currencyCode
            // One segment per bound, joined by underscores. For example, bounds AAA→BBB and
            // BBB→AAA give "AAA-BBB_BBB-AAA".
            val itinerary = order.bounds.joinToString("_") { bound ->
                "${bound.departure.locationCode}-${bound.arrival.locationCode}"
            }
            // Departure dates are joined in the same bound order as the itinerary, so the nth date
            // belongs to the nth segment.
            val departureDate = order.bounds.joinToString("_") { bound ->
                bound.departure.dateTime.format(DateTimeUtil.buildDateTimeFormatter("yyyy-MM-dd"))
            }

            // Null items produce a null event even when a price exists.
            items?.let {
                // pointsUsed is true only for a positive point total; null points and 0 both give
                // false.
                val isNonZero = points?.let { points -> points > 0 } ?: false

                EcommerceEvent.Purchase(
                    transactionId = transactionId,
                    value = value,
                    currency = currency,
                    items = items,
                    dates = departureDate,
                    allLocations = itinerary,
                    tax = tax,
                    points = points,
                    pointsUsed = isNonZero,
                    screen = screen
                )
            }
        }
    }

    // Total of the checkout matching the order's first checkout, or the pending total otherwise
    private fun getLastPaidPrices(order: Order) : ObdarioPrice? {
        // Null when the order has no checkouts list or the list is empty.
        val checkoutId = order.checkouts?.firstOrNull()?.id
        // Checkout ids are compared with ==. Any missing link, meaning no matching checkout, no
        // prices or no total, falls through to the pending total, and null from both ends
        // tracking.
        return order.prices?.checkouts?.firstOrNull { checkout ->
            checkout.id == checkoutId
        }?.prices?.total?.total ?: order.prices?.pending?.total?.total
    }
}
