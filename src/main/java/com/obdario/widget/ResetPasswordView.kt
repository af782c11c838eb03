/*
 * Builds a reset-password form from a member-number field and a family-name field, and sends the
 * request to RestService. Every text change rechecks both fields, enabling the button only for a
 * nine-digit number and a non-empty family name, and restores the instruction text. Submitting
 * launches a coroutine on the main thread that shows progress, calls the service on an IO
 * dispatcher, then switches back to the main thread. A description in the reply goes to the
 * listener; otherwise an error message chosen by HTTP status is shown.
 */
package com.obdario.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import com.obdario.BaseActivity
import com.obdario.GA
import com.obdario.R
import com.obdario.RestService
import com.obdario.Util
import com.obdario.databinding.ResetPasswordBinding
import com.obdario.util.extensions.FieldState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.setTextResource

/**
 * Lint's ViewConstructor check is suppressed because the view needs a listener and so lacks the
 * standard Context/AttributeSet constructor used by XML inflation.
 */
@SuppressLint("ViewConstructor")
class ResetPasswordView(
    context: Context,
    private val listener: ResetPasswordListener
) : FrameLayout(context), CoroutineScope {

    /**
     * Parent job for coroutines started by launch in this scope; combined with Dispatchers.Main,
     * so submit's coroutine starts on the UI thread.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child; it must be
     * declared above init, because initializers run in declaration order.
     */
    val binding = ResetPasswordBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Sets the button state from the fields' contents before the user types anything.
        changeResetPwdButtonStatus()
        setupListeners()
    }

    interface ResetPasswordListener {
        fun onResetPasswordComplete(description: String, memberNumber: String)
    }

    private fun setupListeners() {
        binding.resetPasswordButton.setOnClickListener {
            submit()
        }

        binding.phoneNumberLink.setOnClickListener {
            openDialer()
        }

        // Tapping the background removes focus from both fields and hides the keyboard.
        binding.resetPasswordContainerLayout.setOnClickListener {
            clearFieldFocus()

        }
        setupUsernameFieldListener()
        setupFamilyNameListeners()
    }

    private fun setupUsernameFieldListener() {
        binding.resetPasswordUsernameField.setListener(object : SeparatorTextField.SeparatorTextFieldListener {
            override fun onFocusNextField() {
                binding.resetPasswordFamilyNameField.requestFocus()
            }

            // Any edit also resets the info text to the instructions, clearing a previous error
            // message.
            override fun onTextChanged() {
                changeResetPwdButtonStatus()
                setupInstructionText()
            }

            override fun onSend() {
                // The keyboard send action submits directly; the family-name field's send action
                // checks both fields first.
                submit()
            }

        })

        // The field calls this check itself; an ERROR state from it recolours the label and shows
        // the hint below.
        binding.resetPasswordUsernameField.setValidationFunction { validUsername() }
        binding.resetPasswordUsernameField.setSelectionChangeListener(object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                when (state) {
                    FieldState.SELECTED, FieldState.UNSELECTED -> changeFieldErrorHintVisibility(false, binding.resetPasswordUsernameLabel, binding.resetPasswordUsernameHintTv)
                    FieldState.ERROR -> changeFieldErrorHintVisibility(true, binding.resetPasswordUsernameLabel, binding.resetPasswordUsernameHintTv)
                    else -> {}
                }
            }
        })
    }

    private fun setupFamilyNameListeners() {
        binding.resetPasswordFamilyNameField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (validFieldInputData()) submit()
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            return@setOnEditorActionListener false
        }
        binding.resetPasswordFamilyNameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changeResetPwdButtonStatus()
                setupInstructionText()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.resetPasswordFamilyNameField.setValidationFunction { validFamilyName() }
        binding.resetPasswordFamilyNameField.setSelectionChangeListener(object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                when (state) {
                    FieldState.SELECTED, FieldState.UNSELECTED -> changeFieldErrorHintVisibility(false, binding.resetPasswordFamilyNameLabel, binding.resetPasswordFamilyNameHintTv)
                    FieldState.ERROR -> changeFieldErrorHintVisibility(true, binding.resetPasswordFamilyNameLabel, binding.resetPasswordFamilyNameHintTv)
                    else -> {}
                }
            }
        })
    }

    private fun changeFieldErrorHintVisibility(isError: Boolean, label: TextView, hint: TextView) {
        label.setTextColorResource(if (isError) R.color.uglyPurple else R.color.nordicBlue)
        hint.visibility = if (isError) View.VISIBLE else View.GONE
    }

    private fun openDialer() {
        // ACTION_DIAL only opens the dialer with the number from resources filled in; it does not
        // place the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${context.getString(R.string.resetPassword_telNumber)}"))
        context.startActivity(intent)
    }

    private fun submit() {
        launch {
            // Both texts are read on the main thread at the moment of submission.
            resetPassword(binding.resetPasswordUsernameField.getText(), binding.resetPasswordFamilyNameField.text.toString())
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires when an ancestor's visibility changes; only this view itself
        // becoming visible is tracked.
        if (changedView == this && visibility == View.VISIBLE) {
            GA.screen("Reset password screen")
        }
    }

    /**
     * Restores the instruction text and empties both fields, returning them to their initial
     * state.
     */
    fun resetView() {
        setupInstructionText()
        binding.resetPasswordUsernameField.setText("")
        binding.resetPasswordUsernameField.resetToInitialState()
        binding.resetPasswordFamilyNameField.setText("")
        binding.resetPasswordFamilyNameField.resetToInitialState()
    }

    private fun clearFieldFocus() {
        binding.resetPasswordUsernameField.clearFocus()
        binding.resetPasswordFamilyNameField.clearFocus()
        hideSoftKeyboard()
    }

    fun setUserName(userName: String) {
        // The name prefills the field only if Util accepts it as a membership number; otherwise
        // the field is left untouched.
        if (Util.isMembershipNumberValid(userName)) {
            binding.resetPasswordUsernameField.setText(userName)
        }
    }

    private fun changeResetPwdButtonStatus() {
        val validFieldInputData = validFieldInputData()
        binding.resetPasswordButton.isEnabled = validFieldInputData
        binding.resetPasswordButton.isClickable = validFieldInputData
    }

    private fun validFieldInputData() = validUsername() && validFamilyName()

    private fun validUsername(): Boolean {
        // matches needs the whole text to fit, so "123456789" passes while "12345678" or
        // "123456789a" fails.
        return binding.resetPasswordUsernameField.getText().matches("[0-9]{9}".toRegex())
    }

    /**
     * Any non-empty text counts, including only spaces.
     */
    private fun validFamilyName() = binding.resetPasswordFamilyNameField.length() > 0

    private suspend fun resetPassword(memberNumber: String, lastName: String) {
        hideSoftKeyboard()
        binding.resetPasswordInProgress.show()
        // The keyboard is hidden and progress shown on the caller's main thread before the request
        // runs in a new IO scope not tied to job.
        CoroutineScope(Dispatchers.IO).launch {
            // The service's return value is destructured into a result and an error.
            val (result, e) = withContext(Dispatchers.IO){
                return@withContext RestService.resetPassword(memberNumber, lastName)
            }
            // Views may be touched only on the main thread, so hiding progress and notifying
            // happen here.
            withContext(Dispatchers.Main){
                binding.resetPasswordInProgress.hide()
                // Success is judged only by a non-null description; anything else, including a
                // null result, takes the error path.
                if(result?.description != null){
                    listener.onResetPasswordComplete(result.description, memberNumber)
                } else {
                    val statusCode = e?.response?.statusCode
                    setupInstructionText(true, statusCode)
                }
            }
        }
    }

    private fun setupInstructionText(isError: Boolean = false, statusCode: Int? = null) {
        // Status 400 picks resetPassword_error; any other status, such as 500, or no response at
        // all picks the backend error text.
        val errorResId = if (isError && statusCode != null && statusCode == 400) {
            R.string.resetPassword_error
        } else {
            R.string.resetPassword_backend_error
        }
        binding.resetPasswordInfoText.setTextResource(if (isError) errorResId else R.string.resetPassword_instructions)
        // Errors show in purple and instructions in dark gray.
        binding.resetPasswordInfoText.setTextColorResource(if (isError) R.color.uglyPurple else R.color.darkGray)
    }

    /**
     * Does nothing when the context is not a BaseActivity.
     */
    private fun hideSoftKeyboard() {
        (context as? BaseActivity)?.hideSoftKeyboard()
    }

}
