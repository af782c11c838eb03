/*
 * Tells DiffUtil how to compare flight UI models by passing both checks to the model's own
 * comparison methods.
 */
package com.obdario.ui.journey.cancel.widgets

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.journey.cancel.data.BookingDataUiModel

internal class FlightsDiffCallback : DiffUtil.ItemCallback<BookingDataUiModel.FlightUiModel>() {
  override fun areItemsTheSame(oldItem: BookingDataUiModel.FlightUiModel, newItem: BookingDataUiModel.FlightUiModel): Boolean {
    return oldItem.isItemTheSame(newItem)
  }

  /**
   * DiffUtil asks this only for pairs that areItemsTheSame matched, and false makes that row
   * rebind with the new item.
   */
  override fun areContentsTheSame(oldItem: BookingDataUiModel.FlightUiModel, newItem: BookingDataUiModel.FlightUiModel): Boolean {
    return oldItem.isContentTheSame(newItem)
  }
}
