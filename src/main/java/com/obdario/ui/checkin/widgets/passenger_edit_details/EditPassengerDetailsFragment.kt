/*
 * Shows one passenger of a flight for editing, fills the email, phone, country code, airline and
 * frequent-flyer fields, checks them as the user types and sends the edited passenger to the view
 * model. onCreate must build the view model factory before onViewCreated first reads the lazy
 * viewModel. onViewCreated attaches the observers, asks for the passenger and wires each input.
 * The airline spinner stores its position in the view model, and the frequent-flyer check reads it
 * back. The save outcome is handed to the previous screen as a navigation result under
 * "edit-passenger".
 */
package com.obdario.ui.checkin.widgets.passenger_edit_details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.databinding.FragmentEditPassengerDetailsBinding
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.ktx.ui.fragment.setNavigationResult
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.ktx.ui.kotlin.trimWhiteSpaces
import com.obdario.ktx.ui.livedata.observe
import com.obdario.service.RemoteConfService
import com.obdario.data.common.local.codes.CountryCodesRepository
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.ui.checkin.model.EditPassengerUiModel
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.input.FieldStateChangeListener
import com.obdario.ui.common.widgets.input.FocusableFieldEditText
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.util.extensions.FieldState
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EditPassengerDetailsFragment : BaseFragment<FragmentEditPassengerDetailsBinding>() {

    private val navArgs: EditPassengerDetailsFragmentArgs by navArgs()
    /**
     * Lazily created from viewModelFactory, so reading viewModel before createViewModelFactory has
     * run would throw, because the lateinit factory is still unset.
     */
    private val viewModel: EditPassengerDetailsViewModel by viewModels { viewModelFactory }
    private lateinit var viewModelFactory: EditPassengerDetailsViewModelFactory

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditPassengerDetailsBinding =
        FragmentEditPassengerDetailsBinding::inflate

    private val airlineCodeString: String
        get() = binding.airlineCode.selectedItem.toString().trimWhiteSpaces()

    /**
     * Removes only plain space characters instead of calling trimWhiteSpaces like the other
     * fields, so "12 345 678" becomes "12345678".
     */
    private val frequentFlightNumber: String
        get() = binding.fplusField.text.toString().replace(" ", "")

    private val phoneNumber: String
        get() = binding.phoneNumber.text.toString().trimWhiteSpaces()

    private val regionCodeString: String
        get() {
            // The safe calls give "" when the spinner has no selected item, for example while its
            // adapter is empty.
            return binding.countryCode.selectedItem?.toString()?.trimWhiteSpaces() ?: ""
        }

    private val email: String
        get() = binding.email.text.toString().trimWhiteSpaces()

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.MobileCheckInEditPassengerDetails =
        AnalyticConstants.GA4.Screen.MobileCheckInEditPassengerDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTopBarWithTheme(TopBar.WHITE_WITH_BACK_BUTTON)
        // Runs here because onViewCreated comes after onCreate and is the first place that touches
        // viewModel.
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are attached before the load request, so the Loading and Result states
        // that the request produces reach this screen.
        observeUiData()

        observeEditPassengerResult()

        viewModel.loadPassenger(
            flightKey = navArgs.flightKey,
            passengerId = PassengerId(navArgs.passengerId),
        )

        // The inputs are wired after the load request, and initViews later overrides the spinner
        // selections made here once a Result arrives.
        initFPlusInput()

        initCountryCodeSpinner()

        initEmailInput()

        initPhoneInput()

        initAirlineSpinner()
    }

    private fun createViewModelFactory() {
        // The !! throws if the fragment has no activity, but onCreate runs after the fragment is
        // attached.
        val application = activity?.application!!
        val orderService = OrderService.getInstance()
        val remoteConfService = RemoteConfService
        val countryCodesRepository = CountryCodesRepository(
            appContext = application,
            sharedPrefsDataLocal = SharedPrefsDataLocal.getInstance(),
            phoneNumberUtil = PhoneNumberUtil.createInstance(application)
        )
        val checkInService = CheckInService.getInstance()
        viewModelFactory = EditPassengerDetailsViewModelFactory(
            application,
            orderService,
            remoteConfService,
            countryCodesRepository,
            checkInService
        )
    }

    private fun observeUiData() {
        // Loading shows the overlay, Result fills the views when it has data and then hides the
        // overlay, and Error hides the overlay and shows the error banner. Any other state is
        // ignored.
        observe(viewModel.uiData) { uiModel ->
            when (uiModel) {
                is UiViewState.Loading -> showLoading(R.color.nordicBlue900)
                is UiViewState.Result -> {
                    uiModel.data?.let(::initViews)
                    hideLoading()
                }
                is UiViewState.Error -> {
                    hideLoading()
                    toggleErrorView(true)
                }
                else -> Unit
            }
        }
    }

    private fun initViews(data: EditPassengerUiModel) {
        // With no passenger the fields stay as they are and the save button never gets its click
        // listener.
        val passenger = data.passenger ?: return
        val selectedFlight = data.flight
        binding.passengerName.setText(passenger.fullName)
        binding.email.setText(passenger.email)
        // Only the first stored phone number is shown. With none, the country spinner drops back
        // to index 0, which replaces the index picked in initCountryCodeSpinner.
        val phoneNumber = passenger.phoneNumbers?.firstOrNull()
        if (phoneNumber != null) {
            binding.phoneNumber.setText(phoneNumber.number)
            binding.countryCode.setSelection(viewModel.getRegionsIndex(phoneNumber))
        } else {
            binding.countryCode.setSelection(0)
        }
        val frequentFlyerCard = passenger.frequentFlyerCards?.firstOrNull()
        if (frequentFlyerCard != null) {
            binding.airlineCode.setSelection(viewModel.getSelectedAirline(frequentFlyerCard))
            binding.fplusField.setText(frequentFlyerCard.cardNumber)
        } else {
            // With no stored card, the airline spinner is preselected to the index from
            // getObdarioIndex.
            binding.airlineCode.setSelection(viewModel.getObdarioIndex())
        }
        // Runs for both branches. With no card the text is set to null, which TextView treats as
        // empty, so the field is cleared.
        binding.fplusField.setText(frequentFlyerCard?.cardNumber)
        // Set again on every Result, so the click always uses the newest passenger and flight.
        binding.buttonSaveDetails.setDebounceClickListener {
            onSaveClick(passenger, selectedFlight)
        }
    }

    private fun onSaveClick(passenger: Passenger, flight: Flight?) {
        val userEmail = email
        // Built from the current region code and the typed number, read through the getters at
        // click time.
        val userPhoneNumber = viewModel.getPhoneNumber(passenger, regionCodeString, phoneNumber)
        // A card is rebuilt only when both the airline label and the number are non-empty.
        // Otherwise the stored cards are kept, so clearing the number does not remove an existing
        // card.
        val memberCards = if (airlineCodeString.isNotEmpty() && frequentFlightNumber.isNotEmpty())
            viewModel.getMemberCard(passenger, airlineCodeString, frequentFlightNumber)
        else
            passenger.frequentFlyerCards

        // copy keeps every other passenger field, and the unmodified passenger is passed next to
        // it for comparison.
        val pax = passenger.copy(
            email = userEmail,
            frequentFlyerCards = memberCards,
            phoneNumbers = userPhoneNumber
        )
        // When flight is null the elvis return stops before editPassengerInfo, so nothing is sent.
        viewModel.editPassengerInfo(originalPassenger = passenger, modifiedPassenger = pax, flight = flight ?: return)
    }

    private fun observeEditPassengerResult() {
        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection on the next start. launchIn on the view lifecycle scope cancels it when the
        // view is destroyed.
        viewModel.passengerEditSuccess.onEach {
            when(it) {
                is UiViewState.Error -> {
                    hideLoading()
                    toggleErrorView(true)
                }
                is UiViewState.Loading -> {
                    showLoading(R.color.nordicBlue900)
                }
                is UiViewState.Result -> {
                    it.asResult()?.data?.let { data ->
                        hideLoading()
                        // The result is set before the success check, so the previous screen
                        // receives it whether the save worked or not.
                        setNavigationResult("edit-passenger", data)
                        if (data.isSaveSuccessful) {
                            findNavController().navigateUp()
                        } else {
                            toggleErrorView(true)
                        }
                    }
                }
                else -> Unit
            }

        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun toggleErrorView(show: Boolean) {
        with(binding.errorMessage) {
            this.text = context.getString(R.string.check_in_passenger_edit_failed)
            this.isVisible = show
            if (show) {
                // Scrolls the root's first child back to its origin so the banner at the top comes
                // into view.
                binding.root.getChildAt(0).scrollTo(0, 0)
            }
        }
    }

    /**
     * On error the label turns error900, the hint appears and the field is put into its error
     * state. Otherwise the label turns nordicBlue900 and the hint is hidden, but this method does
     * not reset the field's own error state.
     */
    private fun showOrHideErrorForInput(
        isError: Boolean,
        inputField: FocusableFieldEditText,
        label: TextView,
        hint: TextView
    ) {
        label.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isError) R.color.error900 else
                    R.color.nordicBlue900
            )
        )
        hint.visibility = if (isError) View.VISIBLE else View.GONE
        if (isError) {
            inputField.showFieldErrorState()
        }
    }

    /**
     * The spinner shows the list from getRegionsWithCodes, and the index values used by
     * setSelection refer to positions in that list.
     */
    private fun initCountryCodeSpinner() {
        val countryAdapter = ArrayAdapter(
            requireContext(), R.layout.item_country_spinner_preview, viewModel.getRegionsWithCodes()
        )
        countryAdapter.setDropDownViewResource(R.layout.item_country_spinner_dropdown)
        with(binding.countryCode) {
            adapter = countryAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    // Phone validity depends on the region, so a new country rechecks the save
                    // button.
                    updateJoinButtonState()
                }

                override fun onNothingSelected(p0: AdapterView<*>) {
                }
            }
            val index = viewModel.getCurrentRegionCodeIndex()
            // A null or -1 index from getCurrentRegionCodeIndex falls back to the first entry.
            setSelection(if (index == null || index == -1) 0 else index)
            setOnTouchListener { _, _ ->
                binding.phoneNumber.clearFocus() // input fields need to lose focus to refresh their label color
                binding.email.clearFocus()
                binding.fplusField.clearFocus()
                // performClick opens the dropdown, and returning true consumes the touch so the
                // spinner does not handle it again.
                performClick()
                true
            }
        }
    }

    /**
     * Uses the same item layouts as the country spinner, and its labels are the strings that
     * airlineCodeString reads back.
     */
    private fun initAirlineSpinner() {
        val airlineAdapter = ArrayAdapter(
            requireContext(), R.layout.item_country_spinner_preview, viewModel.getAirlinesLabelList()
        )
        airlineAdapter.setDropDownViewResource(R.layout.item_country_spinner_dropdown)
        with(binding.airlineCode) {
            adapter = airlineAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>,
                    p1: View?,
                    position: Int,
                    p3: Long,
                ) {
                    // Stores the position so the frequent-flyer validation can read
                    // viewModel.selectedAirline. The save button state is not rechecked here.
                    viewModel.setSelectedAirline(position)
                }

                override fun onNothingSelected(p0: AdapterView<*>) {}
            }

        }
    }

    private fun initEmailInput() {
        binding.email.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int,
                    p3: Int,
                ) {}

                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int,
                    p3: Int,
                ) {}

                override fun afterTextChanged(p0: Editable?) {
                    // Every edit rechecks the save button, not only when the field loses focus.
                    updateJoinButtonState()
                }
            })
            // Given to the input widget, and reads the trimmed email through the getter each time
            // it is called.
            validationFunction = {
                viewModel.isEmailValid(email)
            }

            // Field state changes are turned into label colour, hint visibility and keyboard
            // hiding through handleFocusStateChange.
            selectionChangeListener = object : FieldStateChangeListener {
                override fun stateChanged(focusState: FieldState) {
                    handleFocusStateChange(
                        focusState,
                        binding.email,
                        binding.emailLabel,
                        binding.emailHint
                    )
                }
            }
        }
    }

    private fun initPhoneInput() {
        binding.phoneNumber.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int,
                    p3: Int,
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?, p1: Int, p2: Int,
                    p3: Int,
                ) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    updateJoinButtonState()
                }
            })
            // Validates the typed number against the region currently selected in the country
            // spinner.
            validationFunction = {
                viewModel.isPhoneNumberValid(phoneNumber, regionCodeString)
            }
            selectionChangeListener = object : FieldStateChangeListener {
                override fun stateChanged(focusState: FieldState) {
                    handleFocusStateChange(
                        focusState,
                        binding.phoneNumber,
                        binding.phoneNumberLabel,
                        binding.phoneNumberHint
                    )
                }
            }

        }
    }

    private fun initFPlusInput() {
        val fplusField = binding.fplusField
        fplusField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateJoinButtonState()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The regex is null when no airline is selected or the selected airline has no member
        // number rule, and it is passed on unchanged.
        fplusField.validationFunction = {
            val memberNumberRegex =
                viewModel.selectedAirline?.memberNumberValidation?.regex
            viewModel.isFrequentFlierNumberValid(
                fNumber = frequentFlightNumber,
                regex = memberNumberRegex
            )
        }

        fplusField.selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(focusState: FieldState) {
                handleFocusStateChange(
                    focusState,
                    fplusField,
                    binding.fplusLabel,
                    binding.fplusHint
                )
            }
        }
    }

    private fun updateJoinButtonState() {
        // Recomputed from all four current field values on each call, so one invalid field
        // disables the button.
        val joinButtonEnabled = viewModel.isInputValid(
            phoneNumber = phoneNumber,
            regionCodeString = regionCodeString,
            email = email,
            frequentFlyerNumber = frequentFlightNumber
        )
        binding.buttonSaveDetails.apply {
            // Both flags are set so the button neither looks active nor reacts to clicks while the
            // input is invalid.
            isEnabled = joinButtonEnabled
            isClickable = joinButtonEnabled
        }
    }

    private fun handleFocusStateChange(
        focusState: FieldState,
        inputField: FocusableFieldEditText,
        label: TextView,
        hint: TextView
    ) {
        // SELECTED and UNSELECTED both clear the error styling, and only ERROR shows it.
        when (focusState) {
            FieldState.SELECTED -> showOrHideErrorForInput(
                isError = false,
                inputField = inputField, label = label, hint = hint
            )
            FieldState.ERROR -> showOrHideErrorForInput(
                isError = true,
                inputField = inputField, label = label, hint = hint
            )
            FieldState.UNSELECTED -> showOrHideErrorForInput(
                isError = false,
                inputField = inputField, label = label, hint = hint
            )
        }
        // Losing focus also hides the soft keyboard.
        if (focusState == FieldState.UNSELECTED) {
            binding.root.hideKeyboard()
        }
    }

    // Screen view events are not logged from this screen
    override fun logScreenViewEvent(screen: AnalyticConstants.GA4.Screen) {
    }

    companion object
}
