/*
 * Holds booking-screen flags and passes booking outcomes to the UI as one-off events on a shared
 * flow. A caller hands a deferred fetch result to observeBookingFetchResult, which waits for it on
 * the view model scope. It then marks the confirmation page as seen and emits a success or failure
 * event. emitAnotherPersonsBookingEvent pushes a different event type the same way. Language and
 * page-load time go to static fields on BookingWebViewHolder rather than being kept in the view
 * model.
 */
package com.obdario.ui.booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.data.common.utils.Either
import com.obdario.data.order.remote.OrderErrorReason
import com.obdario.domain.account.AccountService
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ui.booking.model.AnotherPersonsBookingEvent
import com.obdario.ui.booking.model.BookingAddedEvent
import com.obdario.ui.booking.model.BookingFlowEvent
import com.obdario.ui.booking.webview.BookingWebViewHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BookingViewModel(private val accountService: AccountService) : ViewModel() {
    val profile get() = accountService.profile
    var isBookingFlowInitialized = false
    var newWindowIsOpened = false
    @Volatile
    var confirmationPageSeen = false
    /**
     * replay = 1 keeps the latest event, so a collector that subscribes later still receives it.
     */
    private val _bookingEvents = MutableSharedFlow<Consumable<BookingFlowEvent>>(replay = 1)
    val bookingEvents: Flow<Consumable<BookingFlowEvent>> = _bookingEvents
    var whiteListCheckEnabled = true
    var appHiddenStatus = true

    fun setLang(langString: String){
        BookingWebViewHolder.urlLang = langString
    }

    fun setLastPageLoadedTimeStamp() {
        // Stored in whole seconds because integer division drops the milliseconds, so 12,345 ms
        // becomes 12.
        BookingWebViewHolder.lastPageLoadedTimeStamp = System.currentTimeMillis() / 1000
    }

    fun observeBookingFetchResult(result: Deferred<Pair<OrderIdLastnamePair?, Either<OrderErrorReason, Boolean>>>) {
        viewModelScope.launch {
            val bookingResponse = result.await()
            confirmationPageSeen = true
            // Only the side of the Either is checked. On success the pair, possibly null, is
            // forwarded, and every failure reason becomes Either.Left(Unit).
            if (bookingResponse.second.isRight) {
                _bookingEvents.emit(BookingAddedEvent(
                    Either.Right(bookingResponse.first)
                ).toConsumable())
            } else
                _bookingEvents.emit(BookingAddedEvent(Either.Left(Unit)).toConsumable())
        }
    }

    fun emitAnotherPersonsBookingEvent(orderId: OrderId) {
        viewModelScope.launch {
            _bookingEvents.emit(AnotherPersonsBookingEvent(orderId).toConsumable())
        }
    }
}
