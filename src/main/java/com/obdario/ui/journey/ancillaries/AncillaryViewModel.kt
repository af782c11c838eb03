/*
 * Loads one ancillary category for one flight of an order, turns it into the sale screen state and
 * a list of sellable items, and then tracks per-passenger amount changes while keeping passenger
 * quotas in step across related variants. loadAncillaryDisplayItemAndFlight has to run first,
 * because it stores the flight and the QuotasDelegate that every later amount change reads and
 * updates, and it fills the two state flows the screen observes. Each amount change reads the
 * current item list, updates the quota delegate, builds a copied list in which the edited variant
 * and any quota-based variants of the same group are replaced, emits that list and sends add- or
 * remove-from-cart analytics. At checkout a grouped request and the payment data are built.
 * Success then schedules polling for the bought amounts, and failure forces an order refresh.
 */
package com.obdario.ui.journey.ancillaries

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.offers.model.AncillaryOffersDisplayItem
import com.obdario.data.offers.repo.OfferUpdateMode
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.passengerIdToNameMap
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.remote.polling.AncillariesBookingPollingCondition
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.Locations
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.logger.Log
import com.obdario.model.offers.MobileCategoryItem
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.ui.journey.ancillaries.model.AncillaryAdditionalSectionsUiModel
import com.obdario.ui.journey.ancillaries.model.AncillaryOrderItemUiModel
import com.obdario.ui.journey.ancillaries.model.AncillarySaleUiModel
import com.obdario.ui.journey.ancillaries.model.AncillarySellableItemUiModel
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.MultiplePassengersWithCheckBox
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.PassengerWithCtaCopyContainer
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.includeditems.model.BookingIncludesUiModel
import com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers.model.PassengerSelectorUiModel
import com.obdario.ui.journey.checkout.CreditCardPaymentData
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.toAnalyticsCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * languageRepository and dispatcherProvider default to shared objects. Passing other instances
 * changes where the request locale comes from and which dispatcher loading and flow mapping run
 * on.
 */
