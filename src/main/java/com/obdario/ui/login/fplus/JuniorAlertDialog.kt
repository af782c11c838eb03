/*
 * Builds one FinAlertDialog from string resources when the object is made. Each call to show sets
 * both button listeners again before showing the dialog.
 */
package com.obdario.ui.login.fplus

import android.content.Context
import com.obdario.R
import com.obdario.ui.common.widgets.dialog.FinAlertDialog

/**
 * Tells a user whose birthday makes them a junior that juniors join on the website; its positive
 * button hands over to [onJoinOnWebsite], the other one only closes the dialog.
 */
class JuniorAlertDialog(context: Context, private val onJoinOnWebsite: () -> Unit) {

    private val dialog = FinAlertDialog(
        context,
        context.getString(R.string.join_junior_alert_title),
        context.getString(R.string.join_junior_alert_button),
        context.getString(R.string.btn_close),
        context.getString(R.string.join_junior_alert_text),
    )

    fun show() {
        dialog.positiveButton.setOnClickListener {
            dialog.dismiss()
            // The dialog is dismissed first, so the callback runs after the dialog has closed and
            // is free to open another screen.
            onJoinOnWebsite()
        }
        dialog.negativeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
