/*
 * Builds a login screen as a LinearLayout that inflates its own layout and checks the member
 * number or email and the password as the user types. When both are valid, it posts a
 * StartLoginEvent on the EventBus. A ViewFlipper holds the login form at index 0, and init adds a
 * join form and a reset-password form after it; animateChildViewIn and returnToLoginScreen move
 * between them. A TextSwitcher shows either the instructions or a login error, and isErrorShown
 * records when an error has been set so that resetMainErrorMessage can swap the instructions back.
 * While attached, the view listens for StartLoginEvent, StartLoginCheckEvent, LoginFailEvent and
 * OpenSettingsEvent on the main thread.
 */
package com.obdario.loginui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.obdario.BaseActivity
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.LoginViewBinding
import com.obdario.event.Event
import com.obdario.event.LoginFailEvent
import com.obdario.event.OpenSettingsEvent
import com.obdario.event.StartLoginCheckEvent
import com.obdario.event.StartLoginEvent
import com.obdario.util.extensions.FieldState
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.login.CredentialsHandler
import com.obdario.service.PrefsService
import com.obdario.settings.SettingsActivity
import com.obdario.widget.Button
import com.obdario.widget.FieldStateChangeListener
import com.obdario.widget.JoinView
import com.obdario.widget.LoadingOverlay
import com.obdario.widget.PasswordField
import com.obdario.widget.ResetPasswordView
import com.google.android.material.snackbar.Snackbar

import java.net.HttpURLConnection

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.setTextResource

/**
 * Implements ResetPasswordView.ResetPasswordListener so the reset form can hand the phone number
 * and member number back through onResetPasswordComplete.
 */
