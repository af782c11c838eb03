/*
 * Drives the screen for one bound of an order: it watches the order service for the bound and
 * order matching orderFlightKey and maps them into a top bar state and three tab states. User
 * actions become navigation events, such as check-in, travel extra screens and external links.
 * Each event is wrapped with toConsumable and emitted on a shared flow that replays the last
 * value. Bottom sheets and dialogs are StateFlows where null means hidden, and matching show and
 * dismiss methods set and clear them. The init block starts the top bar collection and the data
 * load, then records the flight schedule screen view.
 */
package com.obdario.ui.journey.newflightview

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.lifecycle.viewModelScope
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.airports.AirportsService
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.SegmentId
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.model.MyBookingBottomSheetData
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.getCityName
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.CheckInCancelParams
import com.obdario.ui.journey.newflightview.extras.components.SegmentSelectionBottomSheetData
import com.obdario.ui.journey.newflightview.extras.mappers.TravelExtrasUiModelMapper
import com.obdario.ui.journey.newflightview.extras.models.TravelExtrasUiModel
import com.obdario.ui.journey.newflightview.mybound.mappers.MyBookingUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.models.MyBookingUiModel
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightScheduleUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.models.CheckInCancelResultUiModel
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.journey.newflightview.schedule.models.FlightScheduleUiModel
import com.obdario.ui.journey.newflightview.topbar.BoundTab
import com.obdario.ui.journey.newflightview.topbar.BoundTopBarUiModel
import com.obdario.ui.journey.newflightview.topbar.BoundTopBarUiModelMapper
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The constructor takes every collaborator, and languageService and dispatcherProvider fall back
 * to shared default objects when none are passed.
 */
