/*
 * Keeps a vertical list of per-passenger seat summary rows in step with the latest selections, one
 * row per passenger full name. update first removes rows whose name is missing from the new list.
 * It then updates each matching row in place or appends a new one, so existing rows keep their
 * order and new ones go to the end. Rows are found by a view tag equal to the full name, and
 * selectedSeatsPassenger tracks which names have rows. init supplies the remove callback that rows
 * call when their remove button is tapped.
 */
package com.obdario.ui.journey.seat.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.databinding.ViewOrderSummaryBinding
import com.obdario.ui.common.widgets.selected_item.SelectedItemSummary
import com.obdario.ui.journey.seat.model.SeatsSummaryViewItemUiModel

class SelectedSeatsSummaryView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * The two-argument inflate adds the layout's views directly to this LinearLayout.
     */
    val binding =
        ViewOrderSummaryBinding.inflate(LayoutInflater.from(context), this)

    private var showPointsPrice: Boolean = false
    /**
     * Must be set through init before any remove button is tapped, since each row's click lambda
     * reads it at tap time.
     */
    private lateinit var removeSelectionCallback: (SeatsSummaryViewItemUiModel) -> Unit
    private val selectedSeatsPassenger = mutableListOf<String>()

    fun init(
        showPointsPrice: Boolean,
        removeSelectionCallback: (SeatsSummaryViewItemUiModel) -> Unit
    ) {
        this.showPointsPrice = showPointsPrice
        this.removeSelectionCallback = removeSelectionCallback
    }

    fun update(newSeatSelections: List<SeatsSummaryViewItemUiModel>) {
        removeUnselectedSeats(newSeatSelections)
        newSeatSelections.forEach { addOrUpdateSummaryItem(selectedSeat = it) }
    }

    /**
     * Names are compared as exact strings. For example, with rows for A and B and a new list of B
     * and C, only A's row is removed here, and C is added later by the loop in update.
     */
    private fun removeUnselectedSeats(newSeatSelections: List<SeatsSummaryViewItemUiModel>) {
        val removedPassengers = selectedSeatsPassenger.filter { selectedPassenger ->
            newSeatSelections.find { selectedPassenger == it.fullName } == null
        }
        removedPassengers.forEach {
            removeSummaryItem(it)
            selectedSeatsPassenger.remove(it)
        }
    }

    /**
     * Two passengers sharing a full name map to the same row, and the later one overwrites it. The
     * remove lambda captures this selectedSeat, so an updated row passes its newest model to the
     * callback.
     */
    private fun addOrUpdateSummaryItem(selectedSeat: SeatsSummaryViewItemUiModel) {
        val existingPassenger =
            binding.orderSummaryList.findViewWithTag<SelectedItemSummary>(selectedSeat.fullName)

        if (existingPassenger == null) {
            val newPassengerSeatSelection = SelectedItemSummary(
                context,
                selectedSeat.fullName,
                selectedSeat.seatDescription, selectedSeat.accompanyingInfant,
                selectedSeat.priceTag,
                selectedSeat.points,
                if (selectedSeat.showRemoveButton) {
                    { removeSelectionCallback(selectedSeat) }
                } else {
                    null
                })
            selectedSeatsPassenger += selectedSeat.fullName
            newPassengerSeatSelection.tag = selectedSeat.fullName
            binding.orderSummaryList.addView(newPassengerSeatSelection)

        } else {
            existingPassenger.update(
                passengerName = selectedSeat.fullName,
                selectedItemDescription = selectedSeat.seatDescription,
                infantName = selectedSeat.accompanyingInfant,
                priceTag = selectedSeat.priceTag,
                points = selectedSeat.points,
                onRemoveButtonClicked = if (selectedSeat.showRemoveButton) {
                   { removeSelectionCallback(selectedSeat) }
                } else {
                    null
                })
        }
    }

    /**
     * Drops both the row view here and, in the caller, its name from selectedSeatsPassenger, so a
     * later update can add it again as a new row.
     */
    private fun removeSummaryItem(passengerName: String) {
        val child = binding.orderSummaryList.findViewWithTag<SelectedItemSummary>(passengerName)
        binding.orderSummaryList.removeView(child)
    }
}
