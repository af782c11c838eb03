package com.obdario.data.order.local

import androidx.room.withTransaction
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.OrderListItem
import com.obdario.data.order.local.dao.OrderDao
import com.obdario.data.order.local.dao.PaymentTransactionDao
import com.obdario.data.order.local.entity.OrderEntity
import com.obdario.data.order.local.entity.OrderEntityWithRelations
import com.obdario.data.order.local.entity.OrderListItemRelation
import com.obdario.data.order.local.entity.PassengersWithEligibilitiesRelation
import com.obdario.data.order.local.entity.ServiceCatalogEligibility
import com.obdario.data.order.local.entity.TravelRequirementsEligibilities
import com.obdario.data.order.model.ObdarioOtherInformation
import com.obdario.data.order.model.ObdarioServiceCatalogEligibility
import com.obdario.data.order.model.ObdarioTravelRequirementsEligibilities
import com.obdario.data.order.model.ObdarioTravelRequirementsEligibility
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengersWithEligibilities
import com.obdario.data.order.model.PushNotificationDetails
import com.obdario.data.order.model.db.entity.CheckInEmbedded
import com.obdario.data.order.model.shared.ObdarioCheckIn
import com.obdario.data.order.remote.model.OrderResponse
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.OrderId
import java.time.Instant
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The constructor is private, so every collaborator reaches this class through build, and all
 * helpers share one database instance.
 */
