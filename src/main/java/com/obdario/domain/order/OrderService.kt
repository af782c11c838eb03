/*
 * Coordinates the app's order data. It reads orders and order previews from their repositories and
 * exposes them as flows. It also drives fetching, updating, cancelling, linking, polling and
 * periodic refreshing of orders. Background work runs as children of one service scope on the IO
 * dispatcher, and onLogout cancels it all together. Every successful fetch or update starts push
 * notification registration and records the last order update time in shared preferences.
 * Refreshes are serialized by a mutex plus a tracked job, so a forced refresh cancels the running
 * one and waits for it before starting.
 */
package com.obdario.domain.order

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.NetworkState
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.common.remote.PollDataCondition
import com.obdario.data.common.utils.Either
import com.obdario.data.offers.repo.OfferUpdateMode
import com.obdario.data.order.OrderRepository
import com.obdario.data.order.OrderRequestParams
import com.obdario.data.order.model.ObdarioPassengerServiceItem
import com.obdario.data.order.model.ObdarioPassengerServiceSelectionItem
import com.obdario.data.order.model.ObdarioServiceSegmentItem
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.getMatchingPassengers
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.LinkOrderResultState
import com.obdario.data.order.remote.OrderErrorReason
import com.obdario.data.order.remote.model.AddFrequentFlyerErrorCode
import com.obdario.data.orderpreview.model.OrderPreview
import com.obdario.data.orderpreview.model.OrderPreviewSyncResultItem
import com.obdario.data.orderpreview.repo.OrderPreviewRepository
import com.obdario.domain.account.AccountService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.BoundListItem
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.domain.order.model.UpcomingBoundData
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.logger.Log
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import java.text.Normalizer
import java.time.Instant
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * A single shared instance is obtained through getInstance in the companion, which supplies every
 * dependency by default; the private constructor keeps other code from creating more.
 */
