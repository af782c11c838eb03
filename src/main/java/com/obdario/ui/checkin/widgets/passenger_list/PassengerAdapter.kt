/*
 * Shows passengers as checkable rows and keeps their selection in a map shared with the owner,
 * keyed by passenger ID. onBindViewHolder looks up each item's state in that map and hands it to
 * ViewHolder.bind. bind sets the checkbox and then either wires listeners on enabled rows or
 * restyles disabled rows in a fixed colour. Toggles on enabled rows write the new state back to
 * the map and call updateContinueButtonState so the owner can refresh its button.
 */
package com.obdario.ui.checkin.widgets.passenger_list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.PassengerListItemBinding
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.checkin.model.PassengerListItem
import com.obdario.ui.common.widgets.setDebounceClickListener

// region Adapter
class PassengerAdapter(
    private val passengerList: List<PassengerListItem>,
    private val passengerIdToIsSelected: MutableMap<PassengerId, Boolean>,
    private val updateContinueButtonState: () -> Unit,
) : RecyclerView.Adapter<PassengerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PassengerListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            binding,
            updateContinueButtonState,
            passengerIdToIsSelected
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = passengerList[position]
        holder.bind(
            item = item,
            isEnabled = item.isEnabled,
            isSelected = passengerIdToIsSelected[item.passengerId] == true
        )
    }

    override fun getItemCount(): Int = passengerList.size

    class ViewHolder(
        private val binding: PassengerListItemBinding,
        private val updateContinueButtonState: () -> Unit,
        private val passengerIdToIsSelected: MutableMap<PassengerId, Boolean>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: PassengerListItem,
            isEnabled: Boolean,
            isSelected: Boolean,
        ) {
            with(binding) {
                passengerName.text = item.passengerName
                // The listener left from an earlier bind is removed before the checkbox is set,
                // so setting it here does not write to the map.
                passengerCheckbox.setOnCheckedChangeListener(null)
                passengerCheckbox.isChecked = isSelected

                passengerName.isEnabled = isEnabled
                passengerCheckbox.isEnabled = isEnabled

                // The additional-info view is made visible and filled only when the item has
                // additional info that resolves to a message.
                item.additionalInfo?.getMessage(root.context)?.let {
                    passengerAdditionalInfo.apply {
                        isVisible = true
                        text = it
                    }
                }

                if (isEnabled) {
                    initEnabled(item)
                } else {
                    // Disabled rows drop any row click listener left from an earlier enabled bind.
                    // The checkbox listener was already cleared above, so these rows never write
                    // to the map.
                    root.setOnClickListener(null)
                    initDisabled(isSelected, item.disabledLabel)
                }
            }
        }

        private fun initDisabled(
            isSelected: Boolean,
            disabledLabel: StringResource?,
        ) {
            with(binding) {
                // The name, checkbox tint and status label of disabled rows all use the same
                // colour resource.
                passengerName.setTextColor(root.context.getColor(R.color.nordicBlue100))

                binding.passengerCheckbox.buttonTintList =
                    ColorStateList.valueOf(root.context.getColor(R.color.nordicBlue100))
                passengerCheckbox.isChecked = isSelected
                // A null label leaves the status text empty.
                passengerStatus.text = disabledLabel?.getMessage(root.context)
                passengerStatus.setTextColor(root.context.getColor(R.color.nordicBlue100))
            }
        }

        // region Enabled
        private fun initEnabled(passenger: PassengerListItem) {
            with(binding) {
                // Each checkbox toggle stores the new state under this passenger's ID, then asks
                // the owner to recompute the continue button.
                passengerCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    passengerIdToIsSelected[passenger.passengerId] = isChecked
                    updateContinueButtonState()
                }

                root.setDebounceClickListener {
                    // The flipped value is written to the map first. Flipping the checkbox on the
                    // next line then fires the listener above, which writes the same value again
                    // and calls updateContinueButtonState.
                    passengerIdToIsSelected[passenger.passengerId] = !passengerCheckbox.isChecked
                    passengerCheckbox.isChecked = !passengerCheckbox.isChecked
                }
            }
        }
        // endregion
    }
}
// endregion
