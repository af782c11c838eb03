/*
 * Drives the check-in of one flight of an order. Orders from OrderService feed a shared order
 * flow, which CheckInFlowMapCollector turns into the check-in flow model. That model is combined
 * with step statuses, exit-row answers, loading flags and the shopping cart into the UI models the
 * screens observe. User actions launch coroutines, most through launchWithLoading, which call the
 * check-in, cart or order services and then force an order refresh so the shared flows emit fresh
 * data. One-off outcomes such as navigation, opening checkout and the check-in result go out as
 * Consumable events on replaying shared flows.
 */
package com.obdario.ui.checkin

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.analytics.CheckoutOrigin
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.checkin.model.FlightInfo
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.mainPassenger
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.seatmap.SeatMapService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.CheckInDetails
import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel
import com.obdario.ui.checkin.model.CheckInFlowUiModel
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.CheckInResultUiModel
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.model.CheckInStepsUiModel
import com.obdario.ui.checkin.model.DangerousGoodsUiModel
import com.obdario.ui.checkin.model.EditPassengerResult
import com.obdario.ui.checkin.model.ExitRowSeatAcceptance
import com.obdario.ui.checkin.model.ExitRowSeatConfirmationUiModel
import com.obdario.ui.checkin.model.PassengerDetailsListUiModel
import com.obdario.ui.checkin.widgets.vdb.VoluntaryDeniedBoardingUiModel
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.ui.journey.checkout.CreditCardPaymentData
import com.obdario.ui.journey.model.CheckInCancelParams
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * The check-in of one flight: its steps (passenger details, restricted items, seats), their
 * sheets, the seat checkout and the final check-in call. Shared by the check-in screen and its
 * bottom sheets through the mobileCheckInFragment navigation graph.
 */
