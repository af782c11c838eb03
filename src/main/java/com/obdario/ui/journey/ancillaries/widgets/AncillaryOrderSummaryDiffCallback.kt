/*
 * Compares summary rows through the item model's own identity and content checks. When contents
 * change, the payload holds the new title, quantity and price texts, so the row can be updated
 * without a full rebind.
 */
package com.obdario.ui.journey.ancillaries.widgets

import androidx.recyclerview.widget.DiffUtil
import com.obdario.ui.journey.ancillaries.model.OrderPriceSummaryItem

internal class AncillaryOrderSummaryDiffCallback : DiffUtil.ItemCallback<OrderPriceSummaryItem>() {

    override fun areItemsTheSame(oldItem: OrderPriceSummaryItem, newItem: OrderPriceSummaryItem): Boolean {
        return oldItem.isItemTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: OrderPriceSummaryItem, newItem: OrderPriceSummaryItem): Boolean {
        return oldItem.isContentTheSame(newItem)
    }

    override fun getChangePayload(oldItem: OrderPriceSummaryItem, newItem: OrderPriceSummaryItem): Any =
        OrderPriceSummaryItemDiff(
            title = newItem.title,
            newAmount = newItem.quantity,
            moneyPrice = newItem.moneyPriceText,
            pointPrice = newItem.pointsPriceText,
        )

}
