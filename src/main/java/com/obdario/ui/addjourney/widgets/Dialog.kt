/*
 * Shows a confirmation dialog that offers to add the given text, displayed in upper case. A
 * confirm calls back the listener with that same upper-cased text, while cancel only closes the
 * dialog.
 */
package com.obdario.ui.addjourney.widgets

import android.app.Activity
import android.content.Context
import com.obdario.R
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.extensions.AddRecLocPromptListener
import java.util.Locale

fun Context.showAddRecLocPrompt(
    text: String,
    addRecLocPromptListener: AddRecLocPromptListener
): Unit = run {
    // The receiver must be an Activity, or the cast throws. If the activity is already destroyed,
    // no dialog is built or shown.
    if ((this as Activity).isDestroyed) {
        return@run
    }

    val dialog = FinAlertDialog(
        this,
        title = getString(R.string.addjourney_clipboard_popup_title),
        positiveButtonTitle = getString(R.string.cmn_add),
        negativeButtonTitle = getString(R.string.cmn_cancel),
        messageText = resources.getString(R.string.addjourney_clipboard_popup_message, text.uppercase(Locale.getDefault()))
    )

    dialog
        .positiveButton
        .setDebounceClickListener {
            dialog.dismiss()

            // The text is upper-cased with the default locale, the same way as in the message. The
            // listener gets exactly what the user saw, for example "ab12cd" arrives as "AB12CD".
            addRecLocPromptListener.onAddConfirm(text.uppercase(Locale.getDefault()))
        }

    dialog
        .negativeButton
        .setDebounceClickListener {
            dialog.dismiss()
        }

    dialog.show()
}
