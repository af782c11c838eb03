/*
 * Collects a membership sign-up form and submits it through JoinFPlusViewModel. The form covers
 * names, birth date, gender, phone with country code, email, country, password and terms consent.
 * On success it shows a confirmation panel with the new member number. Every input listener
 * re-runs isInputValid, so the join button is enabled only while all view-model checks pass
 * against the trimmed text read straight from the views. Three Compose views are hosted in the
 * layout: the searchable country dropdown and two error screens, which take the scroll view's
 * place when loading countries or joining fails. Closing tries the navigation back stack first,
 * then a supplied callback, then the activity view model.
 */
package com.obdario.ui.login.fplus

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.base.ui.compose.patternlib.text.ObdarioSearchableDropdown
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.account.join.Gender
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.databinding.FragmentJoinFplusBinding
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.ktx.ui.kotlin.trimWhiteSpaces
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.logger.Log
import com.obdario.ui.account.bdui.ErrorScreen
import com.obdario.ui.account.model.ErrorScreenUiModel
import com.obdario.ui.common.dialog.date_picker.CalendarConstraintsBirthday
import com.obdario.ui.common.dialog.date_picker.ObdarioDatePicker
import com.obdario.ui.common.dialog.date_picker.model.DatePickerModel
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.spans.IntentClickableSpan
import com.obdario.ui.common.widgets.input.FieldStateChangeListener
import com.obdario.ui.common.widgets.input.FocusableFieldEditText
import com.obdario.ui.common.widgets.input.PasswordField
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.login.LoginActivityViewModel
import com.obdario.util.BrowserUtil
import com.obdario.util.DateTimeUtil
import com.obdario.util.extensions.FieldState
import com.obdario.util.extensions.color
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class JoinFPlusFragment : BaseFragment<FragmentJoinFplusBinding>() {

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentJoinFplusBinding =
        FragmentJoinFplusBinding::inflate

    private val loginActivityViewModel: LoginActivityViewModel by activityViewModel()
    private val viewModel: JoinFPlusViewModel by viewModel()
    /**
     * Birth date in epoch milliseconds as delivered by the date picker. It stays null until a
     * non-junior date is picked and is reset to null when a junior date is chosen, which keeps
     * isInputValid false.
     */
    private var dateOfBirth: Long? = null
    /**
     * Set from the radio group; stays null when no known radio is checked, and is then sent to
     * join as null.
     */
    private var gender: Gender? = null
    /**
     * Consulted by closeJoinFPlusScreen only when popping the navigation back stack did not close
     * the screen; when it is null the activity view model handles the close instead.
     */
    private var closeFragmentCallback: (() -> Unit)? = null

    @Parcelize
    data class Result(val memberNumber: String, val password: String) : Parcelable

    /**
     * Passing null clears the callback, so closing falls back to the activity view model.
     */
    fun setCloseFragmentCallback(closeFragmentCallback: (() -> Unit)?) {
        this.closeFragmentCallback = closeFragmentCallback
    }

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.MembershipJoin

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        initPrivacyPolicyButton()
        initFirstNameInput()
        initSurnameInput()
        initBirthdayInput()
        initGenderInput()
        initPhoneInput()
        initEmailInput()
        initPasswordInput()
        initTermsAndConditions()
        initJoinButton()
        initConfirmationButton()
        // Collection is bound to viewLifecycleOwner, so this must run from onViewCreated, once the
        // view lifecycle exists.
        observeUiState()
        initCountryDropdown()
        initErrorScreenJoin()
        initErrorScreenCountries()
    }

    private fun initPrivacyPolicyButton() = binding.run {
        privacyPolicy.setDebounceClickListener {
            val privacyPolicyUrl = getString(R.string.settings_privacy_policy_link)
            BrowserUtil.openURLInBrowser(requireContext(), privacyPolicyUrl)
        }
    }

    private fun initBirthdayInput() = binding.birthday.apply {
        // With the key listener removed the field cannot be typed into, so a date can only arrive
        // through the picker.
        keyListener = null
        // The picker opens both when the field reports the SELECTED state and on a plain click, so
        // either path leads to onDateSelected.
        selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                Log.d("JoinBirthday stateChanged: $state")
                if (state == FieldState.SELECTED) {
                    openDatePicker()
                }
            }
        }
        setOnClickListener {
            Log.d("JoinBirthday setOnClickListener")
            openDatePicker()
        }
    }

    private fun initGenderInput() = binding.apply {
        radioGroupGender.setOnCheckedChangeListener { _, id ->
            gender = when (id) {
                R.id.radio_male -> Gender.MALE
                R.id.radio_female -> Gender.FEMALE
                else -> null
            }
        }
    }

    private fun openDatePicker() {
        // The chosen epoch milliseconds come back through onDateSelected, and
        // CalendarConstraintsBirthday bounds which dates can be picked.
        ObdarioDatePicker.build(
            datePickerModel = DatePickerModel(
                titleText = getString(R.string.join_birthday),
                onSelect = ::onDateSelected,
                calendarConstraints = CalendarConstraintsBirthday.build()
            )
        ).show(parentFragmentManager, "datePicker")
    }

    /**
     * The age test is delegated to viewModel.isJunior. A junior date wipes the stored date and
     * field text, turns the label red and offers the website instead. Otherwise the date is stored
     * and formatted in the device time zone, e.g. 0 millis shows as 01.01.1970 in UTC but as
     * 31.12.1969 in any zone behind UTC.
     */
    internal fun onDateSelected(date: Long) {
        if (viewModel.isJunior(date)) {
            dateOfBirth = null
            binding.birthday.setText(null)
            binding.birthdayLabel.setTextColor(getTextColor(true))
            openJuniorAlertDialog()
        } else {
            dateOfBirth = date
            val formattedDate = OffsetDateTime.ofInstant(
                Instant.ofEpochMilli(date), ZoneId.systemDefault()
            ).format(DateTimeUtil.buildDateTimeFormatter("dd.MM.yyyy"))
            binding.birthday.setText(formattedDate)
            binding.birthdayLabel.setTextColor(getTextColor(false))
            updateJoinButtonState()
        }
    }

    private fun openJuniorAlertDialog() {
        // Returns without a dialog when the fragment has no context. The isAdded check guards the
        // confirm action, which can run after the fragment has been removed.
        JuniorAlertDialog(context ?: return) {
            Log.d("ObdarioDatePicker Open Fcom")
            if (isAdded) {
                openJoinFormForJuniorOnWebsite()
                // After the browser is opened, the in-app form is closed because the junior path
                // continues on the website.
                closeJoinFPlusScreen()
            }
        }.show()
    }

    private fun openJoinFormForJuniorOnWebsite() {
        val context = context ?: return
        val url = viewModel.getJoinFPlusUrl()
        BrowserUtil.openURLInBrowser(context, url)
    }

    internal fun closeJoinFPlusScreen() {
        // findNavController throws when the fragment is not inside a navigation host. runCatching
        // turns that, like popBackStack returning false, into wasClosed being false.
        val wasClosed = runCatching {
            findNavController().popBackStack()
        }.getOrDefault(false)
        if (wasClosed.not()) {
            // The supplied callback wins; the run block executes only when the callback is null,
            // since invoke itself returns a non-null Unit.
            closeFragmentCallback?.invoke() ?: run {
                loginActivityViewModel.onJoinFPlusBackClick()
            }
        }
    }

    /**
     * Records the success screen, fills in the member number and success text, and reveals the
     * confirmation panel.
     */
    private fun showConfirmationView(data: JoinFPlusViewModel.JoinFPlusUiModel) = binding.confirmationView.run {
        FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.MembershipJoinSuccess, JoinFPlusFragment::class.simpleName)
        memberNumber.text = data.memberNumber
        description.text = getString(R.string.join_success_text, email)
        root.isVisible = true
    }

    /**
     * Only the error case touches the field itself; clearing the error just recolours the label
     * and hides the error text, leaving the field's own state to its widget.
     */
    private fun showOrHideErrorForInput(
        showError: Boolean, inputField: FocusableFieldEditText, label: TextView, errorText: TextView
    ) {
        label.setTextColor(getTextColor(showError))
        errorText.isVisible = showError
        if (showError) {
            inputField.showFieldErrorState()
        }
    }

    private fun initEmailInput() = binding.apply {
        email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateJoinButtonState()
                updateInfoTextState()
            }
        })
        // Inside binding.apply the bare name email means the view, so the qualifier is needed to
        // reach the fragment's trimmed-text getter.
        email.validationFunction = { viewModel.isEmailValid(this@JoinFPlusFragment.email) }
        email.selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                handleFocusStateChange(state, email, emailLabel, emailHint)
            }
        }
    }

    /**
     * Both this and toggleErrorScreenJoinVisibility write joinScrollView, so whichever ran last
     * decides whether the form is visible.
     */
    internal fun toggleErrorScreenCountriesVisibility(isVisible: Boolean) {
        binding.joinScrollView.isVisible = !isVisible
        binding.errorScreenCountries.isVisible = isVisible
    }

    private fun toggleErrorScreenJoinVisibility(isVisible: Boolean) {
        binding.joinScrollView.isVisible = !isVisible
        binding.errorScreenJoin.isVisible = isVisible
    }

    private fun showLoading(show: Boolean) {
        if (show) binding.progressBar.show() else binding.progressBar.hide()
    }

    /**
     * Password errors tint only the label and hint text, unlike the other fields, which also show
     * an error text and field error state.
     */
    private fun showErrorForPasswordInput(show: Boolean) {
        binding.apply {
            val textColor = getTextColor(show)
            passwordHint.setTextColor(textColor)
            passwordLabel.setTextColor(textColor)
        }
    }

    private fun initPhoneInput() {
        initCountryCodeSpinner()
        binding.phoneNumber.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    updateJoinButtonState()
                    updateInfoTextState()
                }
            })
            // Validation runs on the fragment's trimmed phoneNumber getter, while join sends the
            // value after viewModel.cleanPhoneNumber.
            validationFunction = { viewModel.isPhoneNumberValid(phoneNumber) }
            selectionChangeListener = object : FieldStateChangeListener {
                override fun stateChanged(focusState: FieldState) {
                    // this@apply is the phone number field.
                    handleFocusStateChange(focusState, this@apply, binding.phoneNumberLabel, binding.phoneNumberHint)
                }
            }
        }
    }

    private fun initFirstNameInput() = binding.firstName.apply {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateJoinButtonState()
                updateInfoTextState()
            }
        })
        validationFunction = { viewModel.isFirstNameValid(firstName) }
        selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                handleFocusStateChange(state, this@apply, binding.firstNameLabel, binding.firstNameHint)
            }
        }
    }

    private fun initSurnameInput() = binding.surname.apply {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateJoinButtonState()
                updateInfoTextState()
            }
        })
        validationFunction = { viewModel.isSurnameValid(surname) }
        selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                handleFocusStateChange(state, this@apply, binding.surnameLabel, binding.surnameHint)
            }
        }
    }

    /**
     * The spinner lists getRegionsWithCodes, and the selected position is handed to
     * saveSelectedCountryCode as an index into that same list.
     */
    private fun initCountryCodeSpinner() {
        val adapter = ArrayAdapter(
            requireContext(), R.layout.item_country_spinner_preview, viewModel.getRegionsWithCodes()
        )
        adapter.setDropDownViewResource(R.layout.item_country_spinner_dropdown)
        binding.countryCode.also {
            it.adapter = adapter
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(adapterView: AdapterView<*>) {}
                override fun onItemSelected(adapterView: AdapterView<*>, p1: View?, position: Int, p3: Long) {
                    viewModel.saveSelectedCountryCode(position)
                    updateJoinButtonState()
                }
            }
            val regionCodeIndex = viewModel.getCurrentRegionCodeIndex()
            // A -1 from getCurrentRegionCodeIndex means no match and falls back to the first
            // entry, e.g. 5 selects the sixth item and -1 selects item 0. The resulting
            // onItemSelected stores the code and refreshes the button.
            it.setSelection(if (regionCodeIndex != -1) regionCodeIndex else 0)
        }
    }

    private fun initErrorScreenCountries() = binding.errorScreenCountries.apply {
        // The composition is disposed with the view tree's lifecycle, i.e. when the fragment's
        // view is destroyed, not merely when detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ObdarioThemeV2 {
                // Keying remember on the view model keeps the same lambda instances across
                // recompositions.
                val loadCountries: () -> Unit = remember(viewModel) { { viewModel.loadCountries() } }
                // Retry reloads the country list; the close button leaves the whole join screen.
                val closeScreen = remember(this@JoinFPlusFragment) { { closeJoinFPlusScreen() } }
                ErrorScreen(
                    errorScreenUiModel = ErrorScreenUiModel(
                        description = AndroidStringResource(R.string.generic_error_message_description),
                        logoutButtonLabel = AndroidStringResource(R.string.btn_close)
                    ),
                    onGenericErrorClick = loadCountries,
                    onLogoutClick = closeScreen
                )
            }
        }
    }

    private fun initErrorScreenJoin() = binding.errorScreenJoin.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ObdarioThemeV2 {
                // The only action hides this error screen and returns to the form with its inputs
                // intact; the logout button is hidden.
                val closeScreen = remember(this@JoinFPlusFragment) { { toggleErrorScreenJoinVisibility(false) } }
                ErrorScreen(
                    errorScreenUiModel = ErrorScreenUiModel(
                        description = AndroidStringResource(R.string.join_backend_error),
                        logoutButtonLabel = AndroidStringResource(R.string.btn_close)
                    ),
                    showLogoutButton = false,
                    onGenericErrorClick = closeScreen
                )
            }
        }
    }

    /**
     * These getters re-read and trim the live view text on every access, so each validation and
     * the join call see the current input.
     */
    private val firstName get() = binding.firstName.text.toString().trimWhiteSpaces()
    private val surname get() = binding.surname.text.toString().trimWhiteSpaces()
    private val phoneNumber get() = binding.phoneNumber.text.toString().trimWhiteSpaces()
    private val email get() = binding.email.text.toString().trimWhiteSpaces()

    private fun initCountryDropdown() = binding.country.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ObdarioThemeV2 {
                // Starts from idle until the view model's countries flow first emits.
                val countries by viewModel.countries.collectAsState(UiViewState.idle())
                val countrySearchInput by viewModel.countrySearchInput.collectAsState()
                // Re-runs on each change of the search text: the label turns red while the
                // dropdown is not valid, and the join button is re-evaluated.
                LaunchedEffect(countrySearchInput) {
                    val isSearchInputValid = viewModel.isCountryDropdownValid()
                    binding.countryLabel.setTextColor(getTextColor(isSearchInputValid.not()))
                    updateJoinButtonState()
                }
                LaunchedEffect(countries) {
                    // Loading hides the country error screen and shows the spinner, and ErrorV2
                    // shows the error screen. Every other state, including Result and idle, only
                    // hides the spinner.
                    if (countries == UiViewState.Loading) {
                        toggleErrorScreenCountriesVisibility(false)
                        showLoading(true)
                    } else if (countries is UiViewState.ErrorV2) {
                        toggleErrorScreenCountriesVisibility(true)
                        showLoading(false)
                    } else {
                        showLoading(false)
                    }
                }
                // The dropdown is composed only once a result exists; while loading or after an
                // error the slot stays empty.
                if (countries is UiViewState.Result) {
                    val result = countries.asResult()
                    // A missing result or missing data yields an empty list rather than null.
                    val availableCountries = result?.data?.values.orEmpty()
                    val isError = viewModel.isCountryDropdownValid().not()
                    val onSelect = remember(viewModel) { viewModel::onSelectCountry }
                    val onSearch = remember(viewModel) { viewModel::onSearchCountries }
                    // Pressing Done on the keyboard moves focus to the password field.
                    val keysActions = remember(this@JoinFPlusFragment) {
                        KeyboardActions(onDone = { binding.password.requestFocus() })
                    }
                    ObdarioSearchableDropdown(
                        countrySearchInput,
                        availableCountries,
                        isError,
                        onSearch,
                        onSelect,
                        keysActions
                    )
                }
            }
        }
    }

    private fun initPasswordInput() = binding.password.apply {
        // Password edits re-check the join button; the field's action button does nothing here.
        passwordFieldListener = object : PasswordField.PasswordFieldListener {
            override fun onPasswordChanged() {
                updateJoinButtonState()
            }

            override fun onActionButtonPressed() {}
        }
        // binding and password resolve on the PasswordField itself here
        binding.passwordField.validationFunction = { viewModel.isPasswordValid(getPassword()) }
        // SELECTED and UNSELECTED both clear the password error tint; only ERROR applies it.
        binding.passwordField.selectionChangeListener = object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                when (state) {
                    FieldState.SELECTED, FieldState.UNSELECTED -> showErrorForPasswordInput(false)
                    FieldState.ERROR -> showErrorForPasswordInput(true)
                }
            }
        }
    }

    private fun initTermsAndConditions() {
        binding.termsAndConditions.also {
            // Makes termsAndConditions show the join_accept_rules_programme text with a clickable
            // link built from the join_programme_link resource, coloured nordicBlue900.
            IntentClickableSpan.createLink(
                it,
                AndroidStringResource(R.string.join_programme_link),
                "External Obdario Plus programme rules",
                getString(R.string.join_accept_rules_programme),
                ContextCompat.getColor(requireContext(), R.color.nordicBlue900)
            )
        }
        // Ticking or unticking consent re-checks the button, since the checkbox is the first
        // condition in isInputValid.
        binding.termsCheckbox.setOnCheckedChangeListener { _, _ ->
            updateJoinButtonState()
        }
    }

    private fun initJoinButton() {
        binding.joinButton.setDebounceClickListener {
            binding.root.hideKeyboard()
            // Local copies take a snapshot of the mutable fields, which also lets the compiler
            // smart-cast dateOfBirth to non-null after the check.
            val phoneNumber = viewModel.cleanPhoneNumber(phoneNumber)
            val password = binding.password.getPassword()
            val gender = gender
            val dateOfBirth = dateOfBirth
            // The button is normally disabled without a date; if the click gets through anyway, it
            // returns without joining.
            if (dateOfBirth == null) {
                return@setDebounceClickListener
            }
            viewModel.join(
                firstName = firstName,
                surname = surname,
                phoneNumber = phoneNumber,
                email = email,
                password = password,
                gender = gender,
                dateOfBirth = dateOfBirth,
                languageCode = LanguageRepository.getLanguageCodeAndCountry()
            )
        }
    }

    private fun initConfirmationButton() {
        binding.confirmationView.next.setDebounceClickListener {
            // The context is captured before closing, because popping the screen can detach the
            // fragment, after which context returns null.
            val context = context
            closeJoinFPlusScreen()
            if (context != null) {
                loginActivityViewModel.onLoginClick(context)
            }
        }
    }

    private fun observeUiState() {
        // Updates are collected only while the view is at least STARTED and stop with the view
        // lifecycle scope, so binding is touched only while the view exists.
        viewModel.joinUiState.onEach { state ->
            when (state) {
                is UiViewState.Loading -> showLoading(true)
                is UiViewState.Result -> {
                    showLoading(false)
                    // A result without data shows no confirmation, but the join error screen is
                    // still hidden.
                    state.data?.let(::showConfirmationView)
                    toggleErrorScreenJoinVisibility(false)
                }
                is UiViewState.ErrorV2 -> {
                    FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.MembershipJoinFailure, this::class.simpleName)
                    toggleErrorScreenJoinVisibility(true)
                    // Scrolls to the top once the error screen appears.
                    binding.joinScrollView.fullScroll(View.FOCUS_UP)
                    showLoading(false)
                }
                else -> showLoading(false)
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleFocusStateChange(
        focusState: FieldState, inputField: FocusableFieldEditText, label: TextView, hint: TextView
    ) {
        // Focus gained or lost clears the error display; only ERROR shows it.
        when (focusState) {
            FieldState.SELECTED, FieldState.UNSELECTED -> showOrHideErrorForInput(false, inputField, label, hint)
            FieldState.ERROR -> showOrHideErrorForInput(true, inputField, label, hint)
        }
    }

    /**
     * Any text edit restores the instructions text in the normal colour, replacing whatever the
     * info line showed before.
     */
    private fun updateInfoTextState() {
        binding.infoOrError.setText(R.string.join_instructions)
        binding.infoOrError.setTextColor(getTextColor(false))
    }

    /**
     * Invoked from every input listener, date selection, country search and the spinner, so the
     * button tracks the full form state.
     */
    private fun updateJoinButtonState() {
        val inputValid = isInputValid()
        binding.joinButton.also {
            // Enabled and clickable are set together, so a disabled button also ignores clicks.
            it.isEnabled = inputValid
            it.isClickable = inputValid
        }
    }

    /**
     * The && chain evaluates left to right and stops at the first failure, e.g. with consent
     * unticked none of the view-model validators run.
     */
    private fun isInputValid() =
        binding.termsCheckbox.isChecked && viewModel.isFirstNameValid(firstName) && viewModel.isSurnameValid(surname) &&
                viewModel.isPhoneNumberValid(phoneNumber) && viewModel.isEmailValid(email) &&
                viewModel.isPasswordValid(binding.password.getPassword()) &&
                viewModel.isCountryDropdownValid() && (dateOfBirth != null)

    /**
     * Returns error900 for error states and nordicBlue900 otherwise. requireContext throws if the
     * fragment is not attached.
     */
    internal fun getTextColor(withError: Boolean): Int = if (withError) {
        requireContext().color(R.color.error900)
    } else {
        requireContext().color(R.color.nordicBlue900)
    }
}
