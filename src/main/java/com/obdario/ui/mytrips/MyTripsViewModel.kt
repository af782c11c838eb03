/*
 * Drives the trips screen. It combines order, connectivity, push-notification and per-minute time
 * flows into the next-flight card, merges the bound list with an expand toggle, and orders CMS
 * feed sections by whether any bounds exist. Each public state is a StateFlow made with stateIn on
 * viewModelScope, so upstream work runs only while the state is collected and stops after a grace
 * period. User intents arrive through onAction, onCheckInOperation and the bottom sheet methods,
 * and check-in navigation is pushed on a replaying shared flow. Property initializers run top to
 * bottom, so any flow that is combined must be declared above the flow built from it.
 */
package com.obdario.ui.mytrips

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.NetworkState
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.base.ui.UiViewState
import com.obdario.data.common.utils.Either
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.getDisplayItemsForSegmentAndPassenger
import com.obdario.data.time.GlobalTimeSource
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.UpcomingBoundData
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.network.NetworkConnection
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.FlightTimelineMessageMapper
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.common.BaseJourneyViewModel
import com.obdario.ui.journey.model.FlightInfoWithOffersUiModel
import com.obdario.ui.mytrips.model.FeedsUiModel
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.ui.mytrips.model.NextFlightOfferUiModel
import com.obdario.ui.mytrips.model.NextFlightUiModel
import com.obdario.ui.mytrips.model.NoNextFlightUiModel
import com.obdario.ui.mytrips.model.UpcomingBoundsUiModel
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.notifications.NotificationUtil
import java.time.OffsetDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

/**
 * Each dependency has a default taken from a shared instance or object, so only appContext must be
 * supplied; appContext is used only to build the default CmsService.
 */
