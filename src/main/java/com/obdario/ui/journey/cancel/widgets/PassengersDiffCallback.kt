/*
 * Tells DiffUtil how to compare passenger UI models, leaving both the identity check and the
 * content check to the model itself.
 */
package com.obdario.ui.journey.cancel.widgets

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.journey.cancel.data.BookingDataUiModel

internal class PassengersDiffCallback : DiffUtil.ItemCallback<BookingDataUiModel.PassengerUiModel>() {
  override fun areItemsTheSame(oldItem: BookingDataUiModel.PassengerUiModel, newItem: BookingDataUiModel.PassengerUiModel): Boolean {
    return oldItem.isItemTheSame(newItem)
  }

  /**
   * This is called only for pairs that areItemsTheSame matched, and returning false makes the
   * adapter rebind that row with the new item.
   */
  override fun areContentsTheSame(oldItem: BookingDataUiModel.PassengerUiModel, newItem: BookingDataUiModel.PassengerUiModel): Boolean {
    return oldItem.isContentTheSame(newItem)
  }
}
