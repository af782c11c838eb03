/*
 * Bottom-sheet body for picking one passenger to add a journey. Tapping a row records the
 * selection and, through positiveBtnStatusCallback, signals that the positive button can be
 * enabled. A positive click passes the selected traveler to addJourneyListener, and a negative
 * click calls cancelListener. Both run after the base handler.
 */
package com.obdario.ui.booking.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ListView

import com.obdario.R
import com.obdario.service.bookingflight.Traveler
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetBody

@SuppressLint("ViewConstructor")
class BottomSheetBodyMultiPaxBookingFlow(
    context: Context,
    passengers: ArrayList<*>,
    private val cancelListener: () -> Unit,
    private val addJourneyListener: (Traveler) -> Unit,
    private val positiveBtnStatusCallback: (Boolean) -> Unit
) : BottomSheetBody(context) {
    /**
     * The adapter is built in a property initializer, which runs before init, so
     * setupPassengerList finds it ready.
     */
    private val passengerListAdapter = BookingFlowMultiPaxSelectorAdapter(context, passengers)
    private lateinit var passengerList: ListView

    init {
        // The layout must be inflated first, because setupPassengerList looks up the list by id.
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_body_add_journey, this, true)
        setupPassengerList()
    }

    override fun positiveBtnClicked() {
        super.positiveBtnClicked()
        // If no row was selected, nothing is passed on, though the base handler has already run.
        passengerListAdapter.selectedPax?.let { addJourneyListener.invoke(it) }
    }

    override fun negativeBtnClicked() {
        super.negativeBtnClicked()
        cancelListener.invoke()
    }

    private fun setupPassengerList() {
        passengerList = findViewById<ListView>(R.id.bookingFlowAddJourneyPassengerList).also {
            it.adapter = passengerListAdapter
            it.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                passengerListAdapter.selectPax(position)
                // This always reports true, because a selection can change here but never be
                // cleared.
                positiveBtnStatusCallback.invoke(true)
            }
        }
    }


}
