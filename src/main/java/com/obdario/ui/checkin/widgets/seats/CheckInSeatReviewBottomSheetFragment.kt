/*
 * Shows a bottom sheet that reviews the seats chosen during mobile check-in, using a
 * MobileCheckInViewModel scoped to the mobileCheckInFragment navigation graph so that it shares
 * check-in state with the rest of that flow. Once the view exists, it sets up the seat list and
 * buttons, then collects two view model flows while the view is at least STARTED. One flow fills
 * in the price, the button text and the seat rows; the other toggles a loading overlay and the
 * confirm button. Both confirming and opening a seat map end by dismissing the sheet.
 */
package com.obdario.ui.checkin.widgets.seats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.databinding.ViewReviewSeatBinding
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ktx.ui.views.hideLoadingOverlay
import com.obdario.ktx.ui.views.showLoadingOverlay
import com.obdario.ui.checkin.MobileCheckInFragmentDirections
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.extensions.navigateWithAnimations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckInSeatReviewBottomSheetFragment :
    BaseCheckInBottomSheetFragment<ViewReviewSeatBinding>() {

    /**
     * The view model is tied to the navigation graph's back stack entry, not to this sheet, so it
     * outlives the dismiss calls below.
     */
    private val checkInViewModel by navGraphViewModels<MobileCheckInViewModel>(R.id.mobileCheckInFragment)

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.MobileCheckInSeats
        get() = AnalyticConstants.GA4.Screen.MobileCheckInSeats

    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean = true

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = ViewReviewSeatBinding.inflate(
        inflater,
        parent,
        attachToParent
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run before the observers, because updateData casts the adapter that
        // initView installs.
        initView()
        observeSeatReviewUiModel()
        observeLoadingStatus()
    }

    private fun initView() {
        // The list starts empty and rows arrive through updateData, which calls the adapter's
        // updateData. A row click hands its NavDirections to navigateToSeatMap.
        binding.flightSeatList.adapter =
            FlightSeatListAdapter(emptyList(), ::navigateToSeatMap)
        binding.flightSeatList.layoutManager = LinearLayoutManager(binding.root.context)

        binding.buttonClose.setDebounceClickListener { onConfirmClick() }
        binding.cancelSeatSelectionsButton.setDebounceClickListener { checkInViewModel.cancelSeatSelections() }
    }

    private fun observeSeatReviewUiModel() {
        // Collection is tied to the view lifecycle, so it pauses below STARTED and stops when the
        // view is destroyed.
        checkInViewModel.seatReviewUiModel
            .onEach(::updateData)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeLoadingStatus() {
        checkInViewModel.seatReviewLoadingStatus
            .onEach {
                // While loading is shown, confirm is disabled so that onSeatConfirmClick cannot be
                // sent again mid-load.
                binding.buttonClose.isEnabled = !it
                toggleLoading(it)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun toggleLoading(show: Boolean) = with(binding.root) {
        if (show) {
            showLoadingOverlay(
                R.drawable.bg_opacity50_white_rad8,
                R.color.nordicBlue900
            )
        } else {
            hideLoadingOverlay()
        }
    }

    private fun onConfirmClick() {
        FirebaseGA4Analytics.trackEvent("checkin_seats_confirm")
        checkInViewModel.onSeatConfirmClick()
        // The view model is notified before the sheet is dismissed.
        dismiss()
    }

    private fun navigateToSeatMap(direction: NavDirections) {
        // Before leaving, this records that the SELECT_SEAT sheet should reopen when the user
        // navigates back, wrapped with toConsumable.
        checkInViewModel.setBottomSheetToShowOnBackNavigation(CheckInStepType.SELECT_SEAT.toConsumable())
        findNavController().navigateWithAnimations(direction)
        dismiss()
    }

    private fun updateData(uiData: CheckInFlowSeatReviewUiModel) = with(binding) {
        // When totalPrice is null, the value text is set to null and both the title and the value
        // are hidden.
        totalPriceValue.text = uiData.totalPrice?.getMessage(root.context)
        totalPriceTitle.isVisible = uiData.totalPrice != null
        totalPriceValue.isGone = uiData.totalPrice == null

        buttonClose.text = uiData.closeButtonText?.getMessage(root.context)

        // The cancel button's visibility follows the model, and its click goes straight to
        // cancelSeatSelections.
        cancelSeatSelectionsButton.isVisible = uiData.isCancelSeatsButtonVisible

        (flightSeatList.adapter as FlightSeatListAdapter).updateData(uiData.flights)
    }
}
