/*
 * Supplies MobileCheckInViewModel to the Android ViewModel machinery, passing on the dependencies
 * held by the constructor and fetching two more when create runs. PassengerService comes from its
 * static getInstance, and the GA4 tracking service comes from the global Koin container. Any other
 * requested class makes create throw.
 */
package com.obdario.ui.checkin

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.seatmap.SeatMapService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.service.GA4EcommerceTrackingService
import com.obdario.ui.checkin.model.CheckInDetails

import org.koin.core.context.GlobalContext

class MobileCheckInViewModelFactory(
    private val checkInDetails: CheckInDetails,
    private val appContext: Application,
    private val orderService: OrderService,
    private val checkInService: CheckInService,
    private val shoppingCartService: ShoppingCartService,
    private val seatMapService: SeatMapService,
    private val languageRepository: LanguageRepository
) : ViewModelProvider.Factory {

	/**
	 * The unchecked cast holds because the branch only runs when T is MobileCheckInViewModel or a
	 * supertype of it.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// isAssignableFrom also accepts a request for a supertype, which then receives a
		// MobileCheckInViewModel instance.
		if (modelClass.isAssignableFrom(MobileCheckInViewModel::class.java)) {
			return MobileCheckInViewModel(
				checkInDetails = checkInDetails,
				orderService = orderService,
				checkInService = checkInService,
				shoppingCartService = shoppingCartService,
				passengerService = PassengerService.getInstance(),
				seatMapService = seatMapService,
				languageRepository = languageRepository,
				ga4EcommerceTrackingService = GlobalContext.get().get<GA4EcommerceTrackingService>(),
				appContext = appContext
			) as T
		} else {
			throw IllegalArgumentException("Unknown ViewModel class")
		}
	}
}
