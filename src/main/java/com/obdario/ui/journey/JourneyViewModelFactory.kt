/*
 * Builds the JourneyViewModel for one order flight. It combines the services passed to the
 * constructor with others fetched through getInstance calls and with the NotificationUtil object,
 * all at the moment create runs. Only JourneyViewModel or one of its supertypes can be requested,
 * and any other class ends in an exception.
 */
package com.obdario.ui.journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.data.airports.AirportsRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.service.RemoteConfService
import com.obdario.util.notifications.NotificationUtil

/**
 * flightKey and scrollToFlightOnInit describe a single screen, so one factory instance produces
 * view models for one flight only.
 */
class JourneyViewModelFactory(private val preOrderMealService: PreOrderMealService,
                                                  private val orderService: OrderService,
                                                  private val cmsService: CmsService,
                                                  private val airportsRepository: AirportsRepository,
                                                  private val remoteConfService: RemoteConfService,
                                                  private val mobileOffersService: MobileOffersService,
                                                  private val flightKey: OrderFlightKey,
                                                  private val scrollToFlightOnInit: Boolean) :
    ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because Kotlin cannot link the generic parameter to the concrete
     * class built below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom is true when modelClass is JourneyViewModel itself or a supertype such
        // as ViewModel, so the returned instance satisfies T.
        if (modelClass.isAssignableFrom(JourneyViewModel::class.java)) {
            // MealService is obtained with this factory's own preOrderMealService and
            // mobileOffersService, so the view model and its meal service use the same
            // mobileOffersService reference.
            return JourneyViewModel(
                flightKey = flightKey,
                orderService = orderService,
                airportsRepository = airportsRepository,
                checkInService = CheckInService.getInstance(),
                notificationUtil = NotificationUtil,
                scrollToFlightOnInit = scrollToFlightOnInit,
                passengerService = PassengerService.getInstance(),
                remoteConfigService = remoteConfService,
                mobileOffersService = mobileOffersService,
                seatOfferHandler = SeatOfferHandler.getInstance(),
                mealService = MealService.getInstance(preOrderMealService, mobileOffersService),
                cmsService = cmsService) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
