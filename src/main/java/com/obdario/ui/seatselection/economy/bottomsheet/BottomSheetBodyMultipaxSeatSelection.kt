/*
 * Bottom sheet body that lists passengers so one can be assigned to the seat being chosen.
 * updateContent must run before any list click or button press, because it sets the lateinit seat
 * id and adapter. It rebuilds the adapter from the selection history and preselects the passenger
 * whose previous selection is this seat. Clicks on passengers who can select a seat update the
 * adapter and are reported through selectionChangeCallback, and the positive button passes the
 * adapter's seat selections to selectionConfirmationCallback.
 */
package com.obdario.ui.seatselection.economy.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ListView
import com.obdario.R
import com.obdario.model.SeatPassenger
import com.obdario.ui.seatselection.economy.SelectedSeat
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody

@SuppressLint("ViewConstructor")
class BottomSheetBodyMultipaxSeatSelection(context: Context,
                                           private val selectionConfirmationCallback: (seatSelection: Map<SeatPassenger, SelectedSeat>, confirmationStageRequired: Boolean) -> Unit,
                                           private val cancelButtonCallback: () -> Unit,
                                           private val selectionChangeCallback: (selectedSeatId: String, newPassengerSelection: SeatPassenger?) -> Unit) :
        BottomSheetBody(context) {

    private lateinit var passengersList: ListView
    private lateinit var selectedSeatId: String
    private var selectingExitSeat = false
    private lateinit var listAdapter: SeatSelectionListAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_body_multipax_seat_selection, this, true)
        setupPassengerList()
    }

    override fun positiveBtnClicked() {
        // True only while choosing an exit seat with a passenger already assigned; in that case
        // the base positive handling is skipped and the callback is told that a confirmation stage
        // is required.
        val selectedExitSeatAlready = listAdapter.selectedPassengerForCurrentSeat != null && selectingExitSeat
        if (!selectedExitSeatAlready) {
            super.positiveBtnClicked()
        }
        selectionConfirmationCallback(listAdapter.getSeatSelections(), selectedExitSeatAlready)
    }

    override fun negativeBtnClicked() {
        super.negativeBtnClicked()
        cancelButtonCallback()
    }

    fun updateContent(selectedSeatId: String, passengersSeatSelectionHistory: List<SeatSelectionHistory>, selectingExitSeat: Boolean) {
        this.selectedSeatId = selectedSeatId
        this.selectingExitSeat = selectingExitSeat
        listAdapter = SeatSelectionListAdapter(context, selectedSeatId, passengersSeatSelectionHistory , selectingExitSeat)
                .apply { selectedPassengerForCurrentSeat = getCurrentlySelectedPassengerForSeat(passengersSeatSelectionHistory) }
        passengersList.adapter = listAdapter
    }

    private fun getCurrentlySelectedPassengerForSeat(passengersSeatSelectionHistory: List<SeatSelectionHistory>): SeatPassenger? {
        for (seatSelectionHistory in passengersSeatSelectionHistory) {
            // Returns the first passenger whose previous seat matches; the result is null if none
            // match, including entries whose previousSelection is null.
            if (seatSelectionHistory.previousSelection?.seatId == selectedSeatId) return seatSelectionHistory.passenger
        }
        return null
    }

    private fun setupPassengerList() {
        passengersList = findViewById(R.id.seatSelectionPassengerList)
        passengersList.setOnItemClickListener { _, _, listPosition, _ -> handlePassengerItemListClick(listPosition) }
    }

    private fun handlePassengerItemListClick(listPosition: Int) {
        // Items whose canSelectSeat is false are ignored, so neither the adapter nor the callback
        // sees the click.
        if (listAdapter.getItem(listPosition).canSelectSeat) {
            listAdapter.updatePassengerSelection(listPosition)
            selectionChangeCallback(selectedSeatId, listAdapter.selectedPassengerForCurrentSeat)
        }
    }
}
