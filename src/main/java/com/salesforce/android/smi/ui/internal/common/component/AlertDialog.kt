/*
 * Shows a branded Material 3 confirmation dialog in the chat feed. The resource-ID overload
 * resolves its strings and forwards them to the String overload, which builds the AlertDialog. The
 * cancel button and any dismiss request call onDismiss, and only the submit button calls
 * onConfirm.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Each ID is resolved with stringResource while composing, so a missing resource fails here rather
 * than inside the dialog.
 */
@Composable
internal fun ChatFeedAlertDialog(
    @StringRes title: Int,
    @StringRes text: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes cancelText: Int = R.string.smi_action_cancel,
    @StringRes submitText: Int = R.string.smi_form_message_footer_submit,
    properties: DialogProperties = DialogProperties()
) = ChatFeedAlertDialog(
    title = stringResource(id = title),
    text = stringResource(id = text),
    cancelText = stringResource(id = cancelText),
    submitText = stringResource(id = submitText),
    onDismiss = onDismiss,
    onConfirm = onConfirm,
    properties = properties
)

/**
 * The cancel button and onDismissRequest share onDismiss, so callers cannot tell a cancel tap from
 * a back press or outside tap. The title slot finds its dialog window through the safe cast on
 * LocalView's parent and sets the dim to 0.2 on each recomposition; if the parent is not a
 * DialogWindowProvider, the default dim stays.
 */
@Composable
internal fun ChatFeedAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    cancelText: String = stringResource(id = R.string.smi_action_cancel),
    submitText: String = stringResource(id = R.string.smi_form_message_footer_submit),
    properties: DialogProperties = DialogProperties()
) = AlertDialog(
    title = {
        val view = LocalView.current
        // Lighten the scrim behind the dialog window
        (view.parent as? DialogWindowProvider)?.window?.setDimAmount(0.2f)
        Text(
            text = title,
            color = MaterialTheme.branding.common.cardHeadlineText,
            style = MaterialTheme.typography.titleLarge
        )
    },
    text = {
        Text(
            text = text,
            color = MaterialTheme.branding.common.cardSubheaderText,
            style = MaterialTheme.typography.titleMedium
        )
    },
    onDismissRequest = onDismiss,
    confirmButton = {
        TextButton(
            onClick = onConfirm,
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonText)
        ) {
            // The label takes its color from the button's branded contentColor rather than its
            // own.
            Text(text = submitText)
        }
    },
    dismissButton = {
        TextButton(
            onClick = onDismiss,
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonText)
        ) {
            // The cancel label uses the same branded button color as the submit label.
            Text(text = cancelText)
        }
    },
    properties = properties,
    containerColor = MaterialTheme.branding.common.cardBackground
)
