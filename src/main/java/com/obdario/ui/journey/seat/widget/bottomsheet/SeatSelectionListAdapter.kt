/*
 * Backs a list of passengers for the one seat being assigned. It draws each row's radio icon,
 * subtext and dimming from that passenger's selection history, and applies taps to that history.
 * getView recycles rows through ViewHolder, which picks one display case per row in a fixed
 * priority order. A tap goes through updatePassengerSelection: it unselects the passenger held in
 * selectedPassengerForCurrentSeat, selects the tapped one unless the tap was a toggle-off, then
 * rebinds every row. History objects are changed in place, and seatSelections reads the result
 * back as a passenger-to-seat map.
 */
package com.obdario.ui.journey.seat.widget.bottomsheet

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdario.R
import com.obdario.ktx.ui.resources.getFont
import com.obdario.model.SeatPassenger
import com.obdario.ui.journey.seat.model.SeatSelectionHistoryItemUiModel
import com.obdario.ui.journey.seat.widget.bottomsheet.SeatSelectionHistoryUiModel
import java.util.Locale

class SeatSelectionListAdapter(
    private val context: Context,
    private val seatBeingSelectedId: String,
    private val passengersSeatSelectionHistory: List<SeatSelectionHistoryUiModel>,
    private val selectingExitSeat:Boolean)
    : BaseAdapter() {

    /**
     * Holds the passenger assigned to seatBeingSelectedId through this list. selectPassenger sets
     * it and unselectCurrentlySelectedPassenger clears it. Only one passenger is tracked, and
     * updatePassengerSelection unselects it before selecting another.
     */
    var selectedPassengerForCurrentSeat: SeatPassenger? = null

    override fun getItem(position: Int): SeatSelectionHistoryUiModel {
        return passengersSeatSelectionHistory[position]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int {
        return passengersSeatSelectionHistory.size
    }

    /**
     * Inflated rows keep their ViewHolder in the view tag, so a recycled convertView skips the
     * findViewById lookups. Every row, new or recycled, is fully rebound because a recycled row
     * still shows the previous row's state.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val resultView: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            resultView = View.inflate(context, R.layout.bottom_sheet_body_multipax_seat_selection_item, null)
            viewHolder = ViewHolder(resultView)
            resultView.tag = viewHolder

        } else {
            resultView = convertView
            viewHolder = resultView.tag as ViewHolder
        }
        loadPassengerSelectionData(viewHolder, position)
        return resultView
    }

    inner class ViewHolder(rootView: View) {
        private val itemSelectionIndicator: ImageView = rootView.findViewById(R.id.itemSelectionIndicator)
        private val passengerNameTv: TextView = rootView.findViewById(R.id.passengerNameTv)
        private val previousSelectionTv: TextView = rootView.findViewById(R.id.previousSelectionTv)
        private val withInfantIndicator: ImageView =
            rootView.findViewById(R.id.withInfantIndicator)

        /**
         * Rows that are not eligible drop to 0.5 alpha on all four views.
         * loadPassengerSelectionData calls this after loadBasicInformation, so this value replaces
         * any subtext alpha set by updateItemStatus.
         */
        fun changeItemEnableStatus(enabled: Boolean) {
            val alphaValue = if (enabled) 1f else .5f
            itemSelectionIndicator.alpha = alphaValue
            passengerNameTv.alpha = alphaValue
            previousSelectionTv.alpha = alphaValue
            withInfantIndicator.alpha = alphaValue
        }

        fun loadBasicInformation(passengerSelectionHistory: SeatSelectionHistoryUiModel) {
            val passengerDomainEntry = passengerSelectionHistory.passenger

            passengerNameTv.text = passengerDomainEntry.fullName()

            withInfantIndicator.visibility =
                if (passengerDomainEntry.withInfant) View.VISIBLE else View.GONE

            updateItemStatus(passengerSelectionHistory)
        }

        private fun updateItemStatus(passengerSelectionHistory: SeatSelectionHistoryUiModel) {

            @DrawableRes val radioButtonInactiveIcon = R.drawable.ic_radio_btn_inactive

            @DrawableRes val radioButtonActiveIcon = R.drawable.ic_radio_btn_active

            @DrawableRes val radioButtonActiveRemovableIcon =
                R.drawable.ic_radio_btn_active_removable

            // Seat ids are uppercased only for display. Every comparison below uses the raw seatId
            // against seatBeingSelectedId, so ids that differ only in case count as different
            // seats.
            val previousSelectedSeatId = passengerSelectionHistory.previousSelection?.seatId?.uppercase(Locale.getDefault())
            val currentSelectedSeatId = passengerSelectionHistory.currentSelection?.seatId?.uppercase(Locale.getDefault())
            val isPreSelected  = passengerSelectionHistory.currentSelection?.preSelection?: false

            val isPreSelectedNotEligible = isPreSelected && !passengerSelectionHistory.canSelectSeat
            val canSelect = passengerSelectionHistory.canSelectSeat

            val passengerHasNotMadeAnySelectionsYet = passengerSelectionHistory.noSelectionMade()
            val passengerIsSelectingSameSeatAsHeNowHas = passengerSelectionHistory.currentSelection?.seatId == seatBeingSelectedId
            val passengerHasSelectedAnotherSeatAndSelectingANewSeat = passengerSelectionHistory.previousSelection != null
                    && passengerSelectionHistory.previousSelection?.seatId != seatBeingSelectedId
                    && passengerSelectionHistory.currentSelection?.seatId == seatBeingSelectedId
            // True when the seat being selected was this passenger's earlier seat and the flag
            // marks it as assigned now, so the row offers removal.
            val passengerIsUnselectingHisCurrentSeat = passengerSelectionHistory.previousSelection?.seatId == seatBeingSelectedId
                    && passengerSelectionHistory.isCurrentlySelectedForThisSeat


            // The first matching case wins. For example, with previous seat 12a, current 14C and
            // seatBeingSelectedId 14C, both the replace case and the same-seat case match. Replace
            // comes first, so the subtext is the replace string formatted with 12A. A pre-selected
            // passenger who is not eligible is caught before the general not-eligible case.
            when {
                isPreSelectedNotEligible -> {
                    itemSelectionIndicator.setBackgroundResource(radioButtonInactiveIcon)
                    changeSubtextTextAndStyle(textContent = previousSelectedSeatId, typeface = context.getFont(com.obdario.resources.R.font.obdario_sans_regular), alphaValue = 0.6f)
                }

                // Only the subtext changes here, so the radio icon stays as the row last had it.
                // The exit-seat string is used when selectingExitSeat is true.
                !canSelect -> changeSubtextTextAndStyle(if(selectingExitSeat) R.string.asr_seatmap_seat_selection_not_eligible_for_exit_seat else R.string.asr_seatmap_seat_selection_not_eligible_for_seat)

                passengerHasNotMadeAnySelectionsYet -> {
                    itemSelectionIndicator.setBackgroundResource(radioButtonInactiveIcon)
                    changeSubtextTextAndStyle(R.string.asr_seatmap_seat_selection_no_selected_seat)
                }

                passengerHasSelectedAnotherSeatAndSelectingANewSeat -> {
                    itemSelectionIndicator.setBackgroundResource(radioButtonActiveIcon)
                    changeSubtextTextAndStyle(
                        previousSelectionTv.context.getString(
                            R.string.asr_seatmap_seat_selection_replace_selected_seat,
                            previousSelectedSeatId
                        )
                    )
                }

                passengerIsUnselectingHisCurrentSeat -> {
                    itemSelectionIndicator.setBackgroundResource(radioButtonActiveRemovableIcon)
                    changeSubtextTextAndStyle(R.string.asr_seatmap_seat_selection_remove_seat)
                }

                passengerIsSelectingSameSeatAsHeNowHas -> {
                    itemSelectionIndicator.setBackgroundResource(radioButtonActiveIcon)
                    changeSubtextTextAndStyle(textContent = currentSelectedSeatId, typeface = context.getFont(com.obdario.resources.R.font.obdario_sans_regular))
                }

                else -> {
                    // Fallback for rows that no earlier case matched: inactive icon, and the
                    // previous seat id shown at 0.6 alpha.
                    itemSelectionIndicator.setBackgroundResource(radioButtonInactiveIcon)
                    changeSubtextTextAndStyle(
                        textContent = previousSelectedSeatId, typeface = context.getFont(com.obdario.resources.R.font.obdario_sans_regular),
                        alphaValue = 0.6f
                    )
                }
            }
        }

        /**
         * Resolves the string resource and hands it to the String overload. Both overloads default
         * to the medium font at full alpha, while seat ids are passed the regular font.
         */
        private fun changeSubtextTextAndStyle(
            @StringRes textResource: Int,
            typeface: Typeface? = context.getFont(com.obdario.resources.R.font.obdario_sans_medium),
            alphaValue: Float = 1f) {

            changeSubtextTextAndStyle(
                textContent = context.getString(textResource),
                typeface = typeface,
                alphaValue = alphaValue)
        }

        private fun changeSubtextTextAndStyle(
            textContent: String?,
            typeface: Typeface? = context.getFont(com.obdario.resources.R.font.obdario_sans_medium),
            alphaValue: Float = 1f) {

            previousSelectionTv.apply {
                text = textContent
                this.typeface = typeface
                alpha = alphaValue
            }
        }
    }

    /**
     * A tap either moves the seat to the tapped passenger or, when they already hold it, only
     * releases it. Tapping the same passenger twice therefore toggles the seat on and then off.
     */
    fun updatePassengerSelection(position: Int) {
        val selectedPassengerHistory = getItem(position)

        // Read before the unselect step below, because that step resets the flag to false. The
        // passenger picked for this seat in this list is unselecting too.
        val passengerIsUnselectingHisCurrentSeat = selectedPassengerHistory.isCurrentlySelectedForThisSeat ||
            selectedPassengerHistory.passenger == selectedPassengerForCurrentSeat

        selectedPassengerForCurrentSeat?.let(::unselectCurrentlySelectedPassenger)

        if (!passengerIsUnselectingHisCurrentSeat) {
            selectPassenger(selectedPassengerHistory.passenger)
        }

        // Every row depends on the shared histories, so all rows are rebound, not only the tapped
        // one.
        notifyDataSetChanged()
    }

    /**
     * Built fresh on each read as a LinkedHashMap in list order, mapping each passenger to its
     * current selection or null. A passenger listed twice keeps the later entry's value.
     */
    val seatSelections: MutableMap<SeatPassenger, SeatSelectionHistoryItemUiModel?>
        get() {
            val updatedSelectionHistory = linkedMapOf<SeatPassenger, SeatSelectionHistoryItemUiModel?>()
            passengersSeatSelectionHistory.forEach { entry ->
                updatedSelectionHistory[entry.passenger] = entry.currentSelection
            }
            return updatedSelectionHistory
        }

    private fun loadPassengerSelectionData(viewHolder: ViewHolder, position: Int) {
        val passengerSelectionHistory = getItem(position)

        viewHolder.apply {
            loadBasicInformation(passengerSelectionHistory = passengerSelectionHistory)
            changeItemEnableStatus(enabled = passengerSelectionHistory.canSelectSeat)
        }
    }

    /**
     * An existing currentSelection has its seatId overwritten in place; a missing one is created
     * for this seat. When no history matches the passenger, nothing is written, but the passenger
     * is still recorded as selected.
     */
    private fun selectPassenger(passenger: SeatPassenger) {
        with(passenger.getSelectionHistoryForPassenger()) {
            this?.currentSelection?.let {
                it.seatId = seatBeingSelectedId
            } ?: run {
                this?.currentSelection = SeatSelectionHistoryItemUiModel(seatId = seatBeingSelectedId, passenger = passenger)
            }

            selectedPassengerForCurrentSeat = passenger
        }
    }
    /**
     * With the flag set, both selections are cleared. Otherwise currentSelection goes back to a
     * copy of previousSelection, not the same object, so a later in-place seatId write in
     * selectPassenger leaves previousSelection unchanged. A passenger with no history returns
     * early and stays in selectedPassengerForCurrentSeat.
     */
    private fun unselectCurrentlySelectedPassenger(currentlySelectedPassenger: SeatPassenger) {
        with(currentlySelectedPassenger.getSelectionHistoryForPassenger()) {
            this ?: return

            if (this.isCurrentlySelectedForThisSeat) {
                previousSelection = null
                currentSelection = null
                isCurrentlySelectedForThisSeat = false
            } else {
                currentSelection = previousSelection?.copy()
                isCurrentlySelectedForThisSeat = false
            }
            selectedPassengerForCurrentSeat = null
        }
    }

    /**
     * Matches by SeatPassenger equality and returns the first matching history, or null when the
     * passenger is not in this list.
     */
    private fun SeatPassenger.getSelectionHistoryForPassenger() = passengersSeatSelectionHistory.find {
        it.passenger == this
    }

}
