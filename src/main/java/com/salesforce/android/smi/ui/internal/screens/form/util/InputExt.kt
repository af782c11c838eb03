/*
 * Maps a form input's validation error to the message text shown to the user, reading localized
 * strings through the given Context.
 */
package com.salesforce.android.smi.ui.internal.screens.form.util

import android.content.Context
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R

/**
 * Accepts a nullable receiver: null, and any error not matched below, fall through to the else
 * branch and return null.
 */
fun Input.ValidationError?.mapToString(context: Context): String? {
    when (this) {
        Input.InputValidationError.Required -> {
            return context.getString(R.string.smi_form_message_text_input_required_message)
        }

        Input.SelectInput.SelectInputValidationError.RequiredOneOrMore -> {
            return context.getString(R.string.smi_form_message_option_required_message)
        }

        // Yields an empty string rather than null, so a caller can tell an error exists while
        // having no message text to show.
        Input.TextInput.TextInputValidationError.MaxCharacters -> {
            return ""
        }

        Input.TextInput.TextInputValidationError.EmailAddress -> {
            return context.getString(R.string.smi_form_message_text_invalid_email)
        }

        Input.TextInput.TextInputValidationError.URL -> {
            return context.getString(R.string.smi_form_message_text_invalid_url)
        }

        else -> {
            return null
        }
    }
}
