/*
 * Shows one card per flight, each holding its own nested list of passenger seats and a button that
 * opens the seat map. The parent list is set in the constructor and can later be swapped through
 * updateData. Each bind builds a new inner adapter from that flight's passengers. A button click
 * passes the seat-map directions to the navigateToSeatMap callback.
 */
package com.obdario.ui.checkin.widgets.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdario.databinding.ViewFlightSeatsItemBinding
import com.obdario.ui.checkin.MobileCheckInFragmentDirections
import com.obdario.ui.common.widgets.setDebounceClickListener

/**
 * flights is a var so updateData can replace the whole list in place.
 */
class FlightSeatListAdapter(
    private var flights: List<FlightSeatsCheckInUiModel>,
    private val navigateToSeatMap: (NavDirections) -> Unit
) : RecyclerView.Adapter<FlightSeatListAdapter.SeatViewHolder>() {

    class SeatViewHolder(
        private val binding: ViewFlightSeatsItemBinding,
        private val navigateToSeatMap: (NavDirections) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called for each recycled row, so every view and listener is reset to this flight.
         */
        fun bind(uiModel: FlightSeatsCheckInUiModel) {
            binding.name.text = uiModel.name
            binding.passengerList.apply {
                // A fresh layout manager and passenger adapter are attached on every bind, so a
                // recycled card never keeps the previous flight's passengers.
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = FlightSeatPassengerListAdapter(uiModel.passengers)
            }
            // The debounce wrapper guards against repeated taps firing several navigations.
            binding.viewOrModifySeatsButton.setDebounceClickListener {
                // navigationArgs.flightKey fills both the first and third arguments, with a fixed
                // true between them, and the passenger ids are turned into an array for the
                // directions call.
                navigateToSeatMap(
                    MobileCheckInFragmentDirections.mobileCheckInToSeatFragment(
                        uiModel.navigationArgs.flightKey,
                        true,
                        uiModel.navigationArgs.flightKey,
                        uiModel.navigationArgs.offersEnabledPassengerIds.toTypedArray()
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewFlightSeatsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                SeatViewHolder(it, navigateToSeatMap)
            }

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
        holder.bind(flights[position])
    }

    fun updateData(flights: List<FlightSeatsCheckInUiModel>) {
        this.flights = flights
        // The whole list is redrawn, since the new one may hold more or fewer flights.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = flights.size
}
