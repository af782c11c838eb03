/*
 * Tells the adapter's differ when two passenger rows are the same entry and when their shown data
 * is unchanged, leaving both checks to the item model.
 */
package com.obdario.ui.journey.ancillaries.widgets.bottomsheet.passengers

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.journey.ancillaries.model.passengers_with_cta.SinglePassengerWithCtaUiModel

internal class PassengersDiffCallback : DiffUtil.ItemCallback<SinglePassengerWithCtaUiModel>() {

    override fun areItemsTheSame(
        oldItem: SinglePassengerWithCtaUiModel,
        newItem: SinglePassengerWithCtaUiModel
    ): Boolean = oldItem.isTheSame(newItem)

    /**
     * A false result makes the differ dispatch a change, so the row is bound again.
     */
    override fun areContentsTheSame(
        oldItem: SinglePassengerWithCtaUiModel,
        newItem: SinglePassengerWithCtaUiModel
    ): Boolean = oldItem.isContentTheSame(newItem)

}
