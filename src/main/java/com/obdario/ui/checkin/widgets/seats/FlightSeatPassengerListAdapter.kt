/*
 * Fills a fixed list of passenger rows inside one flight card, each showing a name plus an
 * optional info line, seat number and seat price. The list comes in through the constructor and
 * this adapter has no update method, so new data means a new adapter.
 */
package com.obdario.ui.checkin.widgets.seats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdario.databinding.ViewFlightsSeatsPassengerItemBinding

class FlightSeatPassengerListAdapter(
    private val passengers: List<FlightPassengerSeatDetails>
) : RecyclerView.Adapter<FlightSeatPassengerListAdapter.SeatFlightPassengerViewHolder>() {

    class SeatFlightPassengerViewHolder(
        private val binding: ViewFlightsSeatsPassengerItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each optional text is resolved against the row's context and its view is hidden when the
         * value is null, so a recycled row never shows stale text.
         */
        fun bind(flight: FlightPassengerSeatDetails) {
            binding.passengerName.text = flight.passengerName
            val infoText = flight.infoText?.getMessage(binding.root.context)
            binding.info.text = infoText
            // Visibility here depends on the unresolved infoText being null, while the seat number
            // and price below depend on their resolved strings.
            binding.info.isVisible = flight.infoText != null

            val seat = flight.seatNumber?.getMessage(binding.root.context)
            binding.seatNumber.text = seat
            binding.seatNumber.isVisible = seat != null

            val seatPrice = flight.seatPrice?.getMessage(binding.root.context)
            binding.seatPrice.text = seatPrice
            binding.seatPrice.isVisible = seatPrice != null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatFlightPassengerViewHolder {
        return ViewFlightsSeatsPassengerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let {
                SeatFlightPassengerViewHolder(it)
            }
    }

    override fun onBindViewHolder(holder: SeatFlightPassengerViewHolder, position: Int) {
        holder.bind(passengers[position])
    }

    override fun getItemCount(): Int = passengers.size
}
