/*
 * Builds and publishes the state of a journey screen for one order flight key. loadJourney
 * combines the order's bound, locally stored offers, connectivity, push-notification status and a
 * once-a-minute clock; each combined value launches IO work that works out flight status, map
 * locations, stripes and list position, then writes one JourneyUiModel.
 * findDistanceToDepartureAirport reads that last result, so it posts nothing until loadJourney has
 * produced one. Check-in cancellation, order cancellability and check-in navigation each run in
 * their own coroutine and reach the UI through replaying shared flows wrapped in Consumable, while
 * bottom sheets are driven by paired content and visibility flows.
 */
package com.obdario.ui.journey

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.data.airports.AirportsRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.model.shared.findPassengerSegmentInfo
import com.obdario.data.order.model.shared.getAdditionalSeatCount
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Bound
import com.obdario.domain.order.model.ObdarioBoardingPass
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.Locations
import com.obdario.domain.order.model.getBoardingPass
import com.obdario.domain.order.model.getAirportName
import com.obdario.domain.order.model.getCityName
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ktx.ui.livedata.mutableLiveDataOf
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.logger.Log
import com.obdario.model.AirportTransferInfo
import com.obdario.network.NetworkConnection
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.CheckInResultUiModel
import com.obdario.ui.common.widgets.flight_info.FlightInfoType
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.common.BaseJourneyViewModel
import com.obdario.ui.journey.model.AdditionalSectionUiModel
import com.obdario.ui.journey.model.CheckInCancelParams
import com.obdario.ui.journey.model.DistanceToDepartureAirportUiModel
import com.obdario.ui.journey.model.JourneyUiModel
import com.obdario.ui.journey.model.SshStripeUiModel
import com.obdario.ui.journey.model.TerminalStripeUiModel
import com.obdario.util.notifications.NotificationUtil
import com.obdario.util.formatToHoursAndMinutes
import java.time.Instant
import java.time.OffsetDateTime
import java.util.Locale
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The first six constructor values are kept for this class's own use, and the rest are handed to
 * BaseJourneyViewModel; scrollToFlightOnInit decides whether getInitialPosition first tries the
 * constructor's flightKey.
 */
