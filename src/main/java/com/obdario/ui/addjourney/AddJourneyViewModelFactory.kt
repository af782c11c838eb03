/*
 * Builds an AddJourneyViewModel from the injected order and account services, the shared
 * PassengerService instance and the navigation arguments. The factory hands these values to the
 * view model's constructor unchanged.
 */
package com.obdario.ui.addjourney

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService

class AddJourneyViewModelFactory(
    private val orderService: OrderService,
    private val accountService: AccountService,
    private val navArgsOrderId: String?,
    private val navArgsLastName: String?,
    private val navArgsShowOnlineCheckIn: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of AddJourneyViewModel, so the
        // cast to T below still holds.
        return if (modelClass.isAssignableFrom(AddJourneyViewModel::class.java)) {
            AddJourneyViewModel(
                orderService,
                accountService,
                PassengerService.getInstance(),
                navArgsOrderId,
                navArgsLastName,
                navArgsShowOnlineCheckIn
            ) as T
        } else {
            // A request for any unrelated ViewModel class fails here rather than returning a
            // wrongly typed instance.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
