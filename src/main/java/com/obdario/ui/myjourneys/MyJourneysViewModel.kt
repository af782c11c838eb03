/*
 * Builds the My Journeys screen state from three independent sources: the next upcoming bound, the
 * list of order previews and a feed of content sections. loadScreenData starts all three loads.
 * Order previews and feed sections go into their own LiveData, and a MediatorLiveData merges them
 * into one list, matched by viewId and sorted by orderOnScreen. The upcoming bound is published
 * separately through upcomingBoundUiModel. Pull-to-refresh availability follows whether an order
 * refresh is running and a remote config switch.
 */
package com.obdario.ui.myjourneys

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.base.ui.UiViewState
import com.obdario.data.order.model.shared.getDisplayItemsForSegmentAndPassenger
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.UpcomingBoundData
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.mutableLiveDataOf
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.ui.journey.common.BaseJourneyViewModel
import com.obdario.ui.myjourneys.model.FeedUiModel
import com.obdario.ui.myjourneys.model.MyJourneysUiModel
import com.obdario.ui.myjourneys.model.UpcomingJourneysUiModel
import com.obdario.ui.myjourneys.widgets.upcomingbound.model.UpcomingBoundUiModel
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

@Deprecated("This view model is deprecated")
class MyJourneysViewModel(
    private val orderService: OrderService,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider,
    private val accountService: AccountService,
    mobileOffersService: MobileOffersService,
    remoteConfigService: RemoteConfService,
    cmsService: CmsService,
    mealService: MealService,
    passengerService: PassengerService,
    seatOfferHandler: SeatOfferHandler
) : BaseJourneyViewModel(
    mobileOffersService, remoteConfigService, passengerService, seatOfferHandler, mealService, cmsService
) {

    /**
     * Starts idle and moves to loading, result or error once loadUpcomingBound runs.
     */
    private val _upcomingBoundUiModel = mutableLiveDataOf<UiViewState<UpcomingBoundUiModel>>(UiViewState.idle())
    val upcomingBoundUiModel: LiveData<UiViewState<UpcomingBoundUiModel>> = _upcomingBoundUiModel

    /**
     * Starts in the loading model so the merged list contains the journeys card before the first
     * emission arrives.
     */
    internal val upcomingTrips = mutableLiveDataOf<UpcomingJourneysUiModel?>(UpcomingJourneysUiModel.loading())

    /**
     * Starts with no value, and null values are ignored by the mediator.
     */
    private val feedSections = mutableLiveDataOf<List<FeedUiModel>?>()

    /**
     * Holds the merged, sorted cards, which updateScreenContentData and expandOrCollapseJourneys
     * both write to. The public view exposes a read-only copy of the list.
     */
    private val _screenContent = MediatorLiveData<MutableList<MyJourneysUiModel>?>()
    val screenContent: LiveData<List<MyJourneysUiModel>?> =
        _screenContent.map { list -> list!!.toList() }

    /**
     * Each emission from either source is merged into the current list, so a feed update does not
     * drop the journeys card and a journeys update does not drop feed sections.
     */
    init {
        _screenContent.addSource(upcomingTrips) { model ->
            model?.let { updateScreenContentData(model) }
        }
        _screenContent.addSource(feedSections) { list ->
            list?.forEach { model -> updateScreenContentData(model) }
        }
    }

    /**
     * Becomes true only while no order refresh is in progress. The first flowOn moves the
     * refresh-state source to the default dispatcher, and the map runs on main.
     */
    private val _swipeToRefreshEnabled = orderService.isRefreshInProgress
        .flowOn(dispatchers.default())
        .map { !it }
        .flowOn(dispatchers.main())

    /**
     * Re-evaluated on every access, and null when the remote config disables pull-to-refresh.
     */
    val swipeToRefreshEnabled get() = if (remoteConfigService.isPullToRefreshEnabled()) _swipeToRefreshEnabled else null

    fun loadScreenData() {
        loadUpcomingBound()
        loadOrderPreviews()
        loadFeedData()
    }

    /**
     * Starts a refresh only when no refresh job is active, so repeated swipes do not stack
     * refreshes. Failures in the check or the launch, and failures while awaiting the refresh, are
     * only logged.
     */
    fun reloadBookings() {
        runCatching {
            if (!orderService.isRefreshJobActive) {
                viewModelScope.launch {
                    runCatching {
                        orderService.launchRefreshOrders(true).await()
                    }.onFailure { e ->
                        Log.d("reloadBookings: error in reloadBookings", e)
                    }
                }
            }
        }.onFailure { e ->
            Log.d("reloadBookings: error in reloadBookings", e)
        }
    }

    /**
     * Each preview list is turned into an UpcomingJourneysUiModel and posted to upcomingTrips. On
     * any exception, an empty model is posted instead.
     */
    private fun loadOrderPreviews() {
        Log.d("loadOrderPreviews()")
        orderService.orderPreviewsFlow
            .onStart {
                // Resets the card to loading each time collection starts.
                viewModelScope.launch { upcomingTrips.postValue(UpcomingJourneysUiModel.loading()) }
            }
            .retryWhen { cause, attempt ->
                if (attempt < 3) {
                    // Attempts 0, 1 and 2 each wait 200 ms and resubscribe, so there are at most
                    // three retries.
                    delay(200)
                    true
                } else {
                    // On the fourth failure, an empty list is emitted so the map below still
                    // produces an empty journeys card, and the flow then completes instead of
                    // throwing.
                    emit(emptyList())
                    false
                }
            }
            .map { list -> UpcomingJourneysUiModel.create(list) }
            .flowOn(dispatchers.io())
            .onEach { value ->
                Log.d("bookings loaded")
                viewModelScope.launch { upcomingTrips.postValue(value) }
            }.catch { e ->
                Log.e("bookings exception", e)
                viewModelScope.launch {
                    upcomingTrips.postValue(UpcomingJourneysUiModel.create(emptyList()))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Because flowOn(io) is applied after catch, the whole chain, including onStart, runs on the
     * io dispatcher, which is why postValue is used.
     */
    private fun loadUpcomingBound() {
        Log.d("loadUpcomingBound()")
        orderService.getUpcomingBoundDataFlow()
            .onStart {
                // A null data emission also maps back to the loading state, not to an error.
                _upcomingBoundUiModel.postValue(UiViewState.loading())
            }.map { data ->
                data?.let { UiViewState.result(buildUpcomingBoundUiModel(it)) }
                    ?: UiViewState.loading()
            }.onEach { value ->
                _upcomingBoundUiModel.postValue(value)
            }.catch { e ->
                _upcomingBoundUiModel.postValue(UiViewState.error(e.localizedMessage ?: ""))
            }.flowOn(dispatchers.io())
            .launchIn(viewModelScope)
    }

    private fun loadFeedData() {
        Log.d("loadFeedData()")
        viewModelScope.launch {
            runCatching {
                // Any failure here leaves feedSections unchanged, so the screen keeps showing only
                // the journeys card.
                val feed = cmsService.fetchMyJourneyFeed()
                val uiModelFeed = feed.sections.map { FeedUiModel.from(feed = it) }
                feedSections.postValue(uiModelFeed)
            }.onFailure {
                Log.e("loadFeedData: error", it)
            }
        }
    }

    /**
     * Upserts a card by viewId, lets every card recompute its position from the full list, sorts
     * by orderOnScreen and publishes a new list.
     */
    private fun updateScreenContentData(uiModel: MyJourneysUiModel) {
        Log.d("updateScreenContentData($uiModel)")
        // This is the live list held by the mediator, so changes below mutate it in place before
        // the sorted copy is set.
        val list: MutableList<MyJourneysUiModel> = _screenContent.value ?: mutableListOf()
        val indexOfCard = list.indexOfFirst { it.viewId == uiModel.viewId }

        if (indexOfCard == -1) {
            list.add(uiModel)
        } else {
            val oldCardModel = list[indexOfCard]
            // replace the old value with the new updated value
            list[indexOfCard] = uiModel
            // Check if we are updating UpcomingJourneysUiModel with new data from the BE
            // in order to keep it open or closed depending on user's preference
            if (oldCardModel is UpcomingJourneysUiModel) {
                // Keeps the user's expand/collapse choice: for example, if the old card is
                // expanded and a refresh arrives with isExpanded false, the stored card stays
                // expanded.
                list[indexOfCard] = (uiModel as UpcomingJourneysUiModel).copy(isExpanded = oldCardModel.isExpanded)
            }
        }

        updateUiModelsOrderOnScreen(list)
        val result = list.sortedBy { it.orderOnScreen }.toMutableList()

        // Setting value must happen on the main thread. Launching in viewModelScope ensures this
        // even when the caller is an observer.
        viewModelScope.launch { _screenContent.value = result }
    }

    private fun updateUiModelsOrderOnScreen(list: MutableList<MyJourneysUiModel>) {
        list.forEach { uiModel -> uiModel.updateOrderOnScreen(list) }
    }

    /**
     * Does nothing before any content exists or when no journeys card is present.
     */
    fun expandOrCollapseJourneys() {
        val list = _screenContent.value ?: return
        val upcomingJourneysCardIndex = list.indexOfFirst { it is UpcomingJourneysUiModel }
        if (upcomingJourneysCardIndex == -1) return

        val cardModel = list[upcomingJourneysCardIndex] as UpcomingJourneysUiModel
        list[upcomingJourneysCardIndex] = cardModel.copy(isExpanded = !cardModel.isExpanded)
        // The same list instance is reassigned, and LiveData still notifies observers on every
        // set.
        _screenContent.value = list
    }

    /**
     * Resolves the current app user's passenger for the order. Without one, displayItems stays
     * null, and allowances are built from null.
     */
    private suspend fun buildUpcomingBoundUiModel(data: UpcomingBoundData): UpcomingBoundUiModel {
        val passengerId =
            passengerService.findCurrentAppUserPassengerIdForOrder(data.order.id, data.order.passengers)
        val displayItems = passengerId?.let { id ->
            data.order.displayItems?.getDisplayItemsForSegmentAndPassenger(
                id, data.nextFlight.segmentId
            )
        }
        val extraAllowances = buildAllowanceUiModels(displayItems)
        val isOnboardMenuEnabled = cmsService.isOnboardMenuEnabled(data.nextFlight)
        val flightInfo = buildFlightInfoWithPurchasedOffersUiModel(
            data.nextFlight,
            data.offers,
            passengerId,
            isOnboardMenuEnabled,
            extraAllowances,
            data.order.services,
            data.order.eligibilities,
            data.order.passengers
        )
        // Reads the profile snapshot at build time. The tier is null if no profile is loaded, and
        // later profile changes do not rebuild this model.
        val tier = accountService.profile.value?.tier

        val uiModel = UpcomingBoundUiModel.from(
            data.bound,
            data.nextFlight,
            passengerId,
            flightInfo,
            tier,
            locations = data.order.locations,
            isSinglePax = data.order.isSinglePax,
            boardingPasses = data.order.boardingPasses,
            eligibilities = data.order.eligibilities,
        )

        return uiModel
    }

}
