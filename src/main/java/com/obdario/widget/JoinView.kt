package com.obdario.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obdario.BaseActivity
import com.obdario.GA
import com.obdario.IntentClickableSpan
import com.obdario.R
import com.obdario.RestService
import com.obdario.Util
import com.obdario.databinding.JoinViewBinding
import com.obdario.util.extensions.FieldState
import com.obdario.loginui.LoginView
import com.obdario.model.JoinPayload
import com.obdario.model.JoinResponse
import com.obdario.service.PhoneNumberService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.setTextResource
import java.util.Locale

/**
 * This view shows the Obdario Plus sign-up form and provides the logic for the sign-up.
 *
 * If sign-up fails, a backend error message is displayed to the user.
 *
 * If sign-up succeeds, the user will see a confirmation with the new Obdario Plus member number
 * and can continue to log in with it.
 *
 * - The Join button is enabled/disabled in updateJoinButtonState()
 * - The Join button click is handled in setupClickListeners()
 * - Validation of the EditTexts is set up in setupFields()
 * - JoinResponse has the memberNumber from the backend, which is used for login in login()
 */
@SuppressLint("ViewConstructor")
class JoinView(context: Context, private val loginView: LoginView) :
    LinearLayout(context),
    PasswordField.PasswordFieldListener {
    val binding: JoinViewBinding = JoinViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var ffNumber: String? = null // Will be set after registration and used in login
    private val textFields = mutableListOf<EditText>()

    init {
        // use these within [allTextFieldsFilled] to decide whether to enable/disable Join-button:
        textFields.add(binding.joinFirstNameField)
        textFields.add(binding.joinFamilyNameField)
        textFields.add(binding.joinEmailField)
        textFields.add(binding.joinMobileNumberField)
        textFields.add(binding.joinPasswordField.binding.passwordField)

        setupFields()
        setupTopBar()
        IntentClickableSpan.createLink(
            context,
            binding.joinTermsText,
            Uri.parse(context.getString(R.string.join_programme_link)),
            "External Obdario Plus programme rules",
            context.getString(R.string.join_acceptRules_programme),
            ContextCompat.getColor(context, R.color.nordicBlue)
        )
        setupClickListeners()
        updateJoinButtonState()
    }

    val password get() = binding.joinPasswordField.password

    override fun onPasswordChanged() {
        updateJoinButtonState()
    }

    override fun onActionButtonPressed() {
        // on join view no action on password's done-button
    }

    /**
     * Sets up text watchers, validation and state listeners for the input fields.
     */
    private fun setupFields() {
        // A single watcher is shared by every text field. Each keystroke re-evaluates the whole
        // form and restores the normal instructions, which also hides any backend error still
        // being shown.
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateJoinButtonState()
                setupJoinInstructions()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }

        // FirstName field
        with(binding) {
            joinFirstNameField.addTextChangedListener(textWatcher)
            joinFirstNameField.setValidationFunction { joinFirstNameField.text.isNotBlank() }
            joinFirstNameField.setSelectionChangeListener { state ->
                handleFieldStateChange(state, joinFirstNameLabel, joinFirstNameHintTv)
            }

            // Family name field
            joinFamilyNameField.addTextChangedListener(textWatcher)
            joinFamilyNameField.setValidationFunction { joinFamilyNameField.text.isNotBlank() }
            joinFamilyNameField.setSelectionChangeListener { state ->
                handleFieldStateChange(state, joinFamilyNameLabel, joinFamilyNameHintTv)
            }

            setupCountryCodeSpinner()

            // Phone number field + country dropdown
            joinMobileNumberField.setSelection(binding.joinMobileNumberField.text.length)
            joinMobileNumberField.addTextChangedListener(textWatcher)
            joinMobileNumberField.setValidationFunction { validPhoneNumber() }
            joinMobileNumberField.setSelectionChangeListener { state ->
                handleFieldStateChange(state, joinMobileNumberLabel, joinMobileNumberHintTv)
            }

            // Email field
            joinEmailField.addTextChangedListener(textWatcher)
            joinEmailField.setValidationFunction { validEmail() }
            joinEmailField.setSelectionChangeListener { state ->
                handleFieldStateChange(state, joinEmailLabel, joinEmailHintTv)
            }

            // Password field
            joinPasswordField.setPasswordFieldListener(this@JoinView)
            // The size is applied here to the nested EditText, because PasswordField is a compound
            // view.
            joinPasswordField.binding.passwordField.textSize = 16f
            joinPasswordField.binding.passwordField.setValidationFunction { validPassword() }
            joinPasswordField.binding.passwordField.setSelectionChangeListener { state ->
                when (state) {
                    // The password field has its own error-styling helper because its hint stays
                    // visible and only changes color.
                    FieldState.SELECTED,
                    FieldState.UNSELECTED -> changePasswordErrorHintVisibility(false)

                    FieldState.ERROR -> changePasswordErrorHintVisibility(true)
                    else -> {}
                }
            }
        }
    }

    /**
     * Colors the password hint and label as error or normal according to the given boolean.
     */
    private fun changePasswordErrorHintVisibility(visible: Boolean) {
        binding.joinPasswordHintTv.setTextColorResource(if (visible) R.color.uglyPurple else R.color.darkGray)
        binding.joinPasswordLabel.setTextColorResource(if (visible) R.color.uglyPurple else R.color.nordicBlue)
    }

    /**
     * Shows or hides the error hint of a field depending on its new state.
     */
    private fun handleFieldStateChange(
        newState: FieldState,
        label: TextView,
        hintTv: TextView
    ) {
        when (newState) {
            FieldState.SELECTED,
            FieldState.UNSELECTED -> {
                changeFieldErrorHintVisibility(label, hintTv, false)
            }

            FieldState.ERROR -> changeFieldErrorHintVisibility(label, hintTv, true)
            else -> {}
        }
    }

    /**
     * Hides/shows the error hint and colors the label according to the given boolean.
     */
    private fun changeFieldErrorHintVisibility(label: TextView, hintTv: TextView, visible: Boolean) {
        // GONE is used rather than INVISIBLE, so the layout collapses when there is no error.
        hintTv.visibility = if (visible) View.VISIBLE else View.GONE
        label.setTextColorResource(if (visible) R.color.uglyPurple else R.color.nordicBlue)
    }

    /**
     * Sets topBar behaviour
     */
    private fun setupTopBar() {
        binding.joinViewTopBar.apply {
            setCloseButtonClickListener {
                loginView.returnToLoginScreen()
            }
        }
    }

    /**
     * Resets all fields and views to their original states.
     */
    fun resetView() {
        // The flipper is reset first, so the form is visible before it is scrolled and cleared.
        returnToJoinView(false)
        binding.joinScrollView.scrollTo(0, 0)
        resetTopBar()
        setupJoinInstructions(false)
        // Clearing text fires the shared watcher for each field. The button state is therefore
        // recomputed here, and the instructions are reset once more.
        clearFields()
    }

    private fun clearFields() {
        textFields.forEach {
            it.setText("")
        }

        binding.joinAcceptTerms.isChecked = false

        clearFieldFocus()

        // This runs after focus is cleared. Clearing focus may trigger selection-change callbacks,
        // and those are then overridden by the explicit reset to the initial state.
        resetFieldsToInitialState()
    }

    private fun clearFieldFocus() {
        binding.joinFirstNameField.clearFocus()
        binding.joinFamilyNameField.clearFocus()
        binding.joinMobileNumberField.clearFocus()
        binding.joinEmailField.clearFocus()
        binding.joinPasswordField.clearFocus()
    }

    /**
     * Resets field labels to their original states and changes the hint TVs visibilities accordingly.
     */
    private fun resetFieldsToInitialState() {
        changeFieldErrorHintVisibility(binding.joinFirstNameLabel, binding.joinFirstNameHintTv, false)
        binding.joinFirstNameField.resetToInitialState(false)
        changeFieldErrorHintVisibility(binding.joinFamilyNameLabel, binding.joinFamilyNameHintTv, false)
        binding.joinFamilyNameField.resetToInitialState(false)
        changeFieldErrorHintVisibility(binding.joinMobileNumberLabel, binding.joinMobileNumberHintTv, false)
        binding.joinMobileNumberField.resetToInitialState(false)
        changeFieldErrorHintVisibility(binding.joinEmailLabel, binding.joinEmailHintTv, false)
        binding.joinEmailField.resetToInitialState(false)
        changePasswordErrorHintVisibility(false)
        binding.joinPasswordField.binding.passwordField.resetToInitialState(false)
    }

    /**
     * Send google analytics when the visibility of this view chages
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This event also fires for ancestors. Only changes to this view itself being made visible
        // are reported.
        if (changedView == this@JoinView && visibility == VISIBLE) {
            GA.screen("Join Obdario Plus screen")
        }
    }

    /**
     * Click listeners for buttons distinct to this view.
     */
    private fun setupClickListeners() {
        binding.joinPolicyLink.onClick {
            val link = context.getString(R.string.settings_privacy_policy_link)
            openLinkInBrowser(link)
        }

        binding.joinButton.onClick {
            // The join runs off the main thread. startJoinProcess switches back to Main itself for
            // its UI work, so it must not be called in a way that assumes it is already on Main.
            CoroutineScope(Dispatchers.IO).launch {
                startJoinProcess()
            }
        }

        binding.joinTermsText.onClick {
            binding.joinAcceptTerms.toggle()
        }

        binding.joinObdarioPlusConfirmationView.joinObdarioConfirmationNextButton.onClick {
            login()
        }

        binding.joinAcceptTerms.setOnCheckedChangeListener { _, isChecked ->
            updateJoinButtonState()
            if (isChecked) {
                // The delay lets the layout settle before scrolling. Focus is then cleared so that
                // a focused field does not pull the scroll back up.
                postDelayedScrollDown()
            }
        }
        binding.joinMainContainer.onClick {
            clearFieldFocus()
            hideKeyboard()
        }
    }

    /**
     * Start join process by showing the progress indicator,
     * collecting the join request information from the fields and sending the join request to the backend.
     */
    internal suspend fun startJoinProcess() {
        withContext(Dispatchers.Main) {
            hideKeyboard()
            binding.joinInProgress.show()
        }
        // These field reads happen on the IO dispatcher after the progress indicator is shown. The
        // payload takes the country code from Util and the phone number from PhoneNumberService,
        // not from the spinner or text field.
        val email = binding.joinEmailField.text.toString()
        val joinPayload = JoinPayload(
            email,
            binding.joinFirstNameField.text.toString(),
            binding.joinFamilyNameField.text.toString(),
            Util.countryCode(context).lowercase(Locale.getDefault()),
            password,
            PhoneNumberService.fullNumber
        )

        // This launches in a new scope that is not tied to the view's lifecycle, so the result is
        // delivered even if the view has been reset or hidden in the meantime.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                // Only the first element of the returned pair is used. A null response or a
                // response with a null memberNumber is treated as a failure.
                RestService.joinObdarioPlus(joinPayload).first
            }.also { withContext(Dispatchers.Main) { updateUiAfterSuccess(it, email) } }
        }
    }

    /**
     * Shows the confirmation if the response has a member number, otherwise shows the backend error.
     */
    internal suspend fun updateUiAfterSuccess(parsedResponse: JoinResponse?, email: String?) {
        withContext(Dispatchers.Main) {
            // A non-null memberNumber is stored for login() and then shown. Any other outcome
            // hides the progress indicator, shows the backend error text and scrolls to the top so
            // the error is visible.
            parsedResponse?.memberNumber?.let { ffNumber ->
                this@JoinView.ffNumber = ffNumber
                showConfirmation(ffNumber, email)
            } ?: run {
                GA.screen("Join Obdario Plus failed screen")
                binding.joinInProgress.hide()
                setupJoinInstructions(true)
                binding.joinScrollView.fullScroll(FOCUS_UP)
            }
        }
    }

    private fun openLinkInBrowser(link: String) {
        Util.safeOpenURLInBrowser(context, Uri.parse(link))
    }

    /**
     * Some actions when join process succeeds
     *
     */
    internal fun showConfirmation(ffNumber: String?, email: String?) {
        binding.joinInProgress.hide()
        GA.screen("Join Obdario Plus success screen")
        // The buttons are removed so the close action cannot interrupt the flow from the
        // confirmation screen. resetTopBar restores them.
        binding.joinViewTopBar.setTheme(TopBar.DEFAULT_WITHOUT_BUTTONS)
        binding.joinObdarioPlusConfirmationView.joinObdarioConfirmationMemberNumber.text = ffNumber
        binding.joinObdarioPlusConfirmationView.joinObdarioConfirmationDescription.text =
            String.format(resources.getString(R.string.join_successText), email)
        binding.joinViewFlipper.apply {
            inAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_right_in)
            outAnimation = AnimationUtils.loadAnimation(context, R.anim.hold)
            // This assumes the flipper is on the form child, so showNext moves to the confirmation
            // child.
            showNext()
        }
    }

    /**
     * Enables or disables Join button depending on whether all inputs are valid
     * and the Join Terms checkbox is checked.
     **/
    private fun updateJoinButtonState() {
        binding.joinButton.apply {
            hasValidInputs().also {
                // isClickable is kept in step with isEnabled, so a disabled button also ignores
                // touches.
                isEnabled = it
                isClickable = it
            }
        }
    }

    /**
     * Returns joinViewFlipper from the confirmation view back to the Join view.
     *
     * @param animate whether to animate the transition or jump directly to the first child.
     */
    private fun returnToJoinView(animate: Boolean) {
        if (animate) {
            binding.joinViewFlipper.apply {
                inAnimation = AnimationUtils.loadAnimation(context, R.anim.hold)
                outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_right)
                showNext()
            }
        } else {
            binding.joinViewFlipper.apply {
                inAnimation = null
                outAnimation = null
                // This jumps straight to the form child without animating, so a reset always lands
                // on the form no matter which child was shown before.
                displayedChild = 0
            }
        }
    }

    /**
     * Sets the default values for the topbar when returning back to [JoinView]
     * In other words displayTopBar with back-button + white theme ([setTheme])
     */
    private fun resetTopBar() {
        binding.joinViewTopBar.apply {
            setTheme(TopBar.WHITE_WITH_BACK_BUTTON)
        }
    }

    /**
     * Uses number from the response to pre-fill login form and continue logging in.
     */
    private fun login() {
        // This does nothing until a successful join has stored a member number. The password is
        // read from the field again, so it must not have been cleared before this runs.
        ffNumber?.let {
            loginView.setCredentials(it, password)
            loginView.login()
        }
    }

    /**
     * Hides the soft keyboard
     */
    private fun hideKeyboard() {
        (context as BaseActivity).hideSoftKeyboard()
    }

    /**
     * Helper which has the join form logic to enable/disable join button
     */
    private fun hasValidInputs(): Boolean {
        // The checkbox is checked first, so the phone, email and password checks only run once the
        // terms are accepted. This method runs on every keystroke, on every country change and
        // whenever the terms box changes.
        return binding.joinAcceptTerms.isChecked &&
            validPhoneNumber() &&
            validEmail() &&
            validPassword() &&
            allTextFieldsFilled()
    }

    /**
     * Is Join button enabled depending on if all fields have information in them.
     * Use [textFields] EditText List to loop through all those and detect possible missing inputs
     */
    private fun allTextFieldsFilled() = textFields.all { it.text.isNotBlank() }

    /**
     * @return true if the email field holds a valid email address
     */
    private fun validEmail(): Boolean = Util.isValidEmail(binding.joinEmailField.text.toString())

    /**
     * Checks that the password is 8-32 characters long and doesn't contain the first or last name.
     */
    private fun validPassword() = (password.length in 8..32) && !containsUserName(password)

    /**
     * Checks whether given [password] string contains the first name or last name (ignoring case).
     * True if match found, so [password] is not accepted.
     */
    private fun containsUserName(password: String) =
        if (password.contains(binding.joinFirstNameField.text, true))
            true
        else
            password.contains(binding.joinFamilyNameField.text, true)

    /**
     * Returns true when entered phone number is valid depending on used country.
     * Uses [PhoneNumberService] for this.
     */
    private fun validPhoneNumber(): Boolean {
        return PhoneNumberService.isPhoneNumberValid(
            binding.joinMobileNumberField.text.toString().trim { it <= ' ' }
        )
    }

    /**
     * Creates spinner items from names of countries which has phone number country codes
     * Used by [PhoneNumberService].
     * Uses custom spinner selector R.layout.country_spinner_item for the drop-down items.
     */
    private fun setupCountryCodeSpinner() {
        val countryAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            PhoneNumberService.countryNameList
        )
        countryAdapter.setDropDownViewResource(R.layout.country_spinner_item)

        binding.joinCountryCodeSpinner.adapter = countryAdapter
        binding.joinCountryCodeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
                (view as TextView?)?.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.nordicBlue))
                    textSize = 15f
                }
                // The position indexes countryNameList, because that list is the adapter's data.
                PhoneNumberService.updateCountryCode(position)
                updateJoinButtonState()
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        // Setting the selection makes the listener call updateCountryCode. This keeps
        // PhoneNumberService and the spinner in step with the initially selected index.
        binding.joinCountryCodeSpinner.setSelection(PhoneNumberService.selectedIndex)
    }

    /**
     * Sets the instructions and color (on backend error) of the [joinDescription].
     * @param backendError: use true for backend error notification
     */
    internal fun setupJoinInstructions(backendError: Boolean = false) {
        binding.joinDescription.apply {
            setTextResource(if (backendError) R.string.join_backend_error else R.string.join_instructions)
            setTextColorResource(if (backendError) R.color.uglyPurple else R.color.darkGray)
        }
    }

    /**
     * Scrolls the scrollview to the bottom after a short delay and clears field focus.
     */
    private fun postDelayedScrollDown() {
        binding.joinScrollView.postDelayed(
            {
                binding.joinScrollView.fullScroll(FOCUS_DOWN)
                clearFieldFocus()
            },
            100
        )
    }
    companion object
}
