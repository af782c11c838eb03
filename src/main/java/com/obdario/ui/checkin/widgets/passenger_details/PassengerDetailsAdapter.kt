/*
 * Lists passengers on one card per row for the passenger details screen. Rows come from the
 * passengers of a PassengerDetailsListUiModel. Each ViewHolder gets the list's flightKey and both
 * click callbacks when it is created. bind first resets the fields that every row shares, then
 * fills in one of three layouts: infant, passenger with contact details, or a default layout with
 * a button to add missing details. updateData swaps in a whole new model and redraws every row.
 */
package com.obdario.ui.checkin.widgets.passenger_details

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.PassengerDetailsListItemBinding
import com.obdario.ui.checkin.model.PassengerDetailsListUiModel
import com.obdario.ui.checkin.model.PassengerDetailsUiModel
import com.obdario.ui.common.widgets.setDebounceClickListener
import java.util.Locale

class PassengerDetailsAdapter(
        private var listData: PassengerDetailsListUiModel,
        private val onCopyDetailsClick: (passengerId: PassengerId) -> Unit,
        private val onEditDetailsClick: (passengerId: PassengerId, flightKey: OrderFlightKey) -> Unit,
) : RecyclerView.Adapter<PassengerDetailsAdapter.ViewHolder>() {

    /**
     * flightKey is copied from listData here, once per holder, not on each bind. A holder created
     * before updateData keeps the key it was given.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                    binding = PassengerDetailsListItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                    ),
                    flightKey = listData.flightKey,
                    onCopyDetailsClick = onCopyDetailsClick,
                    onEditDetailsClick = onEditDetailsClick
            )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listData.passengers[position])
    }

    override fun getItemCount(): Int = listData.passengers.size

    /**
     * notifyDataSetChanged rebinds every visible row with no diffing, so a new model with a
     * different passenger count is handled by getItemCount on the next layout.
     */
    fun updateData(listData: PassengerDetailsListUiModel) {
        this.listData = listData
        notifyDataSetChanged()
    }

    class ViewHolder(
            private val binding: PassengerDetailsListItemBinding,
            private val flightKey: OrderFlightKey,
            private val onCopyDetailsClick: (passengerId: PassengerId) -> Unit,
            private val onEditDetailsClick: (passengerId: PassengerId, flightKey: OrderFlightKey) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so bind must set every view state it touches. birthDateSection is
         * reset to GONE here because only initInfant turns it back on.
         */
        fun bind(item: PassengerDetailsUiModel) {
            with(binding) {
                name.text = item.fullName
                if (item.showWithInfantIcon) {
                    passengerIcon.setImageResource(R.drawable.ic_pax_with_infant)
                } else {
                    passengerIcon.setImageResource(R.drawable.ic_user)
                }

                // When infoText is null the view is hidden and its text is set to null, so no text
                // from an earlier passenger remains.
                info.visibility = if (item.infoText == null)  GONE else VISIBLE
                info.text = item.infoText?.getMessage(root.context)
                birthDateSection.visibility = GONE

                // Order matters: isInfant is checked first, so an infant with contact details
                // still gets the infant layout. hasContactDetails applies only to non-infants.
                when {
                    item.isInfant -> initInfant(binding, item)
                    item.hasContactDetails -> initPassengerWithContactDetails(binding, flightKey, item)
                    else -> initDefaultPassenger(binding, item)
                }
            }
        }

        private fun initDefaultPassenger(
                binding: PassengerDetailsListItemBinding,
                passenger: PassengerDetailsUiModel,
        ) {
            binding.missingInfoButtonSection.visibility = VISIBLE
            binding.infoSection.visibility = GONE
            // INVISIBLE rather than GONE keeps the edit button's space in the layout, so the row
            // does not shift between layouts.
            binding.buttonEditContactDetails.visibility = INVISIBLE
            binding.buttonCopyDetails.setDebounceClickListener { onCopyDetailsClick(passenger.passengerId) }
            binding.buttonAddContactDetails.setDebounceClickListener {
                onEditDetailsClick(passenger.passengerId, flightKey)
            }
        }

        private fun initPassengerWithContactDetails(
                binding: PassengerDetailsListItemBinding,
                flightKey: OrderFlightKey,
                passenger: PassengerDetailsUiModel,
        ) {
            // Locale.ROOT keeps the lowercasing the same on every device locale. For example,
            // under a Turkish locale "I" would otherwise become a dotless ı.
            binding.emailValue.text = passenger.email?.lowercase(Locale.ROOT)
            binding.phoneValue.text = passenger.phoneString
            binding.flyerValue.apply {
                // With no card number the field shows the no-information string in the lighter 300
                // style. Otherwise it shows the number in the darker 900 style. The style is set
                // on each bind because recycled rows may carry either one.
                text = if (passenger.cardNumber == null) {
                    setTextAppearance(R.style.Paragraph_Large_NordicBlue300)
                    binding.root.context.getString(R.string.check_in_no_information)
                } else {
                    setTextAppearance(R.style.Paragraph_Large_NordicBlue900)
                    passenger.cardNumber
                }
            }
            binding.buttonEditContactDetails.setDebounceClickListener {
                onEditDetailsClick(passenger.passengerId, flightKey)
            }
            binding.buttonCopyDetails.setDebounceClickListener { onCopyDetailsClick(passenger.passengerId) }
            binding.infoSection.visibility = VISIBLE
            binding.missingInfoButtonSection.visibility = GONE
            binding.buttonEditContactDetails.visibility = VISIBLE
        }

        private fun initInfant(
                binding: PassengerDetailsListItemBinding,
                passenger: PassengerDetailsUiModel,
        ) {
            // Replaces the icon that bind just set, so infants always show ic_infant whatever
            // showWithInfantIcon says.
            binding.passengerIcon.setImageResource(R.drawable.ic_infant)
            binding.birthDateValue.text = passenger.dateOfBirth.toString()
            binding.birthDateSection.visibility = VISIBLE
            binding.infoSection.visibility = GONE
            binding.missingInfoButtonSection.visibility = GONE
            // No click listeners are set for infants. The edit button is made invisible here, and
            // the info and missing-info sections are hidden.
            binding.buttonEditContactDetails.visibility = INVISIBLE
            binding.missingInfoButtonSection.visibility = GONE
        }
    }
}