class AncillaryViewModel(
    appContext: Application,
    private val orderService: OrderService,
    private val mobileOffersService: MobileOffersService,
    private val languageRepository: LanguageRepository = LanguageRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val ecommerceTrackingService: GA4EcommerceTrackingService,
) : BaseViewModel(appContext) {

    @Volatile
    private var flight: Flight? = null
    /**
     * Created only when the loaded display item carries paxLevelQuotas. While it is null, every
     * `?: false` and `?.` fallback below treats all variants as not quota based and gives null
     * left quotas. Amount changes mutate it, so it carries the running left quota from one call to
     * the next.
     */
    private var quotasDelegate: QuotasDelegate? = null

    /**
     * Each value is wrapped in a Consumable. The loader sets it back to loading at the start of
     * every load and then to a result or an error.
     */
    private val _ancillarySaleUiModel =
        MutableStateFlow<Consumable<UiViewState<AncillarySaleUiModel>>>(UiViewState.loading().toConsumable())
    val ancillarySaleUiModel: StateFlow<Consumable<UiViewState<AncillarySaleUiModel>>> = _ancillarySaleUiModel

    /**
     * Idle until the loader emits. Every amount-change method returns early, or throws in
     * getPassengerSelectorUiModel, unless this holds a result list.
     */
    private val _ancillarySellableItems =
        MutableStateFlow<Consumable<UiViewState<List<AncillarySellableItemUiModel>>>>(
            UiViewState.idle().toConsumable()
        )
    val ancillarySellableItems: StateFlow<Consumable<UiViewState<List<AncillarySellableItemUiModel>>>> =
        _ancillarySellableItems

    /**
     * Toggled only by showBookingIncludesBottomSheet and hideBookingIncludesBottomSheet.
     */
    private val _showBookingIncludesBottomSheet = MutableStateFlow(false)
    val showBookingIncludesBottomSheet: StateFlow<Boolean> = _showBookingIncludesBottomSheet

    /**
     * mapNotNull drops loading, error and section-less states, so after the first non-null value
     * this keeps showing the last sections instead of going back to null. WhileSubscribed(5000)
     * keeps the upstream collection alive for five seconds after the last collector leaves.
     */
    val additionalSectionsViewState: StateFlow<AncillaryAdditionalSectionsUiModel?> =
        ancillarySaleUiModel
            .mapNotNull { it.value.asResult()?.data?.additionalSectionsUiModel }
            .flowOn(dispatcherProvider.io())
            .stateIn(
                scope = viewModelScope,
                initialValue = null,
                started = SharingStarted.WhileSubscribed(5000)
            )

    /**
     * Only result states pass the mapNotNull, so this starts as loading and never reports an
     * error. A failed load leaves it on loading or on the last booking includes shown.
     */
    val bookingIncludesViewState: StateFlow<UiViewState<BookingIncludesUiModel>> =
        ancillarySaleUiModel
            .mapNotNull { consumable ->
                consumable.value.asResult()?.data?.bookingIncludesUiModel?.let { UiViewState.result(it) }
            }
            .flowOn(dispatcherProvider.io())
            .stateIn(
                scope = viewModelScope,
                initialValue = UiViewState.loading(),
                started = SharingStarted.WhileSubscribed(5000)
            )

    /**
     * One-shot guard for the list-view analytics event. It is cleared only once a travel class is
     * known, so calls made before the flight loads do not use up the single event.
     */
    private var trackListViewEvent = true

    /**
     * Builds the checkout request by dropping items with no positive amount, grouping the rest by
     * segment and then by purchase category, and merging each group's service selection items into
     * one MobileCategoryItem.
     */
    fun getOffersCheckoutPayload(
        orderItems: List<AncillaryOrderItemUiModel>,
        orderId: OrderId
    ): ManageServicesRequest {
        // Remove order items with zero items for the passengers
        val filteredOrderItems = orderItems.filter { orderItem ->
            val amountPerPassenger = orderItem.amountPerPassenger

            // An empty map is dropped, and a map with at least one positive amount is kept whole.
            // For example {A:0, B:2} is kept, while {A:0} is dropped.
            when {
                amountPerPassenger.isEmpty() -> false
                amountPerPassenger.any {  it.value > 0 } -> true
                else -> false
            }
        }

        // groupBy keeps segments in first-seen order. For example items (S1,BAG), (S1,BAG),
        // (S1,SPORT) and (S2,BAG) give three category items, and the first of them holds the
        // services of both S1 BAG items.
        val segmentItemsMap = filteredOrderItems.groupBy { it.segmentId }

        val mobileCategories = segmentItemsMap.flatMap { (segmentId, ancillaryItems) ->
            ancillaryItems.groupBy { it.purchaseCategory }
                .map { (purchaseCategory, groupedItems) ->
                    val services = groupedItems.flatMap { it.buildObdarioServiceSelectionItems() }

                    MobileCategoryItem(
                        category = purchaseCategory,
                        segmentId = segmentId,
                        serviceSelectionItems = services
                    )
                }
        }

        // The locale is read on every call, so a language change between calls shows up in the
        // next request.
        val locale = languageRepository.getLanguageCodeAndCountry()

        return ManageServicesRequest(
            hash = "",
            orderId = orderId,
            languageCodeAndCountry = locale,
            mobileCategoryItems = mobileCategories,
        )
    }

    /**
     * Runs on the IO dispatcher. Every exception thrown inside the try, including the `!!` and
     * checkNotNull failures, ends in the error state instead of crashing.
     */
    fun loadAncillaryDisplayItemAndFlight(
        navArgOrderFlightKey: OrderFlightKey,
        navArgAncillaryCategory: AncillaryCategory
    ) {
        Log.d(
            "loadAncillaryDisplayItemAndFlight(navArgOrderFlightKey=$navArgOrderFlightKey, ancillaryCategory=$navArgAncillaryCategory)"
        )
        viewModelScope.launch(dispatcherProvider.io()) {
            // Resetting to loading first makes a repeated call show loading again before the new
            // result.
            _ancillarySaleUiModel.value = UiViewState.loading().toConsumable()
            try {
                val orderId = navArgOrderFlightKey.orderId
                // Throws NullPointerException when the order service returns no order, and the
                // catch below turns that into the error state.
                val order = orderService.getOrder(orderId)!!
                val flight = order.findFlightByFlightKey(navArgOrderFlightKey)
                checkNotNull(flight)
                // The flight is stored before the segment check, so it stays set even when a null
                // segmentId then sends the load into the error state.
                this@AncillaryViewModel.flight = flight
                val segmentId = flight.segmentId
                checkNotNull(segmentId)
                // The offer lookup may return null. That makes the sale model an error through
                // createAndEmitAncillarySaleUiModel and skips the sellable items emission.
                val ancillaryQuotaAndDisplayItem =
                    mobileOffersService.getAncillaryDisplayItemForSegmentLocal(
                        orderId = orderId.value,
                        segmentId = segmentId.segmentId,
                        ancillaryCategory = navArgAncillaryCategory,
                    )

                // The delegate is only replaced when quotas exist, and it must be set before
                // createAndEmitSellableItemsUiModels so the item models get it.
                ancillaryQuotaAndDisplayItem?.paxLevelQuotas?.let { quotas ->
                    quotasDelegate = QuotasDelegate(quotas, segmentId.segmentId)
                }

                createAndEmitAncillarySaleUiModel(
                    navArgAncillaryCategory,
                    ancillaryQuotaAndDisplayItem?.ancillaryOfferDisplayItem,
                    this@AncillaryViewModel.flight,
                    order.passengers,
                    order.locations
                )

                // Called after the sale model is emitted, so the screen gets its header state
                // before the item list.
                createAndEmitSellableItemsUiModels(
                    ancillaryQuotaAndDisplayItem?.ancillaryOfferDisplayItem
                )
            } catch (e: Exception) {
                // Only the sale state is set to an error here. _ancillarySellableItems keeps
                // whatever value it had.
                _ancillarySaleUiModel.value =
                    UiViewState.errorV2<AncillarySaleUiModel>(EmptyStringResource()).toConsumable()
            }
        }
    }

    /**
     * The sale model is built only when both the display item and the flight are present. safeLet
     * yields null otherwise, which produces the error state.
     */
    private fun createAndEmitAncillarySaleUiModel(
        navArgAncillaryCategory: AncillaryCategory,
        ancillaryDisplayItem: AncillaryOffersDisplayItem?,
        flight: Flight?,
        passengers: List<Passenger>,
        locations: Locations,
    ) {
        Log.d("createAncillarySaleUiModel($navArgAncillaryCategory)")
        val ancillarySaleUiModel = safeLet(ancillaryDisplayItem, flight) {
            ancillary, flight -> AncillarySaleUiModel.from(
                ancillaryDisplayItem = ancillary,
                flight = flight,
                passengerIdToFullNameMap = passengers.passengerIdToNameMap,
                locations = locations
            )
        }
        _ancillarySaleUiModel.value = when {
            ancillarySaleUiModel == null -> UiViewState.errorV2<AncillarySaleUiModel>(EmptyStringResource()).toConsumable()
            else -> UiViewState.result(ancillarySaleUiModel).toConsumable()
        }
    }

    private fun createAndEmitSellableItemsUiModels(
        ancillaryDisplayItem: AncillaryOffersDisplayItem?
    ) {
        // Returns without emitting when the display item or its sellableItems is null, which
        // leaves the list idle or at its previous value.
        val sellableItems = ancillaryDisplayItem?.sellableItems ?: return

        // Items without passengers are left out. The remaining ones get the current quotasDelegate
        // and the display item's segment id.
        val sellableItemsUiModels = sellableItems.mapNotNull { sellableItem ->
            if (sellableItem.passengers.isEmpty()) return@mapNotNull null // If it doesn't contain passengers we don't show it
            AncillarySellableItemUiModel.from(
                sellableItem = sellableItem,
                quotasDelegate = quotasDelegate,
                segmentId = ancillaryDisplayItem.segmentId
            )
        }

        // Emits a fresh mutable copy, so later edits work on their own ArrayList copies rather
        // than on this list.
        _ancillarySellableItems.value = UiViewState.result(sellableItemsUiModels.toMutableList()).toConsumable()
    }

    /**
     * Applies one passenger's new amount for one variant. It does nothing if no item list is
     * loaded or no item has that variant.
     */
    fun changeItemAmountForSinglePassenger(
        passengerId: PassengerId,
        variant: String,
        newAmount: Int
    ) {
        val currentSellableItemsResult = _ancillarySellableItems.value.value.asResult()
        val currentSellableItems = currentSellableItemsResult?.data
        if (currentSellableItems !is List<AncillarySellableItemUiModel>) return

        val currentSellableItemIndex =
            currentSellableItems.indexOfFirst { it.ancillaryVariant == variant }
        if (currentSellableItemIndex == -1) return // ancillary not found

        val currentSellableItem = currentSellableItems[currentSellableItemIndex]
        val currentPassengerModelsOfUpdatedVariant =
            currentSellableItem.passengerWithCtaUiModel.passengersList

        // Captured before the loop, because the other-variant branch needs to know whether the
        // edited variant itself is quota based.
        val isCurrentUpdatedSellableItemQuotaBased =
            quotasDelegate?.isVariantQuotaBased(variant) ?: false

        // Pre-calculate on the base of old quotas before this update, since it will be modified
        val newQuotaForPassenger = updateAndGetLeftQuotaForPassenger(
            passengerId = passengerId,
            ancillaryVariant = variant,
            newAmount = newAmount
        )

        // Items are replaced by index through newAncillaries = this. Setting by index never
        // changes the size, so iterating over the same list stays valid.
        val viewStateNewAncillaryList = ArrayList(currentSellableItems) // Copy to avoid modifying directly
            .apply {
                forEachIndexed { sellableItemIndex, currentSellableItem ->
                    val currentSellableItemVariant = currentSellableItem.ancillaryVariant
                    val isCurrentSellableItemVariantQuotabased = quotasDelegate?.isVariantQuotaBased(
                        currentSellableItemVariant
                    ) ?: false
                    when {
                        // The edited variant always gets the new amount. It gets the freshly
                        // computed left quota only when it is quota based and null otherwise.
                        currentSellableItemVariant == variant -> {  // Update now quotas list
                            val leftQuotaForPassenger = when {
                                isCurrentSellableItemVariantQuotabased -> newQuotaForPassenger
                                else -> null
                            }
                            updateSinglePassengerForSelectedVariant(
                                passengerId = passengerId,
                                newAmount = newAmount,
                                ancillarySellableItemUiModel = currentSellableItem,
                                index = sellableItemIndex,
                                newAncillaries = this,
                                leftQuotaForPassengerValue = leftQuotaForPassenger,
                            )
                        }

                        // Any other variant is refreshed only when both it and the edited variant
                        // are quota based and the delegate puts them in one group. For example,
                        // raising variant X for passenger P also rewrites P's row in same-group
                        // variant Y with the left quota read again from the delegate.
                        isCurrentSellableItemVariantQuotabased &&
                                isCurrentUpdatedSellableItemQuotaBased &&
                                quotasDelegate?.areVariantsFromTheSameGroup(
                                    variantOne = variant,
                                    variantTwo = currentSellableItemVariant
                                ) == true -> {
                            // SellableItems from the same group might need a modification
                            updateQuotasInOtherVariantsForSelectedPassengers(
                                ancillarySellableItemUiModel = currentSellableItem,
                                passengers = currentPassengerModelsOfUpdatedVariant,
                                index = sellableItemIndex,
                                newAncillaries = this,
                                ancillaryGroup = currentSellableItemVariant
                            )
                        }
                    }
                }
            }
        // Emitting a new list instance lets the StateFlow deliver it, since it holds a different
        // value from the previous state.
        _ancillarySellableItems.value =
            UiViewState.result(viewStateNewAncillaryList).toConsumable()
    }

    fun hideBookingIncludesBottomSheet() {
        _showBookingIncludesBottomSheet.value = false
    }

    fun showBookingIncludesBottomSheet() {
        _showBookingIncludesBottomSheet.value = true
    }

    /**
     * The delegate is updated first and read second, so the returned value already reflects
     * newAmount. Without a delegate nothing is updated and the result is null.
     */
    private fun updateAndGetLeftQuotaForPassenger(
        passengerId: PassengerId,
        ancillaryVariant: String,
        newAmount: Int
    ): Int? {
        quotasDelegate?.updateLeftQuotaIfQuotaBasedVariant(
            passengerId = passengerId,
            variant = ancillaryVariant,
            newSelectedAmount = newAmount
        )

        return quotasDelegate?.getLeftQuotaForPassenger(
            passengerId = passengerId,
            variant = ancillaryVariant
        )
    }

    /**
     * Copies the item with a single passenger container and an order item updated only for that
     * passenger. The change is tracked against the unmodified item before the list slot is
     * overwritten.
     */
    private fun updateSinglePassengerForSelectedVariant(
        leftQuotaForPassengerValue: Int?,
        passengerId: PassengerId,
        newAmount: Int,
        ancillarySellableItemUiModel: AncillarySellableItemUiModel,
        newAncillaries: ArrayList<AncillarySellableItemUiModel>,
        index: Int
    ) {
        val modifiedAncillarySellableItem = ancillarySellableItemUiModel.run {
            copy(
                passengerWithCtaUiModel = passengerWithCtaUiModel.copy(
                    passengers = listOf(
                        PassengerWithCtaCopyContainer(
                            passengerId = passengerId,
                            newAmount = newAmount,
                            leftQuotaForPassenger = leftQuotaForPassengerValue,
                            isInitialQuotaForPassengerZero = quotasDelegate?.isInitialQuotaForPassengerZero(
                                passengerId = passengerId,
                                ancillaryVariant = ancillaryVariant,
                            ) ?: false
                        ),
                    )
                ),
                orderItem = orderItem.copyForSinglePassenger(passengerId, newAmount),
            )
        }

        // Tracking compares the old and the new model, so it has to run while the original item is
        // still at hand.
        trackCartEvent(ancillarySellableItemUiModel, index, modifiedAncillarySellableItem)
        newAncillaries[index] = modifiedAncillarySellableItem
    }

    /**
     * Throws IllegalStateException when no item list is loaded or no item has the variant, so it
     * must be called only after the sellable items are emitted.
     */
    fun getPassengerSelectorUiModel(
        ancillaryVariant: String,
        passengers: List<SinglePassengerWithCtaUiModel>,
    ): PassengerSelectorUiModel {
        val currentSellableItemsResult = _ancillarySellableItems.value.value.asResult()
        val currentSellableItems = currentSellableItemsResult?.data
        if (currentSellableItems !is List<AncillarySellableItemUiModel>) {
            throw IllegalStateException("Ancillary is missing")
        }
        val ancillarySellableItemUiModel =
            currentSellableItems.firstOrNull { it.ancillaryVariant == ancillaryVariant }
                ?: throw IllegalStateException("Ancillary is missing")

        return PassengerSelectorUiModel.from(ancillarySellableItemUiModel, passengers)
    }

    /**
     * Refreshes the quota display of a related variant. It keeps only that item's passengers that
     * also appear in `passengers`, and it re-reads each one's left quota under the ancillaryGroup
     * key without setting a new amount.
     */
    private fun updateQuotasInOtherVariantsForSelectedPassengers(
        ancillarySellableItemUiModel: AncillarySellableItemUiModel,
        passengers: List<SinglePassengerWithCtaUiModel>,
        newAncillaries: ArrayList<AncillarySellableItemUiModel>,
        index: Int,
        ancillaryGroup: String,
    ) {
        val selectedPassengers = ancillarySellableItemUiModel.passengerWithCtaUiModel.passengersList
            .filter { selectedPassengers ->
                passengers.any { passengerWithCtaUiModel ->
                    passengerWithCtaUiModel.passengerId == selectedPassengers.passengerId
                } // return true only for passengers found in the adapter
            }

        val ancillaryPassengers = selectedPassengers.map { passengerWithCtaUiModel ->
            PassengerWithCtaCopyContainer(
                passengerId = passengerWithCtaUiModel.passengerId,
                leftQuotaForPassenger = quotasDelegate?.getLeftQuotaForPassenger(
                    passengerId = passengerWithCtaUiModel.passengerId,
                    variant = ancillaryGroup
                ),
                isInitialQuotaForPassengerZero = quotasDelegate?.isInitialQuotaForPassengerZero(
                    passengerId = passengerWithCtaUiModel.passengerId,
                    ancillaryVariant = ancillarySellableItemUiModel.ancillaryVariant
                ) ?: false,
            )
        }

        // When no passenger matches, the item is left unchanged and no cart event is sent.
        if (ancillaryPassengers.isNotEmpty()) {
            val modifiedAncillarySellableItem =
                ancillarySellableItemUiModel.copy(
                    passengerWithCtaUiModel = ancillarySellableItemUiModel.passengerWithCtaUiModel.copy(
                        passengers = ancillaryPassengers,
                    ),
                )
            trackCartEvent(ancillarySellableItemUiModel, index, modifiedAncillarySellableItem)
            newAncillaries[index] = modifiedAncillarySellableItem
        }
    }

    /**
     * Works only on the bottom sheet's adapter list and returns a changed copy. The sellable items
     * state flow is not touched here. When the passenger is missing, the same list is returned as
     * it is.
     */
    fun changeItemAmountForBottomSheet(
        ancillaryVariant: String,
        passengerId: PassengerId,
        newAmount: Int,
        adapterItems: List<SinglePassengerWithCtaUiModel>
    ): List<SinglePassengerWithCtaUiModel> {
        val index = adapterItems.indexOfFirst { it.passengerId == passengerId }
        if (index == -1) return adapterItems
        // Copies the list so the caller's adapter items are never changed in place.
        val modifiedList = adapterItems.toMutableList()
        val modifiedPassenger = modifiedList[index]

        // Only decrease left quota if its quota based ancillary
        val leftQuota = quotasDelegate?.calculateTempQuotaForBottomSheetIfQuotaBasedVariant(
            passengerId = passengerId,
            selectedVariant = ancillaryVariant,
            newSelectedAmount = newAmount
        )

        modifiedList[index] = modifiedPassenger.copy(
            passengers = listOf(
                PassengerWithCtaCopyContainer(
                    passengerId = passengerId,
                    newAmount = newAmount,
                    leftQuotaForPassenger = leftQuota,
                    isInitialQuotaForPassengerZero = quotasDelegate?.isInitialQuotaForPassengerZero(
                        passengerId = passengerId,
                        ancillaryVariant = ancillaryVariant
                    ) ?: false
                )
            )
        ) as SinglePassengerWithCtaUiModel

        return modifiedList
    }

    /**
     * Applies the amounts chosen in the multi-passenger selector for one variant. Like the
     * single-passenger path, it returns early without a loaded list or a matching variant.
     */
    fun changeItemsAmountsForMultiplePassengers(
        variant: String,
        selectedPassengers: List<SinglePassengerWithCtaUiModel>
    ) {
        val currentSellableItemsResult = _ancillarySellableItems.value.value.asResult()
        val currentSellableItems = currentSellableItemsResult?.data
        if (currentSellableItems !is List<AncillarySellableItemUiModel>) return

        val currentSellableItemIndex =
            currentSellableItems.indexOfFirst { it.ancillaryVariant == variant }
        if (currentSellableItemIndex == -1) return // ancillary not found

        val currentSellableItem = currentSellableItems[currentSellableItemIndex]
        val passengerWithCtaUiModel =
            currentSellableItem.passengerWithCtaUiModel as MultiplePassengersWithCheckBox
        val passengerModelsOfUpdatedVariant = passengerWithCtaUiModel.passengersList

        val isCurrentSellableItemQuotaBased =
            quotasDelegate?.isVariantQuotaBased(variant) ?: false

        // For a quota-based variant every passenger of the item is sent to the delegate, and a
        // passenger missing from the selection counts as 0. For example, with passengers A and B
        // and a selection holding A at 2, A is updated with 2 and B with 0.
        if (isCurrentSellableItemQuotaBased) {
            passengerModelsOfUpdatedVariant.forEach { singlePassengerModel ->
                val passengerId = singlePassengerModel.passengerId
                val newAmount = selectedPassengers
                    .firstOrNull { it.passengerId == passengerId }
                    ?.ctaUiModel?.currentValue ?: 0
                updateAndGetLeftQuotaForPassenger(
                    passengerId = passengerId,
                    ancillaryVariant = variant,
                    newAmount = newAmount
                )
            }
        }

        // This rebuild runs after all quota updates above, so the left quotas read during it
        // reflect the whole selection.
        val viewStateNewAncillaryList = ArrayList(currentSellableItems) // Copy to avoid modifying directly
            .apply {
                forEachIndexed { sellableItemIndex, currentSellableItem ->
                    val ancillaryVariant = currentSellableItem.ancillaryVariant
                    val isThisSellableItemQuotaBased =
                        quotasDelegate?.isVariantQuotaBased(ancillaryVariant) ?: false
                    when {
                        ancillaryVariant == variant -> {
                            updatePassengersForSelectedVariant(
                                ancillarySellableItemUiModel = currentSellableItem,
                                index = sellableItemIndex,
                                newAncillaries = this,
                                selectedPassengers = selectedPassengers,
                                isSellableItemVariantQuotaBased = isThisSellableItemQuotaBased,
                                ancillaryVariant = variant
                            )
                        }

                        // As in the single-passenger path, only quota-based variants of the same
                        // group as the edited one get a quota refresh.
                        isCurrentSellableItemQuotaBased &&
                                isThisSellableItemQuotaBased
                                && quotasDelegate?.areVariantsFromTheSameGroup(
                            variantOne = variant,
                            variantTwo = ancillaryVariant
                        ) == true -> {
                            // Selected passengers in one sellable item, can only update SellableItem's from the same group !
                            updateQuotasInOtherVariantsForSelectedPassengers(
                                ancillarySellableItemUiModel = currentSellableItem,
                                passengers = passengerModelsOfUpdatedVariant,
                                index = sellableItemIndex,
                                newAncillaries = this,
                                ancillaryGroup = ancillaryVariant
                            )
                        }
                    }
                }
            }

        _ancillarySellableItems.value =
            UiViewState.result(viewStateNewAncillaryList).toConsumable()
    }

    /**
     * Sums the bought totals per category and schedules order polling with them, so the polling
     * condition can check the bought amounts per category. For example, two BAG items with totals
     * 1 and 2 plus one LOUNGE item with total 1 give {BAGGAGE:3, LOUNGE:1}.
     */
    private fun updateDataAfterSuccessfulPurchase(
        selectedAncillaryOffers: Set<AncillaryOrderItemUiModel>,
        orderId: OrderId,
    ) {
        // Returns without scheduling when no flight was loaded.
        val flight = flight ?: return
        val perPurchaseCategory = selectedAncillaryOffers
            .groupBy { AncillaryCategory.fromApiName(it.purchaseCategory) }
            .mapValues { (_, offers) -> offers.sumOf { it.totalAmountForAllPassengers } }

        orderService.scheduleDataPolling(
            AncillariesBookingPollingCondition(
                flightKey = flight.flightKey,
                boughtAncillaryAmountPerCategory = perPurchaseCategory,
                orderService = orderService
            ),
            orderId,
            offerUpdateMode = OfferUpdateMode.NORMAL,
        )
    }

    /**
     * Sends one add- or remove-from-cart event per change. The map holds each passenger's new
     * minus old amount, with zero deltas dropped, and the sign of the change in the total picks
     * the event. For example, old {A:1, B:0} with total 1 and new {A:1, B:2} with total 3 give
     * delta 2 and an add event with {B:2}, while an unchanged total sends nothing.
     */
    private fun trackCartEvent(
        old: AncillarySellableItemUiModel,
        index: Int,
        model: AncillarySellableItemUiModel
    ) {
        val deltaMap = model.orderItem.amountPerPassenger
            .mapValues { (passengerId, newQuota) ->
                val oldQuota = old.orderItem.amountPerPassenger[passengerId] ?: 0
                newQuota - oldQuota
            }
            .filter { (_, delta) -> delta != 0 }

        val delta =
            model.orderItem.totalAmountForAllPassengers - old.orderItem.totalAmountForAllPassengers
        // index + 1L reports a 1-based list position.
        if (delta < 0) {
            ecommerceTrackingService.trackRemoveFromCartEvent(
                item = model,
                index = index + 1L,
                category = travelClass,
                amountForPassengers = deltaMap
            )
        } else if (delta > 0) {
            ecommerceTrackingService.trackAddToCartEvent(
                item = model,
                index = index + 1L,
                category = travelClass,
                amountForPassengers = deltaMap
            )
        }
    }

    /**
     * Rebuilds the selected variant from the selection. Only passengers whose CTA is enabled are
     * kept, an unselected passenger gets 0, and the left quota is read only for quota-based
     * variants, after the caller has already updated the delegate.
     */
    private fun updatePassengersForSelectedVariant(
        ancillarySellableItemUiModel: AncillarySellableItemUiModel,
        selectedPassengers: List<SinglePassengerWithCtaUiModel>,
        isSellableItemVariantQuotaBased: Boolean,
        newAncillaries: ArrayList<AncillarySellableItemUiModel>,
        index: Int,
        ancillaryVariant: String
    ) {
        val allPassengers = ancillarySellableItemUiModel.passengerWithCtaUiModel.passengersList

        val ancillaryPassengers = allPassengers
            .filter { it.ctaUiModel.isEnabled }
            .map { passengerWithCta ->
                val newAmount = selectedPassengers.firstOrNull { it.passengerId == passengerWithCta.passengerId }?.ctaUiModel?.currentValue ?: 0

                val leftQuota = when {
                    isSellableItemVariantQuotaBased -> quotasDelegate?.getLeftQuotaForPassenger(
                        passengerId = passengerWithCta.passengerId,
                        variant = ancillaryVariant
                    )
                    else -> null
                }

                PassengerWithCtaCopyContainer(
                    passengerId = passengerWithCta.passengerId,
                    newAmount = newAmount,
                    leftQuotaForPassenger = leftQuota,
                    isInitialQuotaForPassengerZero = quotasDelegate?.isInitialQuotaForPassengerZero(
                        passengerId = passengerWithCta.passengerId,
                        ancillaryVariant = ancillarySellableItemUiModel.ancillaryVariant
                    ) ?: false
                )
            }

        val modifiedAncillarySellableItem =
            ancillarySellableItemUiModel.copy(
                passengerWithCtaUiModel = ancillarySellableItemUiModel.passengerWithCtaUiModel.copy(
                    passengers = ancillaryPassengers,
                ),
                orderItem = ancillarySellableItemUiModel.orderItem.copy(ancillaryPassengers)
            )

        trackCartEvent(ancillarySellableItemUiModel, index, modifiedAncillarySellableItem)
        newAncillaries[index] = modifiedAncillarySellableItem
    }

    /**
     * Wraps the checkout request with the success copy for the given category and marks the
     * service as an ancillary purchase.
     */
    fun buildCreditCardPaymentData(
        offerRequest: ManageServicesRequest,
        navArgAncillaryCategory: String
    ) = CreditCardPaymentData(
        requestPayload = offerRequest,
        successFeedbackTitle = titleForSuccessfulPurchase,
        successFeedbackDescription = getDescriptionForSuccessfulPurchase(navArgAncillaryCategory),
        serviceName = CheckoutServiceName.ANCILLARY
    )

    private val titleForSuccessfulPurchase: StringResource
        get() = AndroidStringResource(R.string.title_ancillary_purchase_completed)

    private fun getDescriptionForSuccessfulPurchase(
        navArgAncillaryCategory: String
    ): StringResource {
        // Matches on the category's apiName string. For example LOUNGE's apiName gives the lounge
        // subtitle, and any string other than the LOUNGE or PRIORITY apiName gives the generic
        // subtitle.
        return when (navArgAncillaryCategory) {
            AncillaryCategory.LOUNGE.apiName -> AndroidStringResource(R.string.subtitle_lounge_ancillary_purchase_completed)
            AncillaryCategory.PRIORITY.apiName -> AndroidStringResource(R.string.subtitle_priority_ancillary_purchase_completed)
            else -> AndroidStringResource(R.string.subtitle_ancillary_purchase_completed)
        }
    }

    /**
     * On success, polling for the bought amounts is scheduled.
     */
    fun doOnSuccessfulPurchase(
        selectedAncillaryOffers: Set<AncillaryOrderItemUiModel>,
        orderId: OrderId
    ) {
        updateDataAfterSuccessfulPurchase(
            selectedAncillaryOffers = selectedAncillaryOffers,
            orderId = orderId,
        )
    }

    /**
     * On failure the order is refreshed with forceUpdate set.
     */
    fun doOnFailedPurchase(orderId: OrderId) {
        orderService.launchUpdateOrder(
            orderId = orderId,
            forceUpdate = true,
        )
    }

    /**
     * Null while the flight or its cabin class is missing. The select and list-view events are
     * skipped in that case.
     */
    val travelClass: String? get() =  flight?.cabinClass?.toAnalyticsCategory()

    /**
     * Categories not listed here map to null.
     */
    fun getScreenNameForGA(ancillaryCategory: AncillaryCategory) = when (ancillaryCategory) {
        AncillaryCategory.LOUNGE -> AnalyticConstants.GA4.Screen.LoungeAccess
        AncillaryCategory.SPORT -> AnalyticConstants.GA4.Screen.SportsEquipment
        AncillaryCategory.BAGGAGE -> AnalyticConstants.GA4.Screen.ExtraBag
        AncillaryCategory.WIFI -> AnalyticConstants.GA4.Screen.OnboardingWifi
        AncillaryCategory.PRIORITY -> AnalyticConstants.GA4.Screen.PriorityServices
        else -> null
    }

    /**
     * Sends the list-view event at most once per view model, and only after a travel class is
     * available.
     */
    fun trackViewItemListEvent(ancillaries: List<AncillarySellableItemUiModel>) {
        if (trackListViewEvent) {
            val travelClass = travelClass
            if (travelClass != null) {
                trackListViewEvent = false
                ecommerceTrackingService.trackViewItemListAncillariesEvent(ancillaries, travelClass)
            }
        }
    }

    fun trackSelectEvent(item: AncillarySellableItemUiModel, index: Long) {
        travelClass?.let {
            ecommerceTrackingService.trackSelectEvent(item, index, it)
        }
    }

    /**
     * Unlike the select and list-view events, this one is sent even when travelClass is null.
     */
    fun trackBeginCheckoutEvent(ancillaries: List<AncillaryOrderItemUiModel>) {
        ecommerceTrackingService.trackBeginCheckoutAncillariesEvent(ancillaries, travelClass)
    }
}
