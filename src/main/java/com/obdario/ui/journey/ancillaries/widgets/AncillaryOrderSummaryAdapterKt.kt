/*
 * Builds the delegate and bind logic for order summary rows. A full bind sets the title from the
 * quantity and the item title through the amount_of_item format, then sets the description and the
 * money and points prices. A partial bind applies the latest OrderPriceSummaryItemDiff payload and
 * updates only the title quantity and the two prices. The JvmName annotation fixes the name of the
 * generated class that holds these top-level functions.
 */
@file:JvmName("AncillaryOrderSummaryAdapterKt")

package com.obdario.ui.journey.ancillaries.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obdario.R
import com.obdario.databinding.ItemOrderSummaryBinding
import com.obdario.ui.journey.ancillaries.model.OrderPriceSummaryItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

private fun AdapterDelegateViewBindingViewHolder<OrderPriceSummaryItem, ItemOrderSummaryBinding>.bindEntire(item: OrderPriceSummaryItem) =
    with(binding) {
        title.text = getString(
            R.string.amount_of_item,
            item.quantity,
            item.title.getMessage(context)
        )
        // A null description sets null text, which clears the view.
        description.text = item.description?.getMessage(context)
        moneyPrice.text = item.moneyPriceText.getMessage(context)
        pointPrice.text = item.pointsPriceText.getMessage(context)
    }

/**
 * The predicate matches every OrderPriceSummaryItem, so this delegate handles all rows of the
 * summary list.
 */
fun getAncillaryAdapterDelegate(): AdapterDelegate<List<OrderPriceSummaryItem>> =
    adapterDelegateViewBinding<OrderPriceSummaryItem, OrderPriceSummaryItem, ItemOrderSummaryBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemOrderSummaryBinding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        on = { item: OrderPriceSummaryItem, _, _ -> item is OrderPriceSummaryItem },
        block = {
            // An empty payload list means a full bind is needed; otherwise only the latest payload
            // is applied, and it must be an OrderPriceSummaryItemDiff or the cast throws.
            bind { diffPayloads ->
                if (diffPayloads.isEmpty()) {
                    bindEntire(item)
                } else {
                    bindDiff(diffPayloads.last() as OrderPriceSummaryItemDiff)
                }
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

/**
 * The title keeps the bound item's title and takes the quantity from the payload; the description
 * stays as the last full bind set it.
 */
private fun AdapterDelegateViewBindingViewHolder<OrderPriceSummaryItem, ItemOrderSummaryBinding>.bindDiff(diff: OrderPriceSummaryItemDiff) =
    with(binding) {
        title.text = getString(
            R.string.amount_of_item,
            diff.newAmount,
            item.title.getMessage(context)
        )
        moneyPrice.text = diff.moneyPrice.getMessage(context)
        pointPrice.text = diff.pointPrice.getMessage(context)
    }