class OrderService private constructor(
    private val orderRepository: OrderRepository,
    private val orderPreviewRepository: OrderPreviewRepository,
    private val passengerService: PassengerService,
    private val accountService: AccountService,
    private val loginStateHandler: LoginStateHandler,
    internal val mobileOffersService: MobileOffersService,
    private val pushNotificationRegistrationService: PushNotificationRegistrationService,
    private val sharedPrefsDataLocal: SharedPrefsDataLocal,
    private val firebaseGA4Analytics: FirebaseGA4Analytics,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Holds the most recent refresh job. It is written only inside refreshOrdersLock but read
     * without the lock by isRefreshAllowed and isRefreshJobActive, which is why it is volatile.
     */
    @Volatile
    private var ordersRefreshJob: Job? = null
    /**
     * Guards the check-then-launch sequence in launchRefreshOrders, so two callers cannot both see
     * no active job and start refreshes side by side. The lock is released once the job is
     * launched, not when the job finishes.
     */
    private val refreshOrdersLock = Mutex()

    /**
     * Set to true when a refresh job starts. It is reset in that job's completion handler, except
     * when the job was cancelled by a newer refresh.
     */
    private val _isRefreshInProgress = MutableStateFlow(false)
    val isRefreshInProgress: Flow<Boolean> = _isRefreshInProgress

    /**
     * CoroutineScope adds its own Job here, so onLogout can cancel the children while the scope
     * stays usable for later launches.
     */
    private val serviceScope = CoroutineScope(dispatcherProvider.io())

    /**
     * The getter builds a new combined flow on every access. That flow emits again whenever either
     * the stored previews or the orders with valid bounds emit.
     */
    val orderPreviewsFlow: Flow<List<OrderPreview>>
        get() = createOrderPreviewFlow()
    val boundListFlow: Flow<List<BoundListItem>>
        get() = createBoundListFlow()

    /**
     * The order flow has its nulls removed before reaching BoundFlightFlow. Repeated equal pairs
     * are dropped, and the upstream work runs on the IO dispatcher.
     */
    fun getOrderBoundOrderFlow(flightKey: OrderFlightKey): Flow<Pair<Bound, Order>?> {
        val orderFlow: Flow<Order?> = getOrderFlow(flightKey.orderId)
        return BoundFlightFlow(orderFlow.filterNotNull(), flightKey).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getOrderFlow(orderId: OrderId): Flow<Order?> = orderRepository.getOrderFlow(orderId)

    suspend fun hasOrder(orderId: OrderId): Boolean {
        return orderRepository.hasOrder(orderId)
    }

    suspend fun getOrder(orderId: OrderId): Order? {
        return orderRepository.findOrderByOrderId(orderId)
    }

    /**
     * Walks the order's unpaid services of one category down through bounds to the segments whose
     * id is in flightIds. For each such segment, it calls the adapter once per passenger per
     * selected service. For example, a matching segment with 2 passengers holding 3 services each
     * yields 6 results. A missing order or null services gives an empty list.
     */
    suspend fun <T : Any> findUnpaidServicesFromOrderByFlightId(
        orderId: OrderId,
        category: AncillaryCategory,
        flightIds: List<SegmentId>,
        adapter: (
            serviceSegment: ObdarioServiceSegmentItem,
            obdarioPassengerServiceItem: ObdarioPassengerServiceItem,
            obdarioPassengerServiceSelectionItem: ObdarioPassengerServiceSelectionItem,
            flight: Flight
        ) -> T
    ): List<T> {
        val order = getOrder(orderId) ?: return emptyList()
        return order.services?.unpaid.orEmpty()
            .asSequence()
            .filter { it.category == category }
            .flatMap { it.bounds }
            .flatMap { it.segments }
            .filter { flightIds.contains(it.id) }
            .toList()
            .flatMap { unpaidSegment ->
                order.findFlightBySegmentId(unpaidSegment.id)?.let {
                    // Here "it" is the flight found for the segment; segments whose flight is not
                    // in the order contribute nothing through the orEmpty below.
                    unpaidSegment.passengers.flatMap { obdarioPassengerServiceItem ->
                        obdarioPassengerServiceItem.services.map { obdarioPassengerServiceSelectionItem ->
                            adapter(
                                unpaidSegment,
                                obdarioPassengerServiceItem,
                                obdarioPassengerServiceSelectionItem,
                                it
                            )
                        }
                    }
                }.orEmpty()
            }
    }

    /**
     * Sends no flight numbers or departure times, and goes through the private fetchOrder so that
     * a success also triggers device registration and the update timestamp.
     */
    suspend fun fetchOrder(orderId: OrderId, lastName: String): Either<OrderErrorReason, Boolean> {
        return fetchOrder(OrderRequestParams(orderId, lastName, emptyList(), emptyList()))
    }

    suspend fun getIsOrderCancellable(orderId: OrderId): Boolean {
        return orderRepository.getIsOrderCancellable(orderId)
    }

    /**
     * Local data is touched only after the repository confirms the cancellation. Then the current
     * app user's passenger link and the order's preview are deleted; a failed cancel leaves both
     * in place.
     */
    suspend fun cancelOrder(orderId: OrderId): Boolean = withContext(dispatcherProvider.io()) {
        val isCancelled = orderRepository.cancelOrder(orderId)

        if (isCancelled) {
            passengerService.deleteCurrentAppUserWithRecLoc(orderId)
            orderPreviewRepository.deleteByOrderId(orderId)
        }

        isCancelled
    }

    // Returns null when the order has no unpaid services, otherwise the repository's removal result
    suspend fun removeUnpaidServices(orderId: OrderId) =
        orderRepository.getServicesByOrderId(orderId)?.let { services ->
            val unpaidServicesSize = services.unpaid?.size ?: 0
            // The result is also null when the repository has no services for the order at all; a
            // null unpaid list counts as size 0.
            if (unpaidServicesSize > 0) orderRepository.removeServices(orderId) else null
        }

    /**
     * transformLatest drops the work for the previous key as soon as a new next-bound key arrives,
     * so only data for the newest key is emitted.
     */
    fun getUpcomingBoundDataFlow(): Flow<UpcomingBoundData?> =
        getNextBoundKeyFlow()
            .transformLatest(UpcomingBoundDataFlatMapLatest(this))
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * Unlike the function above, this is a property built once when the service is created, with
     * no distinctUntilChanged or flowOn, so it runs in the collector's context.
     */
    val getUpcomingBoundDataFlowV2: Flow<UpcomingBoundData?> =
        getNextBoundKeyFlowV2()
            .transformLatest(SpecialFlatMapLatest(this))

    /**
     * A Left error that the repository deems resolvable is first retried as a plain fetch with the
     * last name in NFD form. If that fetch succeeds, the result is a success state that reports
     * the order was not linked. A Right result is treated as SUCCESS only when the order shows up
     * in the refreshed preview list and fetches.
     */
    suspend fun linkOrder(
        reclocProfileLastName: OrderIdLastnamePair,
        firstName: String,
        lastName: String
    ): LinkOrderResultState {

        return orderRepository.linkOrder(reclocProfileLastName.orderId, firstName, lastName)
            .fold(
                ifLeft = { addFrequentFlyerError ->
                    if (orderRepository.isLinkOrderErrorResolvableByFetchOrder(addFrequentFlyerError)) {
                        // The bare returns inside this lambda leave linkOrder itself, so the when
                        // mapping below is reached only when the retry is not tried or fails.
                        if (tryResolveByFetchOrder(reclocProfileLastName)) {
                            // The NAMES_DONT_MATCH code gets its own success state so the caller
                            // can tell a name mismatch apart from other unlinked outcomes.
                            if (addFrequentFlyerError == AddFrequentFlyerErrorCode.NAMES_DONT_MATCH) {
                                return LinkOrderResultState.SUCCESS_NAMES_DONT_MATCH
                            }
                            return LinkOrderResultState.SUCCESS_COULD_NOT_LINK
                        }
                    }
                    when (addFrequentFlyerError) {
                        AddFrequentFlyerErrorCode.ORDER_NOT_FOUND -> LinkOrderResultState.ERROR_BOOKING_NOT_FOUND
                        AddFrequentFlyerErrorCode.GROUP_BOOKING -> LinkOrderResultState.ERROR_GROUP_BOOKING
                        AddFrequentFlyerErrorCode.SERVER_ERROR -> LinkOrderResultState.ERROR_NETWORK
                        else -> LinkOrderResultState.ERROR_NETWORK
                    }
                },
                ifRight = {
                    if (isOrderInOrderPreviewList(reclocProfileLastName.orderId)) {
                        // The labelled returns exit linkOrder directly with the state chosen in
                        // this branch.
                        return@linkOrder LinkOrderResultState.SUCCESS
                    }
                    if (tryResolveByFetchOrder(reclocProfileLastName)) {
                        return@linkOrder LinkOrderResultState.SUCCESS_COULD_NOT_LINK
                    }
                    return@linkOrder LinkOrderResultState.ERROR_BOOKING_NOT_FOUND
                }
            )
    }

    private fun createOrderPreviewFlow(): Flow<List<OrderPreview>> {
        return combine(
            orderPreviewRepository.getOrderPreviews(),
            orderRepository.orderListWithValidBoundsOnlyFlow,
            ::createOrderPreviews
        )
    }

    /**
     * Built from the same two sources as the preview flow, so both lists react to the same
     * changes.
     */
    private fun createBoundListFlow(): Flow<List<BoundListItem>> {
        return combine(
            orderPreviewRepository.getOrderPreviews(),
            orderRepository.orderListWithValidBoundsOnlyFlow,
            ::createBoundListItems
        )
    }

    /**
     * Pairs each departure with its preview item, sorts the pairs by arrival ascending, and picks
     * the first one arriving after now. If none is in the future, it takes the item with the
     * latest arrival. With arrivals 10:00, 14:00 and 18:00, at 15:00 the 18:00 item wins, and at
     * 19:00 the 18:00 item wins as the last one. An empty input gives null.
     */
    private fun findOrderPreviewWithNextFlight(items: List<OrderPreviewSyncResultItem>): OrderPreviewSyncResultItem? {
        // order previews with current and next arrival
        val order = items.flatMap { item -> item.departures.map { it to item } }
        // Return first future arrival order, or last arrival order
        return order.sortedBy { it.first.arrival } // sorted by latest last
            .firstOrNull { it.first.arrival.isAfter(OffsetDateTime.now()) }
            ?.second
            ?: order.sortedBy { it.first.arrival }.lastOrNull()?.second
    }

    /**
     * Refreshes and stores the previews from the repository, then fetches the matching order using
     * the preview's flight numbers and departure times. It returns true only when the order is
     * listed and the fetch succeeds. Any thrown error is logged and tracked, and gives false.
     */
    private suspend fun isOrderInOrderPreviewList(orderId: OrderId): Boolean {
        try {
            val orderPreviews = orderPreviewRepository.getAndStoreOrderPreviews()
            val orderPreviewWithOrder = orderPreviews.find { it.orderId == orderId } ?: return false
            val firstPreviewKey = OrderRequestParams(
                orderPreviewWithOrder.orderId,
                orderPreviewWithOrder.lastName,
                orderPreviewWithOrder.flightNumbers,
                orderPreviewWithOrder.departureTimes
            )
            return fetchOrder(firstPreviewKey).isRight
        } catch (e: Throwable) {
            Log.e("Failed to get OrderPreviews", e)
            firebaseGA4Analytics.trackException(e)
        }
        return false
    }

    private suspend fun tryResolveByFetchOrder(reclocLastnameProfile: OrderIdLastnamePair): Boolean {
        // retry the fetch with the last name in decomposed Unicode form
        val lastname = Normalizer
            .normalize(reclocLastnameProfile.lastname, Normalizer.Form.NFD)
        // With NFD a precomposed character such as é becomes e followed by a combining accent, so
        // the retried name differs from the original only in its code points.
        val orderIdLastnamePair = OrderIdLastnamePair.of(reclocLastnameProfile.orderId, lastname)
        return fetchOrder(orderIdLastnamePair.orderId, orderIdLastnamePair.lastname)
            .isRight
    }

    /**
     * Fire and forget: tryClearExpiredOrders logs and tracks failures, so the caller gets no
     * result or error.
     */
    fun clearExpiredOrders() {
        serviceScope.launch(dispatcherProvider.io()) {
            tryClearExpiredOrders()
        }
    }

    private suspend fun tryClearExpiredOrders() {
        try {
            orderRepository.clearExpiredOrders()
        } catch (e: Throwable) {
            Log.e("Error in clearExpiredOrders", e)
            firebaseGA4Analytics.trackException(e)
        }
    }

    /**
     * Updates the order when it is stored locally, otherwise fetches it using its order preview.
     */
    suspend fun updateOrFetchOrder(
        orderId: OrderId
    ): Either<OrderErrorReason, Boolean> {
        val order = orderRepository.hasOrder(orderId)
        return if (order) {
            // An existing local order is updated without forcing, and any failure is reported as
            // the generic Error reason.
            if (updateOrder(orderId, false)) {
                Either.Right(true)
            } else {
                Either.Left(OrderErrorReason.Error)
            }
        } else {
            // Without a local order, the order can only be fetched through its stored preview; if
            // there is no preview, the result is Error.
            val orderFromPreviews = orderPreviewRepository.getOrderPreviewWithoutBounds(orderId.value) ?: return Either.Left(OrderErrorReason.Error)
            fetchOrder(
                OrderRequestParams(
                    orderId = orderFromPreviews.id,
                    lastName = orderFromPreviews.lastName,
                    flightNumbers = orderFromPreviews.flightNumberCodes,
                    departureTimes = orderFromPreviews.departureTimes
                )
            )
        }
    }

    /**
     * The update runs as a child of the service scope, so onLogout cancels it, and await then
     * throws a cancellation instead of returning.
     */
    suspend fun updateOrderAndWait(orderId: OrderId, forceUpdate: Boolean): Boolean {
        return launchUpdateOrder(orderId, forceUpdate).await()
    }

    private suspend fun updateOrder(orderId: OrderId, forceUpdate: Boolean): Boolean {
        // A null result counts as failure, the same as a Left; only a Right result starts
        // registration and stamps the update time.
        val result = orderRepository.updateOrder(orderId, forceUpdate)
        return if (result?.isRight == true) {
            afterSuccessfulOrderFetch()
            true
        } else {
            false
        }
    }

    private suspend fun fetchOrder(orderRequestParams: OrderRequestParams): Either<OrderErrorReason, Boolean> {
        // A failed fetch passes the repository's own error reason through unchanged.
        val result = orderRepository.fetchOrder(orderRequestParams)
        return if (result.isRight) {
            afterSuccessfulOrderFetch()
            Either.Right(true)
        } else {
            Either.Left(result.leftValue)
        }
    }

    /**
     * The returned Deferred completes when the refresh is skipped, or when the launched refresh
     * job completes in any way, including by cancellation. Callers can await it without knowing
     * whether a refresh actually ran.
     */
    fun launchRefreshOrders(forceUpdate: Boolean): Deferred<Unit> {
        val completableDeferred = CompletableDeferred<Unit>()
        serviceScope.launch(dispatcherProvider.io()) {
            refreshOrdersLock.withLock {
                if (!isRefreshAllowed(forceUpdate)) {
                    completableDeferred.complete(Unit)
                    return@launch
                }
                val previousJob = ordersRefreshJob
                // The new job first cancels the previous one and waits for it, so two refreshes
                // never run repository work at the same time.
                val refreshJob = serviceScope.launch(dispatcherProvider.io()) {
                    cancelPreviousJob(previousJob)
                    _isRefreshInProgress.value = true
                    refreshOrdersNoLock(forceUpdate)
                }
                // Completion handlers run for success, failure and cancellation alike. When a job
                // is cancelled by its successor, the in-progress flag is left true so observers do
                // not see it briefly drop to false.
                refreshJob.invokeOnCompletion {
                    completableDeferred.complete(Unit)
                    // This message must match the one given in cancelPreviousJob; any other
                    // cancellation, such as from onLogout, clears the flag.
                    if ((it is CancellationException) && it.message == "CANCELLATION_BY_NEXT_JOB") {
                        Log.d("refreshBookings: skip set _isRefreshInProgress=false")
                    } else {
                        _isRefreshInProgress.value = false
                    }
                }
                ordersRefreshJob = refreshJob
            }
        }
        return completableDeferred
    }

    /**
     * Called under refreshOrdersLock. A forced refresh is always allowed. Otherwise a refresh is
     * skipped while a refresh job is active or while the stored refreshed-at time has not yet
     * passed.
     */
    private fun isRefreshAllowed(forceUpdate: Boolean): Boolean {
        if (forceUpdate) {
            Log.d("refreshBookings: forceUpdate thus can update")
            return true
        }
        if ((ordersRefreshJob?.isActive == true) || (!canRefreshOrders())) {
            Log.d("refreshBookings: skip update")
            return false
        }
        Log.d("refreshBookings: no update in progress and should start update by short list TTL")
        return true
    }

    /**
     * join waits until the cancelled job's finally block has reported its network state, before
     * the successor starts its own request.
     */
    private suspend fun cancelPreviousJob(previousJob: Job?) {
        if (previousJob != null && previousJob.isActive) {
            Log.d("refreshBookings: refreshBookings isActive ${previousJob.isActive} canceling previous")
            previousJob.cancel(
                CancellationException("CANCELLATION_BY_NEXT_JOB")
            )
            previousJob.join()
        }
    }

    /**
     * Failing to read the previews marks the result as stale but does not stop the refresh, so the
     * next-flight order is still refreshed. Success requires both the preview step and the
     * repository's success flag. The finally block reports the outcome on every exit.
     */
    private suspend fun refreshOrdersNoLock(forceUpdate: Boolean) {
        NetworkState.startRequest()
        var refreshSucceeded = true
        try {
            val list = try {
                getNextFlightFromOrderPreviews()
            } catch (e: Throwable) {
                refreshSucceeded = false
                Log.e("Error in get", e)
                firebaseGA4Analytics.trackException(e)
                emptyList()
            }

            // With the user logged out the preview list is empty, but the next-flight order can
            // still be added here.
            val filterList = addLatestOrderToOrderKeysForRefresh(list)

            Log.d("refreshBookings: booking keys after filter ${filterList.size}")
            // When there are no keys, nothing is fetched and the outcome depends only on the
            // preview step.
            if (filterList.isNotEmpty()) {
                val orders = orderRepository.getOrdersByKeys(filterList, forceUpdate)
                // The pair's first value is the repository's success flag. A non-empty second
                // collection triggers push registration.
                refreshSucceeded = refreshSucceeded && orders.first
                if (orders.second.isNotEmpty()) {
                    launchDeviceRegistration()
                }
            }
        } finally {
            // report the request result on every exit, including failures
            if (refreshSucceeded) {
                markOrderUpdatedAt()
                NetworkState.endRequestWithSuccess()
            } else {
                NetworkState.endRequestWithStaleData()
            }
        }
    }

    /**
     * Puts a key for the next flight's order at the front of the list, without flight numbers or
     * departure times, unless no next flight exists or its order is already listed. For example,
     * keys [B] with the next flight in A become [A, B], while a next flight in B leaves [B]
     * unchanged.
     */
    internal suspend fun addLatestOrderToOrderKeysForRefresh(
        allOrderKeysToRefresh: List<OrderRequestParams>
    ): List<OrderRequestParams> {
        val orderFlightKey = orderRepository.getNextFlightKeyV2()
        val orderId = orderFlightKey?.orderId ?: return allOrderKeysToRefresh

        if (allOrderKeysToRefresh.any { it.orderId == orderId }) return allOrderKeysToRefresh

        return listOf(
            OrderRequestParams(
                orderId,
                flightNumbers = null,
                departureTimes = null
            )
        ) + allOrderKeysToRefresh
    }

    /**
     * Returns no keys for a logged-out user; otherwise at most one key, for the preview holding
     * the next flight. Errors from loading the previews reach the caller.
     */
    private suspend fun getNextFlightFromOrderPreviews(): List<OrderRequestParams> {
        val filterOrderPreviews = mutableListOf<OrderRequestParams>()
        if (!loginStateHandler.isLoggedIn()) return filterOrderPreviews
        val orderPreviews = orderPreviewRepository.getAndStoreOrderPreviews()
        val firstPreviewKey = findOrderPreviewWithNextFlight(orderPreviews)?.let {
            OrderRequestParams(it.orderId, it.lastName, it.flightNumbers, it.departureTimes)
        }

        firstPreviewKey?.let { filterOrderPreviews += it }
        return filterOrderPreviews
    }

    /**
     * Fire and forget: the polling runs in the service scope and ends on logout along with the
     * other children.
     */
    fun scheduleDataPolling(
        stopPollingCondition: PollDataCondition,
        orderId: OrderId,
        offerUpdateMode: OfferUpdateMode
    ) {
        serviceScope.launch(dispatcherProvider.io()) {
            scheduleDataPollingSuspend(stopPollingCondition, orderId, offerUpdateMode)
        }
    }

    private fun afterSuccessfulOrderFetch() {
        launchDeviceRegistration()
        markOrderUpdatedAt()
    }

    private fun markOrderUpdatedAt() {
        sharedPrefsDataLocal.setLastOrderUpdatedAt(Instant.now())
    }

    /**
     * Repeatedly updates the order until the stop condition is met or the retry limits are exceeded.
     */
    suspend fun scheduleDataPollingSuspend(
        stopPollingCondition: PollDataCondition,
        orderId: OrderId,
        offerUpdateMode: OfferUpdateMode
    ) {
        // The first attempt runs at once and each later attempt waits pollingDelay milliseconds.
        // Every attempt forces an update. Polling stops when an update succeeds and the condition
        // says to stop, or when a counter passes its limit.
        val pollingDelay = Configuration.DATA_POLLER_TIMEOUT_SECONDS * 1000L
        var retriesCount = 0
        var retriesInErrorCount = 0
        // The condition is initialised before the first attempt, so its first check sees a fresh
        // state.
        stopPollingCondition.init()
        do {
            if (retriesCount != 0 || retriesInErrorCount != 0) {
                delay(pollingDelay)
            }
            if (updateOrder(orderId, true)) {
                if (!stopPollingCondition.shouldContinuePolling()) {
                    break
                }
                retriesCount++
            } else {
                // A failed update raises both counters, so failures move toward both limits.
                // Because the loop compares with <=, a retry limit of 2 allows 3 attempts.
                retriesCount++
                retriesInErrorCount++
            }
        } while (retriesCount <= Configuration.DATA_POLLER_RETRIES_COUNT &&
                retriesInErrorCount <= Configuration.DATA_POLLER_RETRIES_IN_ERROR_COUNT
        )
    }

    suspend fun findFlightByOrderFlightKey(flightUniqueId: OrderFlightKey): Flight? {
        return orderRepository.findFlightByOrderFlightKey(flightUniqueId)
    }

    /**
     * Cancellation is rethrown so that the scope's cancellation completes normally. Any other
     * failure is tracked and logged without reaching the caller.
     */
    private fun launchDeviceRegistration() {
        serviceScope.launch(dispatcherProvider.io()) {
            try {
                pushNotificationRegistrationService.registerPNRsToPNS()
            } catch (e: CancellationException) {
                Log.e("launchDeviceRegistration: launchDeviceRegistration cancelled")
                throw e
            } catch (e: Throwable) {
                firebaseGA4Analytics.trackException(e)
                Log.e("Failed to registerPNRsToPNS:$e")
            }
        }
    }

    /**
     * True once the stored refreshed-at instant lies before now. Setting it to the epoch, as
     * resetOrderAndShortListRefreshTtl does, allows the next non-forced refresh.
     */
    private fun canRefreshOrders(): Boolean =
        sharedPrefsDataLocal.getOrdersRefreshedAt().isBefore(Instant.now())

    /**
     * Read without refreshOrdersLock, so it can be briefly out of date while a refresh is being
     * started.
     */
    val isRefreshJobActive
        get() =
            ordersRefreshJob?.isActive == true

    /**
     * Any exception from updateOrder is held in the Deferred and thrown to whoever awaits it.
     */
    fun launchUpdateOrder(orderId: OrderId, forceUpdate: Boolean): Deferred<Boolean> = serviceScope.async(dispatcherProvider.io()) {
        return@async updateOrder(orderId, forceUpdate)
    }

    fun onLogout() {
        // Only the scope's children are cancelled. Later launches still work, and the refresh
        // completion handler clears the in-progress flag, because this cancellation does not carry
        // the next-job message.
        serviceScope.coroutineContext.cancelChildren()
    }

    fun getNextBoundKeyFlow(): Flow<OrderFlightKey?> = orderRepository.nextBoundKeyFlow
    fun getNextBoundKeyFlowV2(): Flow<OrderFlightKey?> = orderRepository.nextBoundKeyFlowV2

    /**
     * The passenger id is saved only when exactly one passenger matches the last name and first
     * name. No match, several matches or a missing local order save nothing.
     */
    fun findAndSavePassengerIdByCurrentAppUserFirstName(recLoc: OrderIdLastnamePair, firstName: String) {
        serviceScope.launch(dispatcherProvider.io()) {
            val orderInLocalDb = getOrder(recLoc.orderId) ?: return@launch
            orderInLocalDb.passengers.getMatchingPassengers(recLoc.lastname, firstName)
                .takeIf { it.size == 1 }
                ?.run { passengerService.saveCurrentAppUserPassengerId(this[0].passengerIdInternal) }
        }
    }

    /**
     * Precedence is the given email, then the current app user's passenger email in the flight's
     * order, then the order's email, each trimmed. An empty string is returned when the order is
     * missing or none of these is set.
     */
    suspend fun getEmailForFlight(flight: Flight, email: String?): String {
        if (!email.isNullOrEmpty()) {
            return email.trim()
        }
        val orderForBound = getOrder(flight.flightKey.orderId) ?: return ""
        val passengers = orderForBound.passengers
        val passenger = passengerService.findCurrentAppUserPassengerForOrder(orderForBound.id, passengers)
        val passengerEmail = passenger?.email
        return if (!passengerEmail.isNullOrEmpty()) {
            passengerEmail.trim()
        } else {
            orderForBound.email?.trim() ?: ""
        }
    }

    /**
     * Both timestamps go back to the epoch: the order's updated-at in the repository, and the
     * refreshed-at checked by canRefreshOrders, which then allows the next non-forced refresh.
     */
    suspend fun resetOrderAndShortListRefreshTtl(orderId: OrderId) {
        orderRepository.setUpdatedAt(orderId, Instant.EPOCH)
        sharedPrefsDataLocal.setOrdersRefreshedAt(Instant.EPOCH)
    }

    companion object {
        @Volatile
        private var instance: OrderService? = null

        /**
         * The default arguments resolve the dependencies from other singletons and the Koin root
         * scope. They are used only when the instance is first created, and later calls ignore
         * their arguments.
         */
        fun getInstance(
            orderRepository: OrderRepository = OrderRepository.getInstance(),
            orderPreviewRepository: OrderPreviewRepository = OrderPreviewRepository.getInstance(),
            passengerService: PassengerService = PassengerService.getInstance(),
            accountService: AccountService = GlobalContext.get().scopeRegistry.rootScope.get(),
            loginStateHandler: LoginStateHandler = GlobalContext.get().scopeRegistry.rootScope.get(),
            mobileOffersService: MobileOffersService = MobileOffersService.getInstance(),
            pushNotificationRegistrationService: PushNotificationRegistrationService = PushNotificationRegistrationService.getInstance(),
            sharedPrefsDataLocal: SharedPrefsDataLocal = SharedPrefsDataLocal.getInstance(),
            firebaseGA4Analytics: FirebaseGA4Analytics = FirebaseGA4Analytics,
            dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
        ): OrderService {
            // Double-checked locking: the volatile read avoids the lock once an instance exists,
            // and the second check inside synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: OrderService(
                    orderRepository,
                    orderPreviewRepository,
                    passengerService,
                    accountService,
                    loginStateHandler,
                    mobileOffersService,
                    pushNotificationRegistrationService,
                    sharedPrefsDataLocal,
                    firebaseGA4Analytics,
                    dispatcherProvider
                ).also { instance = it }
            }
        }
    }
}