class JourneyViewModel(
    private val flightKey: OrderFlightKey,
    private val orderService: OrderService,
    private val airportsRepository: AirportsRepository,
    private val checkInService: CheckInService,
    private val notificationUtil: NotificationUtil,
    private val scrollToFlightOnInit: Boolean,
    passengerService: PassengerService,
    remoteConfigService: RemoteConfService,
    mobileOffersService: MobileOffersService,
    seatOfferHandler: SeatOfferHandler,
    mealService: MealService,
    cmsService: CmsService
    ) : BaseJourneyViewModel(
    mobileOffersService,
    remoteConfigService,
    passengerService,
    seatOfferHandler,
    mealService, cmsService
) {
    var peekingHeight: Int = 0

    /**
     * Starts idle, becomes loading when loadJourney's flow starts, then a result for each combined
     * emission, or an error if an upstream flow fails.
     */
    private val _journeyUiModel = MutableStateFlow<UiViewState<JourneyUiModel>>(UiViewState.idle())
    val journeyUiModel: StateFlow<UiViewState<JourneyUiModel>>
        get() = _journeyUiModel

    /**
     * Written with postValue because findDistanceToDepartureAirport fills it from an IO coroutine.
     */
    private val _distanceToDepartureAirportUiModel =
        mutableLiveDataOf<UiViewState<DistanceToDepartureAirportUiModel>>(UiViewState.idle())
    val distanceToDepartureAirportUiModel: LiveData<UiViewState<DistanceToDepartureAirportUiModel>> =
        _distanceToDepartureAirportUiModel

    /**
     * replay = 1 lets a collector that subscribes after the cancel call still receive the latest
     * state; the Pair carries the request params with the Boolean that cancelCheckIn returned.
     */
    private val _orderCheckInCancelSuccess =
        MutableSharedFlow<UiViewState<Consumable<Pair<CheckInCancelParams, Boolean>>>>(replay = 1)
    val orderCheckInCancelSuccess: Flow<UiViewState<Consumable<Pair<CheckInCancelParams, Boolean>>>> =
        _orderCheckInCancelSuccess

    private val _showBookingIncludesBottomSheet = MutableStateFlow(false)
    val showBookingIncludesBottomSheet: StateFlow<Boolean> = _showBookingIncludesBottomSheet

    private val _bookingIncludesViewState = MutableStateFlow<UiViewState<BookingIncludesUiModel>>(
            UiViewState.idle()
    )
    val bookingIncludesViewState: StateFlow<UiViewState<BookingIncludesUiModel>> = _bookingIncludesViewState

    private val flightStatusResolver = FlightStatusResolver(remoteConfigService)

    /**
     * A combine input to loadJourney, so each new value rebuilds the journey model and time-based
     * flight status stays at most about a minute out of date.
     */
    private val timeSourceOneMinuteResolution = MutableStateFlow(OffsetDateTime.now())

    private val _openAllowanceAdditionalInfoViewState =
        MutableStateFlow<UiViewState<AdditionalSectionUiModel>>(UiViewState.idle())
    val openAllowanceAdditionalInfoViewState: StateFlow<UiViewState<AdditionalSectionUiModel>> =
        _openAllowanceAdditionalInfoViewState

    private val _showAllowanceAdditionalInfoBottomSheet = MutableStateFlow(false)
    val showAllowanceAdditionalInfoBottomSheet: StateFlow<Boolean> = _showAllowanceAdditionalInfoBottomSheet

    /**
     * replay = 1 keeps the last navigation for late collectors, and Consumable lets it be acted on
     * once.
     */
    private val _checkInNavigation = MutableSharedFlow<Consumable<CheckInNavigation>>(replay = 1)
    val checkInNavigation: Flow<Consumable<CheckInNavigation>> = _checkInNavigation

    /**
     * Filled by getCancelBookingInfo with the service's answer, replayed once to late collectors.
     */
    private val _isOrderCancellable = MutableSharedFlow<Consumable<Boolean>>(replay = 1)
    val isOrderCancellable: MutableSharedFlow<Consumable<Boolean>> get() = _isOrderCancellable

    private val _isCancelOrderErrorVisible = MutableStateFlow(false)
    val isCancelOrderErrorVisible: StateFlow<Boolean> = _isCancelOrderErrorVisible

    /**
     * The clock ticker starts at construction, before any loadJourney call, and runs until
     * viewModelScope is cancelled.
     */
    init {
        launchTimeSourceUpdate()
    }

    /**
     * Each call starts a new collection in viewModelScope, and combine runs its lambda only after
     * all five flows have emitted at least once.
     */
    fun loadJourney() {
        Log.d("loadJourney($flightKey)");
        val orderId = flightKey.orderId
        combine(
            orderService.getOrderBoundOrderFlow(flightKey),
            mobileOffersService.getVersionedOffersLocal(orderId),
            NetworkConnection.isOnlineFlow,
            notificationUtil.arePushNotificationsEnabledFlow,
            timeSourceOneMinuteResolution
        ) { boundOrder, offers, isConnectivityAvailable, arePushNotificationsEnabled, timeSource ->
            if (boundOrder == null) return@combine
            // A null bound-order pair is skipped, so the previous journey state stays on screen.
            val (bound, order) = boundOrder

            // The lambda returns right after this launch, so catch below only sees upstream flow
            // failures, and exceptions thrown in this block reach the scope rather than the flow;
            // launches from earlier emissions are not cancelled, and whichever finishes last sets
            // the state.
            viewModelScope.launch(Dispatchers.IO) {
                val passenger = passengerService.findCurrentAppUserPassengerForOrder(order.id, order.passengers)
                val flightViewUiModels =
                    buildFlightViewUiModels(bound, order, offers, timeSource)

                // The arrival map data comes from the bound's last flight, while status and
                // stripes use nextOrLastFlight.
                val arrivalFlight = bound.lastFlight

                val arrivalAirportLocation = getArrivalAirportLocation(arrivalFlight)
                val arrivalCityLocation = getArrivalCityLocation(arrivalFlight)
                var distanceToArrivalKmStr: AndroidStringResource? = null
                var districtNameResource: AndroidStringResource? = null
                // Distance and district text are only built when both locations are known;
                // distanceTo gives metres, so 12,600 m becomes 12.6 km and rounds to 13.
                if (arrivalAirportLocation != null && arrivalCityLocation != null) {
                    val distanceToDestination =
                        (arrivalAirportLocation.distanceTo(arrivalCityLocation) / 1000).roundToLong()
                    distanceToArrivalKmStr =
                        AndroidStringResource(R.string.getting_to_distance_km, distanceToDestination)
                    // The city name can be null when the flight is null, and it is passed into the
                    // string resource as is.
                    val cityName = getArrivalMunicipality(arrivalFlight, order.locations)
                    districtNameResource =
                        AndroidStringResource(R.string.getting_to_city, cityName)
                }
                val nextOrLastFlight = bound.nextOrLastFlight
                // The boarding pass is looked up only when the current app user is found among the
                // order's passengers, using that passenger and the segment of nextOrLastFlight.
                val boardingPass = if (passenger != null) {
                    order.boardingPasses?.getBoardingPass(
                        passenger.id, nextOrLastFlight.segmentId
                    )
                } else {
                    null
                }
                // The status depends on connectivity, push settings and the ticking time source,
                // so a change in any of them recomputes it.
                val flightStatus = flightStatusResolver.getFlightStatus(
                    bound = bound,
                    flight = nextOrLastFlight,
                    currentAppUserPassengerId = passenger?.id?.passengerId,
                    boardingPass = boardingPass,
                    isOnline = isConnectivityAvailable,
                    arePushNotificationsEnabled = arePushNotificationsEnabled,
                    checkInEligibility = order.eligibilities.getCheckInEligibilityForFlight(
                        nextOrLastFlight.segmentId,
                        nextOrLastFlight.orderBoundId
                    ),
                    locations = order.locations,
                    now = timeSource
                )

                // Exactly one of the two stripes is built: the SSH stripe for super short haul
                // flights, the terminal stripe otherwise.
                val isSuperShortHaul = nextOrLastFlight.isSuperShortHaul()
                // The departure location comes from the bound's first flight, not from
                // nextOrLastFlight.
                val departureAirportLocation = getDepartureAirportLocation(bound.firstFlight)
                val terminalInfoStripeUiModel = if (isSuperShortHaul) null else getTerminalStripeUiModel(
                    nextOrLastFlight,
                    passenger?.id,
                    passenger?.isInfant == true,
                    boardingPass,
                    order.passengerSegmentInfo,
                    order.updatedAt
                )
                val sshStripeUiModel = if (isSuperShortHaul) getSshStripeUiModel(
                    nextOrLastFlight,
                    locations = order.locations
                ) else null
                val hasLandedOrEnRoute = nextOrLastFlight.hasLanded() || nextOrLastFlight.isEnRoute()
                // The !! on the flight view lookup throws if no built flight view has
                // nextOrLastFlight's key.
                _journeyUiModel.value = UiViewState.result(
                    JourneyUiModel(
                        departureAirportLocation,
                        arrivalAirportLocation,
                        arrivalCityLocation,
                        distanceToArrivalKmStr,
                        districtNameResource,
                        flightStatus,
                        terminalInfoStripeUiModel,
                        sshStripeUiModel,
                        hasLandedOrEnRoute,
                        order.locations,
                        getInitialPosition(bound, nextOrLastFlight),
                        nextOrLastFlight.flightKey,
                        FlightInfoUiModel.from(
                            nextOrLastFlight,
                            FlightInfoType.AIRLINE_FLIGHT_NUMBER_ROUTE,
                            null,
                            order.locations
                        ),
                        flightViewUiModels.firstOrNull { it.flightKey == nextOrLastFlight.flightKey }!!,
                        flightViewUiModels
                    )
                )

            }
        }.onStart {
            // Shows loading before the first combined value arrives.
            _journeyUiModel.value = UiViewState.loading()
        }.catch {
            // A throwable with no message gives an error state with an empty string.
            _journeyUiModel.value = UiViewState.error(it.localizedMessage.orEmpty())
        }.launchIn(viewModelScope)
    }

    fun hideAllowanceAdditionalInfoBottomSheet() {
        _showAllowanceAdditionalInfoBottomSheet.update { false }
    }

    fun hideBookingIncludesBottomSheet() {
        _showBookingIncludesBottomSheet.update { false }
    }

    /**
     * The content is set before the visibility flag, so an observer reacting to true finds the
     * matching section already in place.
     */
    fun openAllowanceAdditionalInforamtionBottomSheet(additionalSection: AdditionalSectionUiModel) {
        _openAllowanceAdditionalInfoViewState.value = UiViewState.result(additionalSection)
        _showAllowanceAdditionalInfoBottomSheet.update { true }
    }

    /**
     * The same order holds as above: content first, then the flag that shows the sheet.
     */
    fun showBookingIncludesBottomSheet(bookingIncludesUiModel: BookingIncludesUiModel) {
        _bookingIncludesViewState.value = UiViewState.result(bookingIncludesUiModel)
        _showBookingIncludesBottomSheet.update { true }
    }

    /**
     * The first non-negative result wins: the constructor's flightKey when scrollToFlightOnInit is
     * set, then nextOrLastFlight, then 1. For example, with the flag off and the next flight at
     * index 2, the result is 2*2+1 = 5.
     */
    internal fun getInitialPosition(bound: Bound, nextOrLastFlight: Flight) =
        (if (scrollToFlightOnInit)
            calculateInitialPosition(bound, flightKey)
        else -1)
            .takeIf { index -> index >= 0 }
            ?: calculateInitialPosition(bound, nextOrLastFlight.flightKey)
                .takeIf { index -> index >= 0 }
            ?: 1

    /**
     * With no known passenger, or no segment info, the seat is "" and the extra seat count is 0.
     */
    private fun getTerminalStripeUiModel(
        flight: Flight,
        currentAppUserPassenerId: PassengerId?,
        isCurrentAppUserInfant: Boolean,
        boardingPass: ObdarioBoardingPass?,
        passengerSegmentInfo: List<PassengerSegmentInfo>?,
        orderUpdatedAt: Instant
    ): TerminalStripeUiModel {
        val seatNumberOrEmpty: String
        val additionalSeatCount: Int
        if (currentAppUserPassenerId != null) {
            seatNumberOrEmpty = passengerSegmentInfo
                ?.findPassengerSegmentInfo(flight.segmentId, currentAppUserPassenerId)
                ?.getSeatNumberOrInf(isCurrentAppUserInfant) ?: ""
            additionalSeatCount = passengerSegmentInfo?.getAdditionalSeatCount(
                flight.segmentId, currentAppUserPassenerId
            ) ?: 0
        } else {
            seatNumberOrEmpty = ""
            additionalSeatCount = 0
        }

        // A null or blank terminal is shown as an em dash.
        val terminal = flight.departure.terminal.orEmpty().ifBlank { "—" }
        val boardingGate = flight.getBoardingGate(boardingPass, orderUpdatedAt)
        // Extra seats are shown as a plus count, for example 2 becomes "+2"; a count of 0 gives
        // null, so no label.
        val additionalSeatCountStr =
            if (additionalSeatCount > 0) "+%d".format(Locale.getDefault(), additionalSeatCount)
            else null
        return TerminalStripeUiModel(
            terminal,
            boardingGate,
            seatNumberOrEmpty,
            additionalSeatCountStr
        )
    }

    /**
     * Built only for super short haul flights: it holds the estimated or scheduled departure time
     * as hours and minutes, and the departure airport name from the order's locations.
     */
    internal fun getSshStripeUiModel(
        flight: Flight,
        locations: Locations
    ) = SshStripeUiModel(
        flight.estimatedOrScheduledDeparture.formatToHoursAndMinutes(),
        getAirportName(locations, flight.departure.locationCode)
    )

    // Ticks the time source once a minute so the combined journey state gets refreshed
    private fun launchTimeSourceUpdate() {
        // The delay comes before the emit, so the first tick arrives one minute after init, and
        // isActive ends the loop once the scope is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            while(isActive) {
                delay(60_000L)
                timeSourceOneMinuteResolution.emit(OffsetDateTime.now())
            }
        }
    }

    /**
     * Maps a flight's index in the bound to an odd position, so index 0 gives 1 and index 1 gives
     * 3; a key not in the list gives -1.
     */
    private fun calculateInitialPosition(bound: Bound, flight: OrderFlightKey) =
        bound.flightList
            .indexOfFirst { f -> f.flightKey == flight }
            .let { index ->
                if (index >= 0) {
                    index * 2 + 1
                } else {
                    -1
                }
            }

    /**
     * A null flight gives null, and so does an airport code the repository has no location for.
     */
    internal fun getDepartureAirportLocation(flight: Flight?): Location? = flight?.let {
        getAirportLocation(it.departure.locationCode)
    }

    internal fun getArrivalAirportLocation(flight: Flight?): Location? = flight?.let {
        getAirportLocation(it.arrival.locationCode)
    }

    /**
     * This is the location of the city nearest the arrival airport, which loadJourney measures
     * against the airport location.
     */
    internal fun getArrivalCityLocation(flight: Flight?): Location? = flight?.let {
        getAirportNearestCityLocation(it.arrival.locationCode)
    }

    internal fun getArrivalMunicipality(
        flight: Flight?,
        locations: Locations
    ): String? = flight?.let {
        getCityName(locations, it.arrival.locationCode)
    }

    /**
     * Terminal info is loaded again on every call, before the transfer lookup for the given code.
     */
    fun getAirportTransferInfo(airportCode: String): AirportTransferInfo? {
        airportsRepository.loadAirportTerminalInfo()
        return airportsRepository.getTransferInfoForAirport(airportCode)
    }

    private fun getAirportLocation(airport: String): Location? {
        return airportsRepository.getAirportLocation(airport)
    }

    private fun getAirportNearestCityLocation(airportCode: String): Location? {
        return airportsRepository.getAirportNearestCityLocation(airportCode)
    }

    /**
     * Returns without posting anything unless the journey state holds a result; the flight used is
     * the first entry of that result's flightList.
     */
    fun findDistanceToDepartureAirport(deviceLocation: Location) {
        val data = _journeyUiModel.value.asResult()?.data ?: return
        val nextOrLastFlight = data.flightList.first()
        viewModelScope.launch(Dispatchers.IO) {
            // With no departure airport location, an error with the location-not-available text is
            // posted.
            if (data.departureAirportLocation == null) {
                _distanceToDepartureAirportUiModel.postValue(
                    UiViewState.errorV2(
                        AndroidStringResource(R.string.getting_to_location_not_available, null)
                    )
                )
            } else {
                val distance =
                    (deviceLocation.distanceTo(data.departureAirportLocation) / 1000).roundToLong()
                val distanceMessage: DistanceToDepartureAirportUiModel
                // The distance is the rounded kilometre figure, so 1,499 m (1.499 km, rounds to 1)
                // counts as at the airport, while 1,500 m rounds to 2 and shows a distance.
                if (distance < 2) {
                    // Super short haul flights get the at-the-terminal text instead of the
                    // at-the-airport one.
                    val stringRes =
                        if (nextOrLastFlight.isSuperShortHaul) R.string.ssh_at_the_terminal else R.string.getting_to_at_the_airport
                    distanceMessage = DistanceToDepartureAirportUiModel(
                        AndroidStringResource(stringRes),
                        null,
                        null,
                        data.departureAirportLocation,
                        deviceLocation
                    )
                } else {
                    // Above the threshold, the model holds the km text and the to-airport text,
                    // each with the device and airport locations.
                    val departureAirportName = nextOrLastFlight.departureAirportName
                    distanceMessage = DistanceToDepartureAirportUiModel(
                        null,
                        AndroidStringResource(R.string.getting_to_distance_km, distance),
                        AndroidStringResource(R.string.getting_to_distance_to_airport, departureAirportName),
                        data.departureAirportLocation,
                        deviceLocation
                    )
                }
                _distanceToDepartureAirportUiModel.postValue(
                    UiViewState.result(
                        distanceMessage
                    )
                )
            }
        }
    }

    /**
     * Loading is emitted first, then the result pairing the params with the service's Boolean;
     * both emissions happen on the IO dispatcher.
     */
    fun cancelCheckIn(params: CheckInCancelParams) {
        viewModelScope.launch(Dispatchers.IO) {
            _orderCheckInCancelSuccess.apply {
                emit(UiViewState.loading())
                emit(
                    UiViewState.result(
                        Pair(
                            params,
                            checkInService.cancelCheckIn(
                                params.orderId,
                                params.segmentId,
                                params.travelIds
                            )
                        ).toConsumable()
                    )
                )
            }
        }
    }

    fun getCancelBookingInfo(orderId: OrderId) {
        // Unlike the other launches in this class, this one runs on viewModelScope's default
        // dispatcher.
        viewModelScope.launch {
            _isOrderCancellable.emit(orderService.getIsOrderCancellable(orderId).toConsumable())
        }
    }

    /**
     * Builds the result screen model for a cancel operation from the success flag and the
     * service's passenger rights URL.
     */
    fun getCheckInCancelUiData(isSuccess: Boolean) = CheckInResultUiModel.from(
        isSuccess = isSuccess, operation = CheckInOperation.CANCEL, passengerRightsUrl = checkInService.getPassengerRightsUrl()
    )

    fun showCancelOrderErrorBottomSheet() {
        _isCancelOrderErrorVisible.value = true
    }

    fun hideCancelOrderErrorBottomSheet() {
        _isCancelOrderErrorVisible.value = false
    }

    /**
     * The flightKey parameter shadows the constructor's key and is the one passed to the service.
     * A null navigation emits nothing, and any failure is sent to analytics without changing UI
     * state.
     */
    fun onCheckInOperation(operation: CheckInOperation, flightKey: OrderFlightKey, isTryAgain: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                checkInService.getCheckInNavigation(operation, flightKey, isTryAgain = isTryAgain)
                    ?.let { checkInNavigation: CheckInNavigation ->
                        _checkInNavigation.emit(checkInNavigation.toConsumable())
                    }
            }.onFailure { t: Throwable ->
                FirebaseGA4Analytics.trackException(t)
            }
        }
    }
}
