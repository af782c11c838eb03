/*
 * Shows a check-in bottom sheet that lists passengers' details and lets the user copy one
 * passenger's details, open one for editing, or confirm the step. The MobileCheckInViewModel,
 * scoped to the mobileCheckInFragment navigation graph, drives the sheet through three flows: the
 * list model, a loading status and a copy status. Each flow is collected only while the view is at
 * least STARTED. Every user action calls back into the same view model, and editing or confirming
 * also dismisses the sheet.
 */
package com.obdario.ui.checkin.widgets.passenger_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.ViewPassengerDetailsConfirmationBinding
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ktx.ui.views.hideLoadingOverlay
import com.obdario.ktx.ui.views.showLoadingOverlay
import com.obdario.ui.checkin.MobileCheckInFragmentDirections
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.model.PassengerDetailsListUiModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.extensions.navigateWithAnimations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.OffsetDateTime

class PassengerDetailsConfirmationBottomSheetFragment :
    BaseCheckInBottomSheetFragment<ViewPassengerDetailsConfirmationBinding>() {

    /**
     * Because it is scoped to the navigation graph, this instance is shared with the host check-in
     * fragment, so its state outlives this sheet after dismiss.
     */
    val checkInViewModel: MobileCheckInViewModel by navGraphViewModels(R.id.mobileCheckInFragment)

    /**
     * Nullable because it is only created in initView, once the binding exists.
     */
    private var listAdapter: PassengerDetailsAdapter? = null

    /**
     * Returning true lets a tap outside or a downward drag close the sheet without confirming.
     */
    override fun isDialogCloseableByOutsideClickOrDrag() = true

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.MobileCheckInPassengerDetails

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ViewPassengerDetailsConfirmationBinding.inflate(inflater, parent, attachToParent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the observers, because the list observer writes to listAdapter
        // and the confirm button, which initView creates and configures.
        initView()
        observeLoadingStatus()
        observeCopyPassengerResult()
        observePassengerList()
    }

    /**
     * The two lambdas route row taps from the adapter to onCopyDetailsClick and
     * onEditDetailsClick.
     */
    private fun initView() {
        // Empty placeholder model until the observed list data arrives
        listAdapter = PassengerDetailsAdapter(
            PassengerDetailsListUiModel(
                emptyList(),
                OrderFlightKey.from("", OffsetDateTime.now(), ""),
                false
            ),
            { onCopyDetailsClick(it) },
            { passengerId, orderFlightKey -> onEditDetailsClick(passengerId, orderFlightKey) }
        )
        binding.passengerDetailsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        binding.confirmDetailsButton.setDebounceClickListener { onConfirmClick() }
        // The button starts disabled, and only a list model with confirmButtonEnabled set to true,
        // applied in checkAndToggleConfirmButton, enables it.
        binding.confirmDetailsButton.isEnabled = false
    }

    private fun updatePassengerList(listData: PassengerDetailsListUiModel) {
        // The adapter receives the whole model, passengers plus flight key, in one call, and the
        // button is then refreshed from that same model.
        listAdapter?.updateData(
            listData = listData
        )
        checkAndToggleConfirmButton(listData)
    }

    private fun onCopyDetailsClick(passengerId: PassengerId) {
        FirebaseGA4Analytics.trackEvent("checkin_copy_passenger_details")
        checkInViewModel.copyPassengerInfo(passengerId)
    }

    private fun onEditDetailsClick(passengerId: PassengerId, flightKey: OrderFlightKey) {
        // Records that coming back from the edit screen should reopen the SELECT_PASSENGERS step,
        // wrapped with toConsumable.
        checkInViewModel.setBottomSheetToShowOnBackNavigation(CheckInStepType.SELECT_PASSENGERS.toConsumable())
        findNavController().navigateWithAnimations(
            MobileCheckInFragmentDirections.actionMobileCheckInFragmentToEditPassengerDetailsFragment(
                flightKey,
                passengerId.passengerId
            )
        )
        // The sheet is closed after navigating, so the edit screen replaces it rather than sitting
        // beneath it.
        dismiss()
    }

    private fun onConfirmClick() {
        FirebaseGA4Analytics.trackEvent("checkin_passenger_details_confirm")
        checkInViewModel.confirmPassengerDetailsStep()
        // The sheet closes right after the request and does not wait for any result from the view
        // model.
        dismiss()
    }

    private fun observeCopyPassengerResult() {
        checkInViewModel.copyPassengerStatus
            .onEach {
                // Each emitted status is consumed with an empty handler, which marks it handled,
                // but this sheet shows nothing in response.
                it.consume { _ -> }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun toggleLoading(show: Boolean) {
        if (show) binding.root.showLoadingOverlay(
            R.drawable.bg_opacity50_white_rad8,
            R.color.nordicBlue900
        ) else {
            binding.root.hideLoadingOverlay()
        }
    }

    private fun observePassengerList() {
        checkInViewModel.passengerDetailsListUiModel
            .onEach { listData ->
                updatePassengerList(listData)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLoadingStatus() {
        checkInViewModel.passengerDetailsConfirmationLoadingStatus
            .onEach { loadingStatus ->
                if (loadingStatus is UiViewState.Loading) {
                    // Only the Loading state shows the overlay, and every other state, whatever
                    // its outcome, hides it.
                    toggleLoading(true)
                } else {
                    toggleLoading(false)
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun checkAndToggleConfirmButton(listData: PassengerDetailsListUiModel) {
        binding.confirmDetailsButton.isEnabled = listData.confirmButtonEnabled
        // If confirmButtonText is null, getMessage is skipped and the button text is set to null.
        binding.confirmDetailsButton.text = listData.confirmButtonText?.getMessage(requireContext())
    }
}
