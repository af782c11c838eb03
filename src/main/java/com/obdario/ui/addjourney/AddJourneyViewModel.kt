/*
 * Backs the add-journey screen: it turns the account profile into screen state and instruction
 * text, and reports the outcome of loading or linking a booking. The `profile` flow is derived
 * from `accountService` and feeds both `viewState` and the choice of the default instruction text.
 * The guest path and the logged-in path follow the same sequence. Each first emits a loading
 * state, then awaits a `Deferred` started by the caller on the IO dispatcher. It finishes with
 * either a result, or an error written to `_instructions` followed by an idle state. Results are
 * wrapped in `Consumable` so the screen can act on each one once.
 */
package com.obdario.ui.addjourney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.common.utils.Either
import com.obdario.data.order.remote.LinkOrderResultState
import com.obdario.data.order.remote.OrderErrorReason
import com.obdario.domain.account.AccountService
import com.obdario.domain.common.ValidationRules
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.HtmlStringHandler
import com.obdario.ui.addjourney.model.AddJourneyStateUiModel
import com.obdario.ui.addjourney.model.AddOrderResultUiModel
import com.obdario.ui.addjourney.model.InstructionsUiModel
import com.obdario.ui.addjourney.model.LinkOrderUiModel
import com.obdario.ui.addjourney.model.ProfileFields
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
class AddJourneyViewModel(
    @Suppress("MemberVisibilityCanBePrivate")
    internal val orderService: OrderService,
    private val accountService: AccountService,
    private val passengerService: PassengerService,
    private val navArgsOrderId: String?,
    private val navArgsLastName: String?,
    private val navArgsShowOnlineCheckIn: Boolean,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModel() {

    /**
     * Reduces the account profile to the fields this screen needs. A missing profile or a null
     * last name both give null, which the rest of the class reads as having no usable profile.
     * `distinctUntilChanged` drops consecutive values that `ProfileFields` considers equal, so
     * downstream state is not rebuilt for unchanged data.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    internal val profile: Flow<ProfileFields?> = accountService.profile.map {
        when (val lastName = it?.lastname) {
            null -> null
            else -> ProfileFields(
                lastName = lastName,
                pnrLastName = it.pnrLastName,
                memberNumber = it.memberNumber,
            )
        }
    }.distinctUntilChanged()

    /**
     * Each profile value becomes a result state; the flow starts as `Loading` until the first
     * profile arrives. `WhileSubscribed(2000L)` keeps the upstream alive for 2 seconds after the
     * last collector leaves, so a brief resubscription does not restart the profile flow.
     */
    val viewState: Flow<UiViewState<AddJourneyStateUiModel>> = profile.map {
        UiViewState.result(
            createAddJourneyStateUiModel(
                profileFields = it,
            )
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2000L),
        UiViewState.Loading,
    )

    private val _instructions: MutableStateFlow<InstructionsUiModel?> = MutableStateFlow(null)
    /**
     * When the first collector starts, `onStart` writes the default instruction text into
     * `_instructions`. `SharingStarted.Lazily` then keeps the flow running for the lifetime of
     * `viewModelScope`. Later error instructions written to `_instructions` replace the default.
     */
    val instructions: StateFlow<InstructionsUiModel?> = _instructions
        .onStart {
            emitInitialInstructions()
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null,
        )

    /**
     * `replay = 1` lets a collector that subscribes after an emission still receive the latest
     * add-order state.
     */
    private val _addOrderResultUiModel: MutableSharedFlow<Consumable<UiViewState<AddOrderResultUiModel>>> =
        MutableSharedFlow(
            replay = 1,
        )
    val addOrderResultUiModel: Flow<Consumable<UiViewState<AddOrderResultUiModel>>> = _addOrderResultUiModel

    /**
     * Null means no link attempt has been made yet; every later value is a `Consumable` state.
     */
    private val _linkOrderResult =
        MutableStateFlow<Consumable<UiViewState<LinkOrderUiModel>>?>(null)

    val linkOrderResult: Flow<Consumable<UiViewState<LinkOrderUiModel>>?> =
        _linkOrderResult

    private fun createAddJourneyStateUiModel(
        profileFields: ProfileFields?,
    ): AddJourneyStateUiModel {
        return AddJourneyStateUiModel.from(
            profileFields = profileFields,
            navArgsShowOnlineCheckIn = navArgsShowOnlineCheckIn,
            navArgsOrderId = navArgsOrderId,
            navArgsLastName = navArgsLastName,
        )
    }

    /**
     * Suspends until the profile emits once. With no usable profile, the text variant that
     * mentions the last name is used; otherwise the plain variant is used. This text is always
     * shown in the normal colour with no analytics screen name.
     */
    private suspend fun emitInitialInstructions() {
        val text = when (profile.firstOrNull()) {
            null -> AndroidStringResource(R.string.add_a_journey_text_with_last_name)
            else -> AndroidStringResource(R.string.add_a_journey_text)
        }
        _instructions.emit(
            InstructionsUiModel(
                text = text,
                textColorRes = R.color.nordicBlue900,
                analyticsScreenNameForError = null,
            )
        )
    }

    /**
     * Restores the default instruction text, for example after an error message was shown.
     */
    fun resetInstructions() {
        viewModelScope.launch {
            emitInitialInstructions()
        }
    }

    /**
     * The current profile is read once after the order is fetched, and is passed to
     * `AddOrderResultUiModel.from` together with the order.
     */
    fun loadOrder(orderId: OrderId) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                _addOrderResultUiModel.emit(UiViewState.loading().toConsumable())
                val order = orderService.getOrder(orderId)
                val profile = profile.firstOrNull()
                _addOrderResultUiModel.emit(UiViewState.result(AddOrderResultUiModel.from(order, profile)).toConsumable())
            }
        }
    }

    /**
     * `GroupBooking` is matched by equality and `NotFound` by type, since the latter carries an
     * order id; every other reason gets the generic request-error text. All variants use the error
     * colour and the failure analytics screen.
     */
    private fun getAddOrderErrorForGuest(
        backendError: OrderErrorReason,
    ): InstructionsUiModel {
        return InstructionsUiModel(
            text = when (backendError) {
                OrderErrorReason.GroupBooking -> getGroupBookingErrorText()
                else -> when (backendError) {
                    is OrderErrorReason.NotFound -> AndroidStringResource(R.string.add_a_journey_with_lastname_not_found_error)
                    else -> AndroidStringResource(R.string.add_a_journey_request_error)
                }
            },
            textColorRes = R.color.error900,
            analyticsScreenNameForError = AnalyticConstants.GA4.Screen.AddJourneyFailure,
        )
    }

    /**
     * Guest flow. On a successful fetch, the order is read back from `orderService`; if it is
     * absent, the flow reports `NotFound` for that order id. Otherwise the result is built with
     * the last name the guest entered, not the profile. On failure, the left value is cast to
     * `OrderErrorReason` and shown as an error.
     */
    fun getLocalBookingForGuestMode(
        fetchBookingResult: Deferred<Pair<OrderIdLastnamePair, Either<OrderErrorReason, Boolean>>>
    ) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                _addOrderResultUiModel.emit(UiViewState.loading().toConsumable())
                val (model, result) = fetchBookingResult.await()
                if (result.isRight) {
                    val orderObject = orderService.getOrder(model.orderId)
                    if (orderObject == null) {
                        emitAddBookingErrorForGuest(OrderErrorReason.NotFound(model.orderId))
                    } else {
                        _addOrderResultUiModel.emit(
                            UiViewState.result(AddOrderResultUiModel.from(orderObject, model.lastname)).toConsumable()
                        )
                    }
                } else {
                    val error = result.leftValue as OrderErrorReason
                    emitAddBookingErrorForGuest(error)
                }
            }
        }
    }

    /**
     * The error text is emitted before the idle state, so by the time the screen leaves loading,
     * the message is already in `_instructions`.
     */
    private suspend fun emitAddBookingErrorForGuest(error: OrderErrorReason) {
        _instructions.emit(getAddOrderErrorForGuest(error))
        _addOrderResultUiModel.emit(UiViewState.idle().toConsumable())
    }


    /**
     * Logged-in flow. Without a usable profile, it emits idle and returns without awaiting
     * `result`. On success, a result is emitted only when `LinkOrderUiModel.from` returns a model.
     * On failure, the error text is emitted, followed by idle.
     */
    fun observeLinkOrderResultForLoggedInUser(
        orderId: OrderId,
        result: Deferred<LinkOrderResultState>,
    ) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io()) {
                _linkOrderResult.emit(UiViewState.loading().toConsumable())
                val profile = profile.first()
                if (profile == null) {
                    _linkOrderResult.emit(UiViewState.idle().toConsumable())
                    return@withContext
                }
                val state = result.await()
                if (state.isSuccess()) {
                    LinkOrderUiModel.from(orderId, state)?.let { model ->
                        _linkOrderResult.emit(UiViewState.result(model).toConsumable())
                    }
                } else {
                    _instructions.emit(getBookingLinkErrorForLoggedIn(state))
                    _linkOrderResult.emit(UiViewState.idle().toConsumable())
                }
            }
        }
    }

    /**
     * Maps the link failure states to user text: not-found and group-booking get specific
     * messages, and every other state gets the generic request-error text.
     */
    private fun getBookingLinkErrorForLoggedIn(
        linkOrderResultState: LinkOrderResultState,
    ): InstructionsUiModel {
        return InstructionsUiModel(
            text = when (linkOrderResultState) {
                LinkOrderResultState.ERROR_BOOKING_NOT_FOUND -> AndroidStringResource(R.string.add_a_journey_not_found_error)
                LinkOrderResultState.ERROR_GROUP_BOOKING -> getGroupBookingErrorText()
                else -> AndroidStringResource(R.string.add_a_journey_request_error)
            },
            textColorRes = R.color.error900,
            analyticsScreenNameForError = AnalyticConstants.GA4.Screen.AddJourneyFailure,
        )
    }

    /**
     * Returns a cleaned-up `OrderId` only when the raw clipboard text passes the reference-number
     * rule; otherwise it returns null, so the caller can ignore the clipboard.
     */
    fun getOrderIdIfClipboardTextValid(
        orderId: String,
    ): OrderId? {
        return if (ValidationRules.isReferenceNumberValid(orderId)) {
            OrderId.withCleanup(orderId)
        } else {
            null
        }
    }

    fun isOrderIdValid(orderId: String): Boolean {
        return ValidationRules.isReferenceNumberValid(orderId)
    }

    fun isLastNameValid(lastName: String): Boolean {
        return ValidationRules.isProfileSurnameValid(lastName)
    }

    /**
     * Guests and logged-in users are reported under different GA4 screen names.
     */
    fun trackScreen(
        isLoggedIn: Boolean,
        classSimpleName: String,
    ) {
        FirebaseGA4Analytics.trackScreen(
            screen = if (!isLoggedIn) {
                AnalyticConstants.GA4.Screen.AddJourneyGuestUser
            } else {
                AnalyticConstants.GA4.Screen.AddJourney
            },
            classSimpleName = classSimpleName,
        )
    }

    /**
     * Builds the group-booking message with the manage-booking URL string resource as its single
     * argument, and attaches an `HtmlStringHandler` to the message.
     */
    private fun getGroupBookingErrorText(): AndroidStringResource {
        return AndroidStringResource(
            R.string.add_a_journey_error_add_journey_group_booking,
            listOf(
                AndroidStringResource(R.string.url_manage_booking),
            ),
            htmlStringHandler = HtmlStringHandler(),
        )
    }

    /**
     * Delegates directly to `passengerService`; no state in this class changes.
     */
    fun savePassengerId(passengerIdInternal: PassengerIdInternal) {
        passengerService.saveCurrentAppUserPassengerId(passengerIdInternal)
    }
}
