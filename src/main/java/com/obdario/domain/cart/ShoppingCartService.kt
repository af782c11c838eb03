package com.obdario.domain.cart

import com.obdario.domain.order.model.OrderId
import com.obdario.data.cart.ShoppingCartRepository
import com.obdario.data.cart.model.ShoppingCartItem
import com.obdario.data.cart.model.findItemsByIds
import com.obdario.data.cart.model.hasComplimentaryItems
import com.obdario.data.cart.model.hasOnlyComplimentaryItems
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.common.model.ObdarioPrice
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.cart.model.CheckoutSeatPurchaseParameters
import com.obdario.domain.cart.model.ShoppingCartItemsResult
import com.obdario.domain.journey.checkout.CheckoutService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.logger.Log
import com.obdario.model.offers.ObdarioServiceSelectionItem
import com.obdario.model.offers.MobileCategoryItem
import com.obdario.ui.checkin.model.SelectedShoppingCartItemsIdsContainer
import kotlinx.coroutines.flow.Flow

class ShoppingCartService internal constructor(
    private val orderService: OrderService,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val checkoutService: CheckoutService
) {

    val shoppingCartItems = shoppingCartRepository.shoppingCartItems
    private val seatPayloadBuilder = SeatPayloadBuilder()

    private suspend fun addComplimentaryServicesToOrder(
        order: Order,
        cart: List<ShoppingCartItem>
    ): Boolean {
        // A null payload counts as a failure and is returned without calling checkout.
        val checkoutRequest = buildComplimentaryServicesPayload(cart, order)
            ?: return false

        val success = checkoutService.addServicesToOrder(order.id, checkoutRequest)
        if (!success) {
            Log.e("Failed to add complimentary seats")
        }
        return success
    }

    suspend fun syncShoppingCartWithOrder(
        flightIds: List<FlightId>,
        serviceCategory: AncillaryCategory,
        orderId: OrderId
    ) {
        // Cart contents for these flights and this category are taken from the order's unpaid
        // services.
        shoppingCartRepository.syncUnpaidServicesFromOrderByFlightId(
            orderId,
            serviceCategory,
            flightIds
        )
    }

    /**
     * Builds a [CheckoutSeatPurchaseParameters] object containing the payload needed
     * to add seats to the specified order, using both cart items and the order's current seat state.
     *
     * @param orderId The ID of the order for which the seat purchase payload is being built.
     * @return A [CheckoutSeatPurchaseParameters] object ready for use in checkout, or `null` if no payload can be built.
     * @throws Error if seats are unable to be added to the order with complementary items.
     * @see CheckoutSeatPurchaseParameters for more details on the structure of the payload.
     * @see ObdarioServiceSelectionItem for details on individual service selection items.
     */
    suspend fun buildCheckoutPayload(orderId: OrderId): CheckoutSeatPurchaseParameters? {
        // find all shopping cart items first
        val cart = shoppingCartRepository.currentShoppingCartItems

        val order = orderService.getOrder(orderId) ?: return null

        // Next handle complimentary services added
        if (cart.hasComplimentaryItems()) {
            val result = addComplimentaryServicesToOrder(
                order = order,
                cart = cart
            )
            // Complimentary items are written to the order before any paid payload is built, so a
            // failure here aborts checkout instead of returning a payload that leaves them out.
            if (!result) throw Error("Failed to add complimentary services")
        }

        // Finally handle updating payable services
        if (cart.hasOnlyComplimentaryItems()) {
            return null
        }

        // Resolves to the private overload, which keeps only non-complimentary items and returns
        // null if none remain.
        return buildCheckoutPayload(cart, order)
    }

     suspend fun cancelAllUnPaidServices(
         orderId: OrderId,
         serviceCategory: AncillaryCategory,
         flightIds: List<FlightId>
    ): Boolean {
        return cancelUnpaidServices(orderId,serviceCategory,flightIds,false)
    }
    suspend fun cancelUnPaidServicesNotInShoppingCart(
        orderId: OrderId,
        serviceCategory: AncillaryCategory,
        flightIds: List<FlightId>
    ): Boolean {
        return cancelUnpaidServices(orderId,serviceCategory,flightIds,true)
    }

    private suspend fun cancelUnpaidServices(
        orderId: OrderId,
        serviceCategory: AncillaryCategory,
        flightIds: List<FlightId>,
        ignoreItemsInCart: Boolean
    ): Boolean {
        // Unlike buildCheckoutPayload, a missing order throws here instead of returning null.
        val order = orderService.getOrder(orderId) ?: throw Error("Failed to load booking")
        val checkoutRequest = when (serviceCategory) {
            AncillaryCategory.SEAT -> {
                // The cart is passed only when cart items should be kept; an empty list makes the
                // cancel payload cover every unpaid seat on the given flights.
                val cart = when {
                    ignoreItemsInCart -> shoppingCartRepository.currentShoppingCartItems
                    else -> emptyList()
                }
                seatPayloadBuilder.buildCancelSeatsPayload(
                    cart,
                    flightIds,
                    orderId,
                    order.services
                )
            }
            else -> null
        } ?: return false
        val success = checkoutService.addServicesToOrder(
            orderId,
            checkoutRequest
        )
        if (!success) {
            Log.e("Failed to cancel unpaid services $serviceCategory")
            // A failed cancel throws instead of returning false, so false from this method means
            // only that there was nothing to send.
            throw Error("Failed to cancel unpaid services")
        }
        return true
    }
    private fun buildOrderPayload(
        order: Order,
        cartItems: List<ShoppingCartItem>,
    ): CheckoutSeatPurchaseParameters {
        // The ids of every item passed in are kept, including items later dropped from the request
        // for lacking seat details.
        val selectedShoppingCartIds = SelectedShoppingCartItemsIdsContainer(cartItems.map { it.id })
        val checkoutRequest = ManageServicesRequest(
            orderId = order.id,
            languageCodeAndCountry = LanguageRepository.getLanguageCodeAndCountry(),
            mobileCategoryItems = cartItems.groupBy { shoppingCartItem -> shoppingCartItem.fragmentId }.map { entry ->
                MobileCategoryItem(
                    category = AncillaryCategory.SEAT.apiName,
                    segmentId = entry.key.segmentId,
                    serviceSelectionItems = entry.value.mapNotNull { item ->
                        val seatDetails = item.getSeatDetails() ?:return@mapNotNull null
                        ObdarioServiceSelectionItem(
                            type = AncillaryCategory.SEAT.apiName,
                            passengerId = item.passengerId,
                            quantity = 1,
                            variant = item.variant,
                            seatNumber = seatDetails.seatNumber,
                            isExitSeat = seatDetails.isExitSeat
                        )
                    }
                )
            }
        )
        return CheckoutSeatPurchaseParameters(
            checkoutRequest = checkoutRequest,
            selectedShoppingCartIds = selectedShoppingCartIds,
            order = order
        )
    }

    private fun buildComplimentaryServicesPayload(
        cart: List<ShoppingCartItem>,
        order: Order
    ): ManageServicesRequest? {
        val complimentaryItems = cart.filter { it.isComplimentary }
        // Returning null makes addComplimentaryServicesToOrder report false, and
        // buildCheckoutPayload then throws.
        if (complimentaryItems.isEmpty()) return null
        return buildOrderPayload(order, complimentaryItems).checkoutRequest
    }

    private fun buildCheckoutPayload(
        cart: List<ShoppingCartItem>,
        order: Order
    ): CheckoutSeatPurchaseParameters? {
        val paidItems = cart.filter { !it.isComplimentary }
        if (paidItems.isEmpty()) return null
        return buildOrderPayload(order, paidItems)
    }


    fun clearCart() {
        shoppingCartRepository.clearCart()
    }

    fun findShoppingCartItemsByIds(
        selectedItems: List<ShoppingCartItemId>,
    ): List<ShoppingCartItem> {
        return shoppingCartRepository.currentShoppingCartItems.findItemsByIds(selectedItems)
    }
    /**
     * Returns the current shopping cart items that contain seat details.
     *
     * @param fragmentId Optional [ServiceFragmentId]. If provided, only items matching the given fragmentId will be returned.
     * @return A [ShoppingCartItemsResult] containing the list of matching cart items and the total price.
     */
    fun getSeatItemsResult(fragmentId: ServiceFragmentId? = null): ShoppingCartItemsResult {
        val seatItems = shoppingCartRepository.currentShoppingCartItems
            .filter { item ->
                item.hasSeatDetails() && (fragmentId == null || item.fragmentId == fragmentId)
            }
        return ShoppingCartItemsResult(
            items = seatItems,
            totalPrice = seatItems.getTotalPrice()
        )
    }

    /**
     * A selected seat is a seat chosen by the user from the seat map, but not yet purchased.
     * The selection therefore awaits further processing in the purchase flow.
     * The selection remains constant until the user decides to change or remove it.
     */
    fun setSelections(flight: Flight, selectedSeat: Collection<Any>) {
        val selectionItems = seatPayloadBuilder.buildNewSelections(flight, selectedSeat)
        // The built selections are stored per flight through the repository, replacing whatever
        // that call replaces for this flight.
        shoppingCartRepository.setItemsByFlight(selectionItems, flight = flight)
    }
    private fun List<ShoppingCartItem>.getTotalPrice(): ObdarioPrice? {
        if (isEmpty()) return null
        val totalMoney = sumOf { it.price.money }
        // Points are dropped unless every item has them.
        var totalPoints: Int? = 0
        for (item in this) {
            val points = item.price.points
            // Once any item lacks points the total stays null for good. Example: points 100, 200
            // and null give null, while 100 and 200 give 300.
            totalPoints = if (totalPoints != null && points != null) totalPoints + points else null
        }
        // Checked only after the points loop, so a zero money total yields null even when points
        // were summed; an empty list returned null earlier.
        if (totalMoney == 0.0) return null
        // The currency is taken from the first item only; the money values are summed as they
        // stand, with no conversion.
        val currency = first().price.currency
        return ObdarioPrice(
            currency = currency,
            money = totalMoney,
            points = totalPoints
        )

    }
    companion object {
        /**
         * Any dependency left null falls back to its default instance; tests can pass their own.
         */
        fun getInstance(
            orderService: OrderService? = null,
            shoppingCartRepository: ShoppingCartRepository? = null,
            checkoutService: CheckoutService? = null
        ): ShoppingCartService {
            return ShoppingCartService(
                orderService = orderService ?: OrderService.getInstance(),
                shoppingCartRepository = shoppingCartRepository ?: ShoppingCartRepository.getInstance(),
                checkoutService = checkoutService ?: CheckoutService()
            )
        }
    }
}
