/*
 * Walks passengers through exit-row seat confirmation one at a time, driven entirely by the shared
 * check-in view model. observePassengers watches the view model's confirmation model. While
 * passengers remain, it refreshes the name, the counter and the button listeners. Each button
 * reports accept or reject for the current passenger back to the view model. Once none remain, or
 * the model is null, it asks for seat reassignment, closes itself and opens the seat-selection
 * step.
 */
package com.obdario.ui.checkin.widgets.exitseat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels

import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.databinding.ViewExitRowSeatConfirmationBinding
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.model.ExitRowSeatConfirmationUiModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.checkin.widgets.CheckInBottomSheetFragmentManager
import com.obdario.ui.common.widgets.setDebounceClickListener

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckInExitRowSeatConfirmationBottomSheetFragment :
    BaseCheckInBottomSheetFragment<ViewExitRowSeatConfirmationBinding>() {

    /**
     * Scoped to the navigation graph with id mobileCheckInFragment, so this sheet shares one view
     * model instance with the other destinations in that graph rather than owning its own.
     */
    private val checkInViewModel by navGraphViewModels<MobileCheckInViewModel>(R.id.mobileCheckInFragment)

    override val screenNameForAnalytics: Nothing?
        get() = null

    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean = true

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ViewExitRowSeatConfirmationBinding.inflate(inflater, parent, attachToParent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePassengers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the modal content is tracked again each time the sheet returns
        // to the foreground.
        FirebaseGA4Analytics.trackContent(AnalyticConstants.GA4.Screen.MobileCheckIn,
            AnalyticConstants.GA4.Content.CheckinExitRowInfoModal)
    }

    private fun observePassengers() {
        checkInViewModel.exitRowSeatConfirmationUiModel
            .onEach { exitRowConfirmationUiModel ->
                exitRowConfirmationUiModel?.takeIf { it.passengerLeftToAskConfirmation > 0 }?.let {
                    updateViewForPassenger(exitRowConfirmationUiModel)
                } ?: run {
                    // Reassignment is requested before the sheet dismisses itself and the
                    // seat-selection sheet is shown, so that step opens after the view model has
                    // been told to reassign.
                    checkInViewModel.reassignExitRowSeats()
                    dismiss()
                    CheckInBottomSheetFragmentManager.show(CheckInStepType.SELECT_SEAT, requireFragmentManager())
                }
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateViewForPassenger(passenger: ExitRowSeatConfirmationUiModel) {
        binding.descriptionTextView.text = requireContext().getString(R.string.check_in_exit_row_requirements).fromHtml()
        binding.passengerName.text = passenger.passengerName
        binding.passengerCounter.apply {
            // An empty counter message hides the view entirely instead of leaving a blank line.
            text = passenger.passengerCounterText.getMessage(requireContext())
            visibility = if (binding.passengerCounter.text.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Listeners are replaced on each emission so that taps always carry the id of the
        // passenger currently shown; the sheet advances only when the view model emits a new
        // model.
        binding.acceptButton.setDebounceClickListener {
            FirebaseGA4Analytics.trackEvent("checkin_seats_exit_row_accept")
            checkInViewModel.setAcceptanceForExitRowSeatForPassenger(passenger.passengerId, true)
        }
        binding.assignSeatButton.setDebounceClickListener {
            FirebaseGA4Analytics.trackEvent("checkin_seats_exit_row_reassign")
            checkInViewModel.setAcceptanceForExitRowSeatForPassenger(passenger.passengerId, false)
        }
    }
}
