/*
 * Builds MyJourneysViewModel for a ViewModelProvider. It combines the five services given to the
 * constructor with account, passenger and seat-offer handler instances, which create obtains from
 * getInstance() each time it runs. Any other requested class is rejected with an exception.
 */
package com.obdario.ui.myjourneys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.service.RemoteConfService

class MyJourneysViewModelFactory(
    private val orderService: OrderService,
    private val mobileOffersService: MobileOffersService,
    private val remoteConfService: RemoteConfService,
    private val cmsService: CmsService,
    private val mealService: MealService,
) : ViewModelProvider.Factory {

    /**
     * The isAssignableFrom check passes for MyJourneysViewModel itself or any of its supertypes,
     * so the unchecked cast to T holds. A subclass of MyJourneysViewModel fails the check and
     * throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return if (modelClass.isAssignableFrom(MyJourneysViewModel::class.java)) {
            MyJourneysViewModel(
                orderService = orderService,
                accountService = AccountService.getInstance(),
                mobileOffersService = mobileOffersService,
                remoteConfigService = remoteConfService,
                cmsService = cmsService,
                mealService = mealService,
                passengerService = PassengerService.getInstance(),
                seatOfferHandler = SeatOfferHandler.getInstance()
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
