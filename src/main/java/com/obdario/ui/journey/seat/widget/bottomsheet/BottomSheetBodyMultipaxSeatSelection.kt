/*
 * A bottom sheet body that lets the user give the tapped seat to one of several passengers, shown
 * as a list. updateContent must run before any click or layout pass, because it sets the seat id
 * and builds the adapter that the lateinit fields and the layout listener depend on. A tap on a
 * passenger who can take a seat updates the adapter and reports the change straight away. The
 * positive button hands the adapter's whole selection map to the confirmation callback. When the
 * seat is an exit seat and a passenger is assigned, the base positive handling is skipped and the
 * callback is told so.
 */
package com.obdario.ui.journey.seat.widget.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewTreeObserver
import android.widget.ListView
import com.obdario.R
import com.obdario.model.SeatPassenger
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody
import com.obdario.ui.journey.seat.model.SeatSelectionHistoryItemUiModel

/** The selection for each passenger when confirmed, and whether an exit seat still needs confirming. */
typealias SelectionConfirmationCallback =
    (seatSelections: Map<SeatPassenger, SeatSelectionHistoryItemUiModel?>, selectingExitSeat: Boolean) -> Unit

/** The seat and the passenger now chosen for it, or null when none is. */
typealias SelectionChangeCallback = (seatId: String, passenger: SeatPassenger?) -> Unit

@SuppressLint("ViewConstructor")
class BottomSheetBodyMultipaxSeatSelection(
    context: Context,
    private val selectionConfirmationCallback: SelectionConfirmationCallback,
    private val cancelButtonCallback: () -> Unit,
    private val selectionChangeCallback: SelectionChangeCallback
) : BottomSheetBody(context) {

    private lateinit var listAdapter: SeatSelectionListAdapter
    private lateinit var passengersList: ListView
    /**
     * Set by updateContent; reading it before then throws.
     */
    private lateinit var selectedSeatId: String
    private var selectingExitSeat: Boolean = false
    init {
        inflate(context, R.layout.bottom_sheet_body_multipax_seat_selection, this)
        setupPassengerList()
    }

    override fun positiveBtnClicked() {
        // True only when the seat was flagged as an exit seat and a passenger currently holds it,
        // so picking nobody on an exit seat confirms normally.
        val selectingExitSeat = listAdapter.selectedPassengerForCurrentSeat != null && this.selectingExitSeat
        if (!selectingExitSeat) {
            super.positiveBtnClicked()
        }
        selectionConfirmationCallback.invoke(listAdapter.seatSelections, selectingExitSeat)
    }

    override fun negativeBtnClicked() {
        super.negativeBtnClicked()
        cancelButtonCallback.invoke()
    }

    /**
     * Resets the sheet for a newly tapped seat: a fresh adapter replaces the old one, so taps from
     * an earlier seat do not carry over.
     */
    fun updateContent(selectedSeatId: String, passengersSeatSelectionHistory: List<SeatSelectionHistoryUiModel>, exitSeat: Boolean) {
        // This must be set before the lookup below, which compares each passenger's previous seat
        // against this field.
        this.selectedSeatId = selectedSeatId
        selectingExitSeat = exitSeat
        listAdapter = SeatSelectionListAdapter(context, selectedSeatId, passengersSeatSelectionHistory, exitSeat).apply {
            selectedPassengerForCurrentSeat = getCurrentlySelectedPassengerForSeat(passengersSeatSelectionHistory)
        }
        passengersList.adapter = listAdapter
    }

    /**
     * Returns the first passenger whose previous selection is this seat, or null if there is none;
     * for example, with A on 12A and B on 14C, seat 14C gives B.
     */
    private fun getCurrentlySelectedPassengerForSeat(passengersSeatSelectionHistory: List<SeatSelectionHistoryUiModel>): SeatPassenger? {
        passengersSeatSelectionHistory.forEach { passengerSeatSelectionHistoryUiModel ->
            if (passengerSeatSelectionHistoryUiModel.previousSelection?.seatId == selectedSeatId) {
                return passengerSeatSelectionHistoryUiModel.passenger
            }
        }
        return null
    }

    private fun setupPassengerList() {
        passengersList = findViewById(R.id.seatSelectionPassengerList)
        passengersList.setOnItemClickListener { _, _, position, _ ->
            handlePassengerItemListClick(position)
        }
        // Runs on each layout pass until the height is settled, and casts the list's adapter, so
        // updateContent must have set one before the first layout.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val adapter = passengersList.adapter as SeatSelectionListAdapter
                when {
                    // Three or fewer rows need no limit, so the listener removes itself; an empty
                    // adapter keeps it attached for a later pass.
                    !adapter.isEmpty && adapter.count <= 3 -> viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // A height can only be derived once the first row is laid out; for example, a
                    // 48 px row gives 168 px.
                    adapter.count > 3 && passengersList.childCount != 0 -> {
                        val firstChild = passengersList.getChildAt(0)
                        firstChild.measuredHeight.let { measuredHeight ->
                            if (measuredHeight > 0) {
                                // With more than three passengers, limit the sheet to three and a half rows
                                val listHeight = (measuredHeight * 3.5).toInt()
                                val params = layoutParams
                                // These are this body's own layout params, not the list's; the
                                // listener is removed only after it changes the height, so it
                                // stays attached while the height already matches.
                                if (params.height != listHeight) {
                                    params.height = listHeight
                                    layoutParams = params
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun handlePassengerItemListClick(position: Int) {
        // Taps on passengers who cannot take a seat are ignored and report nothing.
        if (listAdapter.getItem(position).canSelectSeat) {
            listAdapter.updatePassengerSelection(position)
            selectionChangeCallback.invoke(selectedSeatId, listAdapter.selectedPassengerForCurrentSeat)
        }
    }
}
