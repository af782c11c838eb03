/*
 * Handles a cancellability value through consume. It hides the loading view, then opens cancel
 * booking for the order id from the navigation arguments or shows the cancel error sheet.
 */
package com.obdario.ui.journey

import androidx.core.view.isGone
import com.obdario.ktx.ui.livedata.Consumable

internal fun JourneyFragment.observeIsOrderCancellable(consumable: Consumable<Boolean>) {
  consumable.consume { isOrderCancellable ->
    binding.loadingView.root.isGone = true
    when (isOrderCancellable) {
      true -> navigateToCancelBooking(navArgs.flightKey.orderId)
      false -> viewModel.showCancelOrderErrorBottomSheet()
    }
  }
}
