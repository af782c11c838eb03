/*
 * Compound input view that inflates a password text field and a show/hide button, and toggles the
 * field between masked and plain text. It reports each edit, and the Send or Next keyboard action,
 * to one optional listener. The init block adds the toggle handler after setupPasswordField has
 * put the field into its masked default. The private showPassword flag records which mode is
 * active, so each tap flips it, and callers read the entered text through the password property.
 */
package com.obdario.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdario.R
import com.obdario.databinding.PasswordFieldBinding

class PasswordField(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet){

    var binding: PasswordFieldBinding
    var passwordFieldListener: PasswordFieldListener? = null
    /**
     * True while the text is shown in plain form; each tap on the toggle button flips it along
     * with the input type and the button label.
     */
    private var showPassword = false

    init {
        binding = PasswordFieldBinding.inflate(LayoutInflater.from(context), this)
        setupPasswordField()
        binding.showHideButton.setOnClickListener {
            // Setting a password input type resets the field's typeface and can move the cursor,
            // so both branches apply the regular font again and put the cursor after the last
            // character.
            if (showPassword){
                binding.passwordField.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.passwordField.typeface = Font.Regular.typeface(context)
                binding.passwordField.setSelection(binding.passwordField.length())
                binding.showHideButton.text = context.getString(R.string.login_showPwd)
                showPassword = false
            }else{
                binding.passwordField.inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.passwordField.setSelection(binding.passwordField.length())
                binding.passwordField.typeface = Font.Regular.typeface(context)
                binding.showHideButton.text = context.getString(R.string.login_hidePwd)
                showPassword = true
            }
        }

    }

    private fun setupPasswordField(){
        /* Default on start that password is shown as dots */
        binding.passwordField.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.passwordField.typeface = Font.Regular.typeface(context)
        binding.passwordField.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The toggle button is shown only while the field holds at least one character;
                // the listener then hears about every edit, including one that empties the field.
                if (binding.passwordField.length() > 0)
                    binding.showHideButton.visibility = View.VISIBLE
                else
                    binding.showHideButton.visibility = View.GONE
                passwordFieldListener?.onPasswordChanged()
            }
        })
        binding.passwordField.setOnEditorActionListener(TextView.OnEditorActionListener{_,
                                                                                        actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT){
                passwordFieldListener?.onActionButtonPressed()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the listener is told.
            return@OnEditorActionListener false
        })
    }

    /* Current text of the password field */
    val password : String
        get() = binding.passwordField.text.toString()


    interface PasswordFieldListener{
        fun onActionButtonPressed()
        fun onPasswordChanged()
    }
}
