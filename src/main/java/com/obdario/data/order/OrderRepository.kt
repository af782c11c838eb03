/*
 * Keeps a local store of booking orders in step with a remote order service and derives, from the
 * stored orders, the valid orders and the next travel bound. Fetches go through the remote source:
 * responses that are not wholly expired are inserted locally, and NotFound answers delete the
 * stored copy. Updates for one order id are serialized by a per-id coroutine Mutex kept in an
 * expiring cache, and fetchOrderNoLock expects its caller to hold that mutex. The public flows
 * chain from the local order list: orders without valid bounds are dropped, remaining bounds are
 * flattened and sorted, then one of two rules picks the next bound.
 */
package com.obdario.data.order

import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.NetworkState
import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.common.utils.Either
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order.local.OrderLocal
import com.obdario.data.order.model.OrderApiAuthDetails
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.remote.OrderErrorReason
import com.obdario.data.order.remote.OrderRemote
import com.obdario.data.order.remote.model.AddFrequentFlyerErrorCode
import com.obdario.data.order.remote.model.OrderResponse
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.FlightId
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.OrderBoundDepartureDateTimeComparator
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.findFlight
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.google.common.base.Supplier
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.google.common.cache.LoadingCache
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.sync.Mutex

/**
 * The constructor is private, so callers go through getInstance and share one instance and
 * therefore one set of per-order locks.
 */
