/*
 * Fills the bottom sheet with a title, the passenger list and a continue button. It keeps a
 * selection map, seeded from uiModel.initialSelections, that lasts as long as this object rather
 * than any one binding. bindView builds a PassengerAdapter over that same map, with a callback
 * that recomputes whether the button is enabled. Clicking continue passes the IDs mapped to true
 * to onButtonClicked, and onDestroyView releases the binding.
 */
package com.obdario.ui.checkin.widgets.passenger_selection

import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.PassengerListLayoutBinding
import com.obdario.ui.checkin.model.PassengerSelectionUiModel
import com.obdario.ui.checkin.widgets.BottomSheetContent
import com.obdario.ui.checkin.widgets.passenger_list.PassengerAdapter
import com.obdario.ui.common.widgets.setDebounceClickListener

class PassengerSelectionView(
    private val uiModel: PassengerSelectionUiModel,
    private val onButtonClicked: (selectedPassengerIds: Set<PassengerId>) -> Unit
) : BottomSheetContent<PassengerListLayoutBinding> {
    private var _binding: PassengerListLayoutBinding? = null
    val binding: PassengerListLayoutBinding?
        get() = _binding
    /**
     * The map is created once per view object, so selections survive repeated bindView and
     * onDestroyView cycles, and the adapter changes this same instance.
     */
    private val passengerIdToIsSelected: MutableMap<PassengerId, Boolean> =
        uiModel.initialSelections.toMutableMap()

    override fun bindView(viewBinding: PassengerListLayoutBinding) {
        _binding = viewBinding

        val adapter = PassengerAdapter(
            passengerList = uiModel.passengerList,
            passengerIdToIsSelected = passengerIdToIsSelected,
            updateContinueButtonState = { updateContinueButtonState(viewBinding.continueButton) },
        )

        initView(viewBinding, adapter)
        // Sets the button state for the initial selections, because the adapter calls back only
        // after a user toggles a row.
        updateContinueButtonState(viewBinding.continueButton)
    }

    private fun getSelectedPassengerIds(): Set<PassengerId> =
        passengerIdToIsSelected.filter { it.value }.keys

    override fun onDestroyView() {
        binding?.continueButton?.setOnClickListener(null)
        // Detaching the adapter lets the RecyclerView release the adapter and its view holders
        // along with their listeners.
        binding?.passengerRecyclerView?.adapter = null

        _binding = null
    }

    private fun initView(
        binding: PassengerListLayoutBinding,
        adapter: PassengerAdapter
    ) {
        binding.run {
            titleTextView.text = uiModel.title.getMessage(root.context)

            binding.passengerRecyclerView.layoutManager = LinearLayoutManager(root.context)
            binding.passengerRecyclerView.adapter = adapter

            binding.continueButton.run {
                setDebounceClickListener {
                    onButtonClicked(getSelectedPassengerIds())
                }
                text = uiModel.continueButtonText.getMessage(root.context)
            }
        }
    }

    private fun updateContinueButtonState(button: Button) {
        // The button is enabled only if some enabled passenger is selected. For example, if the
        // only passenger mapped to true is disabled, the button stays off.
        button.isEnabled = uiModel.passengerList.any { passenger ->
            passenger.isEnabled && passengerIdToIsSelected[passenger.passengerId] == true
        }
    }
}