class BoundViewModel(
    private val orderFlightKey: OrderFlightKey,
    private val orderService: OrderService,
    private val boundTopBarUiModelMapper: BoundTopBarUiModelMapper,
    private val checkInService: CheckInService,
    private val flightScheduleUiModelMapper: FlightScheduleUiModelMapper,
    private val travelExtrasUiModelMapper: TravelExtrasUiModelMapper,
    private val myBookingUiModelMapper: MyBookingUiModelMapper,
    private val passengerService: PassengerService,
    private val airportsService: AirportsService,
    private val cmsService: CmsService,
    private val remoteConfService: RemoteConfService,
    private val mealService: MealService,
    private val languageService: LanguageRepository = LanguageRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModel() {

    /**
     * The tab starts on FLIGHT_SCHEDULE, which matches the screen that init records, and
     * onTabSelect is the only method that changes it.
     */
    private val _selectedTab = MutableStateFlow(BoundTab.FLIGHT_SCHEDULE)
    val selectedTab = _selectedTab.asStateFlow()

    /**
     * The top bar starts idle, not loading, and stays idle until boundListFlow delivers an item
     * whose boundKey equals orderFlightKey.
     */
    private val _boundTopBarViewState = MutableStateFlow<UiViewState<BoundTopBarUiModel>>(UiViewState.idle())
    val boundTopBarViewState = _boundTopBarViewState.asStateFlow()

    /**
     * The three tab states start as loading, and loadData resets them to loading each time its
     * flow starts collecting.
     */
    private val _flightScheduleViewState = MutableStateFlow<UiViewState<FlightScheduleUiModel>>(UiViewState.loading())
    val flightScheduleViewState = _flightScheduleViewState.asStateFlow()

    private val _travelExtrasViewState = MutableStateFlow<UiViewState<TravelExtrasUiModel>>(UiViewState.loading())
    val travelExtrasViewState = _travelExtrasViewState.asStateFlow()

    private val _bookingViewState = MutableStateFlow<UiViewState<MyBookingUiModel>>(UiViewState.loading())
    val bookingViewState = _bookingViewState.asStateFlow()

    /**
     * With replay = 1, the latest check-in navigation is replayed to a collector that subscribes
     * after it was emitted.
     */
    private val _checkInNavigation = MutableSharedFlow<Consumable<CheckInNavigation>>(replay = 1)
    val checkInNavigation: Flow<Consumable<CheckInNavigation>> = _checkInNavigation

    /**
     * The bottom sheet is visible while a callback is held, and null hides it. The stored callback
     * receives the chosen passenger ids.
     */
    private val _passengerSelectionBottomSheet = MutableStateFlow<((Set<String>) -> Unit)?>(null)
    val passengerSelectionBottomSheet = _passengerSelectionBottomSheet.asStateFlow()

    /**
     * Null means no cancel result dialog. cancelCheckIn sets Loading and then Success or Error,
     * and dismissCheckInCancelResult clears it.
     */
    private val _checkInCancelResult = MutableStateFlow<CheckInCancelResultUiModel?>(null)
    val checkInCancelResult = _checkInCancelResult.asStateFlow()

    /**
     * Null hides the booking info sheet, and any non-null value shows that data.
     */
    private val _myBookingInfoBottomSheet = MutableStateFlow<MyBookingBottomSheetData?>(null)
    val myBookingInfoBottomSheet = _myBookingInfoBottomSheet.asStateFlow()

    /**
     * Carries NavDirections for travel extra screens and replays the last one to late collectors.
     */
    private val _travelExtrasNavigation = MutableSharedFlow<Consumable<NavDirections>>(replay = 1)
    val travelExtrasNavigation: Flow<Consumable<NavDirections>> = _travelExtrasNavigation

    /**
     * One flow serves every external link on the screen: travel extra links, the manage booking
     * URL, the disruption info URL and the feedback form.
     */
    private val _travelExtrasExternalLink = MutableSharedFlow<Consumable<String>>(replay = 1)
    val externalLinkNavigation: Flow<Consumable<String>> = _travelExtrasExternalLink

    /**
     * Null hides the segment picker. The two tryToNavigate methods fill it only when the bound has
     * more than one flight.
     */
    private val _segmentSelectionBottomSheet = MutableStateFlow<SegmentSelectionBottomSheetData?>(null)
    val segmentSelectionBottomSheet = _segmentSelectionBottomSheet.asStateFlow()

    /**
     * Holds the result of cancelBooking's cancellability check, replayed once to a late collector.
     */
    private val _isOrderCancelable = MutableSharedFlow<Consumable<Boolean>>(replay = 1)
    val isOrderCancelable = _isOrderCancelable

    /**
     * This is true only while cancelBooking waits on getIsOrderCancellable.
     */
    private val _isCancelOrderLoadingVisible = MutableStateFlow(false)
    val isCancelOrderLoadingVisible: StateFlow<Boolean> = _isCancelOrderLoadingVisible

    /**
     * Only the show and hide pair below changes this flag.
     */
    private val _isCancelOrderErrorVisible = MutableStateFlow(false)
    val isCancelOrderErrorVisible: StateFlow<Boolean> = _isCancelOrderErrorVisible

    /**
     * The language is read once, when the view model is constructed.
     */
    private var _selectedLanguage: LanguageRepository.Language = languageService.getSavedOrFallbackLanguage()

    /**
     * Both loaders launch coroutines in viewModelScope, so they keep collecting until the view
     * model is cleared.
     */
    init {
        loadTopBarState()
        loadData()
        FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.FlightSchedule, "FlightScreen")
    }

    /**
     * This runs on the IO dispatcher, and forceUpdate defaults to false, while updateOrder and
     * launchUpdateOrder always pass true. New data arrives through the flows collected in loadData
     * and loadTopBarState, not as a return value.
     */
    fun refreshData(forceUpdate: Boolean = false) {
        viewModelScope.launch(dispatcherProvider.io()) {
            orderService.launchUpdateOrder(orderFlightKey.orderId, forceUpdate)
        }
    }

    /**
     * collectLatest drops the work for an older list when a newer one arrives. If no item matches
     * orderFlightKey, the previous top bar state stays as it is, so this path never produces an
     * error state.
     */
    private fun loadTopBarState() = viewModelScope.launch {
        orderService.boundListFlow.collectLatest { boundList ->
            boundList.find { it.boundKey == orderFlightKey }?.let { boundListItem ->
                _boundTopBarViewState.value = UiViewState.result(boundTopBarUiModelMapper(boundListItem))
            }
        }
    }

    /**
     * Each call starts a collection in viewModelScope. Every emission of the bound and order pair
     * is mapped into all three tab states.
     */
    fun loadData() {
        orderService.getOrderBoundOrderFlow(orderFlightKey)
            .onEach { boundAndOrder ->
                val bound = boundAndOrder?.first
                val order = boundAndOrder?.second

                // The three mappings run one after another for each emission, so a slow passenger
                // or CMS lookup in one delays the tab states that follow it.
                _flightScheduleViewState.value = mapFlightScheduleViewState(bound, order)
                _travelExtrasViewState.value = mapTravelExtrasViewState(bound, order)
                _bookingViewState.value = mapMyBookingViewState(bound, order)
            }
            .onStart {
                // onStart runs before the upstream flow is collected, so a screen that reloads
                // shows loading again until the first pair is mapped.
                _flightScheduleViewState.value = UiViewState.loading()
                _travelExtrasViewState.value = UiViewState.loading()
                _bookingViewState.value = UiViewState.loading()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Collects everything the schedule mapper needs. These are the current user's passenger id,
     * per-flight onboard menu flags, transfer info per airport, the departure and arrival
     * directions and the manage booking URL.
     */
    private suspend fun mapFlightScheduleViewState(
        bound: Bound?,
        order: Order?
    ): UiViewState<FlightScheduleUiModel> {
        // A missing bound or order turns into an error state here instead of an exception.
        if (bound == null || order == null) {
            return UiViewState.error("Failed to find order")
        }
        val passengerId =
            passengerService.findCurrentAppUserPassengerIdForOrder(orderFlightKey.orderId, order.passengers)

        // For example, a bound with flights A to B and B to C gives the codes {A, B, C}, and each
        // code maps to its transfer info.
        val locationCodesTransferInfo = getLocationCodesTransferInfo(bound)
        // Each flight of the bound is mapped to whether the CMS enables an onboard menu for it.
        val flightHasOnboardMenu = bound.flightList.associateWith {
            cmsService.isOnboardMenuEnabled(it)
        }
        val departureAirportDirections = getDepartureAirportDirections(bound)
        val arrivalCityDirections = getArrivalCityDirections(bound)
        // The manage booking URL uses the order id and the first passenger's last name. If the
        // order has no passengers, the name is empty.
        return UiViewState.result(
            flightScheduleUiModelMapper.invoke(
                bound,
                order,
                passengerId,
                flightHasOnboardMenu,
                locationCodesTransferInfo,
                departureAirportDirections,
                arrivalCityDirections,
                remoteConfService.getManageBookingUrl(orderFlightKey.orderId.value, order.passengers.firstOrNull()?.lastName.orEmpty())
            )
        )
    }

    /**
     * The travel extras tab needs less than the other tabs: only the bound, the order and the
     * current user's passenger id.
     */
    private suspend fun mapTravelExtrasViewState(
        bound: Bound?,
        order: Order?
    ): UiViewState<TravelExtrasUiModel> {
        if (bound == null || order == null) {
            return UiViewState.error("Failed to find order")
        }
        val passengerId =
            passengerService.findCurrentAppUserPassengerIdForOrder(orderFlightKey.orderId, order.passengers)
        return UiViewState.result(
            travelExtrasUiModelMapper.invoke(
                bound,
                order,
                passengerId,
            )
        )
    }

    /**
     * This builds the same inputs as mapFlightScheduleViewState but passes them to the booking
     * mapper. A change to one set of inputs has to be mirrored in the other.
     */
    private suspend fun mapMyBookingViewState(bound: Bound?, order: Order?): UiViewState<MyBookingUiModel> {
        if (bound == null || order == null) {
            return UiViewState.error("Failed to find order")
        }
        val passengerId =
            passengerService.findCurrentAppUserPassengerIdForOrder(orderFlightKey.orderId, order.passengers)
        val locationCodesTransferInfo = getLocationCodesTransferInfo(bound)
        val flightHasOnboardMenu = bound.flightList.associateWith {
            cmsService.isOnboardMenuEnabled(it)
        }
        val departureAirportDirections = getDepartureAirportDirections(bound)
        val arrivalCityDirections = getArrivalCityDirections(bound)
        return UiViewState.result(
            myBookingUiModelMapper.invoke(
                bound,
                order,
                passengerId,
                flightHasOnboardMenu,
                locationCodesTransferInfo,
                departureAirportDirections,
                arrivalCityDirections,
                remoteConfService.getManageBookingUrl(orderFlightKey.orderId.value, order.passengers.firstOrNull()?.lastName.orEmpty())
            )
        )
    }

    /**
     * The tab state is set first, and then the matching screen is recorded. Each tab has its own
     * screen constant, and all three share the same screen class string.
     */
    fun onTabSelect(selectedTab: BoundTab) {
        _selectedTab.value = selectedTab
        when (selectedTab) {
            BoundTab.FLIGHT_SCHEDULE -> FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.FlightSchedule, "FlightScreen")
            BoundTab.INCLUDED_IN_BOOKING -> FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.FlightBookingSummary, "FlightScreen")
            BoundTab.TRAVEL_EXTRAS -> FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.FlightTravelExtras, "FlightScreen")
        }
    }

    /**
     * The three check-in actions share checkIn and differ only in the operation they pass.
     */
    fun onCheckInClick() = checkIn(CheckInOperation.ACCEPT)

    fun onModifyCheckInClick() = checkIn(CheckInOperation.MODIFY)

    fun onCancelCheckInClick() = checkIn(CheckInOperation.CANCEL)

    /**
     * Nothing is recorded when analyticsInfo is null. A retry records the try-again event, and any
     * other case records the start event, labelled with the info's name.
     */
    private fun trackCheckInAnalytics(checkInNavigation: CheckInNavigation) {
        checkInNavigation.analyticsInfo?.let {
            if (it.isTryAgain) {
                FirebaseGA4Analytics.trackEvent("checkin_try_again")
            } else {
                FirebaseGA4Analytics.trackEventWithParam("checkin_start", "event_label", it.name)
            }
        }
    }

    /**
     * A null navigation from the service emits nothing. Any Throwable from the call or the emit is
     * reported to analytics and not rethrown, so the UI receives no event on failure.
     */
    private fun checkIn(operation: CheckInOperation) = viewModelScope.launch {
        try {
            checkInService.getCheckInNavigation(operation, orderFlightKey)
                ?.let {
                    trackCheckInAnalytics(it)
                    _checkInNavigation.emit(it.toConsumable())
                }
        } catch (e: Throwable) {
            FirebaseGA4Analytics.trackException(e)
        }
    }

    /**
     * This forces an update without launching a coroutine. The refreshed order reaches the tabs
     * through the flow that loadData collects.
     */
    fun updateOrder() {
        orderService.launchUpdateOrder(orderFlightKey.orderId, true)
    }

    /**
     * Storing the callback shows the sheet and also keeps the action that the sheet runs with the
     * chosen passenger ids.
     */
    fun showPassengerSelection(onContinueCallback: (Set<String>) -> Unit) {
        _passengerSelectionBottomSheet.value = onContinueCallback
    }

    fun hidePassengerSelection() {
        _passengerSelectionBottomSheet.value = null
    }

    /**
     * The sheet closes first. The dialog then goes Loading, the service call runs, and a forced
     * order update starts only on success, so the tabs reload through loadData's flow.
     */
    fun cancelCheckIn(params: CheckInCancelParams) {
        // Hide the passenger selection UI
        _passengerSelectionBottomSheet.value = null

        // Request the check-in cancelation operation to start
        viewModelScope.launch {
            // Show a loading/spinner dialog while the operation is in progress
            _checkInCancelResult.emit(CheckInCancelResultUiModel.Loading)

            // The service returns a Boolean, where true means the cancellation succeeded.
            val result = checkInService.cancelCheckIn(
                params.orderId,
                params.segmentId,
                params.travelIds
            )

            // Update the order data after the check-in cancelation was successful
            if (result) {
                updateOrder()
            }

            // Present the cancelation result in a dialog to the user
            val cancelCheckInResult = when (result) {
                true -> CheckInCancelResultUiModel.Success
                // The Error model carries a retry that calls cancelCheckIn again with the same
                // params, which repeats the whole sequence, including the Loading state.
                false -> CheckInCancelResultUiModel.Error {
                    // Re-attempt the cancelation on failure
                    cancelCheckIn(params)
                }
            }
            // The result stays visible until dismissCheckInCancelResult clears it.
            _checkInCancelResult.emit(cancelCheckInResult)
        }
    }

    fun dismissCheckInCancelResult() {
        _checkInCancelResult.value = null
    }

    /**
     * Emitting into a StateFlow sets its value. StateFlow skips a value equal to the current one,
     * so showing the same data again while it is open notifies no one.
     */
    fun showMyBookingInfoBottomSheet(params: MyBookingBottomSheetData) {
        viewModelScope.launch {
            _myBookingInfoBottomSheet.emit(params)
        }
    }

    fun dismissMyBookingInfoBottomSheet() {
        _myBookingInfoBottomSheet.value = null
    }

    /**
     * Returns null when the airports service has no location for the first flight's departure. The
     * start point is left null.
     */
    private fun getDepartureAirportDirections(bound: Bound): Directions? {
        return airportsService.getDepartureAirportLocation(bound.firstFlight)?.let {
            Directions(from = null, to = it)
        }
    }

    /**
     * The route runs from the airport where the bound's last flight arrives to the city nearest
     * that airport.
     */
    private fun getArrivalCityDirections(bound: Bound): Directions {
        // Arrival directions run from the arrival airport of the last flight to its nearest city.
        val locationCode = bound.lastFlight.arrival.locationCode
        return Directions(
            from = airportsService.getAirportLocation(locationCode),
            to = airportsService.getAirportNearestCityLocation(locationCode)
        )
    }

    /**
     * Departure and arrival codes of all flights are put into a set before lookup, so a connecting
     * airport that appears twice is looked up once.
     */
    private fun getLocationCodesTransferInfo(bound: Bound) =
        bound.flightList.flatMap { flight ->
            listOf(flight.departure.locationCode, flight.arrival.locationCode)
        }.toSet().associateWith { locationCode ->
            airportsService.getAirportTransferInfo(locationCode)
        }

    /**
     * Makes the same forced update call as updateOrder.
     */
    fun launchUpdateOrder() {
        orderService.launchUpdateOrder(orderFlightKey.orderId, true)
    }

    /**
     * For a single-flight bound, this opens that segment's link directly, and if the map has no
     * link for it, nothing happens. For longer bounds, a picker opens only when the order has an
     * ancillary item in this category. Every segment is marked available and carries its own link,
     * which may be null.
     */
    fun tryToNavigateToTravelExtrasExternalLink(category: AncillaryCategory, externalLinks: Map<SegmentId, String>) {
        viewModelScope.launch {
            // first() reads the flow's current pair once instead of observing it, and a null pair
            // ends the action silently.
            orderService.getOrderBoundOrderFlow(orderFlightKey).first()?.let { (bound, order) ->
                if (bound.flightList.size == 1) {
                    navigateToTravelExtraExternalLink(externalLinks[bound.flightList.first().segmentId])
                } else {
                    val item = order.travelExtras?.ancillaries?.itemsWithNormalizedSegments
                        ?.firstOrNull { it.category == category }
                    // Only offer a segment choice when the order has this extra at all
                    if (item != null) {
                        // Each segment is labelled with its departure and arrival city names
                        // joined by an en dash.
                        val segments = bound.flightList.map { flight ->
                            val departureCity = order.locations.getCityName(flight.departure.locationCode)
                            val arrivalCity = order.locations.getCityName(flight.arrival.locationCode)
                            SegmentSelectionBottomSheetData.Segment(
                                departureCity + "\u2013" + arrivalCity,
                                flight,
                                category,
                                true,
                                SegmentSelectionBottomSheetData.SegmentDataType.ExternalLink,
                                externalLinks[flight.segmentId]
                            )
                        }
                        _segmentSelectionBottomSheet.emit(SegmentSelectionBottomSheetData(segments))
                    }
                }
            }
        }
    }

    /**
     * A leg-specific category on a bound with several flights needs the segment picker. Every
     * other case goes straight to the first flight. For example, SEAT on a two-flight bound opens
     * the picker, while BAGGAGE on the same bound opens the first flight's screen.
     */
    fun tryToNavigateToTravelExtra(category: AncillaryCategory) {
        viewModelScope.launch {
            orderService.getOrderBoundOrderFlow(orderFlightKey).first()?.let { (bound, order) ->
                if (bound.flightList.size != 1 && isCategoryLegSpecific(category)) {
                    val item = order.travelExtras?.ancillaries?.itemsWithNormalizedSegments
                        ?.firstOrNull { it.category == category }
                    // If the order has no item in this category, nothing happens, even though a
                    // category that is not leg-specific would have navigated.
                    if (item != null) {
                        val segments = bound.flightList.map { flight ->
                            val segmentName = order.locations.getCityName(flight.departure.locationCode) + "\u2013" +
                                order.locations.getCityName(flight.arrival.locationCode)
                            // A segment is selectable only if the extra has a price for it
                            val isAvailable = item.lowestPrice?.keys?.contains(flight.segmentId) == true
                            SegmentSelectionBottomSheetData.Segment(
                                segmentName,
                                flight,
                                category,
                                isAvailable,
                                SegmentSelectionBottomSheetData.SegmentDataType.Ancillary
                            )
                        }
                        _segmentSelectionBottomSheet.emit(SegmentSelectionBottomSheetData(segments))
                    }
                } else {
                    navigateToTravelExtraAncillary(category, bound.flightList.first())
                }
            }
        }
    }

    // Categories that are chosen per flight leg rather than for the whole bound
    fun isCategoryLegSpecific(category: AncillaryCategory): Boolean {
        // Exactly five categories count as leg-specific. Adding one here routes it through the
        // picker in tryToNavigateToTravelExtra.
        return category == AncillaryCategory.SEAT || category == AncillaryCategory.MEAL ||
            category == AncillaryCategory.WIFI || category == AncillaryCategory.TRAVEL_CLASS ||
            category == AncillaryCategory.LOUNGE
    }

    fun dismissSegmentSelectionBottomSheet() {
        _segmentSelectionBottomSheet.value = null
    }

    /**
     * For ExternalLink segments, the flight argument is ignored and only the segment's URL is
     * used.
     */
    fun navigateToTravelExtra(segmentData: SegmentSelectionBottomSheetData.Segment, flight: Flight) {
        when (segmentData.type) {
            SegmentSelectionBottomSheetData.SegmentDataType.Ancillary ->
                navigateToTravelExtraAncillary(segmentData.category, flight)
            SegmentSelectionBottomSheetData.SegmentDataType.ExternalLink ->
                navigateToTravelExtraExternalLink(segmentData.externalLinkUrl)
        }
    }

    /**
     * A null URL emits nothing.
     */
    private fun navigateToTravelExtraExternalLink(url: String?) {
        viewModelScope.launch {
            url?.let {
                _travelExtrasExternalLink.emit(it.toConsumable())
            }
        }
    }

    /**
     * The when expression has no else branch, so it must list every AncillaryCategory, and a new
     * enum value will not compile until it is placed here. A null result emits no navigation.
     */
    private fun navigateToTravelExtraAncillary(category: AncillaryCategory, flight: Flight) {
        viewModelScope.launch {
            when (category) {
                AncillaryCategory.PRIORITY, AncillaryCategory.SPORT, AncillaryCategory.WIFI, AncillaryCategory.LOUNGE -> {
                    BoundFragmentDirections.actionBoundFragmentToAncillaryFragment(flight.flightKey, category)
                }
                AncillaryCategory.BAGGAGE -> {
                    BoundFragmentDirections.actionBoundFragmentToAncillaryFragment(flight.flightKey, AncillaryCategory.BAGGAGE)
                }
                // Cabin baggage opens the same ancillary screen as checked baggage, with the
                // category passed as BAGGAGE.
                AncillaryCategory.CABIN_BAGGAGE -> {
                    BoundFragmentDirections.actionBoundFragmentToAncillaryFragment(flight.flightKey, AncillaryCategory.BAGGAGE)
                }
                AncillaryCategory.MEAL -> {
                    // Meal is the only branch that suspends, because it reads the order and works
                    // out the meal offer status first.
                    mealDirections(flight)
                }
                AncillaryCategory.TRAVEL_CLASS -> BoundFragmentDirections.actionBoundFragmentToTravelClassUpgradeFragment(
                    flight.flightKey, false
                )
                AncillaryCategory.SEAT -> BoundFragmentDirections.actionBoundFragmentToSeatFragment(
                    flight.flightKey,
                    false,
                    null,
                    null
                )
                AncillaryCategory.TRAVEL_COMFORT,
                AncillaryCategory.SAF,
                AncillaryCategory.SPECIAL,
                AncillaryCategory.PET,
                AncillaryCategory.OTHER,
                AncillaryCategory.COVER,
                AncillaryCategory.FIREARM,
                AncillaryCategory.MEDIC,
                AncillaryCategory.SPECIAL_NEED,
                AncillaryCategory.CHILD,
                AncillaryCategory.UNKNOWN -> null // No navigation target for these categories.
            }?.let {
                _travelExtrasNavigation.emit(it.toConsumable())
            }
        }
    }

    /**
     * Returns null when the flow's current pair is null. Otherwise, the meal offer status for the
     * app user's passenger and the CMS onboard menu flag decide both the screen and the menu
     * state.
     */
    private suspend fun mealDirections(flight: Flight): NavDirections? {
        val (bound, order) = orderService.getOrderBoundOrderFlow(orderFlightKey).first() ?: return null

        val appUserPassenger = passengerService.findCurrentAppUserPassengerForOrder(
            order.id, order.passengers
        )

        val mealOfferStatus = mealService.getMealOfferStatus(
            order.mobileOffers?.categories.orEmpty(),
            appUserPassenger?.id?.passengerId,
            flight,
            order.eligibilities,
            order.services
        )

        // NOT_AVAILABLE gives only the onboard menu. AVAILABLE gives both menus when the onboard
        // menu is enabled, otherwise only pre-order. PURCHASED gives NoMenu when the onboard menu
        // is enabled, otherwise only pre-order.
        val menuState: MenuState = when (mealOfferStatus) {
            MealOfferStatus.NOT_AVAILABLE -> MenuState.OnlyOnBoardMenu
            MealOfferStatus.AVAILABLE -> cmsService.isOnboardMenuEnabled(flight).let {
                if (it) MenuState.BothMenus else MenuState.OnlyPreOrderMenu
            }
            MealOfferStatus.PURCHASED -> cmsService.isOnboardMenuEnabled(flight).let {
                if (it) MenuState.NoMenu else MenuState.OnlyPreOrderMenu
            }
        }

        // Only PURCHASED opens the purchased meal screen, and the other two statuses open the
        // meals screen with the computed menu state.
        return when (mealOfferStatus) {
            MealOfferStatus.PURCHASED -> BoundFragmentDirections.actionBoundFragmentToPurchasedMealFragment(
                flight.flightKey,
                menuState
            )
            else -> BoundFragmentDirections.actionBoundFragmentToMealsFragment(
                flight.flightKey,
                menuState
            )
        }
    }

    /**
     * The loading flag is raised only around the cancellability check. The answer is then emitted
     * for the UI to handle.
     */
    fun cancelBooking(orderId: OrderId) {
        viewModelScope.launch {
            _isCancelOrderLoadingVisible.value = true
            val isCancellable = orderService.getIsOrderCancellable(orderId)
            _isCancelOrderLoadingVisible.value = false
            _isOrderCancelable.emit(isCancellable.toConsumable())
        }
    }

    /**
     * Nothing here calls this, so whoever collects isOrderCancelable decides when the error sheet
     * shows.
     */
    fun showCancelOrderErrorBottomSheet() {
        _isCancelOrderErrorVisible.value = true
    }

    fun hideCancelOrderErrorBottomSheet() {
        _isCancelOrderErrorVisible.value = false
    }

    /**
     * This reads the booking tab's current state. It emits only when that state is a Result with a
     * manage booking URL, so while the tab is loading or in error, the call does nothing.
     */
    fun navigateToManageBooking() {
        viewModelScope.launch {
            (bookingViewState.value as? UiViewState.Result)?.data?.manageBookingUiModel?.manageBookingUrl?.let { url ->
                _travelExtrasExternalLink.emit(url.toConsumable())
            }
        }
    }

    /**
     * The disruption URL comes from RemoteConfService itself rather than the injected instance,
     * and it is emitted on the default dispatcher.
     */
    fun openDisruptionLinkInfo() {
        viewModelScope.launch(dispatcherProvider.default()) {
            _travelExtrasExternalLink.emit(RemoteConfService.getDisruptionInfoUrl().toConsumable())
        }
    }

    /**
     * Emits a fixed feedback form address on the external link flow.
     */
    fun onShareYourFeedbackLinkClick() {
        viewModelScope.launch(dispatcherProvider.default()) {
            _travelExtrasExternalLink.emit("https://feedback.example/jfe/form/SV_FORM_ID?Source=App".toConsumable())
        }
    }
}
