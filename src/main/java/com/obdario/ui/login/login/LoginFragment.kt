/*
 * Drives the sign-in screen. It collects a username and password, enables the login button only
 * when both pass checks, and hands the credentials to a LoginViewModel that is shared with the
 * hosting activity. Start, failure and success of a login arrive through LoginEventHandler streams
 * observed here. They toggle the spinner, show error text and recolour labels, or navigate away.
 * Navigation arguments choose full-screen mode, which relaunches MainActivity after success, or an
 * in-flow mode that pops back to the journeys screen. A frequent-flyer number with a passenger id
 * pre-fills the username and offers a guest path, and results from the reset-password and join
 * screens refill the fields.
 */
package com.obdario.ui.login.login

import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentLoginBinding
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.common.ValidationRules
import com.obdario.domain.login.LoginEventHandler
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.model.PassengerIdInternal
import com.obdario.event.Event
import com.obdario.event.StartLoginCheckEvent
import com.obdario.event.StartLoginEvent
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.ktx.ui.fragment.observeNavigationResult
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.livedata.observe
import com.obdario.ktx.ui.navigation.navigateSafe
import com.obdario.ktx.ui.views.addLiftOnScrollListener
import com.obdario.ui.common.widgets.input.FieldStateChangeListener
import com.obdario.ui.common.widgets.input.PasswordField
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.login.fplus.JoinFPlusFragment
import com.obdario.ui.login.login.model.TEST_ACCOUNTS
import com.obdario.ui.login.resetpassword.data.ResetUiModel
import com.obdario.ui.main.MainActivity
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.FieldState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    /**
     * Scoped to the activity, so flags such as isLoginInProgress outlive a recreated view. The
     * factory lambda is only read on first access, which must come after onCreate has assigned the
     * lateinit viewModelFactory.
     */
    private val viewModel: LoginViewModel by activityViewModels { viewModelFactory }

    /**
     * Set only by showLoginError, so resetMainErrorMessage clears the panel on typing only when it
     * holds a login error, not instructions or a reset success message.
     */
    private var isErrorShown: Boolean = false
    private val navArgs: LoginFragmentArgs by navArgs()
    private lateinit var viewModelFactory: LoginViewModelFactory

    /**
     * Trimmed, so input such as " 123 " is validated and sent as "123".
     */
    private val username: String
        get() = binding.userName.text.toString().trim()

    private val password: String
        get() = binding.password.password

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding =
        FragmentLoginBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.Login = AnalyticConstants.GA4.Screen.Login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableBackPressCallback()
        showTopBar(true)
        enableFullScreenMode(navArgs.isFullScreenMode)
        initScrollView()
        initTestView()
        initLoginButton()
        initUserNameInput()
        initPasswordInput()
        initJoinObdarioView()
        initResetPasswordView()
        showInfoText(getString(R.string.login_instructions))
        initExternalCheckInLink()
        observeLoginEvent()
        observeResetPasswordResult()
        observeJoinFPlusResult()
        observeLoginSuccessEvent()
        observeLoginFailEvent()
        observeStartLoginEvent()
        // On returning here after a login whose profile request did not fail, leave at once; if a
        // login is still running, bring the spinner back for the new view.
        if (viewModel.isUserLoggedIn && !viewModel.isProfileRequestFailed) {
            navigateAfterSuccess()
        } else if (viewModel.isLoginInProgress) {
            showLoading(true)
        }
        // When the arguments carry both a frequent-flyer number and a passenger id, the username
        // is pre-filled and the continue-as-guest option is offered.
        safeLet(navArgs.ffNumber, navArgs.passengerId) { ffNumber, passengerId ->
            setFfNumberFromAddAJourneyBasedLogin(ffNumber, passengerId)
        }
    }

    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        Event.bus.unregister(this)
        super.onStop()
    }

    /**
     * Back handling depends on the arguments: both number and passenger id saves guest mode and
     * returns to journeys; only a passenger id returns to guest selection; neither leaves the
     * login flow.
     */
    override fun onBackPressedCallback() {
        val ffNumber = navArgs.ffNumber
        val passengerIdInternal = navArgs.passengerId
        if (ffNumber != null && passengerIdInternal != null) {
            // Flow: user enters login screen from my journeys -> selects guest mode -> provides ff number
            saveGuestMode(passengerIdInternal)
            navigateToMyJourneys()
        } else if (ffNumber == null && passengerIdInternal != null) {
            // Flow: user enters login screen from my journeys -> selects guest mode
            navigateToGuestUserSelection()
        } else {
            // in full screen mode exit the login flow, otherwise go back
            if (navArgs.isFullScreenMode) {
               (activity as? MainActivity)?.closeLoginFlow()
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun createViewModelFactory() {
        // Uses the application context, so the factory and view model do not hold this activity.
        viewModelFactory = LoginViewModelFactory(
            requireContext().applicationContext as Application,
            AccountService.getInstance(),
            AuthService.getInstance()
        )
    }

    private fun initScrollView() {
        // Lifts the activity's top bar as the content scrolls; the spread operator passes the bar
        // as the vararg views.
        binding.scrollView.addLiftOnScrollListener(
            4,
            views = *arrayOf((requireActivity() as ToolbarsHolder).topBar)
        )
    }

    private fun initTestView() {
        // The test-account picker exists only in non-release builds.
        if (Configuration.isRelease()) {
            return
        }

        binding.title.setDebounceClickListener {

            // Each label joins the tier, "LifeTime" for lifetime accounts, and the last name, so a
            // list index maps straight back to TEST_ACCOUNTS when an item is picked.
            val testUsersFlat = TEST_ACCOUNTS.map {
                val s = if (it.isLifeTime) "LifeTime" else ""
                "${it.tier} $s ${it.lastName}"
            }.toTypedArray()

            AlertDialog.Builder(requireContext())
                .setItems(testUsersFlat) { dialog, item ->
                    val user = TEST_ACCOUNTS[item]

                    with(binding) {
                        userName.setText(user.memberNumber)
                        password.binding.passwordField.setText(user.pass)
                    }

                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun initLoginButton() {
        with(binding.login) {
            // Starts disabled unless accessibility is on. With accessibility on,
            // changeLoginButtonState returns early, so the button stays enabled and bad input is
            // spoken by announceInvalidCredentials instead.
            isEnabled = isAccessibilityOn(requireContext())
            setDebounceClickListener { login(isNewUser = false) }
        }
    }

    private fun initPasswordInput() {
        with(binding.password) {
            setPasswordFieldListener(object : PasswordField.PasswordFieldListener {
                override fun onActionButtonPressed() {
                    login(isNewUser = false)
                }

                override fun onPasswordChanged() {
                    changeLoginButtonState()
                }
            })

            // Gives the keyboard a send action, which the listener above turns into a login
            // attempt.
            binding.passwordField.imeOptions = EditorInfo.IME_ACTION_SEND

            // Inside with(binding.password), this.password is the field's own value, not the
            // fragment's property.
            binding.passwordField.setValidationFunction { viewModel.isPasswordValid(this.password) }

            binding.passwordField.setSelectionChangeListener(
                object : FieldStateChangeListener {
                    override fun stateChanged(state: FieldState) {
                        // Field states only recolour the label; forceFieldStatusChange is false
                        // because the field has already reached that state itself.
                        when (state) {
                            FieldState.ERROR -> showPasswordError(true, false)
                            FieldState.SELECTED,
                            FieldState.UNSELECTED -> showPasswordError(false, false)
                        }
                    }
                }
            )
        }
    }

    private fun initUserNameInput() {
        binding.userName.apply {
            setValidationFunction { viewModel.isUsernameValid(username) }
            // Every edit clears a shown login error and re-evaluates the button.
            addTextChangedListener(afterTextChanged = {
                resetMainErrorMessage()
                changeLoginButtonState()
            })
            setSelectionChangeListener(
                object : FieldStateChangeListener {
                    override fun stateChanged(state: FieldState) {
                        when (state) {
                            FieldState.ERROR -> showUsernameError(true, false)
                            FieldState.SELECTED,
                            FieldState.UNSELECTED -> showUsernameError(false, false)
                        }
                    }
                }
            )

            // Registered after the text listener, so restoring a saved username also recomputes
            // the button state.
            viewModel.savedUsername?.let { setText(it) }
        }
    }

    /**
     * Shows an underlined link to the external check-in page when the navigation args request it.
     */
    private fun initExternalCheckInLink() {
        if (navArgs.showExternalCheckIn) {
            with(binding.externalCheckIn) {
                visibility = View.VISIBLE
                val spannableString = SpannableString(text).apply {
                    // Underlines the whole text, from index 0 to its length.
                    setSpan(UnderlineSpan(), /* start = */ 0, /* end = */ text.length, /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                text = spannableString
                setDebounceClickListener {
                    // The last name and order id from the arguments fill the two placeholders in
                    // that order.
                    val url = String.format(
                        "https://checkin.si.amadeus.net/1ASIHSSCWEBAY/sscway/checkindirect?ISurname=%s&IFormOfIdentification=PNR&IIdentification=%s&ln=en&utm_campaign=Predeparture+email+1DD&utm_source=Predeparture+email&utm_medium=email&utm_content=OnlineCheckin",
                        navArgs.lastName,
                        navArgs.orderId
                    )
                    BrowserUtil.openURLInBrowser(requireContext(), url)
                }
            }
        }
    }

    /**
     * Guest path: the join option is hidden and continue-as-guest is shown and enabled.
     */
    private fun setFfNumberFromAddAJourneyBasedLogin(ffNumber: String, passengerIdInternal: PassengerIdInternal) {
        binding.userName.setText(ffNumber)
        showInfoText(getString(R.string.login_instructions_when_from_booking))
        binding.continueAsGuest.apply {
            isEnabled = true
            visibility = View.VISIBLE
        }
        binding.joinObdarioPlus.visibility = View.GONE
        binding.continueAsGuest.setDebounceClickListener {
            saveGuestMode(passengerIdInternal)
            navigateToMyJourneys()
        }
    }

    /**
     * Success takes priority over error, and exactly one of the three texts is visible;
     * showInfo(isError = true, isSuccess = true) shows the success text.
     */
    private fun showInfo(isError: Boolean, isSuccess: Boolean) {
        binding.infoContainer.visibility = View.VISIBLE

        when {
            isSuccess -> {
                binding.success.visibility = View.VISIBLE
                binding.error.visibility = View.GONE
                binding.info.visibility = View.GONE
            }
            isError -> {
                binding.success.visibility = View.GONE
                binding.error.visibility = View.VISIBLE
                binding.info.visibility = View.GONE
            }
            else -> {
                binding.success.visibility = View.GONE
                binding.error.visibility = View.GONE
                binding.info.visibility = View.VISIBLE
            }
        }
    }

    private fun initJoinObdarioView() {
        binding.joinObdarioPlus.setDebounceClickListener {
            hideKeyboard(binding.root)
            findNavController().navigateSafe(LoginFragmentDirections.openJoinFPlusFragment(), null)
        }
    }

    private fun initResetPasswordView() {
        binding.resetPassword.setDebounceClickListener {
            hideKeyboard(binding.root)
            findNavController().navigateSafe(
                LoginFragmentDirections.openResetPasswordFragment(
                    if (ValidationRules.isMembershipNumberValid(username)) {
                        username
                    } else {
                        null
                    }
                ),
                null
            )
        }
    }

    private fun showInfoText(text: String) {
        with(binding.info) {
            this.text = text
            // Makes links inside the instruction string clickable.
            movementMethod = LinkMovementMethod.getInstance()
        }
        showInfo(isError = false, isSuccess = false)
    }

    private fun observeLoginEvent() {
        // Collected only while the view is at least STARTED, and the collection is tied to the
        // view lifecycle scope.
        viewModel.loginEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                when (event) {
                    is StartLoginEvent -> event.apply { LoginEventHandler.startLogin(event) }
                    is StartLoginCheckEvent -> {
                        // For a failed pre-check: speak the reason, drop the keyboard and clear
                        // focus from both fields.
                        announceInvalidCredentials()
                        hideKeyboard(binding.root)
                        binding.userName.clearFocus()
                        binding.password.clearFocus()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeResetPasswordResult() {
        // The key string has to match the one the reset screen writes its result under.
        observeNavigationResult<ResetUiModel>("extra_password_reset_data", true) { data ->
            binding.joinObdarioPlus.visibility = View.GONE
            binding.userName.setText(data.fPlusNumber)
            // The description fills the reset success message; null becomes an empty string.
            showInfoOnPasswordReset(data.description ?: "")

            true
        }
    }

    private fun observeJoinFPlusResult() {
        // A finished join returns credentials that are put into the fields and logged in at once,
        // with isNewUser set to true.
        observeNavigationResult<JoinFPlusFragment.JoinFPlusResult>("result_data", true) { joinFPlusResult: JoinFPlusFragment.JoinFPlusResult ->
            binding.joinObdarioPlus.visibility = View.GONE
            binding.userName.setText(joinFPlusResult.memberNumber)
            binding.password.binding.passwordField.setText(joinFPlusResult.password)
            login(isNewUser = true)

            true
        }
    }

    private fun showUsernameError(showError: Boolean, forceFieldStatusChange: Boolean) {
        val labelColor = if (showError) {
            R.color.error900
        } else {
            R.color.nordicBlue900
        }
        binding.userNameLabel.setTextColor(ContextCompat.getColor(requireContext(), labelColor))
        // The hint or error text is recomputed from the current username whether or not an error
        // is shown.
        binding.userNameHintOrError.text = viewModel.getHintForEmailOrFPlus(username)

        // Forced only from showLoginError, where the server rejected credentials that the fields'
        // own checks did not flag.
        if (forceFieldStatusChange) {
            binding.userName.showFieldErrorState()
        }
    }

    private fun showPasswordError(showError: Boolean, forceFieldStatusChange: Boolean) {
        val labelColor = if (showError) {
            R.color.error900
        } else {
            R.color.nordicBlue900
        }
        binding.passwordLabel.setTextColor(ContextCompat.getColor(requireContext(), labelColor))

        if (forceFieldStatusChange) {
            binding.password.binding.passwordField.showFieldErrorState()
        }
    }

    private fun resetMainErrorMessage() {
        if (isErrorShown) {
            showInfo(isError = false, isSuccess = false)
            isErrorShown = false
        }
    }

    private fun changeLoginButtonState() {
        if (isAccessibilityOn(requireContext())) {
            return
        }
        // Enabled only when the view model accepts the username and the password has a
        // non-whitespace character; a password of three spaces keeps it disabled.
        val shouldButtonBeEnabled = viewModel.isUsernameValid(username) && password.isNotBlank()
        with(binding.login) {
            isEnabled = shouldButtonBeEnabled
            isClickable = shouldButtonBeEnabled
        }
    }

    private fun login(isNewUser: Boolean) {
        viewModel.login(
            username = username,
            password = password,
            isNewUser = isNewUser
        )
    }

    private fun announceInvalidCredentials() {
        if (isAccessibilityOn(requireContext())) {
            when {
                // An invalid username gets its specific error; otherwise the password is reported
                // as the problem.
                !viewModel.isUsernameValid(username) ->
                    binding.root.announceForAccessibility(viewModel.getErrorForEmailOrFPlus(username))
                else ->
                    binding.root.announceForAccessibility(getString(R.string.login_password_error_content))
            }
        }
    }

    private fun showLoading(showLoading: Boolean) {
        binding.progressBar.apply {
            if (showLoading) show() else hide()
        }
    }

    /**
     * The view model maps the status code to text. The error is also announced, and isErrorShown
     * is set so the next username edit clears it.
     */
    private fun showLoginError(statusCode: Int) {
        val errorText = viewModel.getLoginError(statusCode)
        binding.error.text = errorText
        showInfo(isError = true, isSuccess = false)
        binding.error.announceForAccessibility(errorText)
        isErrorShown = true

        // For status codes the view model selects, both fields are also forced into their error
        // state.
        if (viewModel.shouldShowUsernameAndPasswordErrors(statusCode)) {
            showUsernameError(true, true)
            showPasswordError(true, true)
        }
    }

    private fun showInfoOnPasswordReset(phoneLastDigits: String) {
        val successMsg = getString(R.string.reset_password_success, phoneLastDigits)
        binding.success.text = successMsg
        showInfo(isError = false, isSuccess = true)
        binding.success.announceForAccessibility(successMsg)
    }

    private fun showTopBar(showSettings: Boolean) {
        (requireActivity() as? ToolbarsHolder)?.apply {
            setTopBarTheme(
                if (showSettings) {
                    // Theme with back and settings buttons; the plain theme is used when leaving
                    // the flow.
                    com.obdario.ui.common.widgets.topbar.TopBar.DEFAULT_WITH_BACK_AND_SETTINGS
                } else {
                    com.obdario.ui.common.widgets.topbar.TopBar.DEFAULT
                }
            )

            showTopBar(true)
        }
    }

    private fun enableFullScreenMode(isFullScreenMode: Boolean) {
        (requireActivity() as? ToolbarsHolder)?.showNavigationBar(!isFullScreenMode)
    }

    private fun observeStartLoginEvent() {
        // Each event is handled under this class's simple name as the consumer key.
        observe(LoginEventHandler.startLogin) { event ->
            event.consumeBy(LoginFragment::class.java.simpleName) {
                hideKeyboard(binding.root)
                showLoading(true)
                // Stored in the activity-scoped view model so onViewCreated can restore the
                // spinner after view recreation.
                viewModel.isLoginInProgress = true
            }
        }
    }

    private fun observeLoginFailEvent() {
        observe(LoginEventHandler.loginFail) { event ->
            event.consumeBy(LoginFragment::class.java.simpleName) { error ->
                showLoading(false)
                // The spinner is hidden before the error is shown, and the in-progress flag is
                // cleared afterwards.
                showLoginError(error.statusCode)
                viewModel.isLoginInProgress = false
            }
        }
    }

    private fun observeLoginSuccessEvent() {
        observe(LoginEventHandler.loginSuccess) { event ->
            event.consumeBy(LoginFragment::class.java.simpleName) {
                // Cleared before navigating, so a return to this screen does not bring the spinner
                // back.
                viewModel.isLoginInProgress = false
                showLoading(false)
                navigateAfterSuccess()
            }
        }
    }

    private fun saveGuestMode(passengerIdInternal: PassengerIdInternal) {
        // The global login state is set to guest before the passenger id is stored.
        LoginStateHandler.setLoginState(LoginState.GUEST)
        viewModel.saveGuestPassengerId(passengerIdInternal)
    }

    private fun navigateAfterSuccess() {
        // in full screen mode relaunch the main activity, otherwise return to my journeys
        if (navArgs.isFullScreenMode) {
            enableFullScreenMode(isFullScreenMode = false)
            showTopBar(showSettings = false)
            MainActivity.launch(
                requireActivity(),
                showNewUserDialog = viewModel.isNewUser,
                showLoginNotification = true,
                showLogoutNotification = false
            )
            requireActivity().finish()
        } else {
            // Pops this screen, then pops back to the journeys destination.
            findNavController().popBackStack()
            navigateToMyJourneys()
        }
    }

    private fun navigateToMyJourneys() {
        if (navArgs.isFullScreenMode) {
            enableFullScreenMode(false)
            showTopBar(showSettings = false)
        }
        // inclusive = false keeps the journeys screen as the new top destination.
        findNavController().popBackStack(R.id.myJourneysFragment, false)
    }

    private fun navigateToGuestUserSelection() {
        enableFullScreenMode(isFullScreenMode = false)
        showTopBar(showSettings = false)
        // Leaves full-screen mode first, so the guest selection screen gets the navigation bar and
        // plain top bar.
        findNavController().popBackStack(R.id.guestUserSelectionFragment, false)
    }

    companion object

}
