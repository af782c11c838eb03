/*
 * Runs the mobile check-in screen. It builds a view model from the navigation arguments and
 * singleton services, then collects its flows while the view is at least STARTED. Those flows
 * drive the step list, the continue button, the loading overlay, the bottom sheets and navigation.
 * Most single-shot outputs arrive wrapped and are unpacked through consume before acting. Results
 * from the edit-passenger and payment screens come back as navigation results and are passed to
 * the view model. The factory must exist before the view model is first read, which is why it is
 * built in onCreate.
 */
package com.obdario.ui.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.databinding.FragmentMobileCheckInBinding
import com.obdario.domain.cart.ShoppingCartService
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.journey.seatmap.SeatMapService
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.fragment.observeNavigationResult
import com.obdario.ktx.ui.fragment.setNavigationResult
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ui.checkin.model.CheckInExitWarnBottomSheetUiModel
import com.obdario.ui.checkin.model.CheckInFlowSeatReviewUiModel
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.CheckInResult
import com.obdario.ui.checkin.model.CheckInResultUiModel
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.model.CheckInStepsUiModel
import com.obdario.ui.checkin.model.EditPassengerResult
import com.obdario.ui.checkin.widgets.CheckInBottomSheetFragmentManager
import com.obdario.ui.checkin.widgets.checkin_steps.CheckInStepsAdapter
import com.obdario.ui.common.extensions.hideNavigationBar
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.ui.common.extensions.showNavigationBar
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.checkout.CheckoutFragment
import com.obdario.util.extensions.navigateWithAnimations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MobileCheckInFragment : BaseFragment<FragmentMobileCheckInBinding>() {

    /**
     * Supplies checkInDetails, which feeds the factory, the operation and the flightKey reported
     * in the check-in result.
     */
    private val navArgs: MobileCheckInFragmentArgs by navArgs()

    /**
     * Re-read from the navigation arguments on every access rather than stored.
     */
    private val operation: CheckInOperation
        get() = navArgs.checkInDetails.operation

    /**
     * Scoped to the back-stack entry of the graph with id mobileCheckInFragment, so screens inside
     * that graph share one instance. The factory lambda is only read on first access, so viewModel
     * must not be touched before createViewModelFactory runs.
     */
    private val viewModel: MobileCheckInViewModel by navGraphViewModels(
        navGraphId = R.id.mobileCheckInFragment
    ) { viewModelFactory }
    /**
     * Assigned in onCreate. Reading viewModel earlier throws because this lateinit is still unset.
     */
    private lateinit var viewModelFactory: MobileCheckInViewModelFactory
    /**
     * Assigned in initCheckInStepsAdapter, which runs before observeCheckInSteps starts submitting
     * lists to it.
     */
    private lateinit var checkInStepsAdapter: CheckInStepsAdapter

    // Follows the visibility of the cancel-seats button; when set, leaving asks for confirmation first
    private var shouldShowExitWarningBottomSheet = false

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.MobileCheckIn
        get() = AnalyticConstants.GA4.Screen.MobileCheckIn

    /**
     * Serves both the system back action and the on-screen back button. The cancel event is
     * tracked on every attempt, even when the warning sheet appears and the user stays.
     */
    override fun onBackPressedCallback() {
        super.onBackPressedCallback()
        FirebaseGA4Analytics.trackEvent("checkin_cancelled")

        if (shouldShowExitWarningBottomSheet) {
            // Only shows the confirmation sheet; this method does not navigate away on this path.
            CheckInBottomSheetFragmentManager.show(
                CheckInStepType.EXIT_WARNING,
                parentFragmentManager,
                CheckInExitWarnBottomSheetUiModel(
                    title = AndroidStringResource(R.string.check_in_exit_check_title),
                    description = AndroidStringResource(R.string.check_in_exit_check_description),
                    topButtonTitle = AndroidStringResource(R.string.check_in_exit_check_exit_button_title),
                    bottomButtonTitle = AndroidStringResource(R.string.check_in_exit_check_return_button_title),
                ).putToBundle(Bundle())
            )
        } else {
            // With no seat selection to cancel, leaving goes straight up without asking.
            findNavController().navigateUp()
        }
    }

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileCheckInBinding
        get() = FragmentMobileCheckInBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here so the factory is ready before onViewCreated starts collecting from
        // viewModel.
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes back presses to onBackPressedCallback through BaseFragment.
        enableBackPressCallback()
        initButtons()
        // Must come before observeCheckInSteps, since updateCheckInSteps calls submitList on the
        // adapter.
        initCheckInStepsAdapter()
        observeCheckInSteps()
        observeSeatReviewData()
        observeEditPassengerResult()
        observeCheckoutResult()
        observeLoadingState()
        observeNavigateToCheckout()
        observeCheckInResult()
        observeVoluntaryDeniedBoardingUiModel()
        observeBottomSheetToShowAfterBackNavigation()
        observeCancelSeatSelectionsError()
        observeCheckInNavigation()
    }

    /**
     * Runs on every resume, including a return from checkout, so the bars stay hidden and the cart
     * sync is retried each time.
     */
    override fun onResume() {
        super.onResume()
        hideTopBar()
        hideNavigationBar()
        viewModel.syncShoppingCartOnResumeIfNeeded()
    }

    /**
     * Restores the navigation bar that onResume hid, so screens shown after this one get it back.
     */
    override fun onDestroy() {
        super.onDestroy()
        showNavigationBar()
    }

    private fun createViewModelFactory() {
        // The !! throws if there is no activity, but onCreate only runs while the fragment is
        // attached.
        viewModelFactory =
            MobileCheckInViewModelFactory(
                checkInDetails = navArgs.checkInDetails,
                appContext = activity?.application!!,
                orderService = OrderService.getInstance(),
                checkInService = CheckInService.getInstance(),
                shoppingCartService = ShoppingCartService.getInstance(),
                seatMapService = SeatMapService.getInstance(),
                languageRepository = LanguageRepository,
            )
    }

    /**
     * Not a flow. The nullable holder is checked once per view creation, and if it is null no
     * sheet is shown.
     */
    private fun observeBottomSheetToShowAfterBackNavigation() {
        viewModel.bottomSheetToShowOnBackNavigation?.consume {
            CheckInBottomSheetFragmentManager.show(
                it,
                parentFragmentManager
            )
        }
    }

    /**
     * Any failure to cancel seat selections surfaces as the generic error sheet.
     */
    private fun observeCancelSeatSelectionsError() {
        viewModel.cancelSeatSelectionsError.onEach {
            it.consume {
                CheckInBottomSheetFragmentManager.show(
                    CheckInStepType.GENERIC_ERROR,
                    parentFragmentManager
                )
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCheckInNavigation() {
        viewModel.checkInNavigation.onEach {
            it.consume { checkInNavigation ->
                when (checkInNavigation) {
                    is CheckInNavigation.AmadeusWebView -> {
                        // popUpTo with inclusive true removes this check-in destination, so going
                        // back from the web view skips this screen.
                        findNavController().navigateWithAnimations(
                            MobileCheckInFragmentDirections.openAmadeusCheckInFragment(
                                checkInNavigation.orderFlightKey,
                                checkInNavigation.operation,
                            ),
                            NavOptions.Builder()
                                .setPopUpTo(
                                    R.id.mobileCheckInFragment, true,
                                )
                        )
                    }

                    is CheckInNavigation.ExternalCheckIn -> {
                        // Leaves this screen first, then starts the external check-in using this
                        // fragment's context.
                        findNavController().navigateUp()
                        checkInNavigation.startExternalCheckIn(requireContext(), this)
                    }

                    is CheckInNavigation.NavigateUp -> findNavController().popBackStack()
                    is CheckInNavigation.CancelCheckIn,
                    is CheckInNavigation.NonSchengen,
                    is CheckInNavigation.NextGenCheckIn
                        -> Unit
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each checkout action is handed to openCheckoutFlow, whose payment outcome returns through
     * observeCheckoutResult.
     */
    private fun observeNavigateToCheckout() {
        viewModel.openCheckoutFlow.onEach {
            it.consume { checkout ->
                openCheckoutFlow(checkout)
            }

        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openCheckoutFlow(action: MobileCheckInFragmentDirections.OpenCheckout) {
        NavHostFragment.findNavController(this).navigateWithAnimations(action)
    }

    private fun showPassengerDetailsConfirmation() {
        CheckInBottomSheetFragmentManager.show(
            CheckInStepType.SELECT_PASSENGERS,
            parentFragmentManager
        )
    }

    private fun showSeatReview() {
        CheckInBottomSheetFragmentManager.show(
            CheckInStepType.SELECT_SEAT,
            parentFragmentManager
        )
    }

    private fun showExitRowConfirmation() {
        CheckInBottomSheetFragmentManager.show(
            CheckInStepType.EXIT_ROW_CONFIRMATION,
            parentFragmentManager,
        )
    }

    private fun showDangerousGoods() {
        CheckInBottomSheetFragmentManager.show(
            CheckInStepType.DANGEROUS_GOODS,
            parentFragmentManager
        )
    }

    /**
     * Every emitted model rewrites the flight text, the step list and the continue button state.
     */
    private fun observeCheckInSteps() {
        viewModel.checkInSteps.onEach {
            updateCheckInSteps(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Idle hides the overlay and Loading shows it. Any other state leaves the overlay as it was.
     */
    private fun observeLoadingState() {
        viewModel.loadingState.onEach {
            when (it) {
                is UiViewState.Idle -> hideLocalLoading()
                is UiViewState.Loading -> showLocalLoading()
                else -> Unit
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Publishes the outcome under the "check-in" key for the previous screen. On success it also
     * navigates up. In both cases the final confirmation sheet is shown on the parent fragment
     * manager.
     */
    private fun observeCheckInResult() {
        viewModel.orderCheckInSuccess.onEach {
            it.consume { model ->
                setNavigationResult(
                    "check-in",
                    CheckInResult(
                        isSuccess = model.isSuccess,
                        flightKey = navArgs.checkInDetails.flightKey,
                        operation = operation
                    )
                )
                // Navigation comes before the sheet, so a successful result leaves this screen
                // while the sheet is still shown by the parent manager.
                if (model.isSuccess) findNavController().navigateUp()
                showCheckInComplete(model)
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * The view model's ui model is packed into a bundle as the sheet's arguments.
     */
    private fun observeVoluntaryDeniedBoardingUiModel() {
        viewModel.voluntaryDeniedBoardingUiModel.onEach {
            it.consume { uiModel ->
                CheckInBottomSheetFragmentManager.show(
                    CheckInStepType.VOLUNTARY_DENIED_BOARDING,
                    parentFragmentManager,
                    uiModel.putToBundle(Bundle())
                )
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showCheckInComplete(data: CheckInResultUiModel) {
        CheckInBottomSheetFragmentManager.show(
            CheckInStepType.FINAL_CONFIRMATION,
            parentFragmentManager,
            data.putToBundle(Bundle())
        )
    }

    /**
     * Reads the "edit-passenger" result, removes it once read so it is not handled twice, and
     * forwards it to the view model.
     */
    private fun observeEditPassengerResult() {
        observeNavigationResult<EditPassengerResult>(
            key = "edit-passenger",
            removeResultOnListening = true,
        ) {
            viewModel.onPassengerDetailsUpdated(it)
            // Returning true reports the result as handled to observeNavigationResult.
            true
        }
    }

    /**
     * Only one field of the seat review model is used here: it sets whether leaving must be
     * confirmed.
     */
    private fun observeSeatReviewData() {
        viewModel.seatReviewUiModel.onEach {
            updateSeatData(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateSeatData(uiModel: CheckInFlowSeatReviewUiModel) {
        // For example, once any seat is selected and the cancel button shows, a back press opens
        // the exit warning instead of leaving.
        shouldShowExitWarningBottomSheet = uiModel.isCancelSeatsButtonVisible
    }

    private fun initCheckInStepsAdapter() {
        checkInStepsAdapter = buildCheckInStepsAdapter()
        binding.checkInStepsRecyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.checkInStepsRecyclerView.adapter = checkInStepsAdapter
    }

    private fun initButtons() {
        // Stays disabled until the first steps model sets isContinueButtonEnabled.
        binding.continueButton.isEnabled = false
        binding.continueButton.setDebounceClickListener {
            completeCheckIn()
        }

        binding.infoButton.setDebounceClickListener {
            CheckInBottomSheetFragmentManager.show(CheckInStepType.INFO, parentFragmentManager)
        }

        binding.backButton.setDebounceClickListener {
            // Sends the on-screen back button through the same warning logic as the system back
            // action.
            onBackPressedCallback()
        }
    }

    private fun updateCheckInSteps(checkInStepsUiModel: CheckInStepsUiModel) {
        // The flight string is wrapped in StaticStringResource so it resolves through the same
        // getMessage call as resource strings.
        binding.flightInfo.text = StaticStringResource(checkInStepsUiModel.flightString)
            .getMessage(requireContext())
        checkInStepsAdapter.submitList(checkInStepsUiModel.steps)
        binding.continueButton.text = checkInStepsUiModel.continueButtonText
            .getMessage(requireContext())
        binding.continueButton.isEnabled = checkInStepsUiModel.isContinueButtonEnabled
    }

    private fun completeCheckIn() {
        viewModel.completeCheckIn()
    }

    /**
     * Maps a tapped step to its bottom sheet. Step types not listed here ignore taps.
     */
    private fun buildCheckInStepsAdapter() = CheckInStepsAdapter { step ->
        when (step.type) {
            CheckInStepType.SELECT_PASSENGERS -> showPassengerDetailsConfirmation()
            CheckInStepType.SELECT_SEAT -> {
                // A seat step flagged for exit-row confirmation shows that sheet in place of the
                // seat review.
                if (step.isShowExitRowConfirmationOnSeatReview)
                    showExitRowConfirmation()
                else showSeatReview()
            }

            CheckInStepType.DANGEROUS_GOODS -> showDangerousGoods()
            else -> Unit
        }
    }

    /**
     * Reads the "payment" result and removes it once read. Only the SUCCESSFUL status counts as a
     * paid checkout; every other status is passed on as false.
     */
    private fun observeCheckoutResult() {
        observeNavigationResult<CheckoutFragment.Companion.PaymentResult>(
            key = "payment",
            removeResultOnListening = true,
        ) {
            viewModel.handleCheckoutResult(
                paymentSuccess = it.status == CheckoutFragment.Companion.PaymentStatus.SUCCESSFUL,
            )
            true
        }
    }

    private fun showLocalLoading() {
        // The overlay is a separate included layout and is toggled here, apart from any loading UI
        // in BaseFragment.
        binding.loadingView.root.visibility = View.VISIBLE
    }

    private fun hideLocalLoading() {
        binding.loadingView.root.visibility = View.GONE
    }

    companion object
}
