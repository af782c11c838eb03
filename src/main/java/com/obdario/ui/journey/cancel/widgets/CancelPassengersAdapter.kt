/*
 * Shows passenger UI models in a RecyclerView, diffing each new list off the main thread with
 * PassengersDiffCallback and drawing every row through the passengers delegate.
 */
package com.obdario.ui.journey.cancel.widgets

import com.obdario.ui.journey.cancel.data.BookingDataUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class CancelPassengersAdapter : AsyncListDifferDelegationAdapter<BookingDataUiModel.PassengerUiModel>(PassengersDiffCallback()) {
  init {
    delegatesManager.addDelegate(getPassengersDelegate())
  }

  /**
   * The passenger id is returned as it is, with no hashing.
   */
  override fun getItemId(position: Int): Long {
    return items[position].id
  }
}