class OrderRepository private constructor(
    private val localSource: OrderLocal,
    private val remoteSource: OrderRemote,
    private val remoteConfigService: RemoteConfService,
    private val languageRepository: LanguageRepository
) {
    companion object {
        /**
         * Volatile lets getInstance read an instance published by another thread without entering
         * the synchronized block.
         */
        @Volatile
        private var instance: OrderRepository? = null

        /**
         * The arguments are only used when the first instance is created; once it exists, later
         * calls return it and ignore whatever is passed.
         */
        fun getInstance(
            localSource: OrderLocal = OrderLocal.build(
                ObdarioDatabase.getDatabase(ObdarioApplication.context)
            ),
            orderRemote: OrderRemote = OrderRemote.build(Configuration),
            remoteConfigService: RemoteConfService = RemoteConfService,
            languageRepository: LanguageRepository = LanguageRepository
        ) = instance ?: synchronized(this) {
            // Second null check inside the lock, so two threads that both saw null on the first
            // check still create only one repository.
            instance ?: OrderRepository(localSource, orderRemote, remoteConfigService, languageRepository)
                .also { instance = it }
        }
    }

    private val mutexSupplier: () -> Mutex = { Mutex() }

    private val boundComparator = OrderBoundDepartureDateTimeComparator()

    /**
     * Each get for a new order id creates a fresh Mutex; an entry not accessed for ten minutes is
     * evicted, so a later get for that id returns a new Mutex.
     */
    private val orderUpdateLocks: LoadingCache<OrderId, Mutex> = CacheBuilder.newBuilder()
        .expireAfterAccess(10, TimeUnit.MINUTES)
        .build(CacheLoader.from(Supplier {
            mutexSupplier()
        }))

    /**
     * Every derived flow below starts here, so they reflect what is stored locally, not what the
     * remote service holds.
     */
    private val orderListFlow = localSource.getOrderListFlow()

    /**
     * The days-to-expire setting is read again on each emission, and an order is kept only if at
     * least one of its bounds survives filterValidBounds.
     */
    val orderListWithValidBoundsOnlyFlow: Flow<List<OrderListItem>> = orderListFlow.map { orderList ->
        val daysToExpireBooking = remoteConfigService.getDaysToExpireBooking()
        orderList.filter { it.bounds.filterValidBounds(daysToExpireBooking).isNotEmpty() }
    }

    /**
     * Bounds from all kept orders are merged into one list ordered by boundComparator; orders were
     * already filtered, so this yields the same bounds as filtering the full list.
     */
    private val sortedBounds = orderListWithValidBoundsOnlyFlow.map { orderList ->
        sortAndFilterValidBounds(orderList)
    }

    /**
     * First rule: first bound not yet landed, otherwise the last one (see findNextBoundFromList).
     */
    private val nextBoundFlow = sortedBounds.map { bounds ->
        findNextBoundFromList(bounds)
    }

    /**
     * Second rule: walks bounds by landing time and proximity of the next departure (see
     * findNextBoundFromListV2).
     */
    private val nextBoundFlowV2 = sortedBounds.map { bounds ->
        findNextBoundFromListV2(bounds)
    }

    /**
     * Emits null whenever there is no valid bound.
     */
    val nextBoundKeyFlow: Flow<OrderFlightKey?> = nextBoundFlow.map { it?.firstFlightInTheBoundKey }

    val nextBoundKeyFlowV2: Flow<OrderFlightKey?> = nextBoundFlowV2.map { it?.firstFlightInTheBoundKey }

    /**
     * The first value is true only if every response in every batch was a success or a NotFound;
     * the second holds ids of successfully fetched orders. Orders whose lock could not be taken
     * without forceUpdate are skipped and count toward neither value.
     */
    internal suspend fun getOrdersByKeys(orderKeys: List<OrderRequestParams>, forceUpdate: Boolean): Pair<Boolean, List<OrderId>> {
        // Filled by acquireLocksForOrders as each lock is taken, so if acquisition fails part way
        // the finally block releases only locks actually held.
        val lockedOrders = mutableListOf<Pair<Mutex, OrderRequestParams>>()
        try {
            acquireLocksForOrders(orderKeys, forceUpdate, lockedOrders)

            // Read only when some request lacks a last name, flight numbers or departure times.
            val orderApiAuthDetailsFromDB = getOrderApiAuthDetailsFromDB(lockedOrders)

            val orderFilteredParams = lockedOrders.map { (_, orderRequestParams) ->
                createOrderRequest(orderRequestParams, orderApiAuthDetailsFromDB)
            }

            // Each emission of the returned flow is treated as one batch of per-order results.
            val resultFlow = remoteSource.getOrdersByList(
                orderFilteredParams, languageRepository.getSavedOrFallbackLanguageCode()
            )

            // Combines the per-batch results: success only if every batch succeeded, ids are accumulated
            val statusFlow = resultFlow.map { updateOrdersMapSuccess(it) }
                .scan(Pair(true, emptyList<OrderId>())) { accumulated, current ->
                    Pair(accumulated.first && current.first, accumulated.second + current.second)
                }

            // Make sure the flow collection is cancelled properly if the need rises
            currentCoroutineContext().ensureActive()
            // last() collects the whole flow; if no batch is emitted, scan still emits its seed,
            // so the result is (true, []). Example: batches (true,[A]) and (false,[B]) end as
            // (false,[A,B]).
            return statusFlow.last()
        } finally {
            // Runs on success, exception and cancellation alike, so no order lock stays held after
            // this call.
            releaseLocksForOrders(lockedOrders)
        }
    }

    /**
     * Suspends until no other update of the same order id holds the lock, then fetches while
     * holding it.
     */
    internal suspend fun fetchOrder(orderRequestParams: OrderRequestParams): Either<OrderErrorReason, OrderId> {
        val mutex = orderUpdateLocks.get(orderRequestParams.orderId)
        mutex.lock()
        try {
            return fetchOrderNoLock(orderRequestParams)
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Returns null when no auth details are stored, when the order is still fresh and not forced,
     * or when anything throws (the throwable is logged and tracked instead of propagated).
     */
    suspend fun updateOrder(
        orderId: OrderId,
        forceUpdate: Boolean
    ): Either<OrderErrorReason, OrderId>? {
        return try {
            val mutex = orderUpdateLocks.get(orderId)
            mutex.lock()
            try {
                // Stored auth details supply the last name, flight numbers and departure times
                // needed to rebuild a request.
                val authDetails = localSource.getOrderApiAuthDetailsByOrderIds(listOf(orderId)).firstOrNull()

                authDetails?.let {
                    // Example: updatedAt 10:00:00 with a 300 second timeout makes the order stale
                    // from just after 10:05:00.
                    val orderIsNotUpToDate =
                        authDetails.updatedAt.plus(Duration.ofSeconds(RemoteConfService.getFlightViewRefreshTimeoutSeconds()))
                            .isBefore(Instant.now())
                    if (orderIsNotUpToDate || forceUpdate) {
                        val params = OrderRequestParams(
                            orderId = orderId,
                            lastName = authDetails.lastName,
                            flightNumbers = authDetails.getFlightNumbers(),
                            departureTimes = authDetails.getDepartureTimes()
                        )
                        fetchOrderNoLock(params)
                    } else null
                }
            } finally {
                mutex.unlock()
            }
        } catch (e: Throwable) {
            FirebaseGA4Analytics.trackException(e)
            Log.e("Failed to updateOrder", e)
            null
        }
    }

    /**
     * Emissions where the order is absent are dropped, so collectors simply wait while the order
     * is not stored.
     */
    fun getOrderFlow(orderId: OrderId): Flow<Order> = localSource.getOrderFlow(orderId).filterNotNull()

    /**
     * Deletes expired orders
     */
    suspend fun clearExpiredOrders() {
        val daysToExpireBooking = remoteConfigService.getDaysToExpireBooking()
        // Each expired order is deleted with its own local call.
        getOrderList().filter { it.isExpired(daysToExpireBooking) }.forEach { localSource.deleteOrder(it.orderId) }
    }

    /**
     * Keeps sorted valid bounds whose last flight arrives, estimated or scheduled, after now minus
     * one day; bounds without a last flight are dropped. Example: at Tuesday 12:00 an arrival
     * Monday 13:00 is kept and Monday 11:00 is not.
     */
    suspend fun getMaxOneDayOldSortedJourneys(): List<Bound> {
        val validBounds = mutableListOf<Bound>()
        val maxOldAllowedTime = OffsetDateTime.now().minusDays(1)
        getSortedAndValidBounds().forEach { bound ->
            bound.lastFlight?.let { lastFlight ->
                if (lastFlight.estimatedOrScheduledArrival.isAfter(maxOldAllowedTime))
                    validBounds.add(bound)
            }
        }
        return validBounds
    }

    private suspend fun insertAll(orderResponseList: List<OrderResponse>) {
        // Fully expired responses are silently not stored; the caller still treats them as
        // received.
        localSource.insertOrders(orderResponseList.filter { !it.isExpired() })
    }

    private fun OrderResponse.isExpired(): Boolean {
        val daysToExpireBooking = remoteConfigService.getDaysToExpireBooking()
        // all() is true on an empty list, so a response without bounds, or a bound without
        // itinerary entries, counts as expired.
        return bounds.all { bound ->
            bound.itinerary.all { it.isExpired(daysToExpireBooking) }
        }
    }

    suspend fun findOrderByOrderId(orderId: OrderId) = localSource.getOrder(orderId)

    suspend fun getPassengersWithEligibilitiesByOrderId(orderId: OrderId) =
        localSource.getPassengersWithEligibilities(orderId)

    suspend fun hasOrder(orderId: OrderId): Boolean = localSource.hasOrder(orderId)

    private suspend fun deleteByOrderId(orderId: OrderId) {
        localSource.deleteOrder(orderId)
    }

    suspend fun getIsOrderCancellable(orderId: OrderId): Boolean {
        // When no hash is stored, the remote is still asked, with an empty hash; getHashByOrderId
        // logs a warning.
        return remoteSource.getCancelInfo(
            orderId,
            getHashByOrderId(orderId) ?: "",
            languageRepository.getLanguageCodeAndCountry()
        )
    }

    suspend fun cancelOrder(orderId: OrderId): Boolean {
        // Without a stored hash, returns false and does not contact the remote service; the local
        // copy is deleted only after the remote reports success.
        return getHashByOrderId(orderId)?.let { hash ->
            val success = remoteSource.cancelOrder(orderId, hash)
            if (success) {
                deleteByOrderId(orderId)
            }
            success
        } ?: run {
            false
        }
    }

    suspend fun removeServices(orderId: OrderId): String? {
        return remoteSource.removeServices(orderId, findLastNameForOrder(orderId) ?: "")
    }

    /**
     * Caller must hold the mutex for orderKey.orderId. Every startRequest is paired with exactly
     * one end call, because all throwables are turned into Left(Error) before the NetworkState
     * update.
     */
    private suspend fun fetchOrderNoLock(orderKey: OrderRequestParams): Either<OrderErrorReason, OrderId> {
        val result = try {
            NetworkState.startRequest()
            val response =
                remoteSource.fetchOrder(orderKey, languageRepository.getSavedOrFallbackLanguageCode())

            if (response.isRight) {
                val order = response.rightValue
                // A success returns the order id even when the response was fully expired and
                // therefore not inserted.
                updateOrdersSuccess(listOf(order))
                Either.Right(order.id)
            } else {
                when (response.leftValue) {
                    is OrderErrorReason.NotFound -> deleteByOrderId(orderKey.orderId)
                    else -> {}
                }
                Either.Left(response.leftValue)
            }
        } catch (e: Throwable) {
            Log.e("Failed to load Order", e)
            Either.Left(OrderErrorReason.Error)
        }
        if (result.isRight) {
            NetworkState.endRequestWithSuccess()
        } else {
            NetworkState.endRequestWithStaleData()
        }
        return result
    }

    /**
     * Returns the first bound, in boundComparator order among all valid bounds, that belongs to
     * the given order.
     */
    suspend fun findFirstFlightKeyInFirstBoundInTheTheOrder(orderId: OrderId): OrderFlightKey? =
        getSortedAndValidBounds().firstOrNull { bound ->
            bound.firstFlightInTheBoundKey.orderId == orderId
        }?.firstFlightInTheBoundKey

    /**
     * Values from the caller win; an empty list counts as missing. Example: flightNumbers = []
     * with stored numbers [X] yields [X]. A missing last name falls back to an empty string, while
     * flight numbers and departure times may remain null.
     */
    private suspend fun createOrderRequest(
        orderRequestParams: OrderRequestParams,
        orderApiAuthDetailsFromDB: List<OrderApiAuthDetails>,
    ): OrderRequestParams {
        // Make sure the flow collection is cancelled properly if the need rises
        currentCoroutineContext().ensureActive()
        val orderApiAuthDetailsForOrder =
            orderApiAuthDetailsFromDB.firstOrNull { it.orderId == orderRequestParams.orderId.value }

        return OrderRequestParams(
            orderId = orderRequestParams.orderId,
            lastName = orderRequestParams.lastName ?: orderApiAuthDetailsForOrder?.lastName ?: "",
            flightNumbers = orderRequestParams.flightNumbers?.ifEmpty { null }
                ?: orderApiAuthDetailsForOrder?.getFlightNumbers(),
            departureTimes = orderRequestParams.departureTimes?.ifEmpty { null }
                ?: orderApiAuthDetailsForOrder?.getDepartureTimes()
        )
    }

    private suspend fun getOrderApiAuthDetailsFromDB(lockedOrders: List<Pair<Mutex, OrderRequestParams>>): List<OrderApiAuthDetails> {

        // If every request is complete, the database is not read at all; otherwise details are
        // loaded for all locked ids, not only the incomplete ones.
        return if (lockedOrders.any { (_, params) ->
                params.lastName == null || params.flightNumbers.isNullOrEmpty() || params.departureTimes.isNullOrEmpty()
            }) {
            localSource.getOrderApiAuthDetailsByOrderIds(lockedOrders.map { it.second.orderId })
        } else {
            emptyList()
        }

    }

    private fun releaseLocksForOrders(lockedOrders: MutableList<Pair<Mutex, OrderRequestParams>>) {
        // Each unlock is guarded separately so one failure does not leave the remaining locks
        // held.
        lockedOrders.forEach { (mutex, _) ->
            try {
                mutex.unlock()
            } catch (e: Throwable) {
                Log.e("Error in unlock", e)
                FirebaseGA4Analytics.trackException(e)
            }
        }
    }

    /**
     * With forceUpdate, waits for each order's lock in list order; without it, uses tryLock and
     * skips orders another update currently holds, including a repeated id within the same list.
     */
    private suspend fun acquireLocksForOrders(
        orderKeys: List<OrderRequestParams>,
        forceUpdate: Boolean,
        lockedOrders: MutableList<Pair<Mutex, OrderRequestParams>>
    ) {
        orderKeys.forEach { orderKey ->
            // Make sure the flow collection is cancelled properly if the need rises
            currentCoroutineContext().ensureActive()

            val mutex = orderUpdateLocks.get(orderKey.orderId)
            if (forceUpdate) {
                mutex.lock()
                lockedOrders.add(Pair(mutex, orderKey))
            } else if (mutex.tryLock()) {
                lockedOrders.add(Pair(mutex, orderKey))
            }
        }
    }

    /**
     * NotFound counts as retrieved, not as an error, and its local copy is removed; any other
     * error turns the success flag false. Example: [Right(A), Left(NotFound B), Left(Error)]
     * inserts A, deletes B and returns (false, [A]).
     */
    private suspend fun updateOrdersMapSuccess(requestStatusList: List<Either<OrderErrorReason, OrderResponse>>):
            Pair<Boolean, List<OrderId>> {
        val receivedOrders: List<Pair<OrderResponse?, Boolean>> = requestStatusList.map { orderRequestStatus ->
            val orderOrNull = if (orderRequestStatus.isRight) {
                orderRequestStatus.rightValue
            } else {
                null
            }
            val retrieved = orderRequestStatus.isRight || orderRequestStatus.leftValue is OrderErrorReason.NotFound
            Pair(orderOrNull, retrieved)
        }

        val receivedSuccessOrders = receivedOrders.mapNotNull { it.first }

        if (receivedSuccessOrders.isNotEmpty()) {
            updateOrdersSuccess(receivedSuccessOrders)
        }

        // Clean up those who are not found anymore
        requestStatusList.filter { orderRequestStatus -> orderRequestStatus.isLeft && orderRequestStatus.leftValue is OrderErrorReason.NotFound }
            .map { orderLeftStatus -> (orderLeftStatus.leftValue as OrderErrorReason.NotFound).orderId }
            .forEach { orderId -> localSource.deleteOrder(orderId) }

        val hasError = receivedOrders.any { !it.second }
        val receivedOrderIds = receivedSuccessOrders.map { it.id }
        return Pair(!hasError, receivedOrderIds)
    }

    private suspend fun updateOrdersSuccess(
        receivedOrders: List<OrderResponse>
    ) {
        insertAll(receivedOrders)
    }

    suspend fun linkOrder(
        orderId: OrderId,
        firstName: String,
        lastName: String
    ) =
        remoteSource.linkOrder(
            orderId,
            firstName,
            lastName,
            languageRepository.getLanguageCodeAndCountry()
        )

    /**
     * Only NAMES_DONT_MATCH and SERVER_ERROR are considered resolvable by fetching the order
     * again; every other code is not.
     */
    fun isLinkOrderErrorResolvableByFetchOrder(error: AddFrequentFlyerErrorCode) = when (error) {
        AddFrequentFlyerErrorCode.NAMES_DONT_MATCH -> true
        AddFrequentFlyerErrorCode.SERVER_ERROR -> true
        else -> false
    }

    /**
     * Finds flight from possibly any order
     */
    suspend fun findFlightByFlightId(flightId: FlightId): Flight? {
        // Searches only valid bounds of all stored orders, so flights of expired bookings are not
        // found.
        val flights = getSortedAndValidBounds().findFlight(flightId)
        if (flights == null) {
            Log.w("Flight %s not found", flightId)
        }
        return flights
    }

    /**
     * Finds flight by flightKey
     */
    suspend fun findFlightByOrderFlightKey(flightKey: OrderFlightKey): Flight? =
        findOrderByOrderId(flightKey.orderId)?.findFlightByFlightKey(flightKey)

    suspend fun updatePushNotificationDetails(
        flightKey: OrderFlightKey,
        gate: String? = null,
        gateUpdatedAt: Instant? = null,
        isGateOpen: Boolean? = null,
        gateOpenDateTime: OffsetDateTime? = null
    ) = localSource.updateFlightPushNotificationDetails(
        flightKey,
        gate,
        gateUpdatedAt,
        isGateOpen,
        gateOpenDateTime
    )

    suspend fun findLastNameForOrder(orderId: OrderId): String? =
        localSource.getOrderApiAuthDetailsByOrderIds(listOf(orderId))
            .firstOrNull()?.lastName

    suspend fun getOrderApiAuthDetailsByOrderIds(orders: List<OrderId>): List<OrderApiAuthDetails> =
        localSource.getOrderApiAuthDetailsByOrderIds(orders)

    /**
     * A missing hash is logged as a warning and still returned as null.
     */
    suspend fun getHashByOrderId(orderId: OrderId): String? = localSource.getHashByOrderId(orderId).also {
        if (it == null) {
            Log.w("Cannot find hash for Order $orderId")
        }
    }

    /**
     * Returns an empty map when the order is not stored.
     */
    suspend fun getLocations(orderId: OrderId) = findOrderByOrderId(orderId)?.locations ?: mapOf()

    private suspend fun getSortedAndValidBounds() = sortAndFilterValidBounds(localSource.getOrderList())

    /**
     * Reads the days-to-expire setting once per call, concatenates each order's valid bounds and
     * sorts them; sortedWith is stable, so bounds that compare equal keep their order-list order.
     */
    private fun sortAndFilterValidBounds(orderList: List<OrderListItem>): List<Bound> {
        val daysToExpireBooking = remoteConfigService.getDaysToExpireBooking()

        val validBounds = mutableListOf<Bound>()

        orderList.forEach { filteredList ->
            validBounds.addAll(filteredList.bounds.filterValidBounds(daysToExpireBooking))
        }
        return validBounds.sortedWith(boundComparator)
    }

    /**
     * Returns null only for an empty list; if every bound's nextOrLastFlight has landed, the last
     * bound is returned.
     */
    private fun findNextBoundFromList(validBounds: List<Bound>): Bound? =
        validBounds.firstOrNull { bound ->
            !bound.nextOrLastFlight.hasLanded()
        } ?: validBounds.lastOrNull()

    /**
     * The first bound is always taken, and the walk stops at the first bound it may not advance
     * to, so later bounds are never examined. Example: previous bound landed 10:00 and the next
     * departs 14:00; at 10:10 neither condition holds and the previous bound stays chosen, while
     * at 10:20 the 15 minute margin has passed and the walk advances.
     */
    fun findNextBoundFromListV2(bounds: List<Bound>) : Bound? {
        val now = OffsetDateTime.now()
        var nextBound: Bound? = null
        for (currentBound in bounds) {
            // Move on only when the previous bound has landed and the current one is close to departure
            // or the previous one arrived more than 15 minutes ago
            if (nextBound != null &&
                !(nextBound.lastFlight.hasLanded() &&
                        (currentBound.firstFlight.scheduledDepartureTime.minusMinutes(120L).isBefore(now) ||
                                nextBound.lastFlight.estimatedOrScheduledArrival.plusMinutes(15L).isBefore(now)))
            ) {
                break
            }
            nextBound = currentBound
        }
        // An empty list leaves nextBound null, which equals lastOrNull() and so also ends as null.
        return when (nextBound) {
            bounds.lastOrNull() -> {
                // When the chosen bound is the last one, it is returned only when
                // hasBeenLandedAtLeast(36L, now) is false; true or an unknown landing gives null.
                when (nextBound?.lastFlight?.hasBeenLandedAtLeast(36L, now)) {
                    false -> nextBound
                    else -> null
                }
            }

            else -> nextBound
        }
    }

    suspend fun getNextFlightKey(): OrderFlightKey? = getNextBound()?.firstFlightInTheBoundKey

    suspend fun getNextFlightKeyV2(): OrderFlightKey? = getNextBoundV2()?.firstFlightInTheBoundKey

    /**
     * One-shot counterpart of nextBoundFlow, reading the current local list instead of observing
     * it.
     */
    suspend fun getNextBound(): Bound? = findNextBoundFromList(getSortedAndValidBounds())

    /**
     * One-shot counterpart of nextBoundFlowV2.
     */
    suspend fun getNextBoundV2(): Bound? = findNextBoundFromListV2(getSortedAndValidBounds())

    suspend fun getOrderList() = localSource.getOrderList()

    suspend fun getServicesByOrderId(orderId: OrderId) = findOrderByOrderId(orderId)?.services

    suspend fun setUpdatedAt(orderId: OrderId, updatedAt: Instant) {
        localSource.setUpdatedAt(orderId, updatedAt)
    }
}