@KoinViewModel
class MyTripsViewModel(
    private val orderService: OrderService = OrderService.getInstance(),
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider,
    private val accountService: AccountService = AccountService.getInstance(),
    private val checkInService: CheckInService = CheckInService.getInstance(),
    private val networkConnection: NetworkConnection = NetworkConnection,
    private val networkState: NetworkState.Companion = NetworkState,
    private val notificationUtil: NotificationUtil = NotificationUtil,
    appContext: Application,
    mobileOffersService: MobileOffersService = MobileOffersService.getInstance(),
    remoteConfigService: RemoteConfService = RemoteConfService,
    cmsService: CmsService = CmsService.getInstance(appContext),
    mealService: MealService = MealService.getInstance(
        preOrderMealService = PreOrderMealService.getInstance(),
        mobileOffersService = MobileOffersService.getInstance()
    ),
    passengerService: PassengerService = PassengerService.getInstance(),
    seatOfferHandler: SeatOfferHandler = SeatOfferHandler.getInstance()
) : BaseJourneyViewModel(
    mobileOffersService = mobileOffersService,
    remoteConfigService = remoteConfigService,
    passengerService = passengerService,
    seatOfferHandler = seatOfferHandler,
    cmsService = cmsService,
    mealService = mealService
) {
    /**
     * Builds the timeline status message for the next flight from remote config values, and is
     * called once per rebuild in buildNextFlightUiModel.
     */
    private val flightStatusResolver = FlightTimelineMessageMapper(remoteConfigService)
    private val timeSourceOneMinuteResolution = MutableStateFlow(OffsetDateTime.now())

    /**
     * Made during construction and starts as loading until all four combined sources have emitted
     * at least once.
     */
    val nextFlightUiModel: StateFlow<UiViewState<Either<NoNextFlightUiModel, NextFlightUiModel>>> =
        createNextFlightUiModelFlow()

    /**
     * Must stay declared above boundsList, because createUpcomingBoundsFlow reads this field while
     * boundsList is initialized; a later declaration would still be null at that point.
     */
    private val isUpcomingBoundsExpanded = MutableStateFlow(false)

    val boundsList: StateFlow<UpcomingBoundsUiModel> = createUpcomingBoundsFlow()
    /**
     * Each CMS feed emission becomes an immutable list with one FeedsUiModel per section, in CMS
     * order; the display order is set later in getScreenContentFlow.
     */
    private fun createFeedFlow(): Flow<ImmutableList<FeedsUiModel>> {
        return cmsService.getMyJourneyFeed().map {
            it.sections.map { FeedsUiModel.from(it) }.toImmutableList()
        }
    }

    /**
     * Depends on boundsList already being initialized, since getScreenContentFlow combines it.
     */
    val feeds: StateFlow<UiViewState<ImmutableList<FeedsUiModel>>> =
        getScreenContentFlow()

    /**
     * replay = 1 keeps the latest navigation, so a collector that subscribes after the emit still
     * receives it.
     */
    private val _checkInNavigation: MutableSharedFlow<Consumable<CheckInNavigation>> =
        MutableSharedFlow(replay = 1)
    val checkInNavigation: Flow<Consumable<CheckInNavigation>> = _checkInNavigation

    /**
     * Idle means the sheet is hidden; a result carrying a NextGenCheckIn means the sheet is shown
     * for that check-in. The show and hide methods below switch between the two.
     */
    private val _showPassengerSelectionBottomSheet =
        MutableStateFlow<UiViewState<CheckInNavigation.NextGenCheckIn>>(UiViewState.idle())
    val showPassengerSelectionBottomSheet: StateFlow<UiViewState<CheckInNavigation.NextGenCheckIn>> =
        _showPassengerSelectionBottomSheet
    private val isRefreshing: StateFlow<Boolean> = createIsRefreshing()

    fun isRefreshing(): StateFlow<Boolean> = isRefreshing

    /**
     * True only while the global network state is LOADING. WhileSubscribed(5000) keeps the mapping
     * alive for five seconds after the last collector leaves, and the value starts as false.
     */
    private fun createIsRefreshing() = networkState.networkStateObservable
        .asFlow()
        .map { networkState -> networkState == NetworkState.LOADING }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Refreshes only when remote config enables pull-to-refresh and no refresh job is already
     * running, so repeated gestures do not stack requests. Failures are logged and swallowed. The
     * spinner follows network state through isRefreshing, not this coroutine.
     */
    private fun onPullToRefresh() {
        if (remoteConfigService.isPullToRefreshEnabled() && !orderService.isRefreshJobActive) {
            viewModelScope.launch {
                try {
                    orderService.launchRefreshOrders(forceUpdate = true).await()
                } catch (throwable: Throwable) {
                    Log.d("reloadBookings: error in reloadBookings", throwable)
                }
            }
        }
    }

    /**
     * Returns a Flow with UI state for the authenticated users next flight of their most imminent order.
     */
    private fun createNextFlightUiModelFlow(): StateFlow<UiViewState<Either<NoNextFlightUiModel, NextFlightUiModel>>> {
        // combine emits only after all four sources have produced a value, then recomputes on any
        // change. The once-per-minute tick keeps time-based timeline messages current even when
        // the order itself does not change.
        return combine(
            orderService.getUpcomingBoundDataFlowV2,
            networkConnection.isOnlineFlow,
            notificationUtil.arePushNotificationsEnabledFlow,
            GlobalTimeSource.oncePerMinute,
            ::mapUpcomingFlightData,
        ).catch {
            // After an error the upstream stops, so the card shows Idle instead of staying in
            // loading; a new collection after the stop timeout starts the combine again.
            Log.e(msg = "Failed to create UI model", tr = it)
            emit(UiViewState.Idle)
        }.flowOn(dispatchers.io())
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = UiViewState.loading()
            )
    }

    /**
     * Null data means there is no upcoming bound, which yields Left with the BookNow and
     * AddAJourney actions; otherwise it yields Right with the full next-flight model. The method
     * is public for tests.
     */
    @VisibleForTesting
    suspend fun mapUpcomingFlightData(
        data: UpcomingBoundData?,
        isOnline: Boolean,
        arePushNotificationsEnabled: Boolean,
        now: OffsetDateTime
    ): UiViewState<Either<NoNextFlightUiModel, NextFlightUiModel>> {
        return if (data == null) {
            UiViewState.result(
                Either.Left(
                    NoNextFlightUiModel(
                        buttonAction = MyTripsAction.BookNow,
                        secondaryButtonAction = MyTripsAction.AddAJourney
                    )
                )
            )
        } else {
            val model = buildNextFlightUiModel(
                data = data,
                isOnline = isOnline,
                arePushNotificationsEnabled = arePushNotificationsEnabled,
                now = now
            )
            UiViewState.result(Either.Right(model))
        }
    }

    private fun getScreenContentFlow(): StateFlow<UiViewState<ImmutableList<FeedsUiModel>>> {
        // Recomputes whenever the bound list or the feed changes. The one-hour WhileSubscribed
        // timeout keeps the CMS upstream alive across long gaps between collectors.
        return combine(
            boundsList,
            createFeedFlow()
        ) { boundsUiModel, feedsUiModel ->
            val hasTrips = boundsUiModel.bounds.size > 0
            // sortedBy is stable, so sections with equal keys keep CMS order. For example, with
            // trips, [TRAVEL_NEXT, UNKNOWN, GOOD_TO_KNOW] gets keys [1, 1, 0] and becomes
            // [GOOD_TO_KNOW, TRAVEL_NEXT, UNKNOWN]. Without trips, TRAVEL_NEXT gets 0 and moves
            // first.
            val screenContentUiViewState = feedsUiModel.sortedBy { validBound ->
                validBound.updateOrderOnScreen(hasTrips)
            }.toImmutableList()
            UiViewState.result(screenContentUiViewState)
        }
            .flowOn(dispatchers.io())
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(3_600_000),
                initialValue = UiViewState.loading()
            )
    }

    private fun createUpcomingBoundsFlow(): StateFlow<UpcomingBoundsUiModel> {
        // Rebuilds the bounds model whenever the order service's bound list or the expand flag
        // changes.
        return combine(
            orderService.boundListFlow,
            isUpcomingBoundsExpanded
        ) { boundsList, isUpcomingFlightListExpanded ->
            UpcomingBoundsUiModel.create(
                boundsList,
                isUpcomingFlightListExpanded
            )
        }
            .catch {
                // On error it emits an empty list with the expand flag set to true, replacing the
                // loading state.
                Log.e("bookings exception", it)
                emit(UpcomingBoundsUiModel.create(emptyList(), true))
            }
            .flowOn(dispatchers.io())
            .stateIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = UpcomingBoundsUiModel.loading()
            )
    }

    /**
     * Only the expand toggle and pull-to-refresh are handled here; every other action is ignored
     * by this method.
     */
    fun onAction(myTripsAction: MyTripsAction) {
        when (myTripsAction) {
            MyTripsAction.ExpandOrCollapseFlightsList -> expandOrCollapseJourneys()
            MyTripsAction.PullToRefresh -> onPullToRefresh()
            else -> {
            }
        }
    }

    private fun expandOrCollapseJourneys() {
        isUpcomingBoundsExpanded.value = !isUpcomingBoundsExpanded.value
    }

    /**
     * The steps run in order because each one needs the previous result. The app user's passenger
     * id selects the per-passenger display items, those build the allowances, and the allowances
     * feed the purchased-offers model passed into the offer card. A null passenger id flows
     * through as null rather than failing.
     */
    private suspend fun buildNextFlightUiModel(
        data: UpcomingBoundData,
        isOnline: Boolean,
        arePushNotificationsEnabled: Boolean,
        now: OffsetDateTime
    ): NextFlightUiModel {
        val authenticatedPassenger = passengerService.findCurrentAppUserPassengerIdForOrder(
            data.order.id,
            data.order.passengers
        )

        // Null when no app user passenger is found for the order or the order has no display
        // items; otherwise it keeps only the items for the next flight's segment and this
        // passenger.
        val mergedDisplayItems = authenticatedPassenger?.let { passengerId ->
            data.order.displayItems?.getDisplayItemsForSegmentAndPassenger(
                passengerId, data.nextFlight.segmentId
            )
        }

        val allowances = buildAllowanceUiModels(mergedDisplayItems)

        val flightInfoWithPurchasedOffers: FlightInfoWithOffersUiModel =
            buildFlightInfoWithPurchasedOffersUiModel(
                nextFlight = data.nextFlight,
                offersEntity = data.offers,
                authenticatedPassenger = authenticatedPassenger,
                isMenuEnabled = cmsService.isOnboardMenuEnabled(flight = data.nextFlight),
                flightAllowances = allowances,
                orderModelServices = data.order.services,
                passengerItinerary = data.order.eligibilities,
                passengers = data.order.passengers
            )

        // Receives now from the per-minute tick, so the message is recomputed each minute.
        val flightTimelineMessage = flightStatusResolver.getFlightTimelineMessage(
            flight = data.nextFlight,
            bound = data.bound,
            currentAppUserPassengerId = authenticatedPassenger,
            order = data.order,
            isOnline = isOnline,
            arePushNotificationsEnabled = arePushNotificationsEnabled,
            now = now,
            disruptionInfoUrl = remoteConfigService.getDisruptionInfoUrl()
        )
        // profileTier is null when no account profile is loaded.
        val nextFlightOfferUiModel = NextFlightOfferUiModel.from(
            data.bound,
            data.nextFlight,
            data.nextFlight.flightKey,
            authenticatedPassenger?.passengerId,
            data.order.isSinglePax,
            flightInfoWithPurchasedOffers,
            profileTier = accountService.profile.value?.tier
        )
        return NextFlightUiModel.from(
            bound = data.bound,
            flight = data.nextFlight,
            currentAppUserPassengerId = authenticatedPassenger,
            order = data.order,
            flightStatusMessage = flightTimelineMessage,
            offerItems = nextFlightOfferUiModel
        )
    }

    fun onCheckInOperation(operation: CheckInOperation, flightKey: OrderFlightKey) {
        // Runs on the default dispatcher. A null navigation emits nothing, and any exception is
        // reported to analytics instead of reaching the scope.
        viewModelScope.launch(dispatchers.default()) {
            try {
                val checkInNavigation = checkInService.getCheckInNavigation(
                    operation = operation,
                    flightKey = flightKey
                )
                if (checkInNavigation == null) return@launch

                _checkInNavigation.emit(checkInNavigation.toConsumable())
            } catch (throwable: Throwable) {
                FirebaseGA4Analytics.trackException(throwable)
            }
        }
    }

    fun showPassengerSelectionBottomSheet(nextGenCheckIn: CheckInNavigation.NextGenCheckIn) {
        _showPassengerSelectionBottomSheet.value = UiViewState.result(nextGenCheckIn)
    }

    fun hidePassengerSelectionBottomSheet() {
        _showPassengerSelectionBottomSheet.value = UiViewState.idle()
    }

    /**
     * Returns a Deferred for the caller to await. It holds the manage booking URL for the order,
     * or null when the order cannot be loaded, and an exception thrown inside is rethrown to the
     * caller on await.
     */
    fun onReviewChangesClick(flightKey: OrderFlightKey): Deferred<String?> = viewModelScope.async {
        // Reset the order refresh TTL before reloading the order
        val orderId = flightKey.orderId
        orderService.resetOrderAndShortListRefreshTtl(orderId)
        val order = orderService.getOrder(orderId = orderId)
        if (order != null) {
            // The URL is built from the order id's raw value and the order's getApiAuthLastName().
            remoteConfigService.getManageBookingUrl(orderId.value, order.getApiAuthLastName())
        } else {
            null
        }
    }

}