@Suppress("TooManyFunctions")
class OrderLocal private constructor(
    private val db: ObdarioDatabase,
    private val orderDao: OrderDao,
    private val orderPassengersLocal: OrderPassengersLocal,
    private val orderBoundsLocal: OrderBoundsLocal,
    private val boardingPassesLocal: BoardingPassesLocal,
    private val orderEligibilitiesLocal: OrderEligibilitiesLocal,
    private val orderLocationsLocal: OrderLocationsLocal,
    private val orderServicesLocal: OrderServicesLocal,
    private val orderPaymentTransactionsLocal: OrderPaymentTransactionsLocal,
    private val orderTotalPriceLocal: OrderTotalPriceLocal,
    private val orderCheckoutLocal: OrderCheckoutLocal,
    private val displayItemsLocal: DisplayItemsLocal,
    private val passengerSegmentInfoLocal: PassengerSegmentInfoLocal,
    private val flightDataLocal: FlightDataLocal,
    private val mobileOffersLocal: MobileOffersLocal,
    private val travelExtrasLocal: TravelExtrasLocal,
    private val myBookingLocal: MyBookingLocal,
) {
    /**
     * All writes run in one Room transaction, so an exception from any helper rolls back
     * everything written for this order. The order row is written before the helpers run.
     * Services, travelExtras and myBooking are skipped entirely when the response carries null for
     * them.
     */
    @Suppress("LongMethod")
    suspend fun insertOrder(order: OrderResponse) = db.withTransaction {
        // This read happens before any write in the transaction, so insertBounds gets the flight
        // rows as they were before this update.
        val existingFlightEntities = orderDao.queryFlightEntity(order.id.value)
        // updatedAt is stamped with the current time on every insert, so it records when the order
        // was last stored, not a value from the API.
        val orderEntity = toEntity(order, updatedAt = Instant.now())
        orderDao.insertOrUpdate(orderEntity)
        orderPassengersLocal.insertPassengers(order.passengers, order.id)
        orderBoundsLocal.insertBounds(order, existingFlightEntities)
        // A null boardingPasses list is passed on as empty rather than skipped, unlike the other
        // optional parts below.
        boardingPassesLocal.insertBoardingPasses(boardingPasses = order.boardingPasses.orEmpty(), orderId = order.id)
        orderEligibilitiesLocal.insertEligibilities(order.eligibilities, order.id)
        orderLocationsLocal.insertLocations(order)
        order.services?.let {
            orderServicesLocal.insertServices(it, order.id)
        }
        orderPaymentTransactionsLocal.insertPaymentTransactions(order)
        orderTotalPriceLocal.insertPrices(order)
        orderCheckoutLocal.insertCheckouts(order)
        displayItemsLocal.insertDisplayItems(order)
        passengerSegmentInfoLocal.insertPassengerSegmentInfos(order)
        flightDataLocal.insertFlightData(order)
        mobileOffersLocal.insert(order)
        order.travelExtras?.let {
            travelExtrasLocal.insert(travelExtras = it, orderId = order.id)
        }
        order.myBooking?.let {
            myBookingLocal.insert(myBooking = it, orderId = order.id)
        }
    }

    /**
     * The flow emits null while no row exists for the id. distinctUntilChanged runs before the
     * mapping, so equal consecutive entities are not rebuilt into new Order objects.
     */
    fun getOrderFlow(id: OrderId): Flow<Order?> = orderDao.observeOrderEntity(id.value)
        .distinctUntilChanged()
        .map { entity -> entity?.let { toDomainModel(it) } }
    /**
     * The same dedup as getOrderFlow, applied to the lighter list relation, which carries only
     * bounds, flight data, locations and passengers.
     */
    fun getOrderListFlow(): Flow<List<OrderListItem>> = orderDao.observeOrderListEntities()
        .distinctUntilChanged()
        .map { toDomainModel(it) }

    /**
     * Rebuilds a full Order by giving each relation list to its helper. Eligibilities need the
     * order entity plus eleven relation lists at once. creationDateTime comes back through
     * OffsetDateTime.toString, which drops zero seconds, so the text can differ from what the API
     * sent. mobileOffers and checkIn stay null when absent.
     */
    @Suppress("ComplexMethod", "LongMethod")
    fun toDomainModel(entity: OrderEntityWithRelations): Order = with(entity) {
        Order(
            id = OrderId(orderEntity.id),
            boardingPasses = boardingPassesLocal.toDomainModel(boardingPasses),
            bounds = orderBoundsLocal.toDomainModel(bounds, flightData),
            checkouts = orderCheckoutLocal.checkoutEntityToDomainModel(checkouts),
            creationDateTime = orderEntity.creationDateTime?.toString(),
            eligibilities = orderEligibilitiesLocal.toDomainModel(
                orderEntity,
                serviceCatalogEligibilityCategories,
                serviceCatalogEligibilitiesMapItems,
                acknowledgeEligibilities,
                changeEligibilities,
                checkInEligibilities,
                disruptionRebookingEligibilities,
                involuntaryCancelEligibilities,
                travelReadyEligibilities,
                voluntaryCancelEligibilities,
                eligibilitiesCheckInTravelers,
            ),
            passengerSegmentInfo = passengerSegmentInfoLocal.toDomainModel(passengerSegmentInfo),
            displayItems = displayItemsLocal.toDomainModel(displayItems),
            hash = orderEntity.hash,
            locations = orderLocationsLocal.toDomainModel(locations),
            orderChangeId = orderEntity.orderChangeId,
            otherInformation = ObdarioOtherInformation(orderEntity.otherInformation.analyticsToken),
            passengers = orderPassengersLocal.toDomainModel(passengers),
            payments = orderPaymentTransactionsLocal.toDomainModel(payments),
            prices = orderTotalPriceLocal.toDomainModel(prices),
            primaryTravelerId = orderEntity.primaryTravelerId,
            services = orderServicesLocal.toDomainModel(services),
            updatedAt = orderEntity.updatedAt,
            myBooking = myBookingLocal.toDomainModel(myBooking),
            mobileOffers = mobileOffers?.let { mobileOffersLocal.toDomainModel(it) },
            checkIn = orderEntity.checkInEntity?.let { toDomainModel(it) },
            travelExtras = travelExtrasLocal.toDomainModel(travelExtras),
        )
    }

    /**
     * A narrower projection of the order: only bounds, eligibilities and passengers. It is built
     * the same way as the full Order, so both stay consistent when an eligibility mapping changes.
     */
    @Suppress("LongMethod")
    fun toDomainModel(entity: PassengersWithEligibilitiesRelation): PassengersWithEligibilities = with(entity) {
        PassengersWithEligibilities(
            id = OrderId(orderEntity.id),
            bounds = orderBoundsLocal.toDomainModel(bounds, flightData),
            eligibilities = orderEligibilitiesLocal.toDomainModel(
                orderEntity,
                serviceCatalogEligibilityCategories,
                serviceCatalogEligibilitiesMapItems,
                acknowledgeEligibilities,
                changeEligibilities,
                checkInEligibilities,
                disruptionRebookingEligibilities,
                involuntaryCancelEligibilities,
                travelReadyEligibilities,
                voluntaryCancelEligibilities,
                eligibilitiesCheckInTravelers,
            ),
            passengers = orderPassengersLocal.toDomainModel(passengers),
        )
    }

    /**
     * Maps each list row on its own. An empty input gives an empty list.
     */
    @Suppress("ComplexMethod")
    fun toDomainModel(items: List<OrderListItemRelation>): List<OrderListItem> = items.map {
        OrderListItem(
            bounds = orderBoundsLocal.toDomainModel(it.bounds, it.flightData),
            locations = orderLocationsLocal.toDomainModel(it.locations),
            orderId = OrderId(it.orderEntity.id),
            passengers = orderPassengersLocal.toDomainModel(it.passengers),
        )
    }

    /**
     * Copies the check-in dictionary field unchanged.
     */
    fun toDomainModel(item: CheckInEmbedded): ObdarioCheckIn =
        ObdarioCheckIn(
            dictionary = item.dictionary,
        )

    /**
     * Returns null when no order row has this id. Otherwise the full relation is loaded and
     * mapped.
     */
    suspend fun getOrder(orderId: OrderId): Order? =
        orderDao.queryOrderEntity(orderId.value)?.let { toDomainModel(it) }

    suspend fun getPassengersWithEligibilities(orderId: OrderId): PassengersWithEligibilities? =
        orderDao.queryPassengersWithEligibilitiesEntity(orderId.value)?.let { toDomainModel(it) }

    /**
     * Builds a full Order for every stored order, which loads every relation. getOrderList is the
     * lighter choice when only summary fields are needed.
     */
    suspend fun getOrders(): List<Order> = orderDao.queryAllOrderEntities().map { toDomainModel(it) }

    suspend fun getOrderList(): List<OrderListItem> = toDomainModel(orderDao.getOrderListEntities())

    // Returns false when the order has no flight with the given key.
    suspend fun updateFlightPushNotificationDetails(
        flightKey: OrderFlightKey,
        gate: String?,
        gateUpdatedAt: Instant?,
        isGateOpen: Boolean?,
        gateOpenDateTime: OffsetDateTime?,
    ): Boolean = db.withTransaction {
        // The flight is found by loading the whole order inside the same transaction, flattening
        // all bounds' flight lists and taking the first flight whose key equals flightKey. The
        // check and the write therefore see the same data.
        val flight = getOrder(flightKey.orderId)?.bounds
            ?.flatMap { it.flightList }
            ?.firstOrNull { it.flightKey == flightKey }

        // A missing order and a missing flight both give false.
        if (flight == null) {
            false
        } else {
            // A flight with no stored details starts from a default PushNotificationDetails, so a
            // first update fills the empty fields.
            val prevPushNotificationDetails = flight.pushNotificationDetails ?: PushNotificationDetails()
            // A null argument keeps the previous value, so callers cannot clear a field this way.
            // Example: stored gate "B12", called with gate = null and isGateOpen = true, gives
            // gate "B12" and isGateOpen true.
            val updatedPushNotificationDetails: PushNotificationDetails =
                prevPushNotificationDetails.copy(
                    gate = gate ?: prevPushNotificationDetails.gate,
                    gateUpdatedAt = gateUpdatedAt ?: prevPushNotificationDetails.gateUpdatedAt,
                    isGateOpen = isGateOpen ?: prevPushNotificationDetails.isGateOpen,
                    gateOpenDateTime = gateOpenDateTime ?: prevPushNotificationDetails.gateOpenDateTime,
                )
            // The row is written only when the merged details differ from the previous ones. This
            // avoids a database write and the observer emissions it would cause.
            if (prevPushNotificationDetails != updatedPushNotificationDetails) {
                orderBoundsLocal.updatePushNotificationDetails(
                    orderId = flightKey.orderId.value,
                    segmentId = flight.segmentId.segmentId,
                    nextFlight = updatedPushNotificationDetails,
                )
            }
            // Returns true whenever the flight exists, including when nothing changed and nothing
            // was written.
            true
        }
    }

    suspend fun deleteOrder(orderId: OrderId) {
        orderDao.deleteOrderById(orderId.value)
    }

    /**
     * Reuses the batch auth-details query with a single id. Returns null when the order is not
     * stored or its hash is null.
     */
    suspend fun getHashByOrderId(orderId: OrderId): String? =
        orderDao.getOrderApiAuthDetailsByOrderIds(listOf(orderId.value)).firstOrNull()?.hash

    /**
     * Each order gets its own transaction, not one for the whole batch. If one response fails, the
     * orders before it stay stored, the exception propagates and the rest are not inserted.
     */
    suspend fun insertOrders(orderResponses: List<OrderResponse>) {
        orderResponses.forEach { orderResponse ->
            insertOrder(orderResponse)
        }
    }
    suspend fun hasOrder(orderId: OrderId): Boolean = orderDao.hasOrder(orderId.value)

    /**
     * Ids without a stored order are simply absent from the result.
     */
    suspend fun getOrderApiAuthDetailsByOrderIds(orderIds: List<OrderId>) =
        orderDao.getOrderApiAuthDetailsByOrderIds(orderIds.map { it.value })

    /**
     * creationDateTime is parsed with OffsetDateTime.parse, which throws DateTimeParseException
     * for text without an ISO offset. Inside insertOrder that aborts and rolls back the whole
     * order. A null value stays null.
     */
    @Suppress("ComplexMethod")
    fun toEntity(item: OrderResponse, updatedAt: Instant): OrderEntity = with(item) {
        OrderEntity(
            id = id.value,
            hash = hash,
            orderChangeId = orderChangeId,
            creationDateTime = creationDateTime?.let {
                OffsetDateTime.parse(it)
            },
            otherInformation = OrderEntity.OtherInformation(otherInformation.analyticsToken),
            primaryTravelerId = primaryTravelerId,
            eligibilitiesTravelRequirement = eligibilities.travelRequirement.toEntity(),
            eligibilitiesServiceCatalog = toEntity(eligibilities.serviceCatalog),
            updatedAt = updatedAt,
            checkInEntity = checkIn?.toEntity(),
        )
    }

    /**
     * Converts each of the five travel-requirement eligibilities with the single-eligibility
     * mapper below, keeping required and status.
     */
    @Suppress("ComplexMethod")
    private fun ObdarioTravelRequirementsEligibilities.toEntity() =
        TravelRequirementsEligibilities(
            destinationAddress = destinationAddress.toEntity(),
            emergencyContactDetails = emergencyContactDetails.toEntity(),
            passengerInformation = passengerInformation.toEntity(),
            residencyAddress = residencyAddress.toEntity(),
            travelDocument = travelDocument.toEntity(),
        )

    private fun ObdarioTravelRequirementsEligibility.toEntity() =
        TravelRequirementsEligibilities.Eligibility(
            required = required,
            status = status,
        )

    /**
     * A field-for-field copy of id, isAllowedToUse and reason.
     */
    fun toEntity(item: ObdarioServiceCatalogEligibility) = ServiceCatalogEligibility(
        id = item.id,
        isAllowedToUse = item.isAllowedToUse,
        reason = item.reason,
    )

    private fun ObdarioCheckIn.toEntity() = CheckInEmbedded(
        dictionary = dictionary,
    )

    /**
     * Changes only the timestamp column. The rest of the order stays as stored, unlike
     * insertOrder, which rewrites everything and stamps the current time.
     */
    suspend fun setUpdatedAt(orderId: OrderId, updatedAt: Instant) {
        orderDao.setUpdatedAt(orderId.value, updatedAt)
    }

    companion object {
        /**
         * The order DAO, the boarding-pass helper, the eligibilities helper and the
         * payment-transaction DAO can be passed in. Every other helper is always built from db.
         * The payment helper is built from the DAO rather than from db.
         */
        fun build(
            db: ObdarioDatabase,
            orderDao: OrderDao = db.orderDao(),
            boardingPassesLocal: BoardingPassesLocal = BoardingPassesLocal.build(db),
            orderEligibilitiesLocal: OrderEligibilitiesLocal = OrderEligibilitiesLocal.build(db),
            paymentTransactionDao: PaymentTransactionDao = db.paymentTransactionDao(),
        ): OrderLocal = OrderLocal(
            db = db,
            orderDao = orderDao,
            orderPassengersLocal = OrderPassengersLocal.build(db),
            orderBoundsLocal = OrderBoundsLocal.build(db),
            boardingPassesLocal = boardingPassesLocal,
            orderEligibilitiesLocal = orderEligibilitiesLocal,
            orderLocationsLocal = OrderLocationsLocal.build(db),
            orderServicesLocal = OrderServicesLocal.build(db),
            orderPaymentTransactionsLocal = OrderPaymentTransactionsLocal.build(paymentTransactionDao),
            orderTotalPriceLocal = OrderTotalPriceLocal.build(db),
            orderCheckoutLocal = OrderCheckoutLocal.build(db),
            displayItemsLocal = DisplayItemsLocal.build(db),
            passengerSegmentInfoLocal = PassengerSegmentInfoLocal.build(db),
            flightDataLocal = FlightDataLocal.build(db),
            mobileOffersLocal = MobileOffersLocal.build(db),
            travelExtrasLocal = TravelExtrasLocal.build(db),
            myBookingLocal = MyBookingLocal.build(db),
        )
    }
}
