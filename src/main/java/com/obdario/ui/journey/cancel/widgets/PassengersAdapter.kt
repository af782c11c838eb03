/*
 * Builds the adapter delegate for passenger rows. It inflates the cancel-passenger item layout
 * through view binding and fills the name and email views from the item on each bind.
 */
package com.obdario.ui.journey.cancel.widgets

import com.obdario.databinding.ItemBookingCancelPassengerBinding
import com.obdario.ui.journey.cancel.data.BookingDataUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun getPassengersDelegate(): AdapterDelegate<List<BookingDataUiModel.PassengerUiModel>> =
  adapterDelegateViewBinding<BookingDataUiModel.PassengerUiModel, BookingDataUiModel.PassengerUiModel, ItemBookingCancelPassengerBinding>(
    { inflater, root -> ItemBookingCancelPassengerBinding.inflate(inflater, root, false) },
    block = {
      bind {
        // Both values are produced anew through getMessage with the row's context every time a row
        // is bound.
        binding.nameSurname.text = item.name.getMessage(context)
        binding.email.text = item.emailForView.getMessage(context)
      }
    }
  )
