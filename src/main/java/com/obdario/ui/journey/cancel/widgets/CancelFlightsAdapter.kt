/*
 * Shows flight UI models in a RecyclerView, diffing each new list off the main thread with
 * FlightsDiffCallback and drawing every row with the flights delegate.
 */
package com.obdario.ui.journey.cancel.widgets

import com.obdario.ui.journey.cancel.data.BookingDataUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CancelFlightsAdapter : AsyncListDifferDelegationAdapter<BookingDataUiModel.FlightUiModel>(FlightsDiffCallback()) {
  init {
    delegatesManager.addDelegate(getFlightsDelegate())
  }

  /**
   * The id is reduced to its hash code and widened to Long, and items is the differ's current
   * list.
   */
  override fun getItemId(position: Int): Long {
    return items[position].id.hashCode().toLong()
  }
}
