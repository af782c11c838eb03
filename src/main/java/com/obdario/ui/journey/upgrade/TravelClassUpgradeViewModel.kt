/*
 * Drives the travel-class upgrade screen for one flight of an order. On creation it loads the
 * order, finds the segment for the navigation flight key and streams its upgrade offers into a
 * state flow, keeping only waitlist or only non-waitlist products according to the navigation
 * flag. The user's choice is stored as an index into those loaded upgrades. Payment, checkout
 * payload and success texts all read the selected upgrade through that index and the current
 * loaded state, so they return early until a result has been loaded. Paying with points or
 * vouchers publishes a payment status, then runs either the success path or the failure path, and
 * each path fills a separate post-purchase state.
 */
package com.obdario.ui.journey.upgrade

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.AnalyticConstants.GA4
import com.obdario.analytics.events.EcommerceEvent
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.checkout.model.MobileOneUpgradeRequest
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.offers.model.OneUpgradePaymentOptionsVoucher
import com.obdario.data.offers.repo.OfferUpdateMode
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.remote.polling.TravelClassUpgradeBookingPollingCondition
import com.obdario.domain.account.AccountService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.offers.model.ClassUpgradesForPassengersEntity
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidPluralStringResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.TemplateStringResource
import com.obdario.logger.Log
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel
import com.obdario.ui.journey.upgrade.model.ClassUpgradesUiModel
import com.obdario.ui.journey.upgrade.model.PaymentStatusUiModel
import com.obdario.ui.journey.upgrade.model.PostPurchaseUiModel
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.toPaymentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The flight key supplies both the order id used for every order, offer and tracking call and the
 * segment lookup. The waitlist flag controls both the offer filter and the analytics screen of the
 * purchase event.
 */
