/*
 * Bottom sheet body that lets the user pick one passenger to add a journey for. Tapping a row
 * selects it in the adapter and reports the positive button as enabled. The positive button hands
 * the selected traveler to addJourneyListener, and the negative button calls cancelListener.
 */
package com.obdario.ui.bookingflow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ListView
import com.obdario.R
import com.obdario.service.bookingflight.Traveler
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody

@SuppressLint("ViewConstructor")
class BottomSheetBodyMultiPaxBookingFlow(context: Context,
                                         passengers: ArrayList<Traveler>,
                                         private val cancelListener: () -> Unit,
                                         private val addJourneyListener: (pax: Traveler) -> Unit,
                                         private val positiveBtnStatusCallback: (isEnabled: Boolean) -> Unit
) : BottomSheetBody(context) {

    private lateinit var passengerList: ListView
    private val passengerListAdapter = BookingFlowMultiPaxSelectorAdapter(context, passengers)

    init {
        // The layout is inflated before setupPassengerList runs, so findViewById can find the list
        // that fills the lateinit field.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_body_add_journey, this, true)
        setupPassengerList()
    }

    override fun positiveBtnClicked() {
        super.positiveBtnClicked()
        // With no traveler selected, the positive click does nothing beyond the base handling.
        passengerListAdapter.getSelectedPax()?.let {
            addJourneyListener(passengerListAdapter.getSelectedPax()!!)
        }
    }

    override fun negativeBtnClicked() {
        super.negativeBtnClicked()
        cancelListener()
    }

    private fun setupPassengerList() {
        passengerList = findViewById(R.id.bookingFlowAddJourneyPassengerList)
        passengerList.adapter = passengerListAdapter
        passengerList.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            passengerListAdapter.selectPax(position)
            // Any row tap enables the button; nothing in this class disables it again.
            positiveBtnStatusCallback(true)
        }
    }

}
