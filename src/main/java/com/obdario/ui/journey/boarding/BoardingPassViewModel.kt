/*
 * Builds and holds the boarding-pass screen state for one flight of an order, and resolves a
 * wallet link through the backend. loadBoardingPasses watches the order flow, turns each relevant
 * order change into a list of pass items via getUiModel, and publishes the result through
 * boardingPasses. The selected item and page are shared state: the selected item is set from the
 * initial item or by setSelectedPfi, and the page index is recomputed against each new list so it
 * follows the same item. getGoogleWalletUrl sends a non-redirecting request and reports the
 * Location target through googleWalletUrlStatus, which setIdleWalletUrlStatus resets.
 */
package com.obdario.ui.journey.boarding

import android.app.Application
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Order
import com.obdario.domain.order.model.getBoardingPass
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.ui.journey.boarding.model.BoardingPassUiModel
import com.obdario.ui.journey.boarding.model.BoardingPassesUiModel
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.coroutines.awaitByteArrayResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class BoardingPassViewModel(
    private val orderService: OrderService,
    private val passengerService: PassengerService,
    appContext: Application,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : BaseViewModel(appContext) {

    /**
     * Last list published by loadBoardingPasses; setSelectedPfi resolves page indexes against it.
     * Volatile because the flow collector writes it and UI calls read it.
     */
    @Volatile
    private var latestValue: BoardingPassesUiModel? = null

    /**
     * Stays null until the first list arrives or a page is chosen; page lookups match on its id.
     */
    @Volatile
    private var selectedItem: BoardingPassUiModel? = null

    @Volatile
    private var selectedPage: Int = 0

    /**
     * Starts in loading and stays there until the first order emission has been mapped.
     */
    private val _boardingPasses: MutableStateFlow<UiViewState<BoardingPassesUiModel?>> =
        MutableStateFlow(
            value = UiViewState.loading()
        )
    val boardingPasses: StateFlow<UiViewState<BoardingPassesUiModel?>> =
        _boardingPasses

    private var boardingPassesUiModel: Flow<UiViewState<BoardingPassesUiModel>>? = null

    /**
     * Each call starts a new collection in viewModelScope that lasts as long as that scope.
     */
    fun loadBoardingPasses(flightKey: OrderFlightKey) {
        // flowOn applies to the operators above it, so fetching the order, the comparison and
        // getUiModel run on the default dispatcher, while the selection bookkeeping below runs in
        // the collector's context.
        boardingPassesUiModel = orderService
            .getOrderFlow(orderId = flightKey.orderId)
            .filterNotNull()
            .distinctUntilChanged { old, new -> old.areEqualForBoardingPass(new) }
            .map { getUiModel(order = it, flightKey = flightKey) }
            .flowOn(dispatcherProvider.default())
            .map {
                // getUiModel returns null both when the flight is not in the order and when no
                // passenger has a displayable pass.
                if (it == null) {
                    UiViewState.error<BoardingPassesUiModel>("Unable to find Journey or Flight")
                } else {
                    // The initial item is chosen only once, so later order updates keep the user's
                    // own selection.
                    if (selectedItem == null) {
                        selectedItem = it.items.firstOrNull { item -> item.initialItem }
                    }
                    // Recomputed on every list because items can be added or removed, which shifts
                    // the selected item's index.
                    refreshSelectedPage(it.items)
                    latestValue = it
                    UiViewState.result(it)
                }
            }.onEach {
                _boardingPasses.emit(it)
            }.also {
                it.launchIn(viewModelScope)
            }
    }

    /**
     * Example: with three items, page 1 selects the second item; page 5 is out of range, so
     * selection clears and the page becomes 0. Before any list is published, the selection is
     * always cleared.
     */
    fun setSelectedPfi(selectedPage: Int) {
        latestValue?.let {
            this.selectedItem = if (selectedPage < it.items.size) it.items[selectedPage] else null
            this.selectedPage = if (selectedItem != null) selectedPage else 0
        } ?: run {
            this.selectedItem = null
            this.selectedPage = 0
        }
    }

    fun getSelectedPage(): Int = selectedPage

    /**
     * Items are ordered by passenger first, then by flight within the bound, so two passengers on
     * two flights give up to four items, with the current user's at indexes 0 and 1.
     */
    private suspend fun getUiModel(order: Order, flightKey: OrderFlightKey): BoardingPassesUiModel? {
        val flight = order.findFlightByFlightKey(flightKey) ?: return null
        val currentAppUserPassengerId = passengerService
            .findCurrentAppUserPassengerIdForOrder(order.id, order.passengers)
        // All flights in the same bound as the requested flight are listed, not only the requested
        // one.
        val flights = order.findBound(flight.orderBoundId).flightList

        val eligibility = order.eligibilities.getCheckInEligibilityForFlight(
            segmentId = flight.segmentId,
            orderBoundId = flight.orderBoundId
        )
        // The current app user's passes are listed first
        val passengers = order.passengers.sortedBy {
            // sortedBy is stable, so the other passengers keep their order in the order.
            if (it.id == currentAppUserPassengerId) 0 else 1
        }
        val items = arrayListOf<BoardingPassUiModel>()
        passengers.forEach { passenger ->
            flights.forEach { f ->
                val boardingPass = order.boardingPasses?.getBoardingPass(
                    passengerId = passenger.id,
                    segmentId = f.segmentId
                )
                if (boardingPass != null) {
                    val checkedIn = eligibility?.isPassengerCheckedIn(
                        passengerId = passenger.id,
                        segmentId = f.segmentId
                    ) == true
                    // A pass is shown when the passenger is checked in for that segment or the
                    // pass already carries a boarding barcode; a missing eligibility counts as not
                    // checked in.
                    if (checkedIn || boardingPass.hasBoardingBarCode()) {
                        items.add(
                            BoardingPassUiModel.from(
                                flight = f,
                                orderUpdatedAt = order.updatedAt,
                                boardingPass = boardingPass,
                                passenger = passenger,
                                passengerSegmentInfo = order.passengerSegmentInfo,
                                locations = order.locations,
                                barcodeSize = appContext
                                    .resources
                                    .getDimensionPixelSize(R.dimen.boarding_pass_aztec_code_size),
                                initialItem = f.flightKey == flightKey
                                        && passenger.id == currentAppUserPassengerId,
                                dispatcherProvider = dispatcherProvider,
                            )
                        )
                    }
                }
            }
        }
        return if (items.isEmpty()) null else BoardingPassesUiModel(
            items = items
        )
    }

    /**
     * Starts idle so the UI shows nothing until a wallet link is requested.
     */
    private val _googleWalletUrlStatus: MutableStateFlow<UiViewState<Uri>> = MutableStateFlow(
        UiViewState.idle()
    )
    val googleWalletUrlStatus: Flow<UiViewState<Uri>> = _googleWalletUrlStatus

    fun getGoogleWalletUrl(uri: Uri) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Set before the request so the UI can show progress while it waits.
            _googleWalletUrlStatus.value = UiViewState.loading()
            try {
                withContext(Dispatchers.IO) {
                    // Redirects are not followed; the target is read from the Location header
                    val response: Response = Fuel.get(Configuration.backendUrl("$uri"))
                        .timeout(10000)
                        .timeoutRead(60000)
                        .allowRedirects(false)
                        .awaitByteArrayResponse().second
                    // Only a 3xx status with a Location header yields a link; a 200 or a redirect
                    // without that header ends as an error with an empty message.
                    val responseUrl = if (response.statusCode in 300..399) {
                        response.headers["Location"].firstOrNull()
                            ?.let {
                                Uri.parse(it)
                            }
                    } else null

                    if (responseUrl == null) {
                        _googleWalletUrlStatus.value = UiViewState.error("")
                    } else {
                        _googleWalletUrlStatus.value = UiViewState.result(responseUrl)
                    }
                }
            } catch (e: Throwable) {
                // Timeouts, network failures and parse errors are all reported to analytics and
                // end as the same empty error state.
                FirebaseGA4Analytics.trackException(e)
                _googleWalletUrlStatus.value = UiViewState.error("")
            }
        }
    }

    /**
     * Lets the UI return the status to idle after it has acted on a result or an error.
     */
    fun setIdleWalletUrlStatus() {
        _googleWalletUrlStatus.value = UiViewState.idle()
    }

    /**
     * Falls back to page 0 when nothing is selected or the selected item is no longer in the list.
     */
    internal fun refreshSelectedPage(pfis: List<BoardingPassUiModel>) {
        selectedPage = selectedItem?.let { findSelectedPage(pfis, it) } ?: 0
    }

    /**
     * Matches by id rather than by equality, because each new list holds new item objects for the
     * same passes.
     */
    private fun findSelectedPage(items: List<BoardingPassUiModel>, selectedItem: BoardingPassUiModel): Int {
        items.forEachIndexed { index, item ->
            if (item.id == selectedItem.id) {
                return index
            }
        }
        return 0
    }
}
