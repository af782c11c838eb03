/*
 * Runs a password-reset screen that collects a number and a surname, checks both through
 * ResetPasswordViewModel, and submits them through it. Each edit in either field re-evaluates the
 * reset button and restores the instruction text. The button, the surname keyboard's send action
 * and the number field's onSend all go through resetPassword. observeUiState turns resetUiState
 * into spinner, error text or a hand-off of the result to the previous screen. The factory must
 * exist before the lazily created view model is first read, so onCreate builds it before any view
 * setup touches viewModel.
 */
package com.obdario.ui.login.resetpassword

import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentResetPasswordBinding
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.input.FieldStateChangeListener
import com.obdario.ui.common.widgets.input.inputwithseparators.SeparatorEditText
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.util.extensions.FieldState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ResetPasswordFragment : BaseFragment<FragmentResetPasswordBinding>() {

    companion object

    /**
     * The viewModels delegate is lazy and reads viewModelFactory only on first access, so that
     * lateinit field must already be set by then or access throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: ResetPasswordViewModel by viewModels { viewModelFactory }

    private lateinit var viewModelFactory: ResetPasswordViewModelFactory

    private val navArgs: ResetPasswordFragmentArgs by navArgs()

    /**
     * Trimmed copy used for validation.
     */
    private val fPlusNumberText: String
        get() = binding.fPlusNumber.text.trim().toString()

    private val surnameText: String
        get() = binding.surname.text.toString()

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.ResetPassword

    override val inflateViewBinding: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentResetPasswordBinding =
        FragmentResetPasswordBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the factory is ready before onViewCreated first touches viewModel.
        createViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        initResetButton()
        initCustomerServiceButton()
        initFPlusNumberInput()
        initSurnameInput()
        observeUiState()
    }

    private fun initSurnameInput() {
        binding.surname.apply {
            // Only IME_ACTION_SEND submits, and returning false still lets the editor's default
            // action handling run afterwards.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    resetPassword()
                }
                false
            }
            setValidationFunction {
                viewModel.isSurnameValid(surnameText)
            }
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    // Any edit re-checks the button and replaces a previous error with the
                    // instructions in the normal colour.
                    override fun afterTextChanged(p0: Editable?) {
                        changeResetButtonState()
                        showErrorOrInfo(getString(R.string.reset_password_instructions), false)
                    }
                }
            )
            setSelectionChangeListener(
                object : FieldStateChangeListener {
                    override fun stateChanged(state: FieldState) {
                        // ERROR turns the label red and shows the error text, while SELECTED and
                        // UNSELECTED undo both.
                        when (state) {
                            FieldState.ERROR -> {
                                showHintOrErrorForInput(true, binding.surnameLabel, binding.surnameError)
                            }

                            FieldState.SELECTED, FieldState.UNSELECTED -> showHintOrErrorForInput(false, binding.surnameLabel, binding.surnameError)
                        }
                    }
                }
            )
        }
    }

    private fun createViewModelFactory() {
        // An Android app's application context is its Application instance, which the factory
        // receives.
        viewModelFactory = ResetPasswordViewModelFactory(requireContext().applicationContext as Application)
    }

    private fun initResetButton() {
        binding.reset.apply {
            // With accessibility on the button starts enabled and resetPassword validates on
            // click; otherwise it stays disabled until changeResetButtonState sees both fields
            // valid.
            isEnabled = isAccessibilityOn(requireContext())
            setDebounceClickListener {
                resetPassword()
            }
        }
    }

    private fun initCustomerServiceButton() {
        binding.customerServiceTvBtn.apply {
            text = viewModel.getContactCustomerServiceText(requireContext()).getMessage(requireContext())

            setDebounceClickListener {
                findNavController().navigate(ResetPasswordFragmentDirections.openContactUsGraph())
            }
        }
    }

    private fun initFPlusNumberInput() {
        binding.fPlusNumber.apply {
            // Prefills the number only when the navigation argument is non-null.
            navArgs.fPlusNumber?.let { setText(it) }

            setListener(object : SeparatorEditText.SeparatorTextFieldListener {
                override fun onTextChanged() {
                    changeResetButtonState()
                    showErrorOrInfo(getString(R.string.reset_password_instructions), false)
                }

                override fun onFocusNextField() {
                    // Moving to the next field means focusing the surname input.
                    binding.surname.requestFocus()
                }

                override fun onSend() {
                    resetPassword()
                }
            })

            setValidationFunction {
                viewModel.isFPlusNumberValid(fPlusNumberText)
            }
            setSelectionChangeListener(object : FieldStateChangeListener {
                override fun stateChanged(state: FieldState) {
                    when (state) {
                        FieldState.ERROR -> {
                            showHintOrErrorForInput(true, binding.fPlusNumberLabel, binding.fPlusNumberError)
                        }

                        FieldState.SELECTED, FieldState.UNSELECTED -> showHintOrErrorForInput(false, binding.fPlusNumberLabel, binding.fPlusNumberError)
                    }
                }
            })
        }
    }

    private fun observeUiState() {
        // flowWithLifecycle with STARTED stops collecting when the view drops below STARTED and
        // resumes on return, and launching in the view's lifecycleScope ends collection with the
        // view.
        viewModel.resetUiState.onEach { state ->
            when (state) {
                is UiViewState.Loading -> showLoading(true)

                is UiViewState.Error -> {
                    showErrorOrInfo(state.errorMessage, true)
                    showLoading(false)
                }

                is UiViewState.Result -> {
                    showLoading(false)
                    // A result without a description only hides the spinner and leaves the screen
                    // open.
                    if (state.data.description != null) {
                        // Hand the result to the previous screen before closing this one
                        findNavController().apply {
                            // The value is stored on the previous entry before popping, while that
                            // entry is still reachable; the key must match the one the previous
                            // screen reads.
                            previousBackStackEntry?.savedStateHandle?.set("extra_password_reset_data", state.data)
                            popBackStack()
                        }
                    }
                }

                else -> {
                    // Any other state just hides the spinner.
                    showLoading(false)
                }
            }
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showErrorOrInfo(description: String, isError: Boolean) {
        // Skips identical text, so after the first edit the repeated instruction calls do nothing;
        // an error with the same wording as the current text would also keep its old colour.
        if (binding.info.text == description) return

        binding.info.apply {
            text = description

            setTextColor(ContextCompat.getColor(requireContext(), if (isError) R.color.error900 else R.color.nordicBlue900))
        }
    }

    private fun resetPassword() {
        hideKeyboard(binding.root)

        // In accessibility mode the button is always enabled, so invalid input is caught here and
        // ends with an announcement instead of a view model call.
        if (isAccessibilityOn(requireContext())) {
            if (!viewModel.isFPlusNumberValid(fPlusNumberText) || !viewModel.isSurnameValid(surnameText)) {
                // Announced for either invalid field, using the message text given for an invalid
                // Obdario Plus number.
                announceInvalidFPlusNumber()
                return
            }
        }

        // Sends the number field's own getText value, not the trimmed fPlusNumberText, together
        // with the untrimmed surname.
        viewModel.resetPassword(binding.fPlusNumber.getText(), binding.surname.text.toString())
    }

    /**
     * Shared by both inputs, each passing its own label and error views.
     */
    private fun showHintOrErrorForInput(showError: Boolean, labelTextView: TextView, errorTextView: TextView) {
        labelTextView.setTextColor(ContextCompat.getColor(requireContext(), if (showError) R.color.error900 else R.color.nordicBlue900))
        errorTextView.visibility = if (showError) View.VISIBLE else View.GONE
    }

    private fun showLoading(show: Boolean) {
        if (show) binding.progressBar.show() else binding.progressBar.hide()
    }

    private fun changeResetButtonState() {
        // Text listeners can fire while the fragment has no context, so a null context skips the
        // accessibility check instead of throwing.
        val context = context
        // With accessibility on, the button keeps the enabled state set in initResetButton.
        if (context != null && isAccessibilityOn(context)) return

        val fPlusNumberValid = viewModel.isFPlusNumberValid(fPlusNumberText)
        val surnameValid = viewModel.isSurnameValid(surnameText)

        binding.reset.apply {
            // For example a valid number with an empty surname that fails isSurnameValid gives
            // false, disabling the button.
            val enabled = fPlusNumberValid && surnameValid
            isEnabled = enabled
            isClickable = enabled
        }
    }

    private fun announceInvalidFPlusNumber() {
        // Repeats the accessibility check, so a call while accessibility is off announces nothing.
        if (isAccessibilityOn(requireContext())) {
            binding.root.announceForAccessibility(getString(R.string.login_obdario_plus_error_content))
        }
    }
}
