/*
 * Screen where a user adds a booking by entering a booking reference and a last name, then
 * continues to a journey list, the login flow or guest passenger selection depending on the
 * outcome. The view-model factory is built from navigation arguments in onCreate, before the
 * nav-graph-scoped view model is first touched. onViewCreated then starts lifecycle-bound
 * collectors for screen state, instruction text, the add-order result and the link-order result,
 * plus a listener for the guest-selection screen's result. Field validity is delegated to the view
 * model, and submission goes down a guest path or a logged-in path depending on
 * AddJourneyStateUiModel.isLoggedIn.
 */
package com.obdario.ui.addjourney

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.obdario.R
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.common.feedback.FeedbackScreen
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.databinding.FragmentAddJourneyBinding
import com.obdario.domain.account.AccountService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdLastnamePair
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.ktx.ui.context.copyTextFromClipBoard
import com.obdario.ktx.ui.context.doesClipBoardContainText
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.ktx.ui.fragment.observeNavigationResult
import com.obdario.ktx.ui.fragment.setNavigationResult
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.ktx.ui.views.addLiftOnScrollListener
import com.obdario.logger.Log
import com.obdario.ui.addjourney.model.AddJourneyStateUiModel
import com.obdario.ui.addjourney.model.AddOrderResultNavArgsContainer
import com.obdario.ui.addjourney.model.AddOrderResultUiModel
import com.obdario.ui.addjourney.model.InstructionsUiModel
import com.obdario.ui.addjourney.model.LinkOrderSuccessFeedbackUiModel
import com.obdario.ui.addjourney.userselection.GuestUserSelectionFragment
import com.obdario.ui.addjourney.widgets.showAddRecLocPrompt
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.input.FieldStateChangeListener
import com.obdario.ui.common.widgets.input.inputwithseparators.SeparatorEditText
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.MainActivity
import com.obdario.ui.main.MainViewModel
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.AddRecLocPromptListener
import com.obdario.util.extensions.FieldState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddJourneyFragment : BaseFragment<FragmentAddJourneyBinding>() {

    /**
     * Hands BaseFragment the generated inflate function so it can create the binding that every
     * binding access below relies on.
     */
    override val inflateViewBinding: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentAddJourneyBinding = FragmentAddJourneyBinding::inflate

    /**
     * Must be assigned before viewModel is first read, because the navGraphViewModels lambda reads
     * this lateinit field lazily; onCreate assigns it, and that runs before any observer in
     * onViewCreated.
     */
    private lateinit var viewModelFactory: AddJourneyViewModelFactory

    private val navArgs: AddJourneyFragmentArgs by navArgs()

    /**
     * Scoped to the navigation graph with id addJourneyFragment, so the same instance lives as
     * long as that graph's back stack entry rather than just this fragment.
     */
    private val viewModel: AddJourneyViewModel by navGraphViewModels(
        R.id.addJourneyFragment,
    ) { viewModelFactory }

    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Null here; this screen reports itself through viewModel.trackScreen in initUi, once the
     * logged-in flag is known.
     */
    override val screenNameForAnalytics: Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        observeViewState()
        observeInstructions()
        observeAddOrderResult()
        observeLinkOrderResult()
        observeSelectedPassengerResult()
        // Runs on every view creation, so returning to the screen can prompt again if the
        // clipboard still holds a valid reference.
        checkRecLocInClipBoardAndShowDialog()
        initScrollViewListener()
    }

    /**
     * Undoes the elevation lift applied by the scroll listener from initScrollViewListener. The
     * cast requires the host activity to implement ToolbarsHolder and throws otherwise.
     */
    override fun onStop() {
        (activity as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }

    /**
     * Reads the navigation arguments once; the order id, last name and check-in flag are then
     * fixed for this view model's lifetime.
     */
    private fun createViewModelFactory() {
        val orderService = OrderService.getInstance()
        val accountService = AccountService.getInstance()
        val lastName = navArgs.lastName
        val orderId = navArgs.orderId
        val showOnlineCheckInButton = navArgs.showOnlineCheckInButton
        viewModelFactory = AddJourneyViewModelFactory(
            orderService, accountService, orderId, lastName, showOnlineCheckInButton
        )
    }

    /**
     * Loading shows the spinner; Result hides it and rebuilds the UI only when data is non-null;
     * Error pops back with no journey key; any other state just hides the spinner. Every Result
     * emission reruns initUi, which re-sets the last name text and re-registers the listeners.
     */
    private fun observeViewState() {
        viewModel.viewState.onEach { viewState ->
            if (viewState is UiViewState.Loading) {
                showLoading(true)
            } else if (viewState is UiViewState.Result) {
                showLoading(false)
                viewState.data?.let { initUi(it) }
            } else if (viewState is UiViewState.Error) {
                navigateToMyJourneys(null)
            } else {
                showLoading(false)
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    private fun observeInstructions() {
        viewModel.instructions.onEach { instructions ->
            instructions?.let { setInstructions(it) }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    /**
     * Each emission is unwrapped through event.consume before handling. The analytics event is
     * sent on every Result, even when its data is null and no navigation follows.
     */
    private fun observeAddOrderResult() {
        viewModel.addOrderResultUiModel.onEach { event ->
            event.consume {
                if (it is UiViewState.Loading) {
                    showLoading(true)
                } else if (it is UiViewState.Result) {
                    showLoading(false)
                    FirebaseGA4Analytics.trackEvent("add_journey_completed")
                    it.data?.let { data -> navigateAfterBookingLoaded(data) }
                } else if (it is UiViewState.Error) {
                    navigateToMyJourneys(null)
                } else {
                    showLoading(false)
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    /**
     * Unlike the other observers, this has no Error branch: an error falls into the else branch
     * and only hides the spinner, leaving the user on this screen.
     */
    private fun observeLinkOrderResult() {
        viewModel.linkOrderResult.onEach { event ->
            event?.consume { linkOrderResult ->
                if (linkOrderResult is UiViewState.Loading) {
                    showLoading(true)
                } else if (linkOrderResult is UiViewState.Result) {
                    val data = linkOrderResult.data
                    showLoading(false)
                    data?.let { showSuccessViewForLoggedInUser(it.successUiModel) }
                } else {
                    showLoading(false)
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    /**
     * Fills the Compose host in the layout with a feedback screen and reveals it.
     */
    private fun showSuccessViewForLoggedInUser(successUiModel: LinkOrderSuccessFeedbackUiModel) {
        binding.successViewForLinkedBooking.apply {
            setContent {
                ObdarioThemeV2 {
                    FeedbackScreen(
                        uiModel = successUiModel.feedbackViewUiModel,
                        onButtonClick = remember(this@AddJourneyFragment, successUiModel) {
                            {
                                // Loads the linked order by its id. Navigation then depends on
                                // whatever result the view model publishes.
                                viewModel.loadOrder(successUiModel.orderId)
                            }
                        },
                    )
                }
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Handles the guest passenger picked on the selection screen. The passenger id is always saved
     * first. A frequent flyer number sends the user to login; without one, the screen pops back
     * with the chosen flight key. The lambda returns true when a result was handled and false when
     * it was null.
     */
    private fun observeSelectedPassengerResult() {
        observeNavigationResult<GuestUserSelectionFragment.Result>(
            key = KEY_SELECTED_PASSENGER, removeResultOnListening = true
        ) { result ->
            result?.let {
                savePassengerData(result.passengerIdInternal)
                if (result.frequentFlyerNumber != null) {
                    navigateToLoginFlow(result.frequentFlyerNumber, result.passengerIdInternal)
                    return@let true
                }
                navigateToMyJourneys(result.flightKey)
                return@let true
            } ?: false
        }
    }

    /**
     * disableOrEnableAddJourneyButton runs last so the button reflects the last name that
     * initLastNameInput has just written into the field.
     */
    private fun initUi(data: AddJourneyStateUiModel) {
        initPrivacyPolicyButton()
        initRecLocInput()
        initLastNameInput(data.isLoggedIn, data.lastName)
        initAddJourneyButton(data.isLoggedIn)
        // With accessibility on, tapping the empty area does not clear focus, so a screen-reader
        // user's focus is not dropped by stray touches.
        if (!context.isAccessibilityOn()) {
            binding.llAddJourney.setDebounceClickListener {
                clearFocusForAllFields()
            }
        }
        initOnlineCheckInButton(data.externalCheckInUrl)
        viewModel.trackScreen(data.isLoggedIn, AddJourneyFragment::class.simpleName.orEmpty())
        disableOrEnableAddJourneyButton()
    }

    /**
     * The label turns error-coloured or normal. The hint asks for a family name only when there is
     * an error, the hint is wanted and the field is empty; otherwise it shows the
     * invalid-character text. For example, an error with the field "" gives the family-name hint,
     * while an error with "Sm1th" gives the invalid-character hint.
     */
    private fun changeLastNameErrorHintVisibility(
        isError: Boolean, showErrorHint: Boolean = true, forceLockFieldState: Boolean = false
    ) {
        context?.let {
            ContextCompat.getColor(
                it, if (isError) R.color.error900 else R.color.nordicBlue900
            )
        }?.let { labelColor ->
            binding.tvLastNameLabel.setTextColor(
                labelColor
            )
        }

        binding.tvLastNameHintError.apply {
            setText(
                if (isError && showErrorHint && binding.etLastName.text.toString().isEmpty()) R.string.add_a_journey_family_name_hint
                else R.string.add_a_journey_invalid_character_hint
            )
            visibility = if (isError && showErrorHint) View.VISIBLE else View.GONE
        }

        // When forced, the field's own visual state is also set: error state on error, otherwise
        // reset through resetToInitialState(false).
        if (forceLockFieldState) {
            if (isError) {
                binding.etLastName.showFieldErrorState()
            } else {
                binding.etLastName.resetToInitialState(false)
            }
        }
    }

    /**
     * Unlike the last-name version, this returns early when the fragment is not visible. When
     * forced, it puts the field into error state regardless of isError.
     */
    private fun changeRecLocErrorHintVisibility(
        isError: Boolean, showErrorHint: Boolean = true, forceLockFieldState: Boolean = false
    ) {
        if (isVisible.not()) return
        context?.let {
            ContextCompat.getColor(
                it, if (isError) R.color.error900 else R.color.nordicBlue900
            )
        }?.let { labelColor ->
            binding.tvRecLocLabel.setTextColor(
                labelColor
            )
        }

        binding.tvRecLocErrorHint.visibility = if (isError && showErrorHint) View.VISIBLE else View.GONE

        if (forceLockFieldState) {
            binding.etRecLoc.showFieldErrorState()
        }
    }

    /**
     * Hidden when there is no URL, including an empty string. Otherwise the whole existing button
     * text is underlined, and a click opens the captured URL in the browser.
     */
    private fun initOnlineCheckInButton(externalCheckInUrl: String?) {
        if (externalCheckInUrl.isNullOrEmpty()) {
            binding.btnCheckInOnline.visibility = View.GONE
            return
        }
        val content = SpannableString(binding.btnCheckInOnline.text)
        content.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.btnCheckInOnline.text = content
        binding.btnCheckInOnline.setDebounceClickListener {
            context?.let {
                BrowserUtil.openURLInBrowser(it, externalCheckInUrl)
            }
        }
        binding.btnCheckInOnline.visibility = View.VISIBLE
    }

    /**
     * The link string is resolved at click time, and the click does nothing if the fragment has no
     * context by then.
     */
    private fun initPrivacyPolicyButton() {
        binding.btnPrivacyPolicy.setDebounceClickListener {
            val ctx = context ?: return@setDebounceClickListener
            val link = ctx.getString(R.string.settings_privacy_policy_link)
            BrowserUtil.openURLInBrowser(ctx, link)
        }
    }

    private fun initRecLocInput() {
        // Both the next-field action and send only move focus to the last name; submitting is left
        // to the last-name Enter key and the button.
        binding.etRecLoc.setListener(listener = object : SeparatorEditText.SeparatorTextFieldListener {
            override fun onFocusNextField() {
                binding.etLastName.requestFocus()
            }

            // Any edit clears the current instructions and recomputes whether the add button may
            // be enabled.
            override fun onTextChanged() {
                viewModel.resetInstructions()
                disableOrEnableAddJourneyButton()
            }

            override fun onSend() {
                binding.etLastName.requestFocus()
            }
        })
        // The field's own validation uses the same view-model rule that gates the button and the
        // submit path.
        binding.etRecLoc.validationFunction = {
            viewModel.isOrderIdValid(it)
        }
        binding.etRecLoc.selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                when (state) {
                    FieldState.SELECTED, FieldState.UNSELECTED -> {
                        changeRecLocErrorHintVisibility(false)
                    }

                    FieldState.ERROR -> {
                        changeRecLocErrorHintVisibility(true)
                    }
                }
            }
        }
    }

    /**
     * The isLoggedIn value is captured when this runs, so the Enter and button handlers use the
     * flag from the most recent Result state.
     */
    private fun initLastNameInput(isLoggedIn: Boolean, lastName: String?) {
        binding.etLastName.setText(lastName)
        // Submits on Enter key-down only, with the trimmed last name. It returns false so the key
        // event is not consumed and other handlers still see it.
        binding.etLastName.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                addJourneyIfInputsAreValid(
                    binding.etRecLoc.text, isLoggedIn, binding.etLastName.text.toString().trim()
                )
            }
            false
        }
        // Only onTextChanged does work, mirroring the booking reference field: it clears
        // instructions and rechecks the button.
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                character: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                character: CharSequence, start: Int, before: Int, count: Int
            ) {
                viewModel.resetInstructions()
                disableOrEnableAddJourneyButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etLastName.validationFunction = {
            viewModel.isLastNameValid(it)
        }
        binding.etLastName.selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                when (state) {
                    FieldState.SELECTED, FieldState.UNSELECTED -> {
                        changeLastNameErrorHintVisibility(false)
                    }

                    FieldState.ERROR -> {
                        changeLastNameErrorHintVisibility(true)
                    }
                }
            }
        }
    }

    /**
     * The booking reference is passed untrimmed, while the last name is trimmed before validation.
     */
    private fun initAddJourneyButton(isLoggedIn: Boolean) {
        binding.btnAddJourney.setDebounceClickListener {
            addJourneyIfInputsAreValid(
                binding.etRecLoc.text, isLoggedIn, binding.etLastName.text.toString().trim()
            )
        }
    }

    /**
     * Clears focus from both inputs and hides the keyboard, before a submit and on taps outside
     * the fields.
     */
    private fun clearFocusForAllFields() {
        binding.etRecLoc.clearFocus()
        binding.etLastName.clearFocus()
        binding.root.hideKeyboard()
    }

    /**
     * A screen view is tracked only when the instructions carry an error screen name.
     */
    private fun trackError(instructionsUiModel: InstructionsUiModel) {
        instructionsUiModel.analyticsScreenNameForError?.let {
            FirebaseGA4Analytics.trackScreen(it, AddJourneyFragment::class.simpleName)
        }
    }

    /**
     * Nothing happens when detached. trackError runs on every emission, but the text, colour and
     * links are updated only when the message differs from the text already shown.
     */
    private fun setInstructions(instructionsUiModel: InstructionsUiModel) {
        context?.let {
            val message = instructionsUiModel.text.getMessage(it)
            trackError(instructionsUiModel)
            binding.tvInstructions.apply {
                if (text != message) {
                    text = message
                    setTextColor(ContextCompat.getColor(context, instructionsUiModel.textColorRes))
                    // The link movement method is only ever set here, never cleared, so once HTML
                    // links have been enabled they stay clickable for later messages.
                    if (instructionsUiModel.text.enableHtmlLinks()) {
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    // Copies the message to the container's content description so screen readers
                    // announce the instructions with the form.
                    binding.llAddJourney.contentDescription = message
                }
            }
        }
    }

    /**
     * Runs only while visible and with accessibility off. With accessibility on, the button keeps
     * whatever enabled state it had, and bad input is instead caught and announced in
     * addJourneyIfInputsAreValid.
     */
    private fun disableOrEnableAddJourneyButton() {
        if (isVisible && (!context.isAccessibilityOn())) {
            val fieldsAreValid = viewModel.isOrderIdValid(
                binding.etRecLoc.text
            ) && viewModel.isLastNameValid(binding.etLastName.text.toString().trim())
            binding.btnAddJourney.isEnabled = fieldsAreValid
            binding.btnAddJourney.isClickable = fieldsAreValid
        }
    }

    /**
     * Order matters: an invalid booking reference is announced first, and the last name is checked
     * only after that. An empty or null last name is announced and stops here, like an invalid
     * one.
     */
    private fun addJourneyIfInputsAreValid(
        recLoc: String, isLoggedIn: Boolean, lastName: String?
    ) {
        if (!viewModel.isOrderIdValid(recLoc)) {
            binding.etRecLoc.announceForAccessibility(resources.getText(R.string.add_a_journey_booking_reference_hint))
            return
        }
        if (lastName.isNullOrEmpty() || !viewModel.isLastNameValid(lastName)) {
            // A missing last name is announced with the family-name hint, and a present but
            // rejected one with the invalid-character hint, matching the on-screen hint text.
            binding.etLastName.announceForAccessibility(
                resources.getText(
                    if (lastName.isNullOrEmpty()) R.string.add_a_journey_family_name_hint
                    else R.string.add_a_journey_invalid_character_hint
                )
            )
            return
        }
        addJourney(
            recLoc, requireNotNull(lastName), isLoggedIn
        )
    }

    /**
     * Clears instructions, hides both error hints and drops focus before starting the request.
     * Guests get a booking fetch built from the raw reference and last name. Logged-in users link
     * the order after OrderId.withCleanup has cleaned the reference. In both paths, mainViewModel
     * starts the work and this screen's view model is handed the pending result.
     */
    private fun addJourney(orderId: String, lastName: String, isLoggedIn: Boolean) {
        viewModel.resetInstructions()
        resetErrorHintVisibilities()
        clearFocusForAllFields()
        if (isLoggedIn.not()) {
            val orderIdLastnamePair = OrderIdLastnamePair.of(
                recLoc = orderId, lastname = lastName
            )
            val asyncFetchOrderAndPassenger = mainViewModel.fetchBookingAsync(
                orderIdLastnamePair = orderIdLastnamePair
            )
            viewModel.getLocalBookingForGuestMode(asyncFetchOrderAndPassenger)
        } else {
            val cleanOrderId = OrderId.withCleanup(orderId)
            val asyncLinkOrder = mainViewModel.linkOrderAsync(cleanOrderId, lastName)
            viewModel.observeLinkOrderResultForLoggedInUser(cleanOrderId, asyncLinkOrder)
        }
    }

    private fun resetErrorHintVisibilities() {
        changeRecLocErrorHintVisibility(false)
        changeLastNameErrorHintVisibility(false)
    }

    private fun showLoading(show: Boolean) {
        if (show) binding.progressBar.show()
        else binding.progressBar.hide()
    }

    /**
     * Prompts only when the clipboard holds text that the view model accepts as an order id;
     * otherwise it returns null and nothing is shown.
     */
    private fun checkRecLocInClipBoardAndShowDialog() {
        context?.let {
            if (it.doesClipBoardContainText()) {
                val clipboardText = it.copyTextFromClipBoard().orEmpty()
                viewModel.getOrderIdIfClipboardTextValid(clipboardText)?.let { recLoc ->
                    it.showAddRecLocPrompt(recLoc.value, object : AddRecLocPromptListener {
                        override fun onAddConfirm(recLoc: String) {
                            // The prompt can outlive the view, so the field is filled only if the
                            // fragment is still visible when the user confirms.
                            if (isVisible) binding.etRecLoc.setText(recLoc)
                        }
                    })
                }
            }
        }
    }

    /**
     * Lifts the activity's top bar as the form scrolls; onStop resets that elevation. The spread
     * operator passes the single top bar as the vararg of target views.
     */
    private fun initScrollViewListener() {
        binding.scrollView.addLiftOnScrollListener(
            4,
            targetViews = *arrayOf((requireActivity() as ToolbarsHolder).topBar)
        )
    }

    /**
     * A result is set only for a non-null key, and the back stack is popped either way. Error
     * paths pass null, so they return without a journey.
     */
    private fun navigateToMyJourneys(journeyId: OrderFlightKey?) {
        Log.d("journeyId=$journeyId")
        journeyId?.let { setNavigationResult(KEY_ADD_JOURNEY_JOURNEY_ID, it) }
        findNavController().popBackStack()
    }

    private fun savePassengerData(passengerIdInternal: PassengerIdInternal) {
        viewModel.savePassengerId(passengerIdInternal)
    }

    /**
     * The result type picks the route. For a journey list, a missing flight key pops back with no
     * result and saves nothing; otherwise any passenger id is saved before popping with the key. A
     * single passenger with login saves that passenger and starts login. Guest selection opens the
     * picker, whose choice comes back through observeSelectedPassengerResult.
     */
    private fun navigateAfterBookingLoaded(uiModel: AddOrderResultUiModel) {
        Log.d("$uiModel")
        when (val navArgs = uiModel.navArgsContainer) {
            is AddOrderResultNavArgsContainer.MyJourneysNavArgsContainer -> {
                if (navArgs.firstOrderFlightKey == null) {
                    navigateToMyJourneys(null)
                    return
                }
                if (navArgs.passengerIdInternal != null) {
                    savePassengerData(navArgs.passengerIdInternal)
                }
                navigateToMyJourneys(journeyId = navArgs.firstOrderFlightKey)
            }

            is AddOrderResultNavArgsContainer.LoginFlowForSinglePassengerNavArgsContainer -> {
                savePassengerData(navArgs.passenger.passengerIdInternal)
                navigateToLoginFlow(
                    navArgs.passenger.obdarioFrequentFlyerNumber, navArgs.passenger.passengerIdInternal
                )
            }

            is AddOrderResultNavArgsContainer.UserSelectionNavArgsContainer -> {
                // guest mode user selection
                navigateToGuestUserSelection(
                    navArgs.firstOrderFlightKey
                )
            }
        }
    }

    /**
     * Both parameters are only logged; the login flow is launched with the activity alone.
     */
    private fun navigateToLoginFlow(
        frequentFlyerNumber: String?, passengerIdInternal: PassengerIdInternal?
    ) {
        Log.d("frequentFlyerNumber=$frequentFlyerNumber, passengerIdInternal=$passengerIdInternal")
        MainActivity.launchLoginFlow(requireActivity())
    }

    /**
     * The flight key is only logged, and the selection screen is opened without arguments.
     */
    private fun navigateToGuestUserSelection(orderFlightKey: OrderFlightKey) {
        Log.d("$orderFlightKey")
        findNavController().navigateSafe(AddJourneyFragmentDirections.openGuestUserSelection())
    }

    companion object {
        /**
         * Key under which the guest selection result is read in observeSelectedPassengerResult;
         * the selection screen must publish its result under this same value.
         */
        const val KEY_SELECTED_PASSENGER = "extra_guest_user_selection_pax"
        /**
         * Key under which navigateToMyJourneys publishes the chosen journey's flight key to the
         * destination it pops back to.
         */
        const val KEY_ADD_JOURNEY_JOURNEY_ID = "result_add_journey_journey_id"
    }
}
