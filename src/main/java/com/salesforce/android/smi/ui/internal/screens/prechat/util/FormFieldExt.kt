package com.salesforce.android.smi.ui.internal.screens.prechat.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode

/**
 * Provide a localized [String] for a given [PreChatErrorType].
 *
 */
@Composable
internal fun PreChatErrorType.mapToString(): String? = when (this) {
    PreChatErrorType.RequiredField -> stringResource(R.string.smi_pre_chat_error_field_required)
    PreChatErrorType.EmailFormat -> stringResource(R.string.smi_pre_chat_error_valid_email_format)
    PreChatErrorType.NumberFormat -> stringResource(R.string.smi_pre_chat_error_valid_number_format)
    PreChatErrorType.PhoneFormat -> stringResource(R.string.smi_pre_chat_error_valid_phone_format)
    // Error types without a mapping return null, so callers must treat null as "show no message".
    PreChatErrorType.RequiresTermsAccepted -> stringResource(R.string.smi_terms_and_conditions_error)
    else -> null
}

/**
 * Provide a localized [String] for a given [PreChatViewMode].
 *
 */
@Composable
internal fun PreChatViewMode.mapToString(): String = when (this) {
    // Both start modes share the same title; only the submission receipt view uses a different
    // one.
    PreChatViewMode.ConversationStart,
    PreChatViewMode.SessionStart,
        -> stringResource(R.string.smi_pre_chat_title)

    PreChatViewMode.SubmissionReceipt -> stringResource(R.string.smi_pre_chat_submission_review_title)
}

/**
 * Only the exact lowercase string "true" counts as checked; null, empty, "True" or any other value
 * reads as unchecked.
 */
internal fun FormField.mapToChecked() = userInput == "true"

/**
 * Provide a localized [String] for display labels of a [FormField].
 *
 * @see mapToContentDescription for content description text
 */
@Composable
internal fun FormField.mapToLabel(): String = when (this) {
    is PreChatField -> {
        if (required)
            // Required fields get the display label wrapped in the required-field format string,
            // so the marker comes from localized resources.
            stringResource(R.string.smi_pre_chat_required, labels.display)
        else labels.display
    }

    is TermsAndConditions -> stringResource(R.string.smi_terms_and_conditions_accept)
    else -> ""
}

/**
 * Provide a screenreader-localized [String] for content descriptions of a [FormField].
 *
 * @see mapToLabel for display (shown) labels
 */
@Composable
internal fun FormField.mapToContentDescription(): String = when (this) {
    else -> if (this is PreChatField && required) {
        // Required prechat fields get a screenreader-specific string; every other case falls back
        // to the visible label from mapToLabel, which is empty for unknown field types.
        stringResource(R.string.smi_pre_chat_required_accessibility, labels.display)
    } else null
} ?: mapToLabel()

/**
 * Provide the [KeyboardType] for the type of a [PreChatField].
 *
 */
internal fun PreChatField.mapToKeyboardType(): KeyboardType = when (type) {
    PreChatFieldType.Text -> KeyboardType.Text
    PreChatFieldType.Email -> KeyboardType.Email
    PreChatFieldType.Number -> KeyboardType.Number
    PreChatFieldType.Phone -> KeyboardType.Phone
    else -> KeyboardType.Ascii
}
