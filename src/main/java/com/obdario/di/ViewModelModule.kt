/*
 * Registers BoundViewModel in a Koin module, taking an OrderFlightKey supplied by the caller at
 * request time and combining Koin-injected mappers with services obtained outside Koin.
 */
package com.obdario.di

import android.app.Application
import com.obdario.data.airports.AirportsService
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.cms.CmsService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.domain.journey.preordermeal.MealService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.passengers.PassengerService
import com.obdario.service.RemoteConfService
import com.obdario.ui.journey.newflightview.BoundViewModel
import com.obdario.ui.journey.newflightview.extras.mappers.TravelExtrasUiModelMapper
import com.obdario.ui.journey.newflightview.mybound.mappers.MyBookingUiModelMapper
import com.obdario.ui.journey.newflightview.schedule.mappers.FlightScheduleUiModelMapper
import com.obdario.ui.journey.newflightview.topbar.BoundTopBarUiModelMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.dsl.module

val viewModelModule = module {
    // The destructured argument is the first value passed with parametersOf when the view model is
    // requested; without it, resolution fails. Arguments are positional and must follow
    // BoundViewModel's constructor order. The four mappers resolve through get(), while
    // AirportsService and Application are read from GlobalContext, so Koin must already be started
    // with those definitions. The remaining services come from their own getInstance calls or, for
    // RemoteConfService, an object reference, so Koin does not supply them.
    viewModel { (orderFlightKey: OrderFlightKey) ->
        BoundViewModel(
            orderFlightKey,
            OrderService.getInstance(),
            get<BoundTopBarUiModelMapper>(),
            CheckInService.getInstance(),
            get<FlightScheduleUiModelMapper>(),
            get<TravelExtrasUiModelMapper>(),
            get<MyBookingUiModelMapper>(),
            PassengerService.getInstance(),
            GlobalContext.get().get<AirportsService>(),
            CmsService.getInstance(GlobalContext.get().get<Application>()),
            RemoteConfService,
            MealService.getInstance(
                PreOrderMealService.getInstance(),
                MobileOffersService.getInstance()
            )
        )
    }
}
