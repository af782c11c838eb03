/*
 * Shows one summary row per passenger with a selected seat, inside binding.orderSummaryList. Each
 * row is tagged with the passenger's fullName, and selectedSeatsPassenger tracks the same names.
 * update first removes rows for passengers missing from the new list, then adds or refreshes a row
 * for each passenger in it. init must run before any row's remove action is tapped, because that
 * action reads the lateinit callback.
 */
package com.obdario.ui.seatselection.economy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.R
import com.obdario.databinding.OrderSummaryViewBinding
import com.obdario.model.seatmap.SeatCabin
import com.obdario.model.seatmap.SeatOffer
import com.obdario.ui.common.widgets.selected_item.SelectedItemSummary

class SelectedSeatsSummaryView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var removeSelectionCallback: (SelectedSeat) -> Unit
    /**
     * Holds the fullName tags of the rows currently in the list, so rows for deselected passengers
     * can be found and removed.
     */
    private val selectedSeatsPassenger = ArrayList<String>()
    private var showPointsPrice: Boolean = false

    val binding: OrderSummaryViewBinding = OrderSummaryViewBinding.inflate(
        LayoutInflater.from(context), this, true)

    fun init(showPointsPrice: Boolean, removeSelectionCallback: (SelectedSeat) -> Unit) {
        this.showPointsPrice = showPointsPrice
        this.removeSelectionCallback = removeSelectionCallback
    }

    fun update(newSeatSelections: List<SelectedSeat>) {
        removeUnselectedSeats(newSeatSelections)
        newSeatSelections.forEach(::addOrUpdateSummaryItem)
    }

    private fun removeUnselectedSeats(newSeatSelections: List<SelectedSeat>) {
        // filter builds a separate list first, so removing names from selectedSeatsPassenger
        // inside forEach does not change the collection being iterated.
        selectedSeatsPassenger.filter { box ->
            newSeatSelections.none { it.passenger.fullName() == box }
        }.forEach { name ->
            removeSummaryItem(name)
            selectedSeatsPassenger.remove(name)
        }
    }

    private fun addOrUpdateSummaryItem(seat: SelectedSeat) {

        val passengerFirstName = seat.passenger.fullName()

        val seatTypeTitle =
            SeatCabin.SeatRow.Seat.Type.convertToType(seat.seat.type).title()

        val seatSelectedText = "${seat.seatId} - " + context.getString(seatTypeTitle)

        // Exit-row seats get the simplified exit-row text appended, as in "12A - title, exit row
        // text".
        val seatText = if (seat.seat.isExitRow) {
            "$seatSelectedText, " + context.getString(R.string.asr_seatmap_seat_type_text_exit_row_simplified)
        } else seatSelectedText

        val infantFirstName = seat.passenger.infant?.fullName()
        val costPrice = seat.seatOffer.formattedPriceTag(context).uppercase()
        val pointsPrice = buildPointsPriceInformation(showPointsPrice, seat.seatOffer)
        // The row is found by its fullName tag. If no row matches, a new one is created; otherwise
        // the existing row is updated in place.
        val selectedSeatSummary: SelectedItemSummary? =
            binding.orderSummaryList.findViewWithTag(passengerFirstName)

        if (selectedSeatSummary == null) {
            val newSummary = SelectedItemSummary(
                context, passengerFirstName, seatText, infantFirstName, costPrice, pointsPrice
            ) {
                removeSelectionCallback.invoke(seat)
            }
            selectedSeatsPassenger.add(passengerFirstName)

            newSummary.tag = passengerFirstName
            binding.orderSummaryList.addView(newSummary)

        } else {
            // The updated row gets a new remove action bound to the current seat, so removing it
            // passes the latest selection rather than an older one.
            selectedSeatSummary.update(passengerFirstName, seatText, infantFirstName, costPrice, pointsPrice) {
                removeSelectionCallback.invoke(seat)
            }
        }
    }

    private fun buildPointsPriceInformation(showPointsPrice: Boolean, seatOffer: SeatOffer): Int? {
        // Points are hidden (null) for complimentary offers or when points display is off. For
        // example, with showPointsPrice true and a non-complimentary offer worth 1500 points, the
        // result is 1500.
        return if (seatOffer.isComplimentary || !showPointsPrice) null else seatOffer.points
    }

    private fun removeSummaryItem(passengerFirstName: String) {
        binding.orderSummaryList.removeView(binding.orderSummaryList.findViewWithTag(passengerFirstName))
    }
}
