/*
 * Hosts the passenger selection bottom sheet and passes its binding and teardown to one
 * PassengerSelectionView. That view is built once from the UI model and the callback that receives
 * the selected passenger IDs.
 */
package com.obdario.ui.checkin.widgets.passenger_selection

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.PassengerListLayoutBinding
import com.obdario.ui.checkin.model.PassengerSelectionUiModel
import com.obdario.ui.checkin.widgets.BottomSheetContent
import com.obdario.ui.checkin.widgets.checkin_steps.CheckInStepBottomSheetFragmentHolder

class PassengerSelectionFragmentHolder(
    uiModel: PassengerSelectionUiModel,
    manager: FragmentManager,
    onButtonClicked: (selectedPassengerIds: Set<PassengerId>) -> Unit,
) : CheckInStepBottomSheetFragmentHolder<PassengerListLayoutBinding>(PassengerListLayoutBinding::inflate, manager) {

    private val _content: BottomSheetContent<PassengerListLayoutBinding> =
        PassengerSelectionView(uiModel, onButtonClicked)

    override val content: BottomSheetContent<PassengerListLayoutBinding>
        get() = _content

    /**
     * Lets the view detach its adapter and click listener and drop its binding when the sheet's
     * view is destroyed.
     */
    fun onDestroyView() {
        content.onDestroyView()
    }

    /**
     * Returns true, so the base holder is told that touches outside the sheet cancel it.
     */
    override fun shouldCancelOnTouchOutside(): Boolean = true
}
