/*
 * Builds the adapter delegate for flight rows. It inflates the cancel-flight item layout through
 * view binding, and on each bind it fills the destinations and departure-time views from the item.
 */
package com.obdario.ui.journey.cancel.widgets

import com.obdario.R
import com.obdario.databinding.ItemBookingCancelFlightBinding
import com.obdario.ui.journey.cancel.data.BookingDataUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun getFlightsDelegate(): AdapterDelegate<List<BookingDataUiModel.FlightUiModel>> =
  adapterDelegateViewBinding<BookingDataUiModel.FlightUiModel, BookingDataUiModel.FlightUiModel, ItemBookingCancelFlightBinding>(
    { inflater, root -> ItemBookingCancelFlightBinding.inflate(inflater, root, false) },
    block = {
      bind {
        // Both texts are resolved with getMessage against the row's context each time the row is
        // bound.
        binding.destinations.text = item.title.getMessage(context)
        binding.departureTime.text = item.dateAndTime.getMessage(context)
        // For a past flight, the grayscale600 colour is looked up once and applied to both text
        // views.
        if (item.isInPast) {
          context.getColor(R.color.grayscale600).also {
            binding.destinations.setTextColor(it)
            binding.departureTime.setTextColor(it)
          }
        }
      }
    }
  )
