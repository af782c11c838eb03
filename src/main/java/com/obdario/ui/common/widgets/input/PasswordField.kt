/*
 * Password input built from an inflated layout: an edit text plus a show/hide button that appears
 * only while there is text. Typing and the IME send or next actions are forwarded to
 * PasswordFieldListener, and the button toggles the text between masked and visible. showPassword
 * tracks which mode is active and starts false, matching the masked input type set up front.
 */
package com.obdario.ui.common.widgets.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.databinding.PasswordFieldBinding
import com.obdario.ui.common.widgets.setDebounceClickListener

class PasswordField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    var passwordFieldListener: PasswordFieldListener? = null
    private var showPassword = false

    var binding: PasswordFieldBinding

    init {
        // Inflating with this as the parent attaches the layout's views directly under this
        // ConstraintLayout.
        binding = PasswordFieldBinding.inflate(LayoutInflater.from(context), this)
        setupPasswordField()
        setupHideButton()
    }

    fun getPassword(): String {
        return binding.passwordField.text.toString()
    }

    private fun setupPasswordField() {
        with(binding.passwordField) {

            inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // For example, typing the first character shows the button and clearing the
                    // field hides it again. The listener is called on every change, including a
                    // change to empty text.
                    binding.showHideButton.visibility = if (s?.length ?: 0 > 0) View.VISIBLE else View.GONE
                    passwordFieldListener?.onPasswordChanged()
                }
            })

            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT) {
                    passwordFieldListener?.onActionButtonPressed()
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the callback.
                false
            }
        }
    }

    private fun setupHideButton() {
        with(binding.showHideButton) {
            // Changing inputType can reset the typeface and the cursor. For that reason both
            // branches move the cursor to the end and reapply the same text appearance before
            // updating the button label.
            setDebounceClickListener {
                if (showPassword) {
                    binding.passwordField.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    binding.passwordField.setSelection(binding.passwordField.text?.length ?: 0)
                    binding.passwordField.setTextAppearance(R.style.Paragraph_Large_Strong_NordicBlue900)
                    binding.showHideButton.text = this@PasswordField.context.getString(R.string.login_show_pwd)
                    showPassword = false
                } else {
                    binding.passwordField.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    binding.passwordField.setSelection(binding.passwordField.text?.length ?: 0)
                    binding.passwordField.setTextAppearance(R.style.Paragraph_Large_Strong_NordicBlue900)
                    binding.showHideButton.text = this@PasswordField.context.getString(R.string.login_hide_pwd)
                    showPassword = true
                }
            }
        }
    }

    /**
     * The host implements this to react to password edits and to the keyboard's send or next
     * action.
     */
    interface PasswordFieldListener {
        fun onActionButtonPressed()
        fun onPasswordChanged()
    }

}
