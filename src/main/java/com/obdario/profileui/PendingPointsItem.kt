/*
 * Row view built in code that inflates its layout into itself and shows a flight's description and
 * a caller-formatted date.
 */
package com.obdario.profileui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obdario.databinding.PointBalancePendingPointsItemBinding
import com.obdario.model.booking.Flight

@SuppressLint("ViewConstructor")
class PendingPointsItem(context: Context, flight: Flight, formattedDate: String) : LinearLayout(context) {

    var binding = PointBalancePendingPointsItemBinding.inflate(LayoutInflater.from(context), this)
    val formattedDate: String

    /**
     * Property initializers and init run in declaration order, so binding exists and formattedDate
     * is set before setupView.
     */
    init {
        this.formattedDate = formattedDate
        setupView(flight)
    }

    private fun setupView(flight: Flight) {
        binding.tvFlightInfo.text = flight.getDescription()
        binding.tvFlightDate.text = formattedDate
    }
}
