/*
 * Shows the flights and passengers of the order whose id comes from the navigation arguments, and
 * lets the user cancel that order once a confirmation checkbox is ticked, after which a result
 * panel replaces the booking details. onCreate builds the view-model factory, and onViewCreated
 * then wires the views, subscribes to the view model's booking-data and cancellation states and
 * finally asks for the booking data. Booking-data states fill the two list adapters and toggle the
 * progress bar, while cancellation states swap the scroll view for the result container and hide
 * the back button and navigation bar. The back press and the close button share one decision.
 */
package com.obdario.ui.journey.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentCancelBookingBinding
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.tools_validation.ValidationObserver
import com.obdario.tools_validation.rules.isValid
import com.obdario.ui.common.extensions.hideNavigationBar
import com.obdario.ui.common.extensions.showNavigationBar
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.recyclerview.LinearSpacingItemDecoration
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.cancel.data.BookingCancellationUiModel
import com.obdario.ui.journey.cancel.data.BookingDataUiModel
import com.obdario.ui.journey.cancel.widgets.CancelFlightsAdapter
import com.obdario.ui.journey.cancel.widgets.CancelPassengersAdapter
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.extensions.longErrorToast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CancelBookingFragment : BaseFragment<FragmentCancelBookingBinding>() {

    /**
     * Read lazily by the viewModels delegate, so it must be assigned in onCreate before viewModel
     * is first touched, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var viewModelFactory: CancelBookingViewModelFactory

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCancelBookingBinding
        get() = FragmentCancelBookingBinding::inflate

    private val viewModel: CancelBookingViewModel by viewModels { viewModelFactory }

    private val navArgs by navArgs<CancelBookingFragmentArgs>()
    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.CancelBooking
        get() = AnalyticConstants.GA4.Screen.CancelBooking

    /**
     * Found by casting the recycler's current adapter, so it is null before initFlightsRecycler
     * runs, and setItems calls are then skipped without error.
     */
    private val flightsAdapter: CancelFlightsAdapter?
        get() = binding.flightsRecycler.adapter as? CancelFlightsAdapter

    private val passengersAdapter: CancelPassengersAdapter?
        get() = binding.passengersRecycler.adapter as? CancelPassengersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the factory exists before onViewCreated first reads viewModel.
        initViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        enableBackPressCallback()

        val toolbars = binding.scrollView
        // Spreads a one-element array into the vararg, so only the activity's top bar is linked to
        // the scroll view, and the cast fails if the activity is not a ToolbarsHolder.
        initScrollView(toolbars, *arrayOf((requireActivity() as ToolbarsHolder).topBar))

        initInputValidation()
        // Adapters are attached before observeBookingData so that the first Result emission finds
        // non-null adapters.
        initFlightsRecycler()
        initPassengersRecycler()
        initCancelButton()
        initCloseButton()
        observeBookingData()
        observeCancellationResult()

        // Called after both observers are attached, using the same orderId that the cancel button
        // later sends.
        viewModel.loadBookingData(navArgs.orderId)
    }

    /**
     * Puts back the top bar elevation that the scroll handling may have changed, before the
     * fragment leaves the screen.
     */
    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }

    override fun onBackPressedCallback() {
        // The order of branches matters: while either request is loading the press is ignored,
        // even if an earlier cancellation already succeeded.
        when {
            viewModel.bookingDataUiModel.value is UiViewState.Loading ||
                viewModel.bookingCancellationUiModel.value is UiViewState.Loading -> {
                // no navigation, just swallow the back press click
            }
            // Non-null data means the cancellation finished, so the stack is popped back to the
            // trips or journeys list, which stays in place because inclusive is false, and the
            // navigation bar hidden by setToolbarsVisibility is shown again.
            viewModel.bookingCancellationUiModel.value.asResult()?.data != null -> {
                showNavigationBar()
                findNavController().popBackStack(
                    if (RemoteConfService.isMyTripsScreenEnabled())
                        R.id.myTripsFragment
                    else
                        R.id.myJourneysFragment,
                    false,
                )
            }
            else -> {
                // Before any successful cancellation, only this screen is removed.
                findNavController().popBackStack()
            }
        }
    }

    private fun initViewModelFactory() {
        viewModelFactory = CancelBookingViewModelFactory(
            appContext = requireActivity().application,
        )
    }

    private fun initFlightsRecycler() {
        val cancelFlightsAdapter = CancelFlightsAdapter()
        // Must be set before the adapter is attached, since RecyclerView rejects this change once
        // the adapter has observers.
        cancelFlightsAdapter.setHasStableIds(true)

        binding.flightsRecycler.apply {
            addItemDecoration(
                LinearSpacingItemDecoration(
                    requireContext(),
                    R.dimen.padding_default,
                ),
            )
            adapter = cancelFlightsAdapter
        }
    }

    private fun initPassengersRecycler() {
        val cancelPassengersAdapter = CancelPassengersAdapter()
        cancelPassengersAdapter.setHasStableIds(true)

        binding.passengersRecycler.apply {
            addItemDecoration(
                LinearSpacingItemDecoration(
                    requireContext(),
                    R.dimen.padding_default,
                ),
            )
            adapter = cancelPassengersAdapter
        }
    }

    private fun initInputValidation() {
        // Bound to the view lifecycle; onEmit gets the combined validity, so the cancel button is
        // enabled only while the checkbox rule passes.
        ValidationObserver(
            viewLifecycleOwner,
            listOf(
                binding.confirmationCheckbox.isValid(),
            ),
            onEmit = {
                binding.btnCancelBooking.isEnabled = it
            },
        )
    }

    private fun initCancelButton() {
        binding.btnCancelBooking.setDebounceClickListener {
            // The debounced listener keeps quick repeated taps from sending several cancel
            // requests.
            viewModel.cancelOrder(navArgs.orderId)
        }
    }

    private fun initCloseButton() {
        binding.btnClose.setDebounceClickListener {
            // Reuses the back-press logic, so closing while a request is loading is also ignored.
            onBackPressedCallback()
        }
    }

    private fun observeBookingData() {
        // Collected only while the view is at least STARTED, and cancelled with the view lifecycle
        // scope.
        viewModel.bookingDataUiModel
            .onEach { uiState ->
                Log.d("observeBookingData: $uiState")
                // Any state that is neither Loading nor Result, including Idle or an error, leaves
                // the screen.
                when (uiState) {
                    is UiViewState.Loading -> {
                        showLoading(true)
                    }
                    is UiViewState.Result -> {
                        // A Result with null data only hides the progress bar and leaves the lists
                        // as they were.
                        uiState.data?.let { showBookingData(it) }
                        showLoading(false)
                    }
                    else -> {
                        navigateBack()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCancellationResult() {
        viewModel.bookingCancellationUiModel
            .onEach { uiState ->
                Log.d("observeCancellationResult: $uiState")
                // On Result the top bar elevation is reset before the result panel is shown. Idle
                // is the state before any cancel tap and changes nothing.
                when (uiState) {
                    is UiViewState.Idle -> { /* do nothing */ }
                    is UiViewState.Loading -> {
                        showLoading(true)
                    }
                    is UiViewState.Result -> {
                        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
                        uiState.data?.let { showCancellationResult(it) }
                        showLoading(false)
                    }
                    is UiViewState.ErrorV2 -> {
                        showLoading(false)
                        val errorMessageText = uiState.errorMessage.getMessage(
                            requireContext(),
                        )
                        when {
                            // A blank error text leaves the screen instead of showing an empty
                            // toast, whereas a non-empty one is shown as a toast and the user
                            // stays here and can try again.
                            errorMessageText.isEmpty() -> navigateBack()
                            else -> showError(errorMessageText.toString())
                        }
                    }
                    else -> {
                        showLoading(false)
                        // Other states end loading and pop back one step.
                        navigateBack()
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showBookingData(uiModel: BookingDataUiModel) {
        Log.d("Show booking data")
        binding.recLoc.text = uiModel.bookingReference.getMessage(
            requireContext(),
        )
        showFlights(uiModel.flights)
        showPassengers(uiModel.passengers)
    }

    private fun showFlights(flights: List<BookingDataUiModel.FlightUiModel>) {
        Log.d("showFlights")
        flightsAdapter?.setItems(flights)
    }

    private fun showPassengers(passengers: List<BookingDataUiModel.PassengerUiModel>) {
        Log.d("showPassengers()")
        passengersAdapter?.setItems(passengers)
    }

    private fun showLoading(show: Boolean) {
        Log.d("showLoading($show)")
        when (show) {
            // Both states share this bar, so a finishing request hides it even while the other may
            // still be loading.
            true -> binding.progressBar.show()
            else -> binding.progressBar.hide()
        }
    }

    private fun showCancellationResult(uiModel: BookingCancellationUiModel) {
        Log.d("showCancellationResult()")
        // Falls back to an empty name when the class has no simple name.
        viewModel.trackConfirmationScreen(CancelBookingFragment::class.simpleName ?: "")
        // Hides the back button and navigation bar, so the close button and back press are the
        // only ways out.
        setToolbarsVisibility()

        binding.titleCancel.text = uiModel.title.getMessage(requireContext())
        binding.subTitleCancel.text = uiModel.message.getMessage(requireContext())
        // The result container replaces the whole scrollable booking content, which is hidden with
        // isGone.
        binding.cancelContainer.isVisible = true
        binding.scrollView.isGone = true
    }

    private fun setToolbarsVisibility() {
        (activity as? ToolbarsHolder)?.let {
            // Skipped entirely when the activity is not a ToolbarsHolder, so the navigation bar
            // then also stays visible.
            it.hideBackButton()
            hideNavigationBar()
        }
    }

    private fun showError(errorMessage: String) {
        Log.d("showError($errorMessage)")
        // The safe call means that no toast is shown once the fragment has been detached from its
        // context.
        context?.longErrorToast(errorMessage)
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }
}