class LoginView @JvmOverloads constructor(
    ctx: Context
) : LinearLayout(ctx), ResetPasswordView.ResetPasswordListener {

    /**
     * Assigned only by the non-release test-account click handler, so showSnackbar must not run
     * before that assignment or the lateinit access throws.
     */
    lateinit var snackbar: Snackbar

    /**
     * Trimmed, so surrounding spaces never affect validation or the StartLoginEvent payload.
     */
    val username: String
        get() = binding.loginUsernameField.text.toString().trim()

    val password: String
        get() = binding.loginPasswordField.password

    /**
     * Compares the flipper's visible child to the companion indices, which hold because init
     * inserts the join view at 1 and the reset view at 2 after the layout's own child at 0.
     */
    val isOnLoginPage: Boolean
        get() = viewSwitcher.displayedChild == LOGIN_VIEW

    val isOnJoinPage: Boolean
        get() = viewSwitcher.displayedChild == JOIN_VIEW

    /**
     * The text the switcher returns to when an error is cleared; setupTextSwitcher sets it, so a
     * later reset shows the most recent instructions, including the reset-password success
     * message.
     */
    private lateinit var loginInstructionsText: String

    /**
     * Grows on every debug tap, and the modulo in the click handler maps it back into the list:
     * with ten entries, the eleventh tap (index 10) picks entry 0 again.
     */
    private var testUserIndex = 0

    /**
     * Each entry holds a member number, password, tier and label; the tier chooses the snackbar
     * tint in showSnackbar.
     */
    private val testUsersAndTiers = listOf(
        listOf("690876032", "<test-password>", "Lumo", "Ville"),
        listOf("690875851", "<test-password>", "Platinum", "Arvo"),
        listOf("690875919", "<test-password>", "Gold", "Kulta"),
        listOf("690875976", "<test-password>", "Silver", "Veli"),
        listOf("690876073", "<test-password>", "Basic", "Pekka"),
        listOf("690876131", "<test-password>", "Basic", "Berta"),
        listOf("690876149", "<test-password>", "Basic", "Siiri"),
        listOf("690876156", "<test-password>", "Basic", "Emma"),
        listOf("690943337", "<test-password>", "Basic", "Kaisa"),
        listOf("690876057", "<test-password>", "Junior", "Janne")
    )

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * and findViewById in init can reach them; being declared above init, it is initialised first.
     */
    private val binding = LoginViewBinding
        .inflate(LayoutInflater.from(ctx), this, true)

    private lateinit var loadingOverlay: LoadingOverlay

    private lateinit var joinView: JoinView
    private lateinit var resetPasswordView: ResetPasswordView

    private lateinit var loginButton: Button

    private lateinit var joinObdarioLink: View
    private lateinit var skipLoginLink: View

    private lateinit var errorView: TextView
    private lateinit var textSwitcher: TextSwitcher
    private lateinit var viewSwitcher: ViewFlipper

    /**
     * Set by clearErrorShown once setLoginErrorText has shown an error, and cleared by
     * resetMainErrorMessage.
     */
    private var isErrorShown = false

    init {
        joinView = JoinView(ctx, this)

        // These listeners are attached before the autofill and debug setText calls below, and
        // loginButton is assigned before those calls, so a prefilled username already runs
        // changeLoginButtonState.
        setupUsernameField()
        setupPasswordField()
        setupJoinObdarioLink()

        loadingOverlay = findViewById(R.id.loading)

        loginButton = findViewById(R.id.loginButton)
        // Starts disabled; changeLoginButtonState enables it once both fields are valid, unless
        // accessibility is on, in which case it is enabled below and stays so.
        loginButton.isEnabled = false
        loginButton.setOnClickListener { loginIfValid() }

        skipLoginLink = findViewById(R.id.skipLoginLink)
        // Stays disabled until setupForFfNumberFromAddAJourneyBasedLogin enables it and gives it a
        // click handler.
        skipLoginLink.isEnabled = false

        findViewById<TextView>(R.id.loginResetPasswordLink).setOnClickListener { resetPasswordClicked() }

        viewSwitcher = findViewById(R.id.loginViewSwitcher)
        viewSwitcher.addView(
            joinView, JOIN_VIEW,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        resetPasswordView = ResetPasswordView(ctx, this)
        viewSwitcher.addView(
            resetPasswordView, RESET_PASSWORD_VIEW,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        textSwitcher = findViewById(R.id.loginInstructionsContainer)
        // A TextSwitcher needs two TextView children to animate between; the second is kept as
        // errorView so setupTextSwitcher can colour it.
        textSwitcher.addView(View.inflate(ctx, R.layout.login_feedback, null))

        errorView = (View.inflate(ctx, R.layout.login_feedback, null)) as TextView

        textSwitcher.addView(errorView)

        val instructions = ctx.getString(R.string.login_instructions)
        setupTextSwitcher(R.color.darkGray, instructions)

        // Prefills a remembered member number when CredentialsHandler returns one; null leaves the
        // field empty.
        val username = CredentialsHandler.getAutofillMemberNumber()
        if (username != null) {
            binding.loginUsernameField.setText(username)
        }

        // Outside release builds, each tap on textView fills both fields with the next test
        // account and shows its tier and label in a tinted snackbar.
        if (!Configuration.isRelease()) {
            binding.textView.setOnClickListener {
                val account = testUsersAndTiers[testUserIndex++ % testUsersAndTiers.size]
                binding.loginUsernameField.setText(account.first())
                binding.loginPasswordField.binding.passwordField.setText(account[1])
                snackbar = Snackbar.make(this, "${account[2]} ${account[3]}", Snackbar.LENGTH_SHORT)
                showSnackbar(account[2])
            }
        }

        // With accessibility on, the button is enabled from the start so users can always trigger
        // loginIfValid and hear announceInvalidCredentials. Otherwise, tapping the container
        // clears focus from both fields and hides the keyboard.
        if (isAccessibilityOn(ctx)) {
            loginButton.isEnabled = true
        } else {
            binding.loginScreenComponentsContainer.isClickable = true
            binding.loginScreenComponentsContainer.setOnClickListener {
                binding.loginUsernameField.clearFocus()
                binding.loginPasswordField.clearFocus()
                this.hideSoftKeyboard()
            }
        }
    }

    /**
     * Unknown tiers fall back to black; Junior and Basic share gray, and Platinum and Lumo share
     * one colour.
     */
    private fun showSnackbar(tier: String) {
        snackbar.setBackgroundTint(
            when (tier) {
                "Junior" -> resources.getColor(R.color.gray)
                "Basic" -> resources.getColor(R.color.gray)
                "Silver" -> resources.getColor(R.color.silver)
                "Gold" -> resources.getColor(R.color.gold)
                "Platinum" -> resources.getColor(R.color.plusPlatinum)
                "Lumo" -> resources.getColor(R.color.plusPlatinum)
                else -> resources.getColor(R.color.black)
            }
        )
        snackbar.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Event.getBus().register(this)
        contentDescription = context.getString(R.string.startpage_login)
        requestFocus()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        Event.getBus().unregister(this)
    }

    /**
     * Consumes every touch that reaches this view, so touches never pass through to views behind
     * it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Both the field's action button and its IME send action lead to login, and edits recheck the
     * button. The ERROR state turns the label purple, SELECTED and UNSELECTED restore blue, and
     * any other state changes nothing.
     */
    private fun setupPasswordField() {
        binding.loginPasswordField.setPasswordFieldListener(object : PasswordField.PasswordFieldListener {
            override fun onActionButtonPressed() {
                loginIfValid()
            }

            override fun onPasswordChanged() {
                changeLoginButtonState()
            }
        })

        binding.loginPasswordField.binding.passwordField.imeOptions = EditorInfo.IME_ACTION_SEND

        binding.loginPasswordField.binding.passwordField.setValidationFunction {
            validPassword()
        }

        binding.loginPasswordField.binding.passwordField.setSelectionChangeListener(object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                when (state) {
                    FieldState.ERROR -> changePasswordFieldErrorHintVisibility(true)
                    FieldState.SELECTED, FieldState.UNSELECTED -> changePasswordFieldErrorHintVisibility(false)
                    else -> {
                        // NOOP
                    }
                }
            }
        })
    }

    private fun setupUsernameField() {
        binding.loginUsernameField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Every keystroke in the username clears a shown error back to the instructions and
            // rechecks whether the button can be enabled.
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                resetMainErrorMessage()
                changeLoginButtonState()
            }
        })

        binding.loginUsernameField.setValidationFunction {
            validUsername()
        }

        binding.loginUsernameField.setSelectionChangeListener(object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                when (state) {
                    FieldState.ERROR -> changeUsernameFieldErrorHintVisibility(true)
                    FieldState.SELECTED, FieldState.UNSELECTED -> changeUsernameFieldErrorHintVisibility(false)
                    else -> {
                        // NOOP
                    }
                }
            }
        })
    }

    /**
     * The label is purple on error and blue otherwise. The hint text is picked again from the
     * current input on each call but shown only when isError and showHint are both true.
     * showErrorState also pushes the field into its error look, which happens after a rejected
     * login.
     */
    private fun changeUsernameFieldErrorHintVisibility(
        isError: Boolean,
        showHint: Boolean = true,
        showErrorState: Boolean = false
    ) {
        binding.loginUsernameFieldLabel.setTextColorResource(
            if (isError) R.color.uglyPurple
            else R.color.nordicBlue
        )

        binding.loginUsernameHintTv.setTextResource(emailOrObdarioPlusNumberHint())

        if (isError && showHint) {
            binding.loginUsernameHintTv.visibility = VISIBLE
        } else {
            binding.loginUsernameHintTv.visibility = GONE
        }

        if (showErrorState) {
            binding.loginUsernameField.showFieldErrorState()
        }
    }

    /**
     * Same label recolouring as the username version, without a hint; showFieldErrorState puts the
     * password field into its error look.
     */
    private fun changePasswordFieldErrorHintVisibility(
        isError: Boolean,
        showFieldErrorState: Boolean = false
    ) {
        binding.loginPasswordLabel.setTextColorResource(
            if (isError) R.color.uglyPurple
            else R.color.nordicBlue
        )

        if (showFieldErrorState) {
            binding.loginPasswordField.binding.passwordField.showFieldErrorState()
        }
    }

    /**
     * Accepts either a valid membership number or a valid email, as judged by Util.
     */
    private fun validUsername() = Util.isMembershipNumberValid(username) || Util.isValidEmail(username)

    /**
     * Requires at least four characters: "abcd" passes and "abc" fails, and no other rule is
     * checked.
     */
    private fun validPassword() = password.length > 3

    @StringRes
    private fun emailOrObdarioPlusNumberHint(): Int {
        // Only an all-digit value selects the Obdario Plus hint. An empty value does not match
        // \d+, so "" or "123a" selects the email hint.
        return if (binding.loginUsernameField.text.matches("\\d+".toRegex())) {
            R.string.login_obdario_plus_hint
        } else {
            R.string.login_email_hint
        }
    }

    /**
     * Picks the screen-reader message for an invalid username, using the same all-digit test as
     * emailOrObdarioPlusNumberHint.
     */
    @StringRes
    private fun emailOrFPlusErrorContentDes(): Int {
        return if (binding.loginUsernameField.text.matches("\\d+".toRegex())) {
            R.string.login_obdario_plus_error_content
        } else {
            R.string.login_email_error_content
        }
    }

    fun hideLoadingOverlay() {
        loadingOverlay.hide()
    }

    private fun showLoadingOverlay() {
        loadingOverlay.show()
    }

    /**
     * Sets isErrorShown to true; setLoginErrorText calls it after showing an error, so the next
     * resetMainErrorMessage restores the instructions.
     */
    private fun clearErrorShown() {
        isErrorShown = true
    }

    /**
     * The new view slides in from the right while the current one holds still underneath.
     */
    private fun animateChildViewIn(newView: Int) {

        viewSwitcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.fast_right_in)
        viewSwitcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.hold)
        viewSwitcher.displayedChild = newView
    }

    /**
     * Animates and logs the screen to GA only when leaving another sub-view, but resets the fields
     * in every case.
     */
    fun returnToLoginScreen() {

        if (viewSwitcher.displayedChild != LOGIN_VIEW) {
            GA.screen("Login screen")

            viewSwitcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.hold)
            viewSwitcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_right)
            viewSwitcher.displayedChild = LOGIN_VIEW
        }

        resetView()
    }

    fun resetView() {
        resetMainErrorMessage()

        resetDataFields()
    }

    /**
     * Does nothing unless an error is shown, so typing does not replay the switcher animation on
     * every character.
     */
    private fun resetMainErrorMessage() {
        if (isErrorShown) {
            textSwitcher.setText(loginInstructionsText)
            isErrorShown = false
        }
    }

    /**
     * Clears the password text but keeps the username, and returns both fields and labels to their
     * non-error look.
     */
    private fun resetDataFields() {
        changeUsernameFieldErrorHintVisibility(false)
        binding.loginUsernameField.resetToInitialState(false)
        binding.loginPasswordField.binding.passwordField.setText("")
        changePasswordFieldErrorHintVisibility(false)
        binding.loginPasswordField.binding.passwordField.resetToInitialState(false)
    }

    /**
     * Passes the current trimmed username to the reset form so the user need not type it again.
     */
    private fun resetPasswordClicked() {
        resetPasswordView.resetView()
        resetPasswordView.userName = username
        animateChildViewIn(RESET_PASSWORD_VIEW)
        hideSoftKeyboard()
    }

    private fun setupJoinObdarioLink() {

        joinObdarioLink = findViewById(R.id.joinObdarioPlus)
        joinObdarioLink.setOnClickListener {
            hideSoftKeyboard()
            clearJoinForm()
            animateChildViewIn(JOIN_VIEW)
        }
    }

    private fun clearJoinForm() {
        joinView.resetView()
    }

    /**
     * Sets the visible text without animating, then styles that visible TextView;
     * LinkMovementMethod makes links in the text clickable. The error child is coloured purple
     * here first, and the visible view gets the obdario_plus_login_instructions id.
     */
    private fun setupTextSwitcher(colorRes: Int, loginInstructionsText: String) {
        errorView.setTextColor(ContextCompat.getColor(context, R.color.uglyPurple))

        this.loginInstructionsText = loginInstructionsText
        textSwitcher.setCurrentText(loginInstructionsText)
        val view = textSwitcher.currentView as TextView
        view.setTextColor(ContextCompat.getColor(context, colorRes))
        view.movementMethod = LinkMovementMethod.getInstance()
        view.id = R.id.obdario_plus_login_instructions
    }

    /**
     * If an error is already shown, the text is replaced in place; otherwise setText animates from
     * the instructions to the error. For 400 or 401, both fields also get their error look with
     * the username hint hidden, while a code such as 500 only shows the fetch error text.
     */
    private fun setLoginErrorText(statusCode: Int) {
        val errorText = context.getText(errorTextResId(statusCode))

        if (isErrorShown) {
            textSwitcher.setCurrentText(errorText)
        } else {
            textSwitcher.setText(errorText)
        }

        textSwitcher.announceForAccessibility(errorText)
        clearErrorShown()

        if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST || statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            changeUsernameFieldErrorHintVisibility(isError = true, showErrorState = true, showHint = false)
            changePasswordFieldErrorHintVisibility(isError = true, showFieldErrorState = true)
        }
    }

    fun setCredentials(memberNumber: String, password: String) {
        binding.loginUsernameField.setText(memberNumber)
        binding.loginPasswordField.binding.passwordField.setText(password)
    }

    /**
     * With accessibility on this does nothing, leaving the button enabled as init set it.
     */
    private fun changeLoginButtonState() {
        if (!isAccessibilityOn(context)) {
            val enabled = validUsername() && validPassword()
            loginButton.isEnabled = enabled
            loginButton.isClickable = enabled
        }
    }

    /**
     * All bus handlers run on the main thread because they change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StartLoginEvent) {
        hideSoftKeyboard()
        showLoadingOverlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StartLoginCheckEvent) {
        hideSoftKeyboard()
        binding.loginUsernameField.clearFocus()
        binding.loginPasswordField.clearFocus()
    }

    /**
     * Hides the overlay that StartLoginEvent showed and displays the message chosen by the status
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginFailEvent) {
        hideLoadingOverlay()
        setLoginErrorText(event.statusCode)
    }

    /**
     * Called from the button, the password field's action and external callers. Invalid input
     * posts StartLoginCheckEvent, which this view also receives, so it hides the keyboard and
     * clears focus.
     */
    fun loginIfValid() {
        if (validUsername() && validPassword()) {
            login()
        } else {
            announceInvalidCredentials()
            Event.getBus().post(StartLoginCheckEvent())
        }
    }

    /**
     * Speaks only when accessibility is on and reports the username problem first; the password
     * message is used only when the username is valid.
     */
    private fun announceInvalidCredentials() {
        if (isAccessibilityOn(context)) {
            if (!validUsername()) {
                announceForAccessibility(resources.getText(emailOrFPlusErrorContentDes()))
            } else {
                announceForAccessibility(context.getString(R.string.login_password_error_content))
            }
        }
    }

    /**
     * Does no validation itself, which loginIfValid does first. It sets the justLoggedIn
     * preference before posting, and this view's own StartLoginEvent handler then shows the
     * loading overlay.
     */
    fun login() {
        val username = username
        val password = password

        PrefsService.getInstance().justLoggedIn = true
        Event.getBus().post(StartLoginEvent(username, password, true))
    }

    /**
     * Shows the booking instructions with setCurrentText but leaves loginInstructionsText
     * unchanged, so clearing a later error returns to the earlier instructions. Shows the skip
     * link with the caller's handler and hides the join link.
     */
    fun setupForFfNumberFromAddAJourneyBasedLogin(
        username: String,
        skipLoginHandler: OnClickListener
    ) {
        binding.loginUsernameField.setText(username)
        textSwitcher.setCurrentText(context.getString(R.string.login_instructionsWhenFromBooking))
        skipLoginLink.isEnabled = true
        skipLoginLink.visibility = VISIBLE
        joinObdarioLink.visibility = GONE
        skipLoginLink.setOnClickListener(skipLoginHandler)
    }

    /**
     * When hosted by MainActivity, first tells it not to show its splash screen; any other context
     * just starts SettingsActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OpenSettingsEvent) {
        val activity = context
        if (activity is MainActivity) {
            activity.setShouldShowSplashScreen(false)
        }
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * Goes back to the login form, which also resets the fields, then fills in the member number
     * from the reset flow. The teal success message becomes the text that later error resets
     * return to.
     */
    override fun onResetPasswordComplete(
        phoneNumber: String,
        memberNumber: String
    ) {
        returnToLoginScreen()
        joinObdarioLink.visibility = GONE
        binding.loginUsernameField.setText(memberNumber)
        val template = context.getString(R.string.resetPassword_success, phoneNumber)
        val message = String.format(template)
        setupTextSwitcher(R.color.tealBlue, message)
    }

    /**
     * Casts the context, so this view must live in a BaseActivity or the cast throws
     * ClassCastException.
     */
    private fun hideSoftKeyboard() {
        (context as BaseActivity).hideSoftKeyboard()
    }

    /**
     * Makes up for the hidden top bar with 72dp of top padding on the scroll view, converted by
     * screen density; at density 3.0 that is 216 px.
     */
    fun hideToolBar() {
        binding.loginTopBar.visibility = GONE
        val paddingInPixels = (72 * context.resources.displayMetrics.density).toInt()
        binding.loginScrollView.setPadding(0, paddingInPixels, 0, 0)
    }

    /**
     * Get the appropriate error text based on status code
     */
    @StringRes
    private fun errorTextResId(statusCode: Int) = when (statusCode) {
        // 401 and 400 get the wrong-credentials text; any other code, such as 0 or 503, gets the
        // fetch error text.
        HttpURLConnection.HTTP_UNAUTHORIZED,
        HttpURLConnection.HTTP_BAD_REQUEST -> R.string.login_errorMessage
        else -> R.string.login_fetchErrorMessage
    }

    /**
     * Child indices of the ViewFlipper, which must match the addView order in init.
     */
    companion object {
        private const val LOGIN_VIEW = 0
        private const val JOIN_VIEW = 1
        private const val RESET_PASSWORD_VIEW = 2
    }
}