class TravelClassUpgradeViewModel(
    private val mobileOffersService: MobileOffersService,
    private val orderService: OrderService,
    private val accountService: AccountService,
    private val navArgFlightKey: OrderFlightKey,
    private val navArgShowWaitListOnly: Boolean,
    private val dispatcher: DispatcherProvider = DefaultDispatcherProvider,
    private val ecommerceTrackingService: GA4EcommerceTrackingService,
    appContext: Application,
) : BaseViewModel(appContext) {

    /**
     * Position of the chosen upgrade within the loaded model's upgrades. It starts at 0 and is
     * changed only by selectUpgrade after a bounds check, or reset to 0 when a reload makes it out
     * of range. For example, with 3 upgrades loaded and index 2 chosen, a reload that yields 2
     * upgrades resets it to 0.
     */
    private var _selectedUpgradeIndex: AtomicInteger = AtomicInteger(0)
    val selectedUpgradeIndex: Int
        get() = _selectedUpgradeIndex.toInt()

    /**
     * Starts in loading, so the screen shows progress until the load flow first emits or the
     * segment lookup fails.
     */
    private val _classUpgrades =
        MutableStateFlow<UiViewState<ClassUpgradesUiModel>>(UiViewState.loading())

    val classUpgrades: StateFlow<UiViewState<ClassUpgradesUiModel>> get() = _classUpgrades

    /**
     * Stays idle until payWithPointsOrVouchers runs, which moves it to loading and then to either
     * error or result.
     */
    private val _pointsOrVouchersPaymentStatus =
        MutableStateFlow<UiViewState<PaymentStatusUiModel>>(UiViewState.idle())

    val pointsOrVouchersPaymentStatus: StateFlow<UiViewState<PaymentStatusUiModel>>
        get() = _pointsOrVouchersPaymentStatus

    /**
     * Filled only by doOnSuccessfulPayment or doOnFailedPayment, each of which sets loading first
     * and a result later from a coroutine.
     */
    private val _postPurchaseUiModel = MutableStateFlow<UiViewState<PostPurchaseUiModel>>(UiViewState.idle())
    val postPurchaseUiModel: StateFlow<UiViewState<PostPurchaseUiModel>>
        get() = _postPurchaseUiModel


    init {
        // The load runs off the main thread because it reads the order before any flow is
        // collected.
        viewModelScope.launch(dispatcher.io()) {
            loadClassUpgrades()
        }
    }

    /**
     * Returns as soon as the offer flow is launched in viewModelScope, so later emissions keep
     * updating the state until the view model is cleared.
     */
    private suspend fun loadClassUpgrades() {
        Log.d("loadClassUpgrades(showWaitListOnly = $navArgShowWaitListOnly)")
        val orderId: OrderId = navArgFlightKey.orderId
        val order = orderService.getOrder(orderId)
        val segment = order?.findFlightByFlightKey(navArgFlightKey)

        // A null segment covers both a missing order and an order without this flight, and both
        // end in the same error state.
        if (segment != null) {
            // The filter keeps a product only when its waitlist flag equals the navigation flag,
            // so one screen never mixes waitlist and direct upgrades. Consecutive equal states are
            // dropped before they reach the state flow.
            mobileOffersService.getTravelClassUpgradesExceptNotAvailable(
                segment,
                oneUpgradeProductFilter = { it.isWaitlist == navArgShowWaitListOnly },
            )
                .map { upgradesVO ->
                    if (upgradesVO != null) {
                        // The index is clamped before the new model is published, so the UI never
                        // reads a selection beyond the new list.
                        updateSelectedUpgradeIndex(upgradesVO)
                        UiViewState.result(
                            ClassUpgradesUiModel.from(
                                upgrade = upgradesVO,
                                flight = segment,
                                locations = order!!.locations,
                            )
                        )
                    } else {
                        // A null offer set means nothing to show rather than a failure, so the
                        // state returns to idle.
                        UiViewState.idle()
                    }
                }
                .catch { ex ->
                    Log.e("Couldn't load class upgrades", ex)
                    // After catch emits the error state, the upstream flow has ended, so no
                    // further offers arrive without a new load.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    emit(UiViewState.error("We couldn't load class upgrades"))
                }
                .distinctUntilChanged()
                .flowOn(dispatcher.io())
                .onEach { result ->
                    _classUpgrades.emit(result)
                }.launchIn(viewModelScope)
        } else {
            _classUpgrades.emit(UiViewState.error("We couldn't load class upgrades"))
        }
    }

    // Resets the selection when it falls outside the loaded upgrades
    private fun updateSelectedUpgradeIndex(upgrade: ClassUpgradesForPassengersEntity) {
        if (_selectedUpgradeIndex.get() >= upgrade.upgrades.size || _selectedUpgradeIndex.get() < 0) {
            _selectedUpgradeIndex.set(0)
        }
    }

    /**
     * Returns null and leaves the selection untouched when nothing is loaded or the position is
     * out of range. For example, position 3 with three upgrades returns null. Otherwise it stores
     * the position and returns the upgrade it now points to.
     */
    fun selectUpgrade(position: Int): ClassUpgradeUiModel? {
        Log.d("selectUpgrade($position)")
        val list = _classUpgrades.value.asResult()?.data?.upgrades
        if (list != null && position >= 0 && position < list.size) {
            _selectedUpgradeIndex.set(position)
            return _classUpgrades.value.asResult()?.data?.getSelectedUpgrade(selectedUpgradeIndex)
        }
        return null
    }

    /**
     * Publishes loading immediately, then pays for the currently selected upgrade on the IO
     * dispatcher.
     */
    fun payWithPointsOrVouchers(paymentMethod: PaymentMethod) {
        Log.d("payWithPointsOrVouchers($paymentMethod)")
        viewModelScope.launch(dispatcher.io()) {
            _pointsOrVouchersPaymentStatus.value = UiViewState.loading()
            // The loaded model is read once, so a reload during payment does not change the
            // upgrade being paid for.
            val upgrades = _classUpgrades.value.asResult()?.data ?: return@launch
            if (upgrades.upgrades.isEmpty()) {
                Log.e("payWithPointsOrVouchers() - upgrades are empty")
                return@launch
            }
            // Begin-checkout is tracked before the request, so it is recorded even if the request
            // throws or reports failure.
            val selectedUpgrade = upgrades.getSelectedUpgrade(selectedUpgradeIndex)
            trackBeginCheckoutEvent(selectedUpgrade, paymentMethod.toPaymentType())

            // A thrown exception only sets the error status and skips both post-payment paths. A
            // returned false still runs the failure path and produces a result status.
            val success: Boolean = try {
                makePaymentWithPointsOrVouchersRequest(paymentMethod, upgrades, selectedUpgrade)
            } catch (e: Exception) {
                e.printStackTrace()
                _pointsOrVouchersPaymentStatus.value = UiViewState.error("")
                return@launch
            }

            // Both paths set the post-purchase state to loading synchronously, so it is already
            // loading when the payment status result below is published.
            if (success) {
                doOnSuccessfulPayment(paymentMethod, selectedUpgrade)
            } else {
                doOnFailedPayment(paymentMethod, selectedUpgrade)
            }
            _pointsOrVouchersPaymentStatus.value =
                UiViewState.result(
                    PaymentStatusUiModel(
                        isSuccessful = success,
                        paymentMethod = paymentMethod,
                        selectedUpgrade = selectedUpgrade,
                    )
                )
        }
    }

    /**
     * The email comes from the order service for this flight, given the signed-in profile's email,
     * which is null when no profile is loaded.
     */
    private suspend fun makePaymentWithPointsOrVouchersRequest(
        paymentMethod: PaymentMethod,
        upgrades: ClassUpgradesUiModel,
        selectedUpgrade: ClassUpgradeUiModel,
    ): Boolean = withContext(dispatcher.io()) {
        Log.d("makePaymentWithPointsOrVouchersRequest($paymentMethod)")
        mobileOffersService.purchaseTravelClassUpgradeWithPointsOrVouchers(
            productName = selectedUpgrade.upgradeProductName,
            oneUpgradePaymentOptions = selectedUpgrade.paymentOptions,
            passengers = upgrades.passengers,
            flightId = upgrades.oneUpgradeFlightId,
            paymentMethod = paymentMethod,
            flight = upgrades.flight,
            email = orderService.getEmailForFlight(
                flight = upgrades.flight,
                email = accountService.profile.value?.email
            ),
        )
    }

    /**
     * Tracks the purchase and forces an account refresh. It then publishes the success result only
     * after the local upgrade entry for the order has been removed. Booking polling is scheduled
     * at once and does not wait for that coroutine.
     */
    fun doOnSuccessfulPayment(paymentMethod: PaymentMethod, upgrade: ClassUpgradeUiModel) {
        Log.d("doOnSuccessfulPayment($paymentMethod)")
        trackPurchaseEvent(navArgFlightKey.orderId, upgrade, paymentMethod.toPaymentType())
        _postPurchaseUiModel.value = UiViewState.loading()
        updateProfileData()
        viewModelScope.launch(dispatcher.io()) {
            // Removing the local entry before publishing the result means the success screen
            // appears only after that offer has been dropped locally.
            mobileOffersService.removeOneUpgradeLocal(navArgFlightKey.orderId.value)
            _postPurchaseUiModel.value = UiViewState.result(
                PostPurchaseUiModel(
                    isPurchaseSuccessful = true,
                    paymentMethod = paymentMethod,
                    upgrade = upgrade,
                )
            )
        }
        scheduleBookingDataPolling(upgrade.upgradeProductName)
    }

    /**
     * The failure result is published only after the order refresh returns, so the screen stays
     * loading for the length of that wait.
     */
    fun doOnFailedPayment(paymentMethod: PaymentMethod, upgrade: ClassUpgradeUiModel) {
        Log.d("doOnFailedPayment($paymentMethod)")
        _postPurchaseUiModel.value = UiViewState.loading()
        viewModelScope.launch(dispatcher.io()) {
            // Purchase not done; refresh the order and wait for the update
            orderService.updateOrderAndWait(navArgFlightKey.orderId, true)

            _postPurchaseUiModel.value = UiViewState.result(
                data = PostPurchaseUiModel(
                    isPurchaseSuccessful = false,
                    paymentMethod = paymentMethod,
                    upgrade = upgrade,
                )
            )
        }
    }

    /**
     * Forced so cached account data is refetched after points or vouchers were spent.
     */
    private fun updateProfileData() {
        Log.d("updateProfileData()")
        accountService.launchUpdateAccountData(forceUpdate = true)
    }

    /**
     * The polling condition gets the product name so it can check the booking for this product.
     */
    private fun scheduleBookingDataPolling(upgradeProductName: String) {
        Log.d("scheduleBookingDataPolling($upgradeProductName)")
        val orderId: OrderId = navArgFlightKey.orderId
        // The condition receives the same flight key and services the screen uses, plus the
        // purchased product name. Offers are updated in FORCE mode.
        orderService.scheduleDataPolling(
            stopPollingCondition = TravelClassUpgradeBookingPollingCondition(
                mobileOffersService = mobileOffersService,
                flightKey = navArgFlightKey,
                orderService = orderService,
                upgradeProductName = upgradeProductName,
            ),
            orderId = orderId,
            offerUpdateMode = OfferUpdateMode.FORCE,
        )
    }

    /**
     * Returns null when nothing is loaded or the list is empty. The product name comes from the
     * caller, while payment options, passengers, flight id and email come from the loaded state
     * and the current selection.
     */
    suspend fun buildCheckoutPayload(
        productName: String,
        paymentMethod: PaymentMethod,
    ): MobileOneUpgradeRequest? {
        val upgrades = _classUpgrades.value.asResult()?.data ?: return null
        if (upgrades.upgrades.isEmpty()) {
            Log.e("buildCheckoutPayload() - upgrades are empty")
            return null
        }
        val selectedUpgrade = upgrades.getSelectedUpgrade(selectedUpgradeIndex)
        return mobileOffersService.buildOneUpgradeRequest(
            productName = productName,
            oneUpgradePaymentOptions = selectedUpgrade.paymentOptions,
            passengers = upgrades.passengers,
            flightId = upgrades.oneUpgradeFlightId,
            paymentMethod = paymentMethod,
            email = orderService.getEmailForFlight(
                flight = upgrades.flight,
                email = accountService.profile.value?.email
            ),
        )
    }

    fun getTravelClassUpgradeTermsAndConditionsUrl(): String {
        // The URL is built from the saved app language, or the fallback code when none is saved.
        return Configuration.travelClassUpgradeTermsUrl(getCurrentAppLanguage())
    }

    private fun getCurrentAppLanguage(): String {
        return LanguageRepository.getSavedOrFallbackLanguageCode()
    }

    /**
     * Fixed resources for the screen shown when upgrade offers could not be loaded.
     */
    fun buildFeedbackViewUiModelForUpgradesLoadingError(): FeedbackViewUiModel = FeedbackViewUiModel(
        icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_cross_round_filled),
        title = AndroidStringResource(R.string.title_try_again_later),
        description = AndroidStringResource(R.string.travel_class_upgrade_offer_loading_failed),
        buttonText = AndroidStringResource(R.string.btn_ok),
        gaScreen = GA4.Screen.TravelClassUpgradeDataLoadFailure,
    )

    /**
     * The waitlist flag of the selected upgrade picks both the title variant and the description
     * variant. The payment method picks which description is built.
     */
    fun buildFeedbackViewUiModelForSuccessfulUpgrade(
        paymentMethod: PaymentMethod,
        selectedUpgrade: ClassUpgradeUiModel,
        gaScreen: GA4.Screen?,
    ): FeedbackViewUiModel {
        val isWaitList: Boolean = selectedUpgrade.isWaitList
        return FeedbackViewUiModel(
            icon = AndroidImageResource(com.obdario.resources.R.drawable.ic_checkmark_round_filled),
            title = getTitleForSuccessfulUpgrade(selectedUpgrade, isWaitList),
            description = getDescriptionForSuccessfulPurchase(
                selectedPayment = paymentMethod,
                isWaitListUpgrade = isWaitList,
                selectedUpgrade = selectedUpgrade,
            ),
            buttonText = AndroidStringResource(R.string.btn_ok),
            gaScreen = gaScreen,
        )
    }

    /**
     * Branches are checked in order, so economy to premium economy wins before the business
     * routes. Any other route gets an empty title.
     */
    private fun getTitleForSuccessfulUpgrade(
        selectedUpgrade: ClassUpgradeUiModel,
        isWaitListUpgrade: Boolean
    ): StringResource =
        when {
            selectedUpgrade.isEconomyToPremiumEconomy -> {
                if (isWaitListUpgrade) {
                    AndroidStringResource(R.string.title_travel_class_upgrade_waitlist_pe_success)
                } else {
                    AndroidStringResource(R.string.title_travel_class_upgrade_pe_success)
                }
            }

            selectedUpgrade.isEconomyToBusiness
                || selectedUpgrade.isPremiumEconomyToBusiness -> {
                if (isWaitListUpgrade) {
                    AndroidStringResource(R.string.title_travel_class_upgrade_waitlist_business_success)
                } else {
                    AndroidStringResource(R.string.title_travel_class_upgrade_business_success)
                }
            }

            else -> EmptyStringResource()
        }

    /**
     * Each price falls back to zero when the upgrade has none, so the text is still built. An
     * unlisted payment method gets an empty description.
     */
    private fun getDescriptionForSuccessfulPurchase(
        selectedPayment: PaymentMethod,
        isWaitListUpgrade: Boolean,
        selectedUpgrade: ClassUpgradeUiModel,
    ): StringResource =
        when (selectedPayment) {
            // The points total for all passengers is passed as the format argument, defaulting to
            // 0.
            PaymentMethod.OBDARIO_PLUS_POINTS -> {
                AndroidStringResource(
                    if (isWaitListUpgrade) {
                        R.string.travel_class_upgrade_success_waitlist_points_avios
                    } else {
                        R.string.travel_class_upgrade_success_points_avios
                    },
                    selectedUpgrade.pointsPriceForAllPax ?: 0,
                )
            }

            // The inner template receives the all-passenger money amount, defaulting to 0.0, and
            // the currency, defaulting to an empty value. It is then nested as the argument of the
            // outer string.
            PaymentMethod.CREDIT_CARD -> {
                AndroidStringResource(
                    if (isWaitListUpgrade) {
                        R.string.travel_class_upgrade_success_waitlist_credit_card
                    } else {
                        R.string.travel_class_upgrade_success_credit_card
                    },
                    TemplateStringResource(
                        "%.2f %s",
                        selectedUpgrade.moneyPriceForAllPax ?: 0.0,
                        selectedUpgrade.currency ?: ""
                    ),
                )
            }

            // The three voucher methods share one path: the upgrade's voucher option for the
            // chosen method supplies a unit price, which is 0 when no option matches. That price
            // is turned into an all-passenger total, which serves as both the plural quantity and
            // the format argument.
            PaymentMethod.VOUCHER_EUROPE,
            PaymentMethod.VOUCHER_LONG_HAUL,
            PaymentMethod.VOUCHER_UPGRADE_BENEFIT -> {
                val paymentOption: OneUpgradePaymentOptionsVoucher? =
                    selectedUpgrade.getVoucher(selectedPayment)
                val totalPrice = selectedUpgrade.getTotalPriceForVoucherForAllPax(paymentOption?.getPrice() ?: 0)
                AndroidPluralStringResource(
                    if (isWaitListUpgrade) {
                        R.plurals.travel_class_upgrade_success_waitlist_voucher
                    } else {
                        R.plurals.travel_class_upgrade_success_voucher
                    },
                    totalPrice,
                    listOf(totalPrice),
                )
            }

            else -> EmptyStringResource()
        }

    /**
     * Delegates directly to remote configuration, so the text can change without an app update.
     */
    fun getPaymentLegalInfo() = RemoteConfService.getPaymentLegalInfo()

    fun trackBeginCheckoutEvent(
        upgrade: ClassUpgradeUiModel,
        paymentType: EcommerceEvent.PaymentType,
    ) {
        // Runs as a separate coroutine on the default dispatcher, so the payment flow does not
        // wait for tracking.
        viewModelScope.launch(dispatcher.default()) {
            ecommerceTrackingService.trackBeginCheckoutUpgradeEvent(upgrade, paymentType)
        }
    }

    /**
     * Runs on the caller's thread. From the payment flow that is the IO coroutine, so this call is
     * made before the post-purchase coroutine starts.
     */
    fun trackPurchaseEvent(
        orderId: OrderId,
        upgrade: ClassUpgradeUiModel,
        paymentType: EcommerceEvent.PaymentType?,
    ) {
        // No travel class is passed. The screen is chosen by the waitlist flag, so waitlist
        // purchases are attributed to the waitlist screen.
        ecommerceTrackingService.trackPurchaseEvent(
            orderId = orderId,
            itemsForCheckout = upgrade,
            travelClass = null,
            paymentType = paymentType,
            screen = if (navArgShowWaitListOnly) {
                GA4.Screen.TravelClassWaitlist
            } else {
                GA4.Screen.TravelClassUpgrade
            },
        )
    }
}
