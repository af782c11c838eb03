/*
 * Shows one row per passenger for a single seat id, lets a tap move that seat from one passenger
 * to another, and reports the resulting seat selections. getView inflates a row or reuses one, and
 * its ViewHolder picks the row's radio indicator and subtext from that passenger's
 * SeatSelectionHistory. updatePassengerSelection changes the SeatSelectionHistory objects passed
 * in and selectedPassengerForCurrentSeat, then redraws every row with notifyDataSetChanged. Those
 * history objects are shared by reference, so anyone else holding them sees the changes, and
 * getSeatSelections reads them once the taps are done.
 */
package com.obdario.ui.seatselection.economy.bottomsheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.obdario.R
import com.obdario.model.SeatPassenger
import com.obdario.ui.seatselection.economy.SelectedSeat
import com.obdario.widget.Font

/**
 * The list order is the row order; seatBeingSelectedId is compared as is, case-sensitively, with
 * each SelectedSeat.seatId.
 */
class SeatSelectionListAdapter(
        private val context: Context,
        private val seatBeingSelectedId: String,
        private val passengersSeatSelectionHistory: List<SeatSelectionHistory>,
        private val selectingExitSeat: Boolean
) : BaseAdapter() {

    /**
     * Set only by selectPassenger and cleared by unselectCurrentlySelectedPassenger, so it starts
     * null even when a history already holds this seat; it is public, so callers can also set it.
     */
    var selectedPassengerForCurrentSeat: SeatPassenger? = null

    override fun getCount(): Int = passengersSeatSelectionHistory.size

    override fun getItem(position: Int): SeatSelectionHistory = passengersSeatSelectionHistory[position]

    /**
     * Ids are row positions, so they change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val seatSelectionItemView: View
        val seatSelectionItemViewHolder: ViewHolder

        // A recycled row already carries its ViewHolder in tag, which avoids repeating the
        // findViewById lookups.
        if (convertView == null) {
            seatSelectionItemView = View.inflate(context, R.layout.bottom_sheet_body_multipax_seat_selection_item, null)
            seatSelectionItemViewHolder = ViewHolder(seatSelectionItemView)
            seatSelectionItemView.tag = seatSelectionItemViewHolder
        } else {
            seatSelectionItemView = convertView
            seatSelectionItemViewHolder = convertView.tag as ViewHolder
        }

        loadPassengerSelectionData(seatSelectionItemViewHolder, position)

        return seatSelectionItemView
    }

    fun updatePassengerSelection(selectedPassengerPosition: Int) {
        val selectedPassengerSelectionHistory: SeatSelectionHistory = getItem(selectedPassengerPosition)
        // Read before unselecting, because unselecting clears isCurrentlySelectedForThisSeat on
        // the tapped history when it is the selected one. Tapping the passenger picked for this
        // seat in this list clears the pick too.
        val selectNewPassenger = !selectedPassengerSelectionHistory.isCurrentlySelectedForThisSeat &&
                selectedPassengerSelectionHistory.passenger != selectedPassengerForCurrentSeat

        // Unselecting before selecting keeps this seat with at most one passenger through the
        // adapter at a time.
        if (selectedPassengerForCurrentSeat != null) {
            unselectCurrentlySelectedPassenger(selectedPassengerForCurrentSeat!!)
        }

        // Example: A holds the seat and B is tapped, so A is unselected and B is selected; tapping
        // A again only unselects A, because selectNewPassenger is false.
        if (selectNewPassenger) selectPassenger(selectedPassengerSelectionHistory.passenger)

        notifyDataSetChanged()
    }

    /**
     * associate keeps the last entry when a passenger appears twice; a null value means that
     * passenger ends with no seat.
     */
    fun getSeatSelections() =
        passengersSeatSelectionHistory
            .associate { it.passenger to it.currentSelection }

    inner class ViewHolder(view: View) {

        private val passengerNameTv: TextView = view.findViewById(R.id.passengerNameTv)
        private val previousSelectionTv: TextView = view.findViewById(R.id.previousSelectionTv)
        private val itemSelectionIndicator: ImageView = view.findViewById(R.id.itemSelectionIndicator)
        private val withInfantIndicator: ImageView = view.findViewById(R.id.withInfantIndicator)

        /**
         * Dims the whole row to half opacity when the passenger cannot pick the seat.
         */
        fun changeItemEnableStatus(enableColor: Boolean) {
            val enableStatusAlpha = if (enableColor) 1f else .5f
            itemSelectionIndicator.alpha = enableStatusAlpha
            passengerNameTv.alpha = enableStatusAlpha
            previousSelectionTv.alpha = enableStatusAlpha
            withInfantIndicator.alpha = enableStatusAlpha
        }

        fun loadBasicInformation(passengerSelectionHistory: SeatSelectionHistory) {
            val passenger = passengerSelectionHistory.passenger
            passengerNameTv.text = passenger.fullName()
            withInfantIndicator.visibility = if (passenger.withInfant) View.VISIBLE else View.GONE

            updateItemStatus(passengerSelectionHistory)
        }

        private fun updateItemStatus(passengerSelectionHistory: SeatSelectionHistory) {
            // Seat ids are uppercased only for display; every check below uses the raw ids.
            val previousSelectedSeatId = passengerSelectionHistory.previousSelection?.seatId?.uppercase()
            val abandoningSeat = passengerSelectionHistory.currentSelection?.seatId?.uppercase()

            // The passenger has a pre-selected seat and cannot change seats, so the row stays
            // fixed.
            val noRemoveSeatingPossible = passengerSelectionHistory.currentSelection?.preSelection == true && !passengerSelectionHistory.canSelectSeat
            val noSelectionMade = passengerSelectionHistory.noSelectionMade()
            val currentlySelectedForThisSeat = passengerSelectionHistory.currentSelection?.seatId == seatBeingSelectedId
            val previousSelectedSeat = passengerSelectionHistory.previousSelection != null &&
                    passengerSelectionHistory.previousSelection?.seatId != seatBeingSelectedId && passengerSelectionHistory.currentSelection?.seatId == seatBeingSelectedId
            val isTargetForRemoval = passengerSelectionHistory.previousSelection?.seatId == seatBeingSelectedId && passengerSelectionHistory.isCurrentlySelectedForThisSeat
            val seatConfigurationChangeNotEligible = !passengerSelectionHistory.canSelectSeat

            // The branch order sets priority, so the first case that matches decides the row, and
            // a fixed pre-selection wins over the not-eligible message.
            if (noRemoveSeatingPossible) {
                itemSelectionIndicator.setBackgroundResource(R.drawable.ic_radio_btn_inactive)
                changeSubtextTextAndStyle(previousSelectedSeatId, Font.Regular, 0.6f)
            } else if (seatConfigurationChangeNotEligible) {
                val errorMessageResId = if (selectingExitSeat)
                    R.string.asr_seatmap_seat_selection_not_eligible_for_exit_seat
                else
                    R.string.asr_seatmap_seat_selection_not_eligible_for_seat
                changeSubtextTextAndStyle(errorMessageResId)
            } else if (noSelectionMade) {
                itemSelectionIndicator.setBackgroundResource(R.drawable.ic_radio_btn_inactive)
                changeSubtextTextAndStyle(R.string.asr_seatmap_seat_selection_no_selected_seat)
            } else if (previousSelectedSeat) {
                itemSelectionIndicator.setBackgroundResource(R.drawable.ic_radio_btn_active)
                changeSubtextTextAndStyle(previousSelectionTv.context.getString(R.string.asr_seatmap_seat_selection_replace_selected_seat, previousSelectedSeatId))
            } else if (isTargetForRemoval) {
                itemSelectionIndicator.setBackgroundResource(R.drawable.ic_radio_btn_active_removable)
                changeSubtextTextAndStyle(R.string.asr_seatmap_seat_selection_remove_seat)
            } else if (currentlySelectedForThisSeat) {
                itemSelectionIndicator.setBackgroundResource(R.drawable.ic_radio_btn_active)
                changeSubtextTextAndStyle(abandoningSeat, Font.Regular)
            } else {
                itemSelectionIndicator.setBackgroundResource(R.drawable.ic_radio_btn_inactive)
                changeSubtextTextAndStyle(previousSelectedSeatId, Font.Regular, 0.6f)
            }
        }

        /**
         * Resolves the string through the adapter's context, then applies the same text, font and
         * alpha as the String overload.
         */
        private fun changeSubtextTextAndStyle(textRes: Int, style: Font = Font.Medium, alpha: Float = 1f) = changeSubtextTextAndStyle(context.getString(textRes), style, alpha)

        private fun changeSubtextTextAndStyle(text: String?, style: Font = Font.Medium, alpha: Float = 1f) {
            previousSelectionTv.text = text
            previousSelectionTv.typeface = style.typeface(previousSelectionTv.context)
            previousSelectionTv.alpha = alpha
        }
    }

    private fun loadPassengerSelectionData(seatSelectionItemViewHolder: ViewHolder, position: Int) {
        val selectionHistoryPassenger = getItem(position)
        seatSelectionItemViewHolder.loadBasicInformation(selectionHistoryPassenger)
        // Runs after loadBasicInformation, so its alpha replaces the one changeSubtextTextAndStyle
        // put on previousSelectionTv.
        seatSelectionItemViewHolder.changeItemEnableStatus(selectionHistoryPassenger.canSelectSeat)
    }

    private fun selectPassenger(passenger: SeatPassenger) {
        val passengerSelectedSeatHistory = getSelectionHistoryForPassenger(passenger)
        // If no history matches, the condition is true and the safe-call assignment does nothing,
        // but selectedPassengerForCurrentSeat is still set. The else branch changes the existing
        // SelectedSeat in place, and isCurrentlySelectedForThisSeat is left unchanged.
        if (passengerSelectedSeatHistory?.currentSelection == null) {
            passengerSelectedSeatHistory?.currentSelection = SelectedSeat(passenger, seatBeingSelectedId)
        } else {
            passengerSelectedSeatHistory.currentSelection?.seatId = seatBeingSelectedId
        }
        selectedPassengerForCurrentSeat = passenger
    }

    private fun unselectCurrentlySelectedPassenger(unselectedPassenger: SeatPassenger) {
        // An unknown passenger returns early, so selectedPassengerForCurrentSeat keeps its value.
        val unselectedPassengerSeatHistory = getSelectionHistoryForPassenger(unselectedPassenger) ?: return

        // A passenger flagged for this seat loses both selections. Any other passenger goes back
        // to a softClone of its previous selection, which is null when there was none.
        if (unselectedPassengerSeatHistory.isCurrentlySelectedForThisSeat) {
            unselectedPassengerSeatHistory.previousSelection = null
            unselectedPassengerSeatHistory.currentSelection = null
            unselectedPassengerSeatHistory.isCurrentlySelectedForThisSeat = false
        } else {
            unselectedPassengerSeatHistory.currentSelection = unselectedPassengerSeatHistory.previousSelection?.softClone()
            unselectedPassengerSeatHistory.isCurrentlySelectedForThisSeat = false
        }
        selectedPassengerForCurrentSeat = null
    }

    /**
     * Matches by SeatPassenger equality and takes the first match.
     */
    private fun getSelectionHistoryForPassenger(passenger: SeatPassenger): SeatSelectionHistory? = passengersSeatSelectionHistory.firstOrNull { it.passenger == passenger }
}