class MobileCheckInViewModel(
    val checkInDetails: CheckInDetails,
    private val orderService: OrderService,
    private val checkInService: CheckInService,
    private val shoppingCartService: ShoppingCartService,
    val passengerService: PassengerService,
    val seatMapService: SeatMapService,
    private val languageRepository: LanguageRepository,
    private val ga4EcommerceTrackingService: GA4EcommerceTrackingService,
    private val appContext: Application,
) : ViewModel() {

    /**
     * orderId and operation come from the details passed in and stay fixed for the life of the
     * view model.
     */
    private val orderId = checkInDetails.flightKey.orderId
    private val operation = checkInDetails.operation

    /**
     * Null orders are skipped. Sharing with replay 1 lets every combined UI model use one upstream
     * subscription and get the latest order at once; WhileSubscribed stops that subscription when
     * nothing observes.
     */
    private val order: Flow<Order> = orderService.getOrderFlow(orderId).filterNotNull()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * The collector gets this flow's emitter, and any null it emits is filtered out. The result is
     * shared like order, so the mapping runs once for all observers.
     */
    private val checkInFlow: Flow<CheckInFlowUiModel> =
        flow<CheckInFlowUiModel?> { order.collect(CheckInFlowMapCollector(this, this@MobileCheckInViewModel)) }
            .filterNotNull()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Completion of each step, keyed by step type. A step missing from the map counts as not
     * completed because readers compare the entry to true.
     */
    private val stepStatuses = MutableStateFlow<Map<CheckInStepType, Boolean>>(emptyMap())
    /**
     * Answers are collected one at a time by setAcceptanceForExitRowSeatForPassenger;
     * reassignExitRowSeats reads them and clears them.
     */
    private val exitRowSeatAcceptances = MutableStateFlow<List<ExitRowSeatAcceptance>>(emptyList())
    /**
     * Feeds checkInSteps and is set together with _loadingState in launchWithLoading.
     */
    private val isLoading = MutableStateFlow(false)
    /**
     * Guards syncShoppingCartOnResumeIfNeeded so that the sync runs only once per view model.
     */
    private var isShoppingCartSynced = false

    /**
     * Internal, so other code in the same module can also set it. copyPassengerInfo sets it around
     * its edit call.
     */
    internal val _passengerDetailsConfirmationLoadingStatus = MutableStateFlow<UiViewState<Nothing>>(UiViewState.idle())
    val passengerDetailsConfirmationLoadingStatus: Flow<UiViewState<Nothing>> = _passengerDetailsConfirmationLoadingStatus

    private val _loadingState = MutableStateFlow<UiViewState<Nothing>>(UiViewState.idle())
    val loadingState: StateFlow<UiViewState<Nothing>> = _loadingState

    /**
     * Progress of onSeatConfirmClick only, kept apart from the shared loading flags.
     */
    private val _seatReviewLoadingStatus = MutableStateFlow(false)
    val seatReviewLoadingStatus: Flow<Boolean> = _seatReviewLoadingStatus

    /**
     * Replay 1 lets an observer that subscribes after the emission, for example after a
     * configuration change, still get the last event. The same holds for the events below.
     */
    private val _orderCheckInSuccess = MutableSharedFlow<Consumable<CheckInResultUiModel>>(replay = 1)
    val orderCheckInSuccess: Flow<Consumable<CheckInResultUiModel>> = _orderCheckInSuccess

    private val _voluntaryDeniedBoardingUiModel = MutableSharedFlow<Consumable<VoluntaryDeniedBoardingUiModel>>(replay = 1)
    val voluntaryDeniedBoardingUiModel: Flow<Consumable<VoluntaryDeniedBoardingUiModel>> = _voluntaryDeniedBoardingUiModel

    private val _checkInNavigation = MutableSharedFlow<Consumable<CheckInNavigation>>(replay = 1)
    val checkInNavigation: Flow<Consumable<CheckInNavigation>> = _checkInNavigation

    /**
     * Carries the checkout navigation action built in onSeatConfirmClick.
     */
    private val _openCheckoutFlow = MutableSharedFlow<Consumable<MobileCheckInFragmentDirections.OpenCheckout>>(replay = 1)
    val openCheckoutFlow: Flow<Consumable<MobileCheckInFragmentDirections.OpenCheckout>> = _openCheckoutFlow

    /**
     * Emitted when cancelling the unpaid seats fails.
     */
    private val _cancelSeatSelectionsError = MutableSharedFlow<Consumable<Unit>>(replay = 1)
    val cancelSeatSelectionsError: Flow<Consumable<Unit>> = _cancelSeatSelectionsError

    /**
     * True when the main passenger's contact details were copied.
     */
    private val _copyPassengerStatus = MutableSharedFlow<Consumable<Boolean>>(replay = 1)
    val copyPassengerStatus: Flow<Consumable<Boolean>> = _copyPassengerStatus

    /**
     * Can be set from outside only through setBottomSheetToShowOnBackNavigation.
     */
    var bottomSheetToShowOnBackNavigation: Consumable<CheckInStepType>? = null
        private set

    /**
     * Recomputed whenever the flow model, the confirmation loading state or the step statuses
     * change; combine emits only after all three have a value.
     */
    val passengerDetailsListUiModel: Flow<PassengerDetailsListUiModel> =
        combine(checkInFlow, _passengerDetailsConfirmationLoadingStatus, stepStatuses) { flow, loading, statuses ->
            PassengerDetailsListUiModel.from(
                passengers = flow.passengerCheckInInfoList.orEmpty(),
                flightKey = checkInDetails.flightKey,
                isLoading = loading is UiViewState.Loading,
                isStepCompleted = statuses[CheckInStepType.SELECT_PASSENGERS] == true,
            )
        }

    /**
     * shoppingCartItems only triggers a recompute; the seat items themselves are read from
     * getSeatItemsResult on each emission. Errors are passed, with the collector, to
     * SeatReviewErrorHandler. The result is shared because the exit-row and step models both read
     * it.
     */
    val seatReviewUiModel: Flow<CheckInFlowSeatReviewUiModel> =
        combine(order, checkInFlow, shoppingCartService.shoppingCartItems, stepStatuses) { order, flow, _, statuses ->
            val seatItems = shoppingCartService.getSeatItemsResult()
            CheckInFlowSeatReviewUiModel.from(
                order = order,
                flights = flow.flights,
                passengers = flow.passengerCheckInInfoList.orEmpty(),
                shoppingCartItemsWithSeatDetails = seatItems.items,
                isSeatStepCompleted = statuses[CheckInStepType.SELECT_SEAT] == true,
                totalPrice = seatItems.totalPrice,
                passengerSegmentInfo = order.passengerSegmentInfo,
                locations = order.locations,
            )
        }.catch { SeatReviewErrorHandler()(this, it) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * A non-null value makes checkInSteps show the exit-row confirmation on the seat review.
     */
    internal val exitRowSeatConfirmationUiModel: Flow<ExitRowSeatConfirmationUiModel?> =
        combine(seatReviewUiModel, exitRowSeatAcceptances) { seatReview, acceptances ->
            ExitRowSeatConfirmationFinder()(seatReview, acceptances)
        }

    /**
     * Five inputs is the most that combine takes with a typed lambda, so adding a sixth needs the
     * array form. isLoading lets the steps reflect any running action.
     */
    val checkInSteps: Flow<CheckInStepsUiModel> =
        combine(checkInFlow, stepStatuses, seatReviewUiModel, exitRowSeatConfirmationUiModel, isLoading) { flow, statuses, seatReview, exitRow, loading ->
            CheckInStepsUiModel.from(
                statuses = statuses,
                checkInPassengers = flow.passengerCheckInInfoList.orEmpty(),
                flightSeats = seatReview.flights,
                isShowExitRowConfirmationOnSeatReview = exitRow != null,
                isLoading = loading,
                flights = flow.flights,
                operation = operation,
                locations = flow.locations,
            )
        }

    /**
     * The language code is read once, when the view model is created. Loading is emitted first,
     * and any error becomes a fixed error state, after which this flow ends.
     */
    val dangerousGoodsUiModel: Flow<UiViewState<DangerousGoodsUiModel>> =
        combine(stepStatuses, checkInService.fetchDangerousGoodsContent(languageRepository.getSavedOrFallbackLanguageCode())) { statuses, content ->
            DangerousGoodsCombiner()(statuses, content)
        }.onStart<UiViewState<DangerousGoodsUiModel>> { emit(UiViewState.loading()) }
            .catch { emit(UiViewState.error("Failed to load content")) }

    fun updateStepStatus(type: CheckInStepType, isCompleted: Boolean) {
        // Builds a new map so the StateFlow sees a new value; setting a type again overwrites its
        // old status.
        stepStatuses.value = stepStatuses.value + (type to isCompleted)
    }

    fun confirmPassengerDetailsStep() = updateStepStatus(CheckInStepType.SELECT_PASSENGERS, true)

    fun setBottomSheetToShowOnBackNavigation(step: Consumable<CheckInStepType>) {
        bottomSheetToShowOnBackNavigation = step
    }

    fun setAcceptanceForExitRowSeatForPassenger(passengerId: PassengerId, isAccepted: Boolean) {
        // Appends rather than replaces, so a passenger who answers twice has two entries and
        // counts as declined if any entry is false.
        exitRowSeatAcceptances.value = exitRowSeatAcceptances.value + ExitRowSeatAcceptance(passengerId, isAccepted)
    }

    /** Moves the passengers who did not accept their exit-row seat to other seats. */
    fun reassignExitRowSeats() = launchWithLoading {
        // The declined passengers are taken before the list is cleared, so each answer is used
        // only once.
        val declined = exitRowSeatAcceptances.value.filter { !it.isAccepted }.map { it.passengerId }
        exitRowSeatAcceptances.value = emptyList()
        // With no declines, nothing is sent and no refresh happens.
        if (declined.isEmpty()) return@launchWithLoading
        val segmentIds = checkInFlow.first().flights.map { it.segmentId }
        // Every segment of the check-in gets the same list of declined passengers.
        checkInService.reassignExitRowSeats(orderId, segmentIds.associateWith { FlightInfo(declined) })
        // Awaiting the refresh keeps the loading state on until the update has finished.
        forceUpdateBooking().await()
    }

    /**
     * Uses its own loading flag instead of launchWithLoading, so only the seat review shows
     * progress.
     */
    fun onSeatConfirmClick() {
        viewModelScope.launch {
            _seatReviewLoadingStatus.value = true
            try {
                val payload = shoppingCartService.buildCheckoutPayload(orderId)
                // A null payload skips checkout: the seat step is marked done and the order is
                // refreshed.
                if (payload == null) {
                    updateStepStatus(CheckInStepType.SELECT_SEAT, true)
                    forceUpdateBooking().await()
                } else {
                    // Otherwise the screen is asked to open card checkout for the selected cart
                    // items, with the ancillary success texts and the SeatSelection origin.
                    _openCheckoutFlow.emit(
                        MobileCheckInFragmentDirections.openCheckout(
                            orderId,
                            CreditCardPaymentData(
                                payload.checkoutRequest,
                                AndroidStringResource(R.string.purchase_success_title),
                                AndroidStringResource(R.string.ancillary_purchase_confirmation_description),
                                CheckoutServiceName.ANCILLARY
                            ),
                            PaymentMethod.CREDIT_CARD,
                            payload.selectedShoppingCartIds,
                            CheckoutOrigin.SeatSelection
                        ).toConsumable()
                    )
                }
            } catch (e: Throwable) {
                // Failures are only reported to analytics, and no error event is emitted; finally
                // still clears the loading flag.
                FirebaseGA4Analytics.trackException(e)
            } finally {
                _seatReviewLoadingStatus.value = false
            }
        }
    }

    /**
     * After a failed payment the cart and the step stay as they were, but the order is still
     * refreshed.
     */
    fun handleCheckoutResult(paymentSuccess: Boolean) = launchWithLoading {
        if (paymentSuccess) {
            shoppingCartService.clearCart()
            updateStepStatus(CheckInStepType.SELECT_SEAT, true)
        }
        forceUpdateBooking().await()
    }

    fun cancelSeatSelections() = launchWithLoading {
        // Segment ids of all flights; the unpaid seat services on them are cancelled in one call.
        val flightIds = checkInFlow.first().flights.map { it.segmentId }
        val isCancelled = shoppingCartService.cancelAllUnPaidServices(orderId, AncillaryCategory.SEAT, flightIds)
        if (isCancelled) {
            shoppingCartService.clearCart()
            forceUpdateBooking().await()
        } else {
            // The cart is kept when cancelling fails, and the screen gets an error event.
            _cancelSeatSelectionsError.emit(Unit.toConsumable())
        }
    }

    fun cancelSeatSelectionsFromExitWarning() = launchWithLoading {
        // join waits for the cancel job, whose errors are caught inside it, so navigating up
        // always follows the cancel attempt, whether or not it succeeded.
        cancelSeatSelections().join()
        _checkInNavigation.emit(CheckInNavigation.NavigateUp.toConsumable())
    }

    /** Brings the unpaid seats of the order into the cart, once per check-in. */
    fun syncShoppingCartOnResumeIfNeeded() {
        // The flag is set before launching, so a second call during the first sync does nothing,
        // and the sync is not run again later.
        if (isShoppingCartSynced) return
        isShoppingCartSynced = true
        viewModelScope.launch {
            val flights = checkInFlow.first().flights
            // Seat maps are prefetched in parallel child coroutines while the cart sync goes on.
            flights.forEach { flight -> launch { seatMapService.prefetchSeatMap(flight) } }
            shoppingCartService.syncShoppingCartWithOrder(flights.map { it.segmentId }, AncillaryCategory.SEAT, orderId)
        }
    }

    /** Gives the contact details of the order's main passenger to the given passenger. */
    fun copyPassengerInfo(passengerId: PassengerId) {
        viewModelScope.launch {
            _passengerDetailsConfirmationLoadingStatus.emit(UiViewState.loading())
            // Holds the edit result, or false after an error.
            val isCopied = try {
                val passengers = order.first().passengers
                // first throws if the id is not in the order, and the catch turns that into a
                // failed copy.
                val passenger = passengers.first { it.id == passengerId }
                // With no main passenger the coroutine returns early; finally still resets
                // loading, but no copy status is emitted.
                val mainPassenger = passengers.mainPassenger ?: return@launch
                val body = checkInService.getPassengerEditRequestBody(
                    orderId, passenger.copyContactFromPassenger(mainPassenger).toOrderPassenger()
                )
                // The refresh is awaited before the result is reported.
                checkInService.editOrderPassenger(orderId, body).also { forceUpdateBooking().await() }
            } catch (e: Throwable) {
                FirebaseGA4Analytics.trackException(e)
                false
            } finally {
                _passengerDetailsConfirmationLoadingStatus.emit(UiViewState.idle())
            }
            // Only an explicit true counts as copied.
            _copyPassengerStatus.emit((isCopied == true).toConsumable())
        }
    }

    fun onPassengerDetailsUpdated(editPassengerResult: EditPassengerResult) {
        viewModelScope.launch { PassengerDetailsUpdateJob(editPassengerResult, this@MobileCheckInViewModel)() }
    }

    /**
     * Callers await the returned Deferred when their next step, such as emitting a result, must
     * follow the refresh.
     */
    fun forceUpdateBooking(): Deferred<Boolean> = orderService.launchUpdateOrder(orderId, forceUpdate = true)

    fun completeCheckIn() = launchWithLoading {
        val flow = checkInFlow.first()
        // Only passengers enabled for this operation are checked in.
        val passengers = flow.passengerCheckInInfoList.orEmpty().filter { it.isEnabled(operation) }
        val requestBody = checkInService.getCheckInRequestBody(
            flightIds = flow.flights.map { it.segmentId },
            travelIds = passengers.map { it.passengerId.passengerId },
            orderId = orderId,
        )
        val isSuccess = checkInService.completeCheckIn(orderId, requestBody)
        // The order is refreshed whether or not the check-in succeeded.
        forceUpdateBooking().await()
        // The first passenger whose voluntary denied boarding data asks for the bottom sheet
        // supplies the compensation shown.
        val compensation = passengers
            .mapNotNull { it.travelerEligibility.voluntaryDeniedBoarding }
            .firstOrNull { it.shouldShowBottomSheet() }
            ?.compensation
        // A compensation offer takes the place of the result event; the result follows later
        // through confirmVoluntaryDeniedBoarding or showCheckInCompleted.
        if (isSuccess && compensation != null) {
            // Missing amounts default to 0 and missing currencies to empty text. The route runs
            // from the first flight's departure to the last flight's arrival.
            _voluntaryDeniedBoardingUiModel.emit(
                VoluntaryDeniedBoardingUiModel(
                    origin = flow.flights.first().departure.locationCode,
                    destination = flow.flights.last().arrival.locationCode,
                    giftCardValue = compensation.giftCard.appliedValue?.toDoubleOrNull() ?: 0.0,
                    giftCardCurrency = compensation.giftCard.currency.orEmpty(),
                    monetaryValue = compensation.monetary.value ?: 0.0,
                    monetaryCurrency = compensation.monetary.currencyCode.orEmpty(),
                    aviosPoints = compensation.avios.amount?.toIntOrNull() ?: 0,
                ).toConsumable()
            )
        } else {
            // A failure, or a success with no offer, reports the plain check-in result.
            emitCheckInResult(isSuccess)
        }
    }

    fun confirmVoluntaryDeniedBoarding() = launchWithLoading {
        val flow = checkInFlow.first()
        // Uses the order's current hash, or empty text if it has none, and the bound of the
        // check-in flight.
        val isConfirmed = checkInService.confirmVoluntaryDeniedBoarding(
            orderId, order.first().hash.orEmpty(), listOf(flow.flight.orderBoundId)
        )
        // The offer was only shown after a successful check-in, so isSuccess is true whether or
        // not the offer was confirmed.
        emitCheckInResult(isSuccess = true, isShowVoluntaryDeniedBoardingAccepted = isConfirmed)
    }

    fun showCheckInCompleted() {
        // Not wrapped in launchWithLoading, so no loading state is shown.
        viewModelScope.launch { emitCheckInResult(isSuccess = true) }
    }

    /** Leaves the in-app check-in for the older web check-in of the same flight. */
    fun redirectToLegacyCheckIn() = launchWithLoading {
        // With allowNextGen false, the navigation is resolved without the in-app check-in; a null
        // answer emits nothing.
        checkInService.getCheckInNavigation(operation, checkInDetails.flightKey, allowNextGen = false)
            ?.let { _checkInNavigation.emit(it.toConsumable()) }
    }

    /**
     * The order, segment and travellers come from the params, not from this view model's flight.
     */
    fun cancelCheckIn(checkInCancelParams: CheckInCancelParams) = launchWithLoading {
        val isSuccess = checkInService.cancelCheckIn(
            checkInCancelParams.orderId,
            checkInCancelParams.segmentId,
            checkInCancelParams.travelIds,
        )
        forceUpdateBooking().await()
        emitCheckInResult(isSuccess)
    }

    fun getFeedbackUrl(): String = RemoteConfService.getNonSchengenCheckInFeedbackUrl()

    /**
     * Every check-in result goes out through here, together with the operation and the passenger
     * rights link.
     */
    private suspend fun emitCheckInResult(isSuccess: Boolean, isShowVoluntaryDeniedBoardingAccepted: Boolean = false) {
        _orderCheckInSuccess.emit(
            CheckInResultUiModel.from(
                isSuccess = isSuccess,
                operation = operation,
                passengerRightsUrl = checkInService.getPassengerRightsUrl(),
                isShowVoluntaryDeniedBoardingAccepted = isShowVoluntaryDeniedBoardingAccepted,
            ).toConsumable()
        )
    }

    /**
     * All actions that use this share one pair of loading flags: isLoading for checkInSteps and
     * _loadingState for the screen. Errors are tracked and not rethrown, so the launched job
     * always completes normally and callers such as cancelSeatSelectionsFromExitWarning can join
     * it.
     */
    private fun launchWithLoading(block: suspend () -> Unit) = viewModelScope.launch {
        isLoading.value = true
        _loadingState.value = UiViewState.loading()
        try {
            block()
        } catch (e: Throwable) {
            FirebaseGA4Analytics.trackException(e)
        } finally {
            isLoading.value = false
            _loadingState.value = UiViewState.idle()
        }
    }
}
