/*
 * Builds EditPassengerDetailsViewModel for ViewModelProvider, passing the held services and
 * application in the order its constructor expects. Any other requested class throws
 * IllegalArgumentException.
 */
package com.obdario.ui.checkin.widgets.passenger_edit_details

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.data.common.local.codes.CountryCodesRepository
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.order.OrderService
import com.obdario.service.RemoteConfService

class EditPassengerDetailsViewModelFactory(
    private val appContext: Application,
    private val orderService: OrderService,
    private val remoteConfigService: RemoteConfService,
    private val countryCodesRepository: CountryCodesRepository,
    private val checkInService: CheckInService
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of the view model, such as ViewModel itself,
        // and returns this view model for them as well.
        if (modelClass.isAssignableFrom(EditPassengerDetailsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EditPassengerDetailsViewModel(
                orderService,
                remoteConfigService,
                countryCodesRepository,
                checkInService,
                appContext
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
