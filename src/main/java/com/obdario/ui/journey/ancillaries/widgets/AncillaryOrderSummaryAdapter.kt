/*
 * Shows order summary rows through a single view-binding delegate, and AsyncListDiffer works out
 * list changes off the main thread using AncillaryOrderSummaryDiffCallback.
 */
package com.obdario.ui.journey.ancillaries.widgets

import com.obdario.ui.journey.ancillaries.model.OrderPriceSummaryItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class AncillaryOrderSummaryAdapter :
    AsyncListDifferDelegationAdapter<OrderPriceSummaryItem>(
        AncillaryOrderSummaryDiffCallback()
    ) {

    init {
        delegatesManager.addDelegate(getAncillaryAdapterDelegate())
    }

    override fun getItemId(position: Int): Long =
        items[position].let { it.variantId.hashCode().toLong() + it.quantity.hashCode() }
}
