/*
 * Shows an order summary as a vertical layout with money and points totals above a RecyclerView of
 * items. showData drives both parts: it first computes the totals from the list, then hands the
 * list to the adapter. Item decorations are invalidated in a posted callback after the items are
 * set.
 */
package com.obdario.ui.journey.ancillaries.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.ViewAncillaryOrderSummaryBinding
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ui.common.CurrencyStringResource
import com.obdario.ui.common.widgets.recyclerview.LinearSpacingItemDecoration
import com.obdario.ui.journey.ancillaries.model.OrderPriceSummaryItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class AncillaryOrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views are attached on construction, and
     * the binding is ready before the init block runs, since initializers run in declaration
     * order.
     */
    private val binding: ViewAncillaryOrderSummaryBinding =
        ViewAncillaryOrderSummaryBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        initRecycler()
    }

    /**
     * Looked up from the RecyclerView on each access; it is null if no adapter of that type is
     * set.
     */
    private val adapter: AsyncListDifferDelegationAdapter<OrderPriceSummaryItem>?
        get() = binding.orderRecyclerView.adapter as? AsyncListDifferDelegationAdapter<OrderPriceSummaryItem>

    private fun initRecycler() {
        with(binding.orderRecyclerView) {
            addItemDecoration(LinearSpacingItemDecoration(context, R.dimen.padding_default))
            adapter = AncillaryOrderSummaryAdapter().apply {
                // Stable ids are switched on inside apply, before the RecyclerView starts
                // observing the adapter.
                setHasStableIds(true)
            }
        }
    }

    fun showData(orderItems: List<OrderPriceSummaryItem>) {
        showPrice(orderItems)
        showItems(orderItems)
    }

    private fun showPrice(orderItems: List<OrderPriceSummaryItem>) =
        with(binding) {
            // The currency comes from the first item, so the list must not be empty, and the money
            // total multiplies each price by its quantity, e.g. 10.0 × 2 plus 5.0 × 1 gives 25.0.
            totalPrice.text = CurrencyStringResource(
                currency = orderItems.first().currency,
                amount = orderItems.sumOf {
                    it.price.money * it.quantity.toDouble()
                },
                withStartingFrom = false
            ).getMessage(context)
            // The points total adds each item's price.points, with null counted as 0.
            val sumOfPoints = orderItems.sumOf {
                it.price.points ?: 0
            }
            // Without points the label is cleared, so a previous points text does not stay if a
            // later call has none.
            if (sumOfPoints > 0) {
                totalPointsPrice.text = context.getString(
                    R.string.or_points_avios,
                    sumOfPoints.formatWithLocale()
                )
            } else {
                totalPointsPrice.text = ""
            }
        }

    private fun showItems(orderItems: List<OrderPriceSummaryItem>) {
        adapter?.setItems(orderItems)

        // We need separate callback after the items have been set to the adapter for the item decorations to paint them properly
        binding.orderRecyclerView.post {
            binding.orderRecyclerView.invalidateItemDecorations()
        }
    }
}
